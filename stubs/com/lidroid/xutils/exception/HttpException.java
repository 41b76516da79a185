// Stand-in for the xUtils library (not served by any registry): a failed HttpUtils request.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private final int exceptionCode;

    /** code: the HTTP status of the answer, or 0 when no answer came. */
    public HttpException(int code, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = code;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}

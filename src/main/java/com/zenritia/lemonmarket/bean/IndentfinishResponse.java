/*
 * Top of the finished-order response tree. It implements ApiResponse and only stores and returns a
 * DataBean body and a HeaderBean, each null until its setter runs.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class IndentfinishResponse implements ApiResponse {

    private IndentfinishResponse$DataBean data;
    private IndentfinishResponse$HeaderBean header;

    public IndentfinishResponse$DataBean getData() {
        return data;
    }

    public IndentfinishResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(IndentfinishResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(IndentfinishResponse$HeaderBean header) {
        this.header = header;
    }

}

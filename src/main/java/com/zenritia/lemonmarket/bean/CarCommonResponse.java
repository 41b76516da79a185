/*
 * Top-level object that implements ApiResponse and joins a CarCommonResponse$DataBean payload with
 * a CarCommonResponse$HeaderBean; both start null until their setters run, so callers must check
 * them before dereferencing.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class CarCommonResponse implements ApiResponse {

    private CarCommonResponse$DataBean data;
    private CarCommonResponse$HeaderBean header;

    public CarCommonResponse$DataBean getData() {
        return data;
    }

    public CarCommonResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(CarCommonResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(CarCommonResponse$HeaderBean header) {
        this.header = header;
    }


}

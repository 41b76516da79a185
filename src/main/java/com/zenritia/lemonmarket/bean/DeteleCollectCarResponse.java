/*
 * Top-level DeteleCollectCarResponse that pairs a header bean with a data bean and implements
 * ApiResponse; both parts stay null until their setters are called.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class DeteleCollectCarResponse implements ApiResponse {

    private DeteleCollectCarResponse$DataBean data;
    private DeteleCollectCarResponse$HeaderBean header;

    public DeteleCollectCarResponse$DataBean getData() {
        return data;
    }

    public DeteleCollectCarResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(DeteleCollectCarResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(DeteleCollectCarResponse$HeaderBean header) {
        this.header = header;
    }

}

/*
 * Top-level DetailsResponse pairing a header bean with a data bean; it implements ApiResponse, and
 * both parts stay null until their setters run.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class DetailsResponse implements ApiResponse {

    private DetailsResponse$DataBean data;
    private DetailsResponse$HeaderBean header;

    public DetailsResponse$DataBean getData() {
        return data;
    }

    public DetailsResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(DetailsResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(DetailsResponse$HeaderBean header) {
        this.header = header;
    }


}

/*
 * Top-level type implementing ApiResponse; it only pairs an AddCardResponse$DataBean with an
 * AddCardResponse$HeaderBean, and both stay null until their setters are called.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class AddCardResponse implements ApiResponse {

    private AddCardResponse$DataBean data;
    private AddCardResponse$HeaderBean header;

    public AddCardResponse$DataBean getData() {
        return data;
    }

    public AddCardResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(AddCardResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(AddCardResponse$HeaderBean header) {
        this.header = header;
    }
}

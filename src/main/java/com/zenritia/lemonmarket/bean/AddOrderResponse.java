/*
 * ApiResponse implementation that just holds an AddOrderResponse$DataBean and an
 * AddOrderResponse$HeaderBean; since either reference may be null until set, read getHeader and
 * getData defensively.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class AddOrderResponse implements ApiResponse {

    private AddOrderResponse$DataBean data;
    private AddOrderResponse$HeaderBean header;

    public AddOrderResponse$DataBean getData() {
        return data;
    }

    public AddOrderResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(AddOrderResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(AddOrderResponse$HeaderBean header) {
        this.header = header;
    }
}

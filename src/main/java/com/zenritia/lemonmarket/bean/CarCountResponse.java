/*
 * Pairs a CarCountResponse$DataBean payload with a CarCountResponse$HeaderBean as an ApiResponse;
 * both references are null until set, and the getters return the same instances the setters
 * stored.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class CarCountResponse implements ApiResponse {

    private CarCountResponse$DataBean data;
    private CarCountResponse$HeaderBean header;

    public CarCountResponse$DataBean getData() {
        return data;
    }

    public CarCountResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(CarCountResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(CarCountResponse$HeaderBean header) {
        this.header = header;
    }


}

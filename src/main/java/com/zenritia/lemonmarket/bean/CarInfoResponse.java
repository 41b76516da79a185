/*
 * ApiResponse implementation for car detail that pairs a CarInfoResponse$DataBean with a
 * CarInfoResponse$HeaderBean; both stay null until set, and the getters hand back the stored
 * instances.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class CarInfoResponse implements ApiResponse {

    private CarInfoResponse$DataBean data;
    private CarInfoResponse$HeaderBean header;

    public CarInfoResponse$DataBean getData() {
        return data;
    }

    public CarInfoResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(CarInfoResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(CarInfoResponse$HeaderBean header) {
        this.header = header;
    }


}

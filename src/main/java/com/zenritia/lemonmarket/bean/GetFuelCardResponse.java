/*
 * Top-level GetFuelCardResponse joining a header bean and a data bean; it implements ApiResponse,
 * and both parts stay null until their setters are called.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class GetFuelCardResponse implements ApiResponse {

    private GetFuelCardResponse$DataBean data;
    private GetFuelCardResponse$HeaderBean header;

    public GetFuelCardResponse$DataBean getData() {
        return data;
    }

    public GetFuelCardResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(GetFuelCardResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(GetFuelCardResponse$HeaderBean header) {
        this.header = header;
    }

}

/*
 * Top-level DiscountResponse combining a header bean and a data bean; it implements ApiResponse,
 * and each part is null until its setter runs.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class DiscountResponse implements ApiResponse {

    private DiscountResponse$DataBean data;
    private DiscountResponse$HeaderBean header;

    public DiscountResponse$DataBean getData() {
        return data;
    }

    public DiscountResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(DiscountResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(DiscountResponse$HeaderBean header) {
        this.header = header;
    }


}

/*
 * ApiResponse implementation joining a BrandCommonResponse$DataBean and a
 * BrandCommonResponse$HeaderBean; it holds only these two references, returns them directly, and
 * leaves both null until set.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class BrandCommonResponse implements ApiResponse {

    private BrandCommonResponse$DataBean data;
    private BrandCommonResponse$HeaderBean header;

    public BrandCommonResponse$DataBean getData() {
        return data;
    }

    public BrandCommonResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(BrandCommonResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(BrandCommonResponse$HeaderBean header) {
        this.header = header;
    }
}

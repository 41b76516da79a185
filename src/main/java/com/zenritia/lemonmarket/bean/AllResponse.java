/*
 * Top-level ApiResponse holding an AllResponse$DataBean and an AllResponse$HeaderBean by
 * reference; both are null until set, and nothing links them.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class AllResponse implements ApiResponse {

    private AllResponse$DataBean data;
    private AllResponse$HeaderBean header;

    public AllResponse$DataBean getData() {
        return data;
    }

    public AllResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(AllResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(AllResponse$HeaderBean header) {
        this.header = header;
    }
}

/*
 * Pairs one IndentAllServerResponse$HeaderBean with one IndentAllServerResponse$DataBean. Both are
 * null until their setters run, so a path such as getData().getList() needs a null check at each
 * step.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class IndentAllServerResponse implements ApiResponse{

    private IndentAllServerResponse$HeaderBean header;
    private IndentAllServerResponse$DataBean data;

    public IndentAllServerResponse$HeaderBean getHeader() {
        return header;
    }

    public void setHeader(IndentAllServerResponse$HeaderBean header) {
        this.header = header;
    }

    public IndentAllServerResponse$DataBean getData() {
        return data;
    }

    public void setData(IndentAllServerResponse$DataBean data) {
        this.data = data;
    }
}

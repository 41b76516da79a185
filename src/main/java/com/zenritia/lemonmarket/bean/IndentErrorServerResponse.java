/*
 * Pairs one IndentErrorServerResponse$HeaderBean with one IndentErrorServerResponse$DataBean.
 * Either may be null until set, so reaching the entries through getData().getList() needs a null
 * check at each step.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class IndentErrorServerResponse implements ApiResponse{

    private IndentErrorServerResponse$HeaderBean header;
    private IndentErrorServerResponse$DataBean data;

    public IndentErrorServerResponse$HeaderBean getHeader() {
        return header;
    }

    public void setHeader(IndentErrorServerResponse$HeaderBean header) {
        this.header = header;
    }

    public IndentErrorServerResponse$DataBean getData() {
        return data;
    }

    public void setData(IndentErrorServerResponse$DataBean data) {
        this.data = data;
    }
}

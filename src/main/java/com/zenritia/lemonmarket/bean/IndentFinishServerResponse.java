/*
 * Pairs one IndentFinishServerResponse$HeaderBean with one IndentFinishServerResponse$DataBean.
 * Both references start null and change only through their setters, so getData().getList() needs a
 * null check at each step before use.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class IndentFinishServerResponse implements ApiResponse{

    private IndentFinishServerResponse$HeaderBean header;
    private IndentFinishServerResponse$DataBean data;

    public IndentFinishServerResponse$HeaderBean getHeader() {
        return header;
    }

    public void setHeader(IndentFinishServerResponse$HeaderBean header) {
        this.header = header;
    }

    public IndentFinishServerResponse$DataBean getData() {
        return data;
    }

    public void setData(IndentFinishServerResponse$DataBean data) {
        this.data = data;
    }

}

/*
 * Top of this response tree. It implements ApiResponse and only holds a DataBean and a HeaderBean,
 * each null until set.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class IndentWaitServerResponse implements ApiResponse {

    private IndentWaitServerResponse$DataBean data;
    private IndentWaitServerResponse$HeaderBean header;

    /**
     * Returns null until setData runs.
     */
    public IndentWaitServerResponse$DataBean getData() {
        return data;
    }

    public IndentWaitServerResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(IndentWaitServerResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(IndentWaitServerResponse$HeaderBean header) {
        this.header = header;
    }

}

/*
 * Top-level object of this response tree, pairing a DataBean body with a HeaderBean. It implements
 * ApiResponse and only stores and returns the two parts.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class IndentNoPayServerResponse implements ApiResponse {

    private IndentNoPayServerResponse$DataBean data;
    private IndentNoPayServerResponse$HeaderBean header;

    /**
     * Returns null until setData is called.
     */
    public IndentNoPayServerResponse$DataBean getData() {
        return data;
    }

    public IndentNoPayServerResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(IndentNoPayServerResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(IndentNoPayServerResponse$HeaderBean header) {
        this.header = header;
    }

}

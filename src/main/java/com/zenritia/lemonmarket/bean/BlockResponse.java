/*
 * Implements ApiResponse by holding a BlockResponse$DataBean and a BlockResponse$HeaderBean; it
 * adds no logic, and both references stay null until their setters are called.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class BlockResponse implements ApiResponse {

    private BlockResponse$DataBean data;
    private BlockResponse$HeaderBean header;

    public BlockResponse$DataBean getData() {
        return data;
    }

    public BlockResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(BlockResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(BlockResponse$HeaderBean header) {
        this.header = header;
    }
}

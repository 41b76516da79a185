/*
 * Implements ApiResponse by pairing an AddGoodsResponse$DataBean with an
 * AddGoodsResponse$HeaderBean; getters return the stored references directly, so changes made
 * through them affect this response.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class AddGoodsResponse implements ApiResponse {

    private AddGoodsResponse$DataBean data;
    private AddGoodsResponse$HeaderBean header;

    public AddGoodsResponse$DataBean getData() {
        return data;
    }

    public AddGoodsResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(AddGoodsResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(AddGoodsResponse$HeaderBean header) {
        this.header = header;
    }
}

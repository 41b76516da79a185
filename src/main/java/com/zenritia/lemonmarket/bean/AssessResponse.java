/*
 * ApiResponse type that pairs an AssessResponse$DataBean with an AssessResponse$HeaderBean;
 * getters hand back the stored objects, not copies, and each is null until its setter is called.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class AssessResponse implements ApiResponse {

    private AssessResponse$DataBean data;
    private AssessResponse$HeaderBean header;

    public AssessResponse$DataBean getData() {
        return data;
    }

    public AssessResponse$HeaderBean getHeader() {
        return header;
    }

    public void setData(AssessResponse$DataBean data) {
        this.data = data;
    }

    public void setHeader(AssessResponse$HeaderBean header) {
        this.header = header;
    }
}

/*
 * Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi; Maven Central serves only the newer
 * com.tencent.mm.opensdk packages): sends requests to the WeChat app.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    /** True when WeChat took the request. */
    boolean sendReq(PayReq req);
}

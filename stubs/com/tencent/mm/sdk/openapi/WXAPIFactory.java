/*
 * Stand-in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi; Maven Central serves only the
 * newer com.tencent.mm.opensdk packages). There is no WeChat app to pay with: the IWXAPI it makes refuses
 * every request (sendReq returns false), so a payment sent this way stays unpaid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}

/*
 * Holds the prepay reply as one data object of seven strings, each read by its getter. The field
 * names must equal the reply's keys for the deserialiser to fill them, including the underscored
 * nonce_str and trade_type. Nothing here computes or checks these values; they are only carried
 * from the reply to the caller.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * WeChat prepay order (FuelOrder/WxPrepay); its data fills the PayReq handed to the WeChat API.
 */
public class WeiXinPayResponse implements ApiResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String nonce_str;
        /**
         * Kept as text like the other fields, so the caller gets it exactly as the reply gave it.
         */
        private String timeStamp;
        /**
         * Goes into PayReq.packageValue.
         */
        private String trade_type;
        /**
         * The signature arrives from the reply and is read as is.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public String getSign() {
            return sign;
        }
    }
}

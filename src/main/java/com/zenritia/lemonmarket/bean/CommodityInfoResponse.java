package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

/**
 * A service product of a merchant (Merchant/BuyGoods): its price options and the user's points.
 */
public class CommodityInfoResponse implements ApiResponse {

    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public static class DataBean {

        private boolean result;
        private String mcName;
        private String goodsDesc;
        /**
         * Number of uses the product gives.
         */
        private int goodsNumber;
        /**
         * 1 when points may pay part of the price.
         */
        private int integraState;
        /**
         * The user's point balance (100 points = 1 yuan).
         */
        private int integral;
        private List<PricesBean> prices;

        public boolean isResult() {
            return result;
        }

        public String getMcName() {
            return mcName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public int getIntegraState() {
            return integraState;
        }

        public int getIntegral() {
            return integral;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        public static class PricesBean {

            private int priceId;
            private double price;
            private String desc;
            /**
             * 1 marks the selected option; the screen moves the mark when another one is tapped.
             */
            private int isDefault;

            public int getPriceId() {
                return priceId;
            }

            public double getPrice() {
                return price;
            }

            public String getDesc() {
                return desc;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }
        }
    }

    public static class HeaderBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}

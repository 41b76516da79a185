/*
 * Holds the parsed reply for one bank card and the contracts linked to it. data.detail carries the
 * card, with its id, number, bank name and two image addresses, plus a list of contract numbers.
 * header carries a numeric code and a message. Fields have getters but no setters or constructors,
 * so only a deserialiser that sets fields by name can fill them.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

/**
 * A bank card with the contracts linked to it, shown by AssociationActivity. The card keys are
 * capitalised like those of ListCardResponse.
 */
public class DetailContractResponse implements ApiResponse {

    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public static class DataBean {

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {

            /**
             * These capitalised names must equal the reply's keys exactly; renaming them to Java
             * style would leave them unset.
             */
            private BankCardBean BankCard;
            /**
             * Stays null unless the reply sets it, so check for null before iterating over the
             * contracts.
             */
            private List<BankCardContractListBean> BankCardContractList;

            public BankCardBean getBankCard() {
                return BankCard;
            }

            public List<BankCardContractListBean> getBankCardContractList() {
                return BankCardContractList;
            }

            public static class BankCardBean {

                /**
                 * A primitive int, so an id missing from the reply reads as 0 rather than null.
                 */
                private int BankCardId;
                /**
                 * The screen shows its last four digits, so it must hold at least four.
                 */
                private String BankCardNumber;
                private String BankName;
                private String BankIconUrl;
                private String BankBackgroundUrl;

                public int getBankCardId() {
                    return BankCardId;
                }

                public String getBankCardNumber() {
                    return BankCardNumber;
                }

                public String getBankName() {
                    return BankName;
                }

                public String getBankIconUrl() {
                    return BankIconUrl;
                }

                public String getBankBackgroundUrl() {
                    return BankBackgroundUrl;
                }
            }

            public static class BankCardContractListBean {

                private String ContractNo;

                public String getContractNo() {
                    return ContractNo;
                }
            }
        }
    }

    /**
     * Independent of data, so a reply can carry a code and message even when data is absent.
     */
    public static class HeaderBean {

        /**
         * A primitive int, so a missing code reads as 0.
         */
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

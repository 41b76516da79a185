/*
 * Holds one response as a header part and a data part, where the data part carries a page of card
 * entries, paging counters and one image string. Each class here is plain state: setters store the
 * argument as given, getters return the same value or reference, and no field is computed from
 * another or checked. A caller reads getHeader() for the status fields and getData().getList() for
 * the entries. Either getter returns null if that part was never set, so both need a null check
 * before use.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

public class ListCardResponse implements ApiResponse {

    /**
     * Null until setData is called; this class has no constructor that creates a DataBean, so
     * getData() can return null.
     */
    private DataBean data;
    /**
     * Typed as this file's own HeaderBean. That is a distinct type from the HeaderBean nested in
     * the other response classes, even though the fields match, so one cannot be assigned to the
     * other.
     */
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    /**
     * Static, so it can be built without an enclosing ListCardResponse; the outer class keeps
     * whatever instance is passed to setData.
     */
    public static class DataBean {

        /**
         * The int and boolean fields default to 0 and false when never set, so an unset counter
         * reads the same as an explicit 0 and an unset flag the same as false.
         */
        private int total;
        private boolean result;
        /**
         * The capitalized field names are kept as they stand while the accessors follow bean
         * naming, so PageIndex is read through getPageIndex and HasPrev through isHasPrev.
         */
        private int PageIndex;
        private int PageSize;
        private int PageCount;
        private boolean HasPrev;
        private boolean HasNext;
        private String FuelActivityImag;
        /**
         * Null when never set; setList keeps the caller's list object itself, so later changes to
         * that list, or to the one getList returns, show up in this bean.
         */
        private List<LisCardtBean> list;

        public int getTotal() {
            return total;
        }

        public boolean isResult() {
            return result;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public boolean isHasPrev() {
            return HasPrev;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        public String getFuelActivityImag() {
            return FuelActivityImag;
        }

        public List<LisCardtBean> getList() {
            return list;
        }

        /**
         * Each paging value is stored independently: setting PageIndex to 2 does not touch HasPrev
         * or HasNext, and setTotal does not update PageCount, so each must be set to a matching
         * value.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setHasPrev(boolean HasPrev) {
            this.HasPrev = HasPrev;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        public void setFuelActivityImag(String FuelActivityImag) {
            this.FuelActivityImag = FuelActivityImag;
        }

        public void setList(List<LisCardtBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list, with plain fields and pass-through accessors; the two int ids
         * default to 0 and the strings to null when absent. CreateTime is kept as text that
         * nothing here parses.
         */
        public static class LisCardtBean {

            private int BankCardId;
            private int UserId;
            private String RequestNumber;
            private String CardholderName;
            private String IdCard;
            private String Phone;
            private String BankCardNumber;
            private String BankName;
            private String CreateTime;
            private String BankIconUrl;
            private String BankBackgroundUrl;

            public int getBankCardId() {
                return BankCardId;
            }

            public int getUserId() {
                return UserId;
            }

            public String getRequestNumber() {
                return RequestNumber;
            }

            public String getCardholderName() {
                return CardholderName;
            }

            public String getIdCard() {
                return IdCard;
            }

            public String getPhone() {
                return Phone;
            }

            public String getBankCardNumber() {
                return BankCardNumber;
            }

            public String getBankName() {
                return BankName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getBankIconUrl() {
                return BankIconUrl;
            }

            public String getBankBackgroundUrl() {
                return BankBackgroundUrl;
            }

            public void setBankCardId(int BankCardId) {
                this.BankCardId = BankCardId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public void setRequestNumber(String RequestNumber) {
                this.RequestNumber = RequestNumber;
            }

            public void setCardholderName(String CardholderName) {
                this.CardholderName = CardholderName;
            }

            public void setIdCard(String IdCard) {
                this.IdCard = IdCard;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public void setBankCardNumber(String BankCardNumber) {
                this.BankCardNumber = BankCardNumber;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setBankIconUrl(String BankIconUrl) {
                this.BankIconUrl = BankIconUrl;
            }

            public void setBankBackgroundUrl(String BankBackgroundUrl) {
                this.BankBackgroundUrl = BankBackgroundUrl;
            }
        }
    }

    /**
     * Header block for this response. The same four fields appear in the other response classes,
     * but message and accessToken are String here, so callers get them without a cast.
     */
    public static class HeaderBean {

        private int code;
        private String message;
        private String accessToken;
        private int t;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public int getT() {
            return t;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setT(int t) {
            this.t = t;
        }
    }
}

/*
 * Holds one entry of the list in a DiscountResponse data section, with string fields for the order
 * number, image URL, descriptions, state text and end date, and two integer fields. Each getter
 * returns what its setter last stored, or null or 0 if none did.
 */
package com.zenritia.lemonmarket.bean;

public class DiscountResponse$DataBean$ListBean {

        private String OrderNum;
        /**
         * Amount is an int, so it cannot hold a fractional part, and it reads 0 when unset.
         */
        private int Amount;
        private String ImageUrl;
        private int SourceTypeId;
        private String QuanDesc;
        /**
         * QuanState and StatusStr are free text; this class gives no meaning to their values.
         */
        private String QuanState;
        private String StatusStr;
        /**
         * The end date is kept as raw text, and nothing here parses or compares it.
         */
        private String ValidityDateEnd;

        public String getOrderNum() {
            return OrderNum;
        }

        public int getAmount() {
            return Amount;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public int getSourceTypeId() {
            return SourceTypeId;
        }

        public String getQuanDesc() {
            return QuanDesc;
        }

        public String getQuanState() {
            return QuanState;
        }

        public String getStatusStr() {
            return StatusStr;
        }

        public String getValidityDateEnd() {
            return ValidityDateEnd;
        }

        public void setOrderNum(String OrderNum) {
            this.OrderNum = OrderNum;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public void setSourceTypeId(int SourceTypeId) {
            this.SourceTypeId = SourceTypeId;
        }

        public void setQuanDesc(String QuanDesc) {
            this.QuanDesc = QuanDesc;
        }

        public void setQuanState(String QuanState) {
            this.QuanState = QuanState;
        }

        public void setStatusStr(String StatusStr) {
            this.StatusStr = StatusStr;
        }

        public void setValidityDateEnd(String ValidityDateEnd) {
            this.ValidityDateEnd = ValidityDateEnd;
        }
    }

/*
 * Holds one financing record for a car detail: the Proportion and Period ints, the FirstPay,
 * PriceByMonth and PriceByDay strings, and two int ids, all with plain getters and setters.
 */
package com.zenritia.lemonmarket.bean;

public  class CarInfoResponse$DataBean$DetailBean$DefaultFinancialBean {

        private int Proportion;
        /**
         * The money values are Strings, so the class does no arithmetic and PriceByMonth is not
         * derived from FirstPay or Period; any check that they agree must parse them first.
         */
        private String FirstPay;
        private int Period;
        private String PriceByMonth;
        private String PriceByDay;
        /**
         * PayFinancialId and SchemeId default to 0 when absent.
         */
        private int PayFinancialId;
        private int SchemeId;

        public int getProportion() {
            return Proportion;
        }

        public String getFirstPay() {
            return FirstPay;
        }

        public int getPeriod() {
            return Period;
        }

        public String getPriceByMonth() {
            return PriceByMonth;
        }

        public String getPriceByDay() {
            return PriceByDay;
        }

        public int getPayFinancialId() {
            return PayFinancialId;
        }

        public int getSchemeId() {
            return SchemeId;
        }

        public void setProportion(int Proportion) {
            this.Proportion = Proportion;
        }

        public void setFirstPay(String FirstPay) {
            this.FirstPay = FirstPay;
        }

        public void setPeriod(int Period) {
            this.Period = Period;
        }

        public void setPriceByMonth(String PriceByMonth) {
            this.PriceByMonth = PriceByMonth;
        }

        public void setPriceByDay(String PriceByDay) {
            this.PriceByDay = PriceByDay;
        }

        public void setPayFinancialId(int PayFinancialId) {
            this.PayFinancialId = PayFinancialId;
        }

        public void setSchemeId(int SchemeId) {
            this.SchemeId = SchemeId;
        }
    }

/*
 * Holds the detail section of a GetFuelCardResponse data bean: two integer fields, a result flag
 * and the list of fuel product beans, each with a plain getter and setter.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class GetFuelCardResponse$DataBean$DetailBean {

        private int IntegraState;
        private int Integral;
        /**
         * This result flag is separate from the result on the enclosing data bean, and the two can
         * differ because nothing links them.
         */
        private boolean result;
        /**
         * Null until setFuelProductsList runs; the getter returns this same list.
         */
        private List<GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean> FuelProductsList;

        public List<GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean> getFuelProductsList() {
            return FuelProductsList;
        }

        public int getIntegraState() {
            return IntegraState;
        }

        public int getIntegral() {
            return Integral;
        }

        public boolean isResult() {
            return result;
        }

        public void setFuelProductsList(List<GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean> FuelProductsList) {
            this.FuelProductsList = FuelProductsList;
        }

        public void setIntegraState(int IntegraState) {
            this.IntegraState = IntegraState;
        }

        public void setIntegral(int Integral) {
            this.Integral = Integral;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

    }

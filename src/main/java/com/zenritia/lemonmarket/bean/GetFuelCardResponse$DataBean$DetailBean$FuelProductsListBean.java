/*
 * Holds one fuel product entry from the product list of a GetFuelCardResponse detail bean, storing
 * three double amounts, a name, an integer default marker and a product id.
 */
package com.zenritia.lemonmarket.bean;

public class GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean {

            /**
             * The three amounts are doubles stored independently; nothing here computes one from
             * the others or rounds them.
             */
            private double DiscountAmt;
            private double FuelAmt;
            private String FuelName;
            /**
             * An int, not a boolean; this class gives its values no meaning and stores whatever is
             * set, 0 by default.
             */
            private int IsDefault;
            private double PayAmt;
            private int ProductId;

            public double getDiscountAmt() {
                return DiscountAmt;
            }

            public double getFuelAmt() {
                return FuelAmt;
            }

            public String getFuelName() {
                return FuelName;
            }

            public int getIsDefault() {
                return IsDefault;
            }

            public double getPayAmt() {
                return PayAmt;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setDiscountAmt(double DiscountAmt) {
                this.DiscountAmt = DiscountAmt;
            }

            public void setFuelAmt(double FuelAmt) {
                this.FuelAmt = FuelAmt;
            }

            public void setFuelName(String FuelName) {
                this.FuelName = FuelName;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }

            public void setPayAmt(double PayAmt) {
                this.PayAmt = PayAmt;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }
        }

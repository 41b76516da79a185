/*
 * Models an assessment response: an Assess record of prices, name, registration, mileage and
 * yearly forecast entries, plus a list of CarEntity items, on top of the DataEntity header, result
 * and total. The constructor creates both parts, so getAssess and getList return non-null objects
 * right after construction. Assess and YearPrice are inner (non-static) classes, so each instance
 * is tied to an enclosing AssessResultEntity.
 */
package com.zenritia.lemonmarket.entity.car;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssessResultEntity extends DataEntity {
    private Assess assess;

    public Assess getAssess() {
        return assess;
    }

    private ArrayList<CarEntity> list;

    public ArrayList<CarEntity> getList() {
        return list;
    }

    public AssessResultEntity() {
        this.assess = new Assess();
        this.list = new ArrayList<>();
    }

    /**
     * One yearly forecast entry; both fields start as empty strings and become null only if
     * reassigned to null.
     */
    public class YearPrice implements Serializable {
        public String year = "";
        public String year_price = "";
    }

    /**
     * Because this inner class is not static, serializing an Assess also serializes its enclosing
     * AssessResultEntity.
     */
    public class Assess implements Serializable {
        /**
         * The price, name, reg_time, mileage and new_car_price fields all start with preset
         * non-empty strings, so a fresh Assess reports those values until they are overwritten;
         * among them only max_sell_price and new_car_price have setters.
         */
        private String min_sell_price = "111";
        private String sell_price = "11";
        private String max_sell_price = "11";
        private String private_price = "11";
        private String min_buy_price = "11";
        private String max_private_price = "22";
        private String buy_price = "22";
        private String max_buy_price = "33";
        private String name = "保时捷哈哈H－88888";
        private String reg_time = "1235666";
        private String mileage = "789";
        private String new_car_price = "789";
        /**
         * Unlike the other strings, ratio has no initializer and stays null until setRatio runs.
         */
        private String ratio;
        private List<YearPrice> yearly_forcast = new ArrayList<>();

        public String getMax_sell_price() {
            return max_sell_price;
        }

        public void setMax_sell_price(String max_sell_price) {
            this.max_sell_price = max_sell_price;
        }

        /**
         * Stores the reference as given; passing null makes getYearly_forcast return null.
         */
        public void setYearly_forcast(List<YearPrice> yearly_forcast) {
            this.yearly_forcast = yearly_forcast;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getNew_car_price() {
            return new_car_price;
        }

        public void setNew_car_price(String new_car_price) {
            this.new_car_price = new_car_price;
        }

        public String getMin_sell_price() {
            return min_sell_price;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getPrivate_price() {
            return private_price;
        }

        public String getMin_buy_price() {
            return min_buy_price;
        }

        public String getMax_private_price() {
            return max_private_price;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public String getMax_buy_price() {
            return max_buy_price;
        }

        public String getName() {
            return name;
        }

        public String getReg_time() {
            return reg_time;
        }

        public String getMileage() {
            return mileage;
        }

        public List<YearPrice> getYearly_forcast() {
            return yearly_forcast;
        }
    }

}

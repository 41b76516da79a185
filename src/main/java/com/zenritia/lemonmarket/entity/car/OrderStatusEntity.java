package com.zenritia.lemonmarket.entity.car;

import java.io.Serializable;

/**
 * A replacement order (user/getBuyReplacement): the order itself in list, with the car the user
 * wants (like_car) and the car the user trades in (replacement_car). OrderStatusFragment reads
 * the fields list, like_car and replacement_car directly. Times (addtime, reg_date) are epoch
 * seconds and numbers are text, both parsed by the screen.
 */
public class OrderStatusEntity extends DataEntity {
    public OrderBean list;

    public static class OrderBean implements Serializable {
        public LikeCarBean like_car;
        public ReplacementCarBean replacement_car;
        private String order_number;
        private String addtime;
        /**
         * "1", "2" or "3"; the screen shows a status text for each.
         */
        private String status;

        public String getOrder_number() {
            return order_number;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class LikeCarBean implements Serializable {
        private String name;
        private String reg_date;
        private String mileage;
        private String city;
        private String evaluating_price;
        private String price_month;

        public String getName() {
            return name;
        }

        public String getReg_date() {
            return reg_date;
        }

        public String getMileage() {
            return mileage;
        }

        public String getCity() {
            return city;
        }

        public String getEvaluating_price() {
            return evaluating_price;
        }

        public String getPrice_month() {
            return price_month;
        }
    }

    public static class ReplacementCarBean implements Serializable {
        private String name;
        private String reg_date;
        private String mileage;
        private String city;
        /**
         * A fraction the screen shows as a percentage, e.g. "0.25" for 25%.
         */
        private String ratio;
        private String totalnumberofmonths;

        public String getName() {
            return name;
        }

        public String getReg_date() {
            return reg_date;
        }

        public String getMileage() {
            return mileage;
        }

        public String getCity() {
            return city;
        }

        public String getRatio() {
            return ratio;
        }

        public String getTotalnumberofmonths() {
            return totalnumberofmonths;
        }
    }
}

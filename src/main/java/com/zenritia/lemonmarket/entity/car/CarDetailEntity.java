/*
 * Models a car detail response whose only payload is a Detail record, reached through getDetail.
 * Detail extends CarEntity, so it carries the CarEntity listing fields and mileage formatting
 * together with the inherited header, result and total, then adds registration, pricing,
 * inspection and scheduling text fields. N holds an entry label with total and failure counts and
 * is the element type of assessment_result. Both N and Detail are inner, non-static classes, so
 * each instance belongs to an enclosing CarDetailEntity.
 */
package com.zenritia.lemonmarket.entity.car;

import java.util.List;

public class CarDetailEntity extends DataEntity {
    /**
     * The counts are ints and default to 0; entry defaults to an empty string.
     */
    public class N {
        public String entry = "";
        public int totle_count;
        public int fail_count;
    }
    /**
     * Almost every field has only a getter, so after construction values change only through
     * direct field writes such as reflection or Java deserialization; replacement is the one field
     * with a setter.
     */
    public class Detail extends CarEntity {
        /**
         * String fields start as empty strings, so their getters return "" rather than null until
         * overwritten; pic_list, assessment_result and replacement have no initializer and start
         * as null.
         */
        private String car_id = "";
        private String web_id = "";
        private String car_up_type = "";
        private String c_name = "";
        private String bank_models = "";
        private String province_id = "";
        private String city_id = "";
        private String check_id = "";
        private String auction_id = "";
        private String release_date = "";
        private String price_count = "";
        private String displacement = "";
        private String frame_number = "";
        private String vehicle_number_plate = "";
        private String engine_number = "";
        private String eps = "";
        private String hope_price = "";
        private String evaluating_price = "";
        private String fair_price = "";
        private String series_type = "";
        private String annual_time = "";
        private String car_type_id = "";
        private String driving_method = "";
        private String transmission_type = "";
        private String car_type = "";
        private String hu_type = "";
        private String start_time = "";
        private String end_time = "";
        private String ctime = "";
        private String status = "";
        private String type = "";
        private String cid = "";
        /**
         * No default list is created, so callers must check for null before iterating.
         */
        private List<String> pic_list;
        private List<N> assessment_result;
        private String repair = "";
        private String danger = "";
        private String illegal = "";
        private String assessment_division = "";
        private String supplement_comment = "";
        private String replacement;

        public String getReplacement() {
            return replacement;
        }

        public void setReplacement(String replacement) {
            this.replacement = replacement;
        }

        public String getCar_id() {
            return car_id;
        }

        public String getWeb_id() {
            return web_id;
        }

        public String getCar_up_type() {
            return car_up_type;
        }

        public String getC_name() {
            return c_name;
        }

        public String getBank_models() {
            return bank_models;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCheck_id() {
            return check_id;
        }

        public String getAuction_id() {
            return auction_id;
        }

        public String getRelease_date() {
            return release_date;
        }

        public String getPrice_count() {
            return price_count;
        }

        public String getDisplacement() {
            return displacement;
        }

        public String getFrame_number() {
            return frame_number;
        }

        public String getVehicle_number_plate() {
            return vehicle_number_plate;
        }

        public String getEngine_number() {
            return engine_number;
        }

        public String getEps() {
            return eps;
        }

        public String getHope_price() {
            return hope_price;
        }

        public String getEvaluating_price() {
            return evaluating_price;
        }

        public String getFair_price() {
            return fair_price;
        }

        public String getSeries_type() {
            return series_type;
        }

        public String getAnnual_time() {
            return annual_time;
        }

        public String getCar_type_id() {
            return car_type_id;
        }

        public String getDriving_method() {
            return driving_method;
        }

        public String getTransmission_type() {
            return transmission_type;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getHu_type() {
            return hu_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getCtime() {
            return ctime;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getCid() {
            return cid;
        }

        public List<String> getPic_list() {
            return pic_list;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this Detail.
         */
        public List<N> getAssessment_result() {
            return assessment_result;
        }

        public String getRepair() {
            return repair;
        }

        public String getDanger() {
            return danger;
        }

        public String getIllegal() {
            return illegal;
        }

        public String getAssessment_division() {
            return assessment_division;
        }

        /**
         * Maps a null field to an empty string, so this getter never returns null, while the other
         * getters pass through whatever the field holds.
         */
        public String getSupplement_comment() {
            return (supplement_comment == null) ? "" : supplement_comment;
        }
    }

    /**
     * There is no initializer and no setter, so getDetail returns null until the field is written
     * directly.
     */
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }
}

/*
 * Holds the dealer shown with a car detail: name, store address, coordinates and phone, each a
 * String with a plain getter and setter.
 */
package com.zenritia.lemonmarket.bean;

public  class CarInfoResponse$DataBean$DetailBean$DealerBean {

        private String RealName;
        private String StoreAddress;
        /**
         * Longitude and Latitude are Strings, so any map or distance use must parse them, and an
         * unparsable or null value fails there rather than here.
         */
        private String Longitude;
        private String Latitude;
        private String Telephone;

        public String getRealName() {
            return RealName;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public String getLongitude() {
            return Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setStoreAddress(String StoreAddress) {
            this.StoreAddress = StoreAddress;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }
    }

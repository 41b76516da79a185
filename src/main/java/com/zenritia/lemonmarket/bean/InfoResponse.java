package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * The user's profile (User/GetUserInfo); header codes 990/991 mean the token expired.
 */
public class InfoResponse implements ApiResponse {

    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public static class DataBean {

        private String Name;
        private String Sex;
        /**
         * Date and time such as "1990-03-07T00:00:00"; InfoActivity shows the part before "T".
         */
        private String BirthDay;
        private String Email;

        public String getName() {
            return Name;
        }

        public String getSex() {
            return Sex;
        }

        public String getBirthDay() {
            return BirthDay;
        }

        public String getEmail() {
            return Email;
        }
    }

    public static class HeaderBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}

/*
 * Holds a response with a header of two ints and a data part listing entries, each with an id, a
 * manufacturer name and a name. Setters store values as given and getters return the same
 * references, so changes to the returned list reach this object; unset ints read 0, booleans false
 * and references null.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;
import org.senydevpkg.net.response.ApiResponse;

public class CarResponse  implements ApiResponse {

    private DataBean data;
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

    public static class DataBean {

        /**
         * Kept apart from list; nothing here keeps it equal to list.size().
         */
        private int total;
        private boolean result;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public boolean isResult() {
            return result;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * id defaults to 0 when never set, so an entry without an id cannot be told apart from one
         * whose id is 0.
         */
        public static class ListBean {

            private int id;
            /**
             * The mixed casing of ManufacturerName beside name is kept as is; the accessors are
             * getManufacturerName and getName either way.
             */
            private String ManufacturerName;
            private String name;

            public int getId() {
                return id;
            }

            public String getManufacturerName() {
                return ManufacturerName;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setManufacturerName(String ManufacturerName) {
                this.ManufacturerName = ManufacturerName;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    public static class HeaderBean {

        private int code;
        private int t;

        public int getCode() {
            return code;
        }

        public int getT() {
            return t;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setT(int t) {
            this.t = t;
        }
    }
}

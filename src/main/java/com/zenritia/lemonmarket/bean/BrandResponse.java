package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Brand list of Common/GetBrand; BrandAdapter sorts it by the first letter of spell.
 */
public class BrandResponse implements ApiResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Text, so the callers store it as the brand id String without conversion.
             */
            private String id;
            private String name;
            /**
             * Pinyin of the name; BrandAdapter reads its first character, so it must not be empty.
             */
            private String spell;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSpell() {
                return spell;
            }
        }
    }
}

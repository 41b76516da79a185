package com.zenritia.lemonmarket.entity.car;

import java.io.Serializable;

/**
 * One banner of the home page: its picture and the id it opens.
 */
public class BannerEntity implements Serializable {
    private String id;
    private String pic_url;

    public String getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }
}

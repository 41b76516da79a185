package com.zenritia.lemonmarket.net;

import com.google.gson.Gson;

public class JsonUtils {

    /**
     * Parses the cached "data" JSON of a reply into the callback's entity class.
     */
    public static Object parseDataEntityFromJson(String json, Class<?> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}

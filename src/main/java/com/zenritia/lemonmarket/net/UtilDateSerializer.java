/*
 * Gson serializer that writes a `Date` as a JSON number, its milliseconds since the epoch. It
 * takes effect once registered for `Date` on a `GsonBuilder`.
 */
package com.zenritia.lemonmarket.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class UtilDateSerializer implements JsonSerializer<Date>{
    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getTime());  //序列化时间戳为1970-1-1到现在的毫秒数
    }
}

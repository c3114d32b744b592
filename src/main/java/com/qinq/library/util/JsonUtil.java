/*
 * Gson helpers: converting an object to JSON, and reading a nested value by a path of keys.
 */
package com.qinq.library.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * JSON 工具
 */
public class JsonUtil {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * 按层取值，如 GetStringByLevel(json, "data", "count") 取 data.count；取不到时为 null
     */
    public static String GetStringByLevel(String json, String... keys) {
        try {
            JsonElement element = JsonParser.parseString(json);
            for (String key : keys) {
                // A missing key gives null, and the next step then throws; the catch turns that,
                // or any input that is not an object, into null.
                element = element.getAsJsonObject().get(key);
            }
            // Example: {"data":{"count":3}} with "data","count" gives "3". Strings come back
            // without quotes; objects and arrays come back as JSON text.
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

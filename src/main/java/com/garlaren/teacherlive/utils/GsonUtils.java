package com.garlaren.teacherlive.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON through one shared Gson.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * A null object gives "null".
     */
    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Returns null for empty or malformed JSON instead of throwing.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}

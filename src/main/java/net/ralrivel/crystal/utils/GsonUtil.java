/*
 * Routes all JSON conversion through one shared Gson, so Date fields are written and read with the
 * same pattern.
 */
package net.ralrivel.crystal.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Gson 工具，日期格式与接口一致（yyyy-MM-dd HH:mm:ss）。
 */
public class GsonUtil {

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * This Type overload is for generic targets such as lists, which a Class cannot describe.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}

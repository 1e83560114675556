/*
 * Converts between objects and flat string maps by round-tripping through JSON with GsonUtil:
 * fromMap builds an instance of the given subclass from a map, and toMap turns any instance back
 * into one.
 */
package net.ralrivel.crystal.common;

import com.google.common.reflect.TypeToken;

import java.util.Map;

import net.ralrivel.crystal.utils.GsonUtil;

public class MapableObject {
    public static <T extends MapableObject> T fromMap(Map<String, String> map, Class<T> clazz) {
        return GsonUtil.fromJson(GsonUtil.toJson(map), clazz);
    }

    public final Map<String, String> toMap() {
        TypeToken<Map<String, String>> typeToken = new TypeToken<Map<String, String>>() {};
        return GsonUtil.fromJson(GsonUtil.toJson(this), typeToken.getType());
    }
}

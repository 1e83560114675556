/*
 * Thin wrapper over one private SharedPreferences file that stores string and int values.
 */
package net.ralrivel.aedu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 封装，每个实例对应一个以 name 命名的文件。
 */
public class AeduPreferenceUtils {

    private final SharedPreferences mPreferences;

    public AeduPreferenceUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        mPreferences.edit().putString(key, value).apply();
    }

    public void save(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        // Reading a key that was stored with the other type throws ClassCastException.
        return mPreferences.getInt(key, defValue);
    }
}

/*
 * Stores any object as a Gson JSON string in the "cache" SharedPreferences file under a key; get()
 * on an absent key yields null because Gson returns null for null input.
 */
package com.baize.musicalbum;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public class CacheUtils {
    private static SharedPreferences sp() {
        return AppContextHolder.get().getSharedPreferences("cache", 0);
    }

    public static void put(String key, Object value) {
        sp().edit().putString(key, new Gson().toJson(value)).apply();
    }

    public static <T> T get(String key, Class<T> type) {
        return new Gson().fromJson(sp().getString(key, null), type);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}

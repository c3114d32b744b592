/*
 * Stores and reads strings in one private preferences file named by NAME.
 */
package com.qinq.library.util;

import android.content.Context;

/**
 * 简单的键值存储（SharedPreferences）
 */
public class SharePreferenceUtil {

    private static final String NAME = "config";

    public static void writeString(Context context, String key, String value) {
        // apply() writes to disk in the background; the new value can be read at once from memory.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * 没有存过时为 null
     */
    public static String readString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}

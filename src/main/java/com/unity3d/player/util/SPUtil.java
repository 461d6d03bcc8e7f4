/*
 * Stores and reads boolean flags in the private SharedPreferences file sp_data.
 */
package com.unity3d.player.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("sp_data", Context.MODE_PRIVATE);
    }

    /**
     * The value must be a non-null Boolean: any other type fails the cast and null fails unboxing.
     * apply() writes in the background.
     */
    public static void put(Context context, String key, Object value) {
        sp(context).edit().putBoolean(key, (Boolean) value).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return sp(context).getBoolean(key, (Boolean) defaultValue);
    }
}

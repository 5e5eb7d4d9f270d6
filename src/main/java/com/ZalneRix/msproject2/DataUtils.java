/*
 * Saves a string under a key in the private preferences file "data"; apply() updates memory at
 * once and writes to disk asynchronously.
 */
package com.ZalneRix.msproject2;

import android.content.Context;

/**
 * Stores strings in the app's SharedPreferences.
 */
public class DataUtils {

    static final String name = "data";

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

/*
 * Stores one boolean flag in a private preferences file, and reading it returns false until it has
 * been written.
 */
package com.dorrofen.appbox.android.config;

import android.content.Context;
import android.content.SharedPreferences;

public class CommonConfig {
    private static final String INIT_URL = "INIT_URL";

    private static SharedPreferences getSharedPreferences(Context context){
        // The application context is used, so any Context passed in reaches the same file.
        return context.getApplicationContext().getSharedPreferences(INIT_URL,
                Context.MODE_PRIVATE);
    }

    /**
     * 网址初始化
     */
    public static boolean setInitUrl(Context context ,boolean initUrl){
        // commit() writes synchronously and returns whether the value was saved.
        return getSharedPreferences(context).edit().putBoolean(INIT_URL,initUrl).commit();
    }
    public static boolean getInitUrl(Context context){
        return getSharedPreferences(context).getBoolean(INIT_URL,false);
    }
}

package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (not the real library): no push service is reached; the alias a
 * device is pushed under is only kept in the app's preferences ("jpush", key "alias").
 */
public class JPushInterface {
    private static final String PREFS = "jpush";

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
    }
}

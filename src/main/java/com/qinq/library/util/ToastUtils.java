/*
 * Shows short toasts, with an optional stored application context for calls that have no Context.
 */
package com.qinq.library.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示；不带 Context 的 show 用 init 传入的 Application
 */
public class ToastUtils {

    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context, which outlives any activity; init must run before
        // show(String).
        appContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        show(appContext, msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

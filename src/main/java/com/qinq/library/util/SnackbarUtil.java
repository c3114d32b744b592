/*
 * Builds short Snackbars with a custom background and text color, either from a preset type or
 * from explicit colors.
 */
package com.qinq.library.util;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

/**
 * 短时 Snackbar
 */
public class SnackbarUtil {

    private static final int[] COLORS = {0xff2195f3, 0xff4caf50, 0xffffc107, 0xfff44336};

    /**
     * type：1 蓝（提示）、2 绿（确认）、3 黄（警告）、4 红（错误）底，白字
     */
    public static Snackbar ShortSnackbar(View view, String message, int type) {
        // Type selects COLORS[type - 1], so type 1 is the first entry; any type outside 1–4 throws
        // ArrayIndexOutOfBoundsException.
        return ShortSnackbar(view, message, Color.WHITE, COLORS[type - 1]);
    }

    public static Snackbar ShortSnackbar(View view, String message, int messageColor, int backgroundColor) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(backgroundColor);
        ((TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text)).setTextColor(messageColor);
        return snackbar;
    }
}

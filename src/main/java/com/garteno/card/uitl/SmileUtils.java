/*
 * Wraps the text in a Spannable with no spans added, because the emoji are plain characters that
 * render directly.
 */
package com.garteno.card.uitl;

import android.content.Context;
import android.text.Spannable;

/**
 * 表情文字转成可显示的文本；表情为 Unicode 字符，原样显示
 */
public class SmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text);
    }
}

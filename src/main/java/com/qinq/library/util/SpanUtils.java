/*
 * Builds styled text step by step, tracking where the last appended piece starts so that a color
 * can be applied to it.
 */
package com.qinq.library.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 拼接带样式的文字：setForegroundColor 作用于最近一次 append 的文字
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int lastStart;

    public SpanUtils append(CharSequence text) {
        // Saves the start of the text about to be added; setForegroundColor colors from here to
        // the end.
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        // Example: append("a"), append("bc"), then a color covers positions 1–3, which is "bc".
        // Calling this before any append covers an empty range.
        builder.setSpan(new ForegroundColorSpan(color), lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }
}

/*
 * Builds a new Emojicon array on each call, with one entry per code point in CODES, in the listed
 * order.
 */
package com.garteno.card.uitl;

import com.garteno.card.entity.Emojicon;

/**
 * 默认表情：Unicode 表情字符
 */
public class DefaultEmojiconDatas {
    private static final int[] CODES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F609, 0x1F60A,
            0x1F60B, 0x1F60D, 0x1F60E, 0x1F618, 0x1F61C, 0x1F61D, 0x1F622, 0x1F62D,
            0x1F620, 0x1F621, 0x1F631, 0x1F633, 0x1F634, 0x1F637, 0x1F914, 0x1F44D,
            0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F389, 0x1F339, 0x1F494, 0x2764};

    public static Emojicon[] getData() {
        Emojicon[] data = new Emojicon[CODES.length];
        for (int i = 0; i < CODES.length; i++) {
            // Character.toChars gives a surrogate pair for code points above 0xFFFF and a single
            // char for 0x2764, so each emoji text is one or two chars long.
            data[i] = new Emojicon(new String(Character.toChars(CODES[i])));
        }
        return data;
    }
}

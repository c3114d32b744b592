/*
 * Wraps one emoji string, fixed at construction and exposed through a single getter.
 */
package com.garteno.card.entity;

/**
 * 一个表情：Unicode 表情字符
 */
public class Emojicon {
    private String emojiText;

    public Emojicon(String emojiText) {
        this.emojiText = emojiText;
    }

    public String getEmojiText() {
        return emojiText;
    }
}

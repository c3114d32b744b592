/*
 * Pairs one icon value with the list of emoji in its group; both are set in the constructor and
 * only read afterwards.
 */
package com.garteno.card.entity;

import java.util.List;

/**
 * 一组表情，icon 为表情菜单底部的组图标
 */
public class EmojiGroupEntity {
    private int icon;
    private List<Emojicon> emojiconList;

    public EmojiGroupEntity(int icon, List<Emojicon> emojiconList) {
        this.icon = icon;
        this.emojiconList = emojiconList;
    }

    public int getIcon() {
        return icon;
    }

    public List<Emojicon> getEmojiconList() {
        return emojiconList;
    }
}

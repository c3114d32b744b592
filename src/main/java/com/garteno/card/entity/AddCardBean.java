/*
 * Holds one card entry's id, type and count as text, set once in the constructor, with no getters
 * or setters.
 */
package com.garteno.card.entity;

/**
 * 保存套牌时提交的一张卡：cardType 为 1 主卡组、2 额外卡组、3 副卡组
 */
public class AddCardBean {

    private String cardId;
    private String cardType;
    private String cardCount;

    public AddCardBean(String cardId, String cardType, String cardCount) {
        this.cardId = cardId;
        this.cardType = cardType;
        this.cardCount = cardCount;
    }
}

/*
 * Value object for one chosen category pair; equality and the hash both use the two ids.
 */
package com.garteno.card.entity;

import java.util.Objects;

/**
 * 类描述：卡片搜索选中的一二级类别，以 JSON 数组作为 categoryTwoIds 发送
 */
public class SearchBean {

    private String categoryOneId;
    private String categoryTwoId;

    public SearchBean(String categoryOneId, String categoryTwoId) {
        this.categoryOneId = categoryOneId;
        this.categoryTwoId = categoryTwoId;
    }

    /**
     * Beans with the same pair are equal, so a HashSet keeps only one; a null id matches only
     * another null, and a null or different-type argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SearchBean)) {
            return false;
        }
        SearchBean bean = (SearchBean) o;
        return Objects.equals(categoryOneId, bean.categoryOneId) && Objects.equals(categoryTwoId, bean.categoryTwoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(categoryOneId, categoryTwoId);
    }
}

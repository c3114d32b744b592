/*
 * Describes the two-level category tree used by card search. data is the list of first-level
 * categories, and each one nests its second-level categories with their own ids and names.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 单卡搜索的一级分类及其二级分类
 */
public class MonsterListDataBean extends BaseBean {

    private List<CardCategoryOneBean> data;

    public List<CardCategoryOneBean> getData() {
        return data;
    }

    public static class CardCategoryOneBean {
        private String id;
        private String name;
        /**
         * Children of this first-level category; null when the response omits them, so iterating
         * needs a null check.
         */
        private List<CardCategoryTwoBean> cardCategoryTwo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CardCategoryTwoBean> getCardCategoryTwo() {
            return cardCategoryTwo;
        }
    }

    public static class CardCategoryTwoBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

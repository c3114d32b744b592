/*
 * Wraps one card record: text fields for names, type, descriptions, codes and combat values, plus
 * two lists of nested entries. One list holds attribute names and the other holds per-pack card
 * codes and pictures.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 卡牌详情
 */
public class CardDetailDataBean extends BaseBean {

    private CardDetailBean data;

    public CardDetailBean getData() {
        return data;
    }

    public static class CardDetailBean {
        private String id;
        private String name;
        private String englishName;
        private String japanName;
        private String type;//1怪兽，2魔法，3陷阱
        private String views;
        private String imgUrlPath;
        private String cardInfo;
        private String adjustInfo;
        private String secre;
        private String cardCode;
        /**
         * Attack and defense are kept as text, so arithmetic or sorting on them needs parsing
         * first, e.g. "2500" into 2500.
         */
        private String attackValue;
        private String defenseValue;
        /**
         * Each attribute is an object with a single name field, so showing them means calling
         * getAttrName on each element.
         */
        private List<AttrListBean> attrList;
        /**
         * The field name differs from the class it holds: subsidiaryList carries BagListBean
         * entries.
         */
        private List<BagListBean> subsidiaryList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getJapanName() {
            return japanName;
        }

        public String getType() {
            return type;
        }

        public String getViews() {
            return views;
        }

        public String getImgUrlPath() {
            return imgUrlPath;
        }

        public String getCardInfo() {
            return cardInfo;
        }

        public String getAdjustInfo() {
            return adjustInfo;
        }

        public String getSecre() {
            return secre;
        }

        public String getCardCode() {
            return cardCode;
        }

        public String getAttackValue() {
            return attackValue;
        }

        public String getDefenseValue() {
            return defenseValue;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public List<BagListBean> getSubsidiaryList() {
            return subsidiaryList;
        }
    }

    public static class AttrListBean {
        private String attrName;

        public String getAttrName() {
            return attrName;
        }
    }

    /**
     * 收录详情：所在卡包的卡号和卡图
     */
    public static class BagListBean {
        private String cardCode;
        private String imgUrlPath;

        public String getCardCode() {
            return cardCode;
        }

        public String getImgUrlPath() {
            return imgUrlPath;
        }
    }
}

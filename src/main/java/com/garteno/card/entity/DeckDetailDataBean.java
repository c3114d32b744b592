/*
 * Holds one deck's detail: name, code, a collection flag, three card sections and a list of linked
 * goods. Each section is its own wrapper class holding a list named card of the shared CardBean
 * type, so all three are read the same way through getPrincipalMap, getAdditionalMap and
 * getViceMap. CardBean can also be built locally, and its count is its one mutable field.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 套牌详情：主卡组、额外卡组、副卡组和推荐商品
 */
public class DeckDetailDataBean extends BaseBean {

    private DeckDetailBean data;

    public DeckDetailBean getData() {
        return data;
    }

    public static class DeckDetailBean {
        private String groupName;
        private String groupCode;
        private String isCollection;//1已收藏
        private PrincipalMapBean principalMap;
        private AdditionalMapBean additionalMap;
        private ViceMapBean viceMap;
        private List<CommodityListBean> commodityList;

        public String getGroupName() {
            return groupName;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public PrincipalMapBean getPrincipalMap() {
            return principalMap;
        }

        public AdditionalMapBean getAdditionalMap() {
            return additionalMap;
        }

        public ViceMapBean getViceMap() {
            return viceMap;
        }

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        //主卡组
        public static class PrincipalMapBean {
            private List<CardBean> card;

            public List<CardBean> getCard() {
                return card;
            }
        }

        //额外卡组
        public static class AdditionalMapBean {
            private List<CardBean> card;

            public List<CardBean> getCard() {
                return card;
            }
        }

        //副卡组
        public static class ViceMapBean {
            private List<CardBean> card;

            public List<CardBean> getCard() {
                return card;
            }
        }
    }

    /**
     * Shared by all three sections, so a bean does not know which section holds it except through
     * cardType.
     */
    public static class CardBean {
        private String cardType;
        private String cardId;
        private String cardCount;
        private String cardName;
        private String attrName;

        /**
         * Leaves attrName null. The argument order differs from AddCardBean's: type, id, count,
         * name here against id, type, count there, so a conversion reads new
         * AddCardBean(b.getCardId(), b.getCardType(), b.getCardCount()).
         */
        public CardBean(String cardType, String cardId, String cardCount, String cardName) {
            this.cardType = cardType;
            this.cardId = cardId;
            this.cardCount = cardCount;
            this.cardName = cardName;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCardCount() {
            return cardCount;
        }

        /**
         * The count stays a string, so changing it means parsing and writing text back, e.g. "1"
         * to "2".
         */
        public void setCardCount(String cardCount) {
            this.cardCount = cardCount;
        }

        public String getCardName() {
            return cardName;
        }

        public String getAttrName() {
            return attrName;
        }
    }

    /**
     * Price and integral are text here, as they are in the goods detail.
     */
    public static class CommodityListBean {
        private String id;
        private String commodityName;
        private String picOne;
        private String price;
        private String integral;

        public String getId() {
            return id;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getPicOne() {
            return picOne;
        }

        public String getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }
    }
}

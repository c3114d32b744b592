/*
 * Models a paged card search reply whose rows sit two levels down, reached as
 * getData().getList().getRows(), with the page count beside them. Each row is Serializable, and
 * unlike the other fields its type and its main and extra counts have setters, so a row can be
 * edited in place.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 添加单卡时的卡牌检索结果（分页）
 */
public class CardGroupResultDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }
    }

    public static class ListBean {
        /**
         * The page count is text; parse it before comparing it with a page index.
         */
        private String pages;
        private List<CardGroupResultBean> rows;

        public String getPages() {
            return pages;
        }

        public List<CardGroupResultBean> getRows() {
            return rows;
        }
    }

    public static class CardGroupResultBean implements Serializable {
        private String cardId;
        private String cardName;
        private String attrName;
        private String cardType;//1主卡，2额外卡
        private String numMain;
        private String numExtra;

        public String getCardId() {
            return cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getAttrName() {
            return attrName;
        }

        public String getCardType() {
            return cardType;
        }

        /**
         * cardType, numMain and numExtra are the only mutable fields. The counts stay strings, so
         * raising one means parsing, adding and writing the text back, e.g. "2" becomes "3".
         */
        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getNumMain() {
            return numMain;
        }

        public void setNumMain(String numMain) {
            this.numMain = numMain;
        }

        public String getNumExtra() {
            return numExtra;
        }

        public void setNumExtra(String numExtra) {
            this.numExtra = numExtra;
        }
    }
}

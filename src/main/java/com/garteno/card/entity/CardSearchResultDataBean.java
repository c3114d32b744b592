/*
 * Holds one page of card search rows plus the page count, each row carrying two id fields, a name
 * and a picture URL as text.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 卡牌检索结果（分页）
 */
public class CardSearchResultDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<CardSearchResultBean> rows;

        public String getPages() {
            return pages;
        }

        public List<CardSearchResultBean> getRows() {
            return rows;
        }
    }

    public static class CardSearchResultBean {
        private String id;
        /**
         * Rows carry both id and cardId; ToolResultAdapter reads only the name and the picture, so
         * which id to use is decided outside this class.
         */
        private String cardId;
        private String name;
        private String imgUrlPath;

        public String getId() {
            return id;
        }

        public String getCardId() {
            return cardId;
        }

        public String getName() {
            return name;
        }

        public String getImgUrlPath() {
            return imgUrlPath;
        }
    }
}

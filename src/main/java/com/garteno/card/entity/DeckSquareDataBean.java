/*
 * Holds one page of deck square rows with the page count; each row has an id, a name, a card
 * count, a creation date and a picture URL, all as text.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 构筑广场的套牌列表（分页）
 */
public class DeckSquareDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<DeckSquareBean> rows;

        public String getPages() {
            return pages;
        }

        public List<DeckSquareBean> getRows() {
            return rows;
        }
    }

    public static class DeckSquareBean {
        private String id;
        private String name;
        /**
         * cardCount is text, so summing or comparing counts needs parsing first.
         */
        private String cardCount;
        private String createDate;
        private String imgUrlPath;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCardCount() {
            return cardCount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getImgUrlPath() {
            return imgUrlPath;
        }
    }
}

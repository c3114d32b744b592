/*
 * Holds one page of pack summaries with the total page count; each summary gives an id, a name and
 * a relevantCard value, all as text.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 卡包汇总列表（右边，分页）
 */
public class CardPackageRightDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pages is text; parse it before testing whether more pages remain.
         */
        private String pages;
        private List<CardPackageRightBean> rows;

        public String getPages() {
            return pages;
        }

        public List<CardPackageRightBean> getRows() {
            return rows;
        }
    }

    public static class CardPackageRightBean {
        private String id;
        private String name;
        private String relevantCard;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRelevantCard() {
            return relevantCard;
        }
    }
}

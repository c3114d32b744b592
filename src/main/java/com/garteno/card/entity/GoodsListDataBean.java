/*
 * Holds one page of goods from the server: data wraps a page count and the rows, and each row
 * gives a goods id, name, first picture, money price and points price. Every field has a getter
 * and no setter, so other code can only read the page.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 商品列表（分页）
 */
public class GoodsListDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Page count as text; it must be parsed before any numeric use, and it stays null if never
         * filled.
         */
        private String pages;
        private List<GoodsListBean> rows;

        public String getPages() {
            return pages;
        }

        public List<GoodsListBean> getRows() {
            return rows;
        }
    }

    public static class GoodsListBean {
        /**
         * Called oneId here, where StoreMainDataBean.CommodityListBean uses id; the other fields
         * match.
         */
        private String oneId;
        private String commodityName;
        private String picOne;
        private String price;
        private String integral;

        public String getOneId() {
            return oneId;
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

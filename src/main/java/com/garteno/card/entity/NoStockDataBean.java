/*
 * data wraps the list of goods reported out of stock for a whole-set add; each entry holds just a
 * goods name.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 整套加入购物车：缺货的商品
 */
public class NoStockDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StockListBean> stockList;

        public List<StockListBean> getStockList() {
            return stockList;
        }
    }

    public static class StockListBean {
        private String commodityName;

        public String getCommodityName() {
            return commodityName;
        }
    }
}

/*
 * Pages the goods search results, reusing the store home commodity row, so search hits and home
 * goods share one shape: id, name, first picture, price and points.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 商品搜索结果（分页）
 */
public class ShopSearchResultDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<StoreMainDataBean.CommodityListBean> rows;

        public String getPages() {
            return pages;
        }

        public List<StoreMainDataBean.CommodityListBean> getRows() {
            return rows;
        }
    }
}

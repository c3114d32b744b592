/*
 * Holds the list of delivery options, each with a text id, a name and a numeric price.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 配送方式列表
 */
public class ExpressDataBean extends BaseBean {

    private List<ExpressBean> data;

    public List<ExpressBean> getData() {
        return data;
    }

    public static class ExpressBean {
        private String id;
        private String expressName;
        /**
         * price is a double, unlike the string prices elsewhere, so it can be added to an order
         * total without parsing.
         */
        private double price;

        public String getId() {
            return id;
        }

        public String getExpressName() {
            return expressName;
        }

        public double getPrice() {
            return price;
        }
    }
}

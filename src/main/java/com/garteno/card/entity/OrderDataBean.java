/*
 * Holds the order created by a place-order call: data wraps orderInfo, which gives the new order's
 * id, its number, and the money and points due.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

/**
 * 下单结果
 */
public class OrderDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }
    }

    public static class OrderInfoBean {
        private String id;
        private String orderSn;
        /**
         * Amounts are strings, so a value such as "12.50" must be parsed before any arithmetic.
         */
        private String payFee;
        private String integral;

        public String getId() {
            return id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getPayFee() {
            return payFee;
        }

        public String getIntegral() {
            return integral;
        }
    }
}

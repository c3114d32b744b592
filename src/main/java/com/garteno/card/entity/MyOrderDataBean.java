/*
 * Holds one page of the user's orders: data gives the page count and rows. Each row mixes one
 * goods line (names, picture, quantity, item price and points) with order-level quantity, fee,
 * points, status and return status. Status codes arrive as strings, so comparisons are string
 * comparisons.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 我的订单列表（分页）
 */
public class MyOrderDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<MyOrderBean> rows;

        public String getPages() {
            return pages;
        }

        public List<MyOrderBean> getRows() {
            return rows;
        }
    }

    public static class MyOrderBean {
        private String id;
        private String orderSn;
        private String createDate;
        private String oneName;
        private String twoName;
        private String pic;
        private String quantity;
        /**
         * The item-prefixed fields go with this row's goods and quantity; totalQuantity, payFee
         * and integral below carry no item prefix.
         */
        private String itemPayFee;
        private String itemIntegral;
        private String totalQuantity;
        private String payFee;
        private String integral;
        /**
         * Compare in the form "3".equals(orderStatus), so that a null status gives false instead
         * of a NullPointerException.
         */
        private String orderStatus;//1待付款，2待发货，3待收货，4待评价，5已完成，6已取消
        private String returnStatus;//0未退货，1退货申请中，2退货中，3已退货，4退货已拒绝

        public String getId() {
            return id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getOneName() {
            return oneName;
        }

        public String getTwoName() {
            return twoName;
        }

        public String getPic() {
            return pic;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getItemPayFee() {
            return itemPayFee;
        }

        public String getItemIntegral() {
            return itemIntegral;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public String getPayFee() {
            return payFee;
        }

        public String getIntegral() {
            return integral;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getReturnStatus() {
            return returnStatus;
        }
    }
}

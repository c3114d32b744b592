/*
 * Holds one order's full detail. Unlike most models here, data is the order itself rather than a
 * wrapper, and item lists the goods in it. The order carries receipt, delivery, payment, freight,
 * points, quantity and return fields, all as strings.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 订单详情，item 为订单里的商品
 */
public class OrderDetailDataBean extends BaseBean {

    /**
     * There is no intermediate DataBean, so getData() returns the order fields directly.
     */
    private OrderDetailBean data;

    public OrderDetailBean getData() {
        return data;
    }

    public static class OrderDetailBean {
        private String orderSn;
        private String orderStatus;
        private String receiptMan;
        private String receiptLinkWay;
        private String receiptAddress;
        private String description;
        private String expressName;
        private String deliveryNum;
        private String payFee;
        private String logisticsFee;
        private String integral;
        private String totalQuantity;
        /**
         * Return status and its two reason texts; each is a string that may be null.
         */
        private String returnStatus;
        private String returnReason;
        private String returnExamineReason;
        /**
         * Goods lines of this order; null if the response never filled the list.
         */
        private List<ItemBean> item;

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getReceiptMan() {
            return receiptMan;
        }

        public String getReceiptLinkWay() {
            return receiptLinkWay;
        }

        public String getReceiptAddress() {
            return receiptAddress;
        }

        public String getDescription() {
            return description;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getDeliveryNum() {
            return deliveryNum;
        }

        public String getPayFee() {
            return payFee;
        }

        public String getLogisticsFee() {
            return logisticsFee;
        }

        public String getIntegral() {
            return integral;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public String getReturnStatus() {
            return returnStatus;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public String getReturnExamineReason() {
            return returnExamineReason;
        }

        public List<ItemBean> getItem() {
            return item;
        }
    }

    /**
     * One goods line: a first-level commodity with its id and name, its second-level commodity,
     * and the picture, quantity, payment and comment count.
     */
    public static class ItemBean {
        private String id;
        private String firstCommodityId;
        private String firstCommodityName;
        private String secondCommodityId;
        /**
         * Unlike firstCommodityName, this second-level name sits in a field without the Name
         * suffix.
         */
        private String secondCommodity;
        private String pic;
        private String totalQuantity;
        private String payFee;
        /**
         * Comment count as a string; "0" means the line has no comments yet.
         */
        private String commentCount;

        public String getId() {
            return id;
        }

        public String getFirstCommodityId() {
            return firstCommodityId;
        }

        public String getFirstCommodityName() {
            return firstCommodityName;
        }

        public String getSecondCommodityId() {
            return secondCommodityId;
        }

        public String getSecondCommodity() {
            return secondCommodity;
        }

        public String getPic() {
            return pic;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public String getPayFee() {
            return payFee;
        }

        public String getCommentCount() {
            return commentCount;
        }
    }
}

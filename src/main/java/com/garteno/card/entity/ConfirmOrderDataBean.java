/*
 * Holds the checkout summary: address entries of the same type as the address list, the cart lines
 * being ordered, and the total count, price and integral, all as text. Each cart line gives names,
 * a picture, a quantity and its own total price and integral.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 购物车结算：确认订单
 */
public class ConfirmOrderDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The address comes back as a list, so a screen showing one address must choose an
         * element, for example the one whose isDefault is "1".
         */
        private List<AddressDataBean.AddressBean> address;
        private List<CartListBean> cartList;
        private String totalCount;
        private String price;
        private String integral;

        public List<AddressDataBean.AddressBean> getAddress() {
            return address;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }
    }

    public static class CartListBean {
        private String oneName;
        private String typeName;
        private String pic;
        private String goodsQuantity;
        private String totalPrice;
        private String totalIntegral;

        public String getOneName() {
            return oneName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getPic() {
            return pic;
        }

        public String getGoodsQuantity() {
            return goodsQuantity;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getTotalIntegral() {
            return totalIntegral;
        }
    }
}

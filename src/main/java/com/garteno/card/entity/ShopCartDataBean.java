/*
 * Holds one page of cart rows: data gives the page count and rows. Each row is a goods line with
 * commodity ids, names, picture, price, points, quantity, a stock flag and a check flag. Setters
 * cover the fields a screen changes in place: second-level id, type name, picture, price, points,
 * quantity and selection.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 购物车列表（分页）
 */
public class ShopCartDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<ShopCartBean> rows;

        public String getPages() {
            return pages;
        }

        public List<ShopCartBean> getRows() {
            return rows;
        }
    }

    public static class ShopCartBean {
        private String id;
        private String oneCommodityId;
        private String twoCommodityId;
        private String oneName;
        private String typeName;
        private String pic;
        private String price;
        private String integral;
        /**
         * An int, unlike the string fields, so it defaults to 0 and needs no parsing: 2 items at
         * price "3.00" give 6.00 once the price is parsed.
         */
        private int goodsQuantity;
        private String isSale;//0无货
        private boolean check;//是否选中

        public String getId() {
            return id;
        }

        public String getOneCommodityId() {
            return oneCommodityId;
        }

        public String getTwoCommodityId() {
            return twoCommodityId;
        }

        /**
         * The setters from here through setIntegral let a row take new second-level commodity data
         * locally, without reloading the page.
         */
        public void setTwoCommodityId(String twoCommodityId) {
            this.twoCommodityId = twoCommodityId;
        }

        public String getOneName() {
            return oneName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public int getGoodsQuantity() {
            return goodsQuantity;
        }

        public void setGoodsQuantity(int goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
        }

        public String getIsSale() {
            return isSale;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * check is false by default for every row until it is set here.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

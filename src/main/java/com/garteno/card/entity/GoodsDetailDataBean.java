/*
 * Holds one product's detail: name, price, integral, sales, stock, description, five separate
 * picture fields and a list of spec entries. Each spec carries its own id, oneId, name, picture,
 * price, integral and stock.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 商品详情，twoList 为商品的规格
 */
public class GoodsDetailDataBean extends BaseBean {

    private GoodsDetailBean data;

    public GoodsDetailBean getData() {
        return data;
    }

    public static class GoodsDetailBean {
        private String id;
        private String commodityName;
        private String price;
        private String integral;
        private String salesVolume;
        private String stock;
        private String bewrite;
        /**
         * The five pictures are separate fields, not a list, so gathering them means reading each
         * of the five getters in turn.
         */
        private String picOne;
        private String picTwo;
        private String picThree;
        private String picFour;
        private String picFive;
        private List<TwoListBean> twoList;

        public String getId() {
            return id;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public String getStock() {
            return stock;
        }

        public String getBewrite() {
            return bewrite;
        }

        public String getPicOne() {
            return picOne;
        }

        public String getPicTwo() {
            return picTwo;
        }

        public String getPicThree() {
            return picThree;
        }

        public String getPicFour() {
            return picFour;
        }

        public String getPicFive() {
            return picFive;
        }

        public List<TwoListBean> getTwoList() {
            return twoList;
        }
    }

    /**
     * 规格（二级商品）
     */
    public static class TwoListBean {
        private String id;
        private String oneId;
        private String twoName;
        private String pic;
        private String price;
        private String integral;
        /**
         * stock is an int here but a String on the product, so comparing a spec's stock with the
         * product's needs a conversion.
         */
        private int stock;

        public String getId() {
            return id;
        }

        public String getOneId() {
            return oneId;
        }

        public String getTwoName() {
            return twoName;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }

        public int getStock() {
            return stock;
        }
    }
}

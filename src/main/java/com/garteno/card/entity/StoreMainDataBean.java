/*
 * Holds the store home screen in one response: data carries banner items that point at goods, a
 * list of goods, and a list of categories. CommodityListBean is also the row type of
 * ShopSearchResultDataBean, so changing it changes search results too.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 商城首页：轮播图、商品和分类
 */
public class StoreMainDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CarouselListBean> carouselList;
        private List<CommodityListBean> commodityList;
        private List<TypeListBean> typeList;

        public List<CarouselListBean> getCarouselList() {
            return carouselList;
        }

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }
    }

    /**
     * Banner item with an image and the goods id it points to; it has none of the link types used
     * on the article home banner.
     */
    public static class CarouselListBean {
        private String imgUrlPath;
        private String goodsId;

        public String getImgUrlPath() {
            return imgUrlPath;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }

    public static class CommodityListBean {
        private String id;
        private String commodityName;
        private String picOne;
        private String price;
        private String integral;

        public String getId() {
            return id;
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

    /**
     * Same fields as ShopTypeRightDataBean.ShopTypeRightBean, but a separate type, so a list of
     * one cannot be passed as a list of the other.
     */
    public static class TypeListBean {
        private String id;
        private String typeName;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}

/*
 * Holds the article home screen in one response: carouselList feeds the banner, and pageInfo pages
 * through the article categories. Each banner item states its target kind in hrefType and carries
 * two target fields, hrefUrl and goodsId.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：资讯首页，轮播图和资讯类别
 */
public class InfoTypeDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CarouselListBean> carouselList;
        /**
         * Categories come paged, unlike the banner list, so pageInfo carries its own page count
         * beside the rows.
         */
        private PageInfoBean pageInfo;

        public List<CarouselListBean> getCarouselList() {
            return carouselList;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }
    }

    public static class PageInfoBean {
        private String pages;
        private List<InfoTypeBean> rows;

        public String getPages() {
            return pages;
        }

        public List<InfoTypeBean> getRows() {
            return rows;
        }
    }

    public static class CarouselListBean {
        private String imgUrlPath;
        private String hrefType;//1 外部链接  2商品  3资讯  4卡片册  5论坛帖子
        private String hrefUrl;
        /**
         * Kept beside hrefUrl so one item can carry either a link or a goods id; both are strings
         * and may be null.
         */
        private String goodsId;

        public String getImgUrlPath() {
            return imgUrlPath;
        }

        public String getHrefType() {
            return hrefType;
        }

        public String getHrefUrl() {
            return hrefUrl;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }

    public static class InfoTypeBean {
        private String id;
        private String name;
        private String remarks;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}

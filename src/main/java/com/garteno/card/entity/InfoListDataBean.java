/*
 * Models one page of the article list: data gives the total page count and the rows. Each row has
 * an id, title, subtitle, image, reply count, price and date. All values, counts and price
 * included, arrive as strings.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：资讯列表
 */
public class InfoListDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Total pages as a string; with "4" and four pages loaded, parse it to see that no further
         * page exists.
         */
        private String pages;
        private List<InfoBean> rows;

        public String getPages() {
            return pages;
        }

        public List<InfoBean> getRows() {
            return rows;
        }
    }

    public static class InfoBean {
        private String id;
        private String title;
        private String subheadTitle;
        private String imageUrl;
        private String replyCount;
        private String price;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubheadTitle() {
            return subheadTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getPrice() {
            return price;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}

/*
 * Holds one page of forum sections with the page count; each section has an id, a name, remarks,
 * an image URL, and its post and post-comment counts as text.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：论坛版块列表
 */
public class ForumDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<ForumBean> rows;

        public String getPages() {
            return pages;
        }

        public List<ForumBean> getRows() {
            return rows;
        }
    }

    public static class ForumBean {
        private String id;
        private String name;
        private String remarks;
        /**
         * The picture field here is imageUrl, not the imgUrlPath used by the card and deck beans.
         */
        private String imageUrl;
        /**
         * Both counts are strings, so comparing or summing them needs parsing, e.g. "12" into 12.
         */
        private String postCount;
        private String postCommentCount;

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

        public String getPostCount() {
            return postCount;
        }

        public String getPostCommentCount() {
            return postCommentCount;
        }
    }
}

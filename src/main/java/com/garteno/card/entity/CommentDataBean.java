/*
 * Holds one page of comment rows with the page count and a total count, both as text; each row
 * carries the author's nickname, avatar URL, level, creation date and content.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：评论列表（资讯评论、商品评价）
 */
public class CommentDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private String total;
        private List<CommentBean> rows;

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<CommentBean> getRows() {
            return rows;
        }
    }

    public static class CommentBean {
        private String id;
        private String nickName;
        private String headImgUrlPath;
        /**
         * level is text, not a number, so ranking by it needs parsing.
         */
        private String level;
        /**
         * createDate is kept as the raw string; any formatting happens where it is shown.
         */
        private String createDate;
        private String content;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrlPath() {
            return headImgUrlPath;
        }

        public String getLevel() {
            return level;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }
    }
}

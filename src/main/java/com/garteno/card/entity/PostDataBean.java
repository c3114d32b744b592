/*
 * Holds one page of forum posts: data gives the page count and rows, each row a post with author,
 * board, counters and like state. Rows are Serializable and have setters for like state and like
 * count, so a list can update a post in place after it is liked.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：帖子列表
 */
public class PostDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<PostBean> rows;

        public String getPages() {
            return pages;
        }

        public List<PostBean> getRows() {
            return rows;
        }
    }

    /**
     * Serializable, so a post can travel as one object; every field is a String, which is itself
     * serializable.
     */
    public static class PostBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String imageUrl;//多张图片以逗号分隔
        private String name;//版块名称
        private String nickName;
        private String headImgUrlPath;
        private String level;
        private String createDate;
        private String isStick;//1置顶
        private String isLike;//0未点赞
        private String likeCount;
        private String replyCount;
        private String lookCount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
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

        public String getIsStick() {
            return isStick;
        }

        /**
         * Despite the is-prefix, this returns the raw flag string rather than a boolean; test it
         * in the form "0".equals(isLike()).
         */
        public String isLike() {
            return isLike;
        }

        /**
         * Together with setLikeCount, lets a screen switch a post from not liked with "4" likes to
         * liked with "5" without reloading the page.
         */
        public void setLike(String isLike) {
            this.isLike = isLike;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getLookCount() {
            return lookCount;
        }
    }
}

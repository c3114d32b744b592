/*
 * Holds one page of a post's reply floors: data wraps pageInfo, which gives the page count and
 * rows. Each row is a reply with its floor, text, images and author, plus optional fields for the
 * comment it answers and the parent post's board, title, author and text. MsgReplayDataBean reuses
 * this row type for its own list.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：帖子的回复楼层
 */
public class PostDetailDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pageInfo sits under data, one level deeper than the rows in PostDataBean.
         */
        private PageInfoBean pageInfo;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }
    }

    public static class PageInfoBean {
        private String pages;
        private List<PostDetailBean> rows;

        public String getPages() {
            return pages;
        }

        public List<PostDetailBean> getRows() {
            return rows;
        }
    }

    public static class PostDetailBean {
        private String id;
        private String postId;
        private String sortList;//楼层
        private String content;
        private String imageUrl;//多张图片以逗号分隔
        private String nickName;
        private String headImgUrlPath;
        private String level;
        private String createDate;
        private String toPostCommentId;//回复的评论id，回复帖子时为空
        /**
         * Author, text and floor of the answered comment; they apply only when toPostCommentId is
         * set, otherwise the reply answers the post itself.
         */
        private String toNickName;
        private String toContent;
        private String toSortList;
        private String name;//版块名称
        private String title;//帖子标题
        /**
         * Parent post's author and text, carried on each reply so that a row can show its post
         * context by itself.
         */
        private String postNickName;
        private String postContent;

        public String getId() {
            return id;
        }

        public String getPostId() {
            return postId;
        }

        public String getSortList() {
            return sortList;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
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

        public String getToPostCommentId() {
            return toPostCommentId;
        }

        public String getToNickName() {
            return toNickName;
        }

        public String getToContent() {
            return toContent;
        }

        public String getToSortList() {
            return toSortList;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getPostNickName() {
            return postNickName;
        }

        public String getPostContent() {
            return postContent;
        }
    }
}

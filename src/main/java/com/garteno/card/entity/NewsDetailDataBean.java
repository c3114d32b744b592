/*
 * Wraps a single information object and no list of body blocks, unlike InfoDetailDataBean. The
 * header carries titles, cover, author, date, reply count, a publish type, video fields and a
 * first-level commodity id.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

/**
 * 类描述：资讯详情（正文为网页）
 */
public class NewsDetailDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InformationBean information;

        public InformationBean getInformation() {
            return information;
        }
    }

    public static class InformationBean {
        private String imageUrl;
        private String title;
        private String subheadTitle;
        private String createDate;
        private String type;//1 卡迷APP发布
        private String nickName;
        private String replyCount;
        /**
         * Video address and its preview picture; both are null whenever the response leaves them
         * out.
         */
        private String videoUrl;
        private String videoPicUrl;
        /**
         * Ties the article to a first-level commodity by id; like every field here, it is a
         * string.
         */
        private String commodityOneLevelId;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getSubheadTitle() {
            return subheadTitle;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getType() {
            return type;
        }

        public String getNickName() {
            return nickName;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoPicUrl() {
            return videoPicUrl;
        }

        public String getCommodityOneLevelId() {
            return commodityOneLevelId;
        }
    }
}

/*
 * Carries one article in two parts: information holds the header shown above the body (cover
 * image, titles, author nickname, date, reply count), and list holds the body blocks. Each block's
 * type picks whether content is read as text or as a media address.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：资讯详情，正文按块排列
 */
public class InfoDetailDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InformationBean information;
        /**
         * Body blocks; their order in the list is the order they are shown, and the list is null
         * if the response left it out.
         */
        private List<ListBean> list;

        public InformationBean getInformation() {
            return information;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class InformationBean {
        private String imageUrl;
        private String title;
        private String subheadTitle;
        private String createDate;
        private String nickName;
        private String replyCount;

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

        public String getNickName() {
            return nickName;
        }

        public String getReplyCount() {
            return replyCount;
        }
    }

    public static class ListBean {
        private String type;//1文字 2图片 3视频
        private String content;//文字，或图片、视频地址
        /**
         * Separate from content, which already holds the block's text or media address; like every
         * field here it may be null.
         */
        private String videoImageUrl;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getVideoImageUrl() {
            return videoImageUrl;
        }
    }
}

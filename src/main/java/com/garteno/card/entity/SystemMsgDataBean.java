/*
 * Models a paged list of system messages: data gives the page count and the rows, and each row is
 * one message with its title, text, date and read flag. Only a single message is Serializable, so
 * a message can go into a Bundle but the page wrapper cannot.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：系统消息列表
 */
public class SystemMsgDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The page count is a string, so callers convert it before comparing it with a page
         * number.
         */
        private String pages;
        private List<SystemMsgBean> rows;

        public String getPages() {
            return pages;
        }

        public List<SystemMsgBean> getRows() {
            return rows;
        }
    }

    public static class SystemMsgBean implements Serializable {
        private String id;
        private String title;
        private String msgContent;
        private String createDate;
        private String isRead;//0未读 1已读

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getIsRead() {
            return isRead;
        }

        /**
         * The only setter: the read flag of the in-memory message can change while every other
         * field keeps its server value.
         */
        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}

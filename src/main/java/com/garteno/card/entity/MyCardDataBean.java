/*
 * Holds one page of the user's decks: data pairs a total deck count with pageInfo, which holds the
 * page count and the rows. Each row keeps the server's deck fields plus a check flag that the
 * screen can toggle while picking decks to delete.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 我的套牌列表（分页），amount 为套牌总数
 */
public class MyCardDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        /**
         * The page data sits one level below amount, so the total stays available while rows hold
         * only this page.
         */
        private PageInfoBean pageInfo;

        public String getAmount() {
            return amount;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }
    }

    public static class PageInfoBean {
        private String pages;
        private List<MyCardBean> rows;

        public String getPages() {
            return pages;
        }

        public List<MyCardBean> getRows() {
            return rows;
        }
    }

    public static class MyCardBean {
        private String id;
        private String groupId;
        private String groupName;
        private String cardCount;
        private String creatDate;
        private boolean check;//是否选中（删除）

        public String getId() {
            return id;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getCardCount() {
            return cardCount;
        }

        public String getCreatDate() {
            return creatDate;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Only mutator in the file; check is false by Java default until set here, unless the
         * response supplied it.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

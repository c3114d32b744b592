/*
 * Pages the replies to the user's comments. Its rows reuse the reply row type from
 * PostDetailDataBean, so both lists share one row shape.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：回复我的评论列表
 */
public class MsgReplayDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<PostDetailDataBean.PostDetailBean> rows;

        public String getPages() {
            return pages;
        }

        public List<PostDetailDataBean.PostDetailBean> getRows() {
            return rows;
        }
    }
}

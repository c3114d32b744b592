/*
 * Lists the report reasons as a bare list in data; each entry pairs an id with a display name.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：举报类型
 */
public class ReportListDataBean extends BaseBean {

    private List<ReportBean> data;

    public List<ReportBean> getData() {
        return data;
    }

    public static class ReportBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Lists the daily tasks as a bare list in data, one entry per task.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：每日任务
 */
public class MyDayDataBean extends BaseBean {

    private List<MyDayBean> data;

    public List<MyDayBean> getData() {
        return data;
    }

    /**
     * All counts are strings: with statistics "2" and content "5", a task has 3 runs left today,
     * each worth rule points.
     */
    public static class MyDayBean {
        private String name;
        private String statistics;//今日已完成次数
        private String content;//每日次数
        private String rule;//每次所得积分

        public String getName() {
            return name;
        }

        public String getStatistics() {
            return statistics;
        }

        public String getContent() {
            return content;
        }

        public String getRule() {
            return rule;
        }
    }
}

/*
 * Lists the reward tiers as a bare list in data; each tier has an id, and its name is text that
 * must be parsed to get a number, e.g. "10".
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：打赏档位
 */
public class RewardDataBean extends BaseBean {

    private List<RewardBean> data;

    public List<RewardBean> getData() {
        return data;
    }

    public static class RewardBean {
        private String id;
        private String name;//打赏的积分数

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

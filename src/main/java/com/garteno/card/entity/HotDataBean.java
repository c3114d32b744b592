/*
 * Wraps the hot search words as a bare list in data, each entry holding just its name.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：热门搜索词
 */
public class HotDataBean extends BaseBean {

    private List<HotBean> data;

    public List<HotBean> getData() {
        return data;
    }

    public static class HotBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}

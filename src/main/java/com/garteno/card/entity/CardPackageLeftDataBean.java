/*
 * Holds a flat, unpaged list of series entries, each only a text id and a name; unlike the paged
 * pack list, it has no page count.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 卡包的系列列表（左边）
 */
public class CardPackageLeftDataBean extends BaseBean {

    private List<CardPackageLeftBean> data;

    public List<CardPackageLeftBean> getData() {
        return data;
    }

    public static class CardPackageLeftBean {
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

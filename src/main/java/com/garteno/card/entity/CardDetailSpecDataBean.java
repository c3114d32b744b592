/*
 * Wraps a list of GoodsDetailDataBean.TwoListBean entries in data; the same list reference is
 * stored and returned, null until set.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

public class CardDetailSpecDataBean extends BaseBean{

    private List<GoodsDetailDataBean.TwoListBean> data;

    public List<GoodsDetailDataBean.TwoListBean> getData() {
        return data;
    }

    public void setData(List<GoodsDetailDataBean.TwoListBean> data) {
        this.data = data;
    }
}

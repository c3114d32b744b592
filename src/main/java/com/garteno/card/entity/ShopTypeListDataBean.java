/*
 * Holds a list of StoreMainDataBean.TypeListBean entries in data; it is null until setData runs,
 * and getData returns that same list.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：商品列表二级类别弹窗的bean
 */

public class ShopTypeListDataBean extends BaseBean {


    private List<StoreMainDataBean.TypeListBean> data;

    public List<StoreMainDataBean.TypeListBean> getData() {
        return data;
    }

    public void setData(List<StoreMainDataBean.TypeListBean> data) {
        this.data = data;
    }
}

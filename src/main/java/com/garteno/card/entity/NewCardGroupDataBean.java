/*
 * Wraps a single MyCardDataBean.MyCardBean in data, stored and returned by reference through a
 * plain getter and setter.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

public class NewCardGroupDataBean extends BaseBean {
    private MyCardDataBean.MyCardBean data;

    public MyCardDataBean.MyCardBean getData() {
        return data;
    }

    public void setData(MyCardDataBean.MyCardBean data) {
        this.data = data;
    }




}

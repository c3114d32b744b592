/*
 * Wraps one PostDataBean.PostBean in data; the field stays null until setData is called.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

public class PostDataBean2 extends BaseBean{

    private PostDataBean.PostBean data;

    public PostDataBean.PostBean getData() {
        return data;
    }

    public void setData(PostDataBean.PostBean data) {
        this.data = data;
    }

}

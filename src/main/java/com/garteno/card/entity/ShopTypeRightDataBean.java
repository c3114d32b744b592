/*
 * Lists second-level goods categories as a bare list in data. Each entry has an id, a type name
 * and a thumbnail address, the same fields as StoreMainDataBean.TypeListBean.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 商品分类（右边的二级分类）
 */
public class ShopTypeRightDataBean extends BaseBean {

    private List<ShopTypeRightBean> data;

    public List<ShopTypeRightBean> getData() {
        return data;
    }

    public static class ShopTypeRightBean {
        private String id;
        private String typeName;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}

/*
 * Holds a list of address entries, each a Serializable set of text fields with getters and a
 * single setter for the default flag; the order confirmation data reuses the same entry type.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：收货地址列表
 */
public class AddressDataBean extends BaseBean {

    private List<AddressBean> data;

    public List<AddressBean> getData() {
        return data;
    }

    /**
     * Serializable, so a whole entry can be passed as a Bundle or Intent extra.
     */
    public static class AddressBean implements Serializable {
        private String id;
        private String linkMan;
        private String linkWay;
        private String linkAddress;
        private String address;//省市区加详细地址
        private String province;
        private String city;
        private String area;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String isDefault;//1默认地址

        public String getId() {
            return id;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getLinkWay() {
            return linkWay;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getIsDefault() {
            return isDefault;
        }

        /**
         * The only setter, so the default flag is the one field that can change after an entry is
         * built. Nothing here stops other entries in the list from also being marked 1, so any
         * uniqueness has to be kept by the caller.
         */
        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}

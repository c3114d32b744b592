/*
 * Read-only holder for the order-confirmation response: BaseBean carries the common reply fields,
 * and data holds one item with its names, picture, quantity, price and integral, plus the
 * addresses to choose from. There are no setters, so the values come only from deserialization.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 立即购买：确认订单
 */
public class SureSingleOrderDataBean extends BaseBean {

    private SureSingleOrderBean data;

    public SureSingleOrderBean getData() {
        return data;
    }

    public static class SureSingleOrderBean {
        private List<AddressDataBean.AddressBean> address;
        private String oneName;
        private String twoName;
        private String pic;
        private String totalQuantity;
        /**
         * Price, integral and quantity arrive as strings, so callers parse them before any
         * arithmetic.
         */
        private String price;
        private String integral;

        public List<AddressDataBean.AddressBean> getAddress() {
            return address;
        }

        public String getOneName() {
            return oneName;
        }

        public String getTwoName() {
            return twoName;
        }

        public String getPic() {
            return pic;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public String getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }
    }
}

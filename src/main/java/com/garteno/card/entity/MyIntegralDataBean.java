/*
 * Holds one page of the points ledger: data gives the page count and rows. Each row is a dated
 * entry with a description, a trade type, and separate in and out amounts.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 类描述：积分明细
 */
public class MyIntegralDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<MyIntegralBean> rows;

        public String getPages() {
            return pages;
        }

        public List<MyIntegralBean> getRows() {
            return rows;
        }
    }

    public static class MyIntegralBean {
        private String description;
        private String createDate;
        private String tradeType;//0收入 1支出
        /**
         * Income and spending sit in separate fields, and tradeType says which kind the entry is;
         * all three are strings.
         */
        private String amountIn;
        private String amountOut;

        public String getDescription() {
            return description;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getAmountIn() {
            return amountIn;
        }

        public String getAmountOut() {
            return amountOut;
        }
    }
}

/*
 * Holds the parameters the server returns for starting a WeChat payment, inside the common
 * BaseBean reply.
 */
package com.garteno.card.entity;

import com.google.gson.annotations.SerializedName;
import com.qinq.library.base.BaseBean;

/**
 * 微信预支付参数
 */
public class WxPrePayDataBean extends BaseBean {

    private WxPrePayBean data;

    public WxPrePayBean getData() {
        return data;
    }

    public static class WxPrePayBean {
        /**
         * Field names keep the underscores of the JSON keys because Gson matches keys by field
         * name.
         */
        private String appid;
        private String mch_id;
        private String prepay_id;
        /**
         * package is a Java keyword and can't be a field name, so this annotation makes Gson map
         * the JSON key "package" onto mPackage.
         */
        @SerializedName("package")
        private String mPackage;
        private String nonce_str;
        private String timestamp;
        private String signNew;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getmPackage() {
            return mPackage;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSignNew() {
            return signNew;
        }
    }
}

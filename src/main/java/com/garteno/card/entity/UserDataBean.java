/*
 * Carries a user's profile as the server returns it, wrapped in the common BaseBean reply.
 * UserBean is Serializable, so the whole profile can be passed in a Bundle or stored as one
 * object.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;

/**
 * 类描述：用户信息（登录、第三方登录、绑定手机、个人信息）
 */
public class UserDataBean extends BaseBean {

    private UserBean data;

    public UserBean getData() {
        return data;
    }

    public static class UserBean implements Serializable {
        private String id;
        private String mobile;
        private String nickName;
        private String signature;
        private String sex;//1男
        private String headImgUrlPath;
        private String level;
        private String integral;
        private String recommend;//推荐码

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * mobile is the only field with a setter, so it alone can be updated in memory without a
         * new server reply.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSignature() {
            return signature;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadImgUrlPath() {
            return headImgUrlPath;
        }

        public String getLevel() {
            return level;
        }

        /**
         * Level and integral are strings, so parse them before any numeric use.
         */
        public String getIntegral() {
            return integral;
        }

        public String getRecommend() {
            return recommend;
        }
    }
}

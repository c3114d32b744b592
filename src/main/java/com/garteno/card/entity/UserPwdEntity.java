/*
 * Pairs a mobile number with a password, both fixed at construction and read back through getters.
 * It is Serializable, so the pair can be stored as one object.
 */
package com.garteno.card.entity;

import java.io.Serializable;

/**
 * 类描述：记住的登录手机号和密码
 */
public class UserPwdEntity implements Serializable {

    private String mobile;
    private String userPwd;

    public UserPwdEntity(String mobile, String userPwd) {
        this.mobile = mobile;
        this.userPwd = userPwd;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserPwd() {
        return userPwd;
    }
}

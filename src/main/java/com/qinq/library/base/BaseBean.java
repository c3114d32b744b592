/*
 * Common fields of a server response. code defaults to -1, so a response that never sets it is not
 * reported as a success by isSuccess.
 */
package com.qinq.library.base;

import java.io.Serializable;

/**
 * 服务器返回的外层数据：code 为 0 时表示成功，msg 为提示信息
 */
public class BaseBean implements Serializable {

    public static final int SUCCESS = 0;

    private int code = -1;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}

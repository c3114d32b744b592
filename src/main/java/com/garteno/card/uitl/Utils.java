/*
 * Keeps the logged-in user, avatar address and password login entry in Paper's default book. The
 * user record is stored under a key equal to its own id, and that id is stored under USER_ID.
 * setUser therefore writes the id before the record, and getUser reads the id before the record.
 */
package com.garteno.card.uitl;

import android.text.TextUtils;

import com.garteno.card.entity.UserDataBean;
import com.garteno.card.entity.UserPwdEntity;

import io.paperdb.Paper;

/**
 * 常用工具类
 */
public class Utils {

    public static final String USER_SETTING = "user_setting";
    public static final String USER_HEAD = "user_head";
    public static final String USER_ID = "user_id";
    public static final String USER_PWD = "user_pwd";


    /**
     * 移除用户保存的自定义设置
     */
    public static void removUserSetting() {
        Paper.book().delete(USER_SETTING);
    }


    /**
     * 添加用户
     */
    public static boolean setUser(UserDataBean.UserBean user) {
        // Short-circuits: a null user or null id, or an empty id refused by setUserId, returns
        // false before anything is written.
        return user != null && user.getId() != null && setUserId(user.getId()) && Paper.book().write(getUserId(), user) != null;
    }

    /**
     * 移除用户
     */
    public static void removUser() {
        // Deletes only the record under the current id; USER_ID stays, but getUser then finds no
        // record, so isLogin becomes false.
        Paper.book().delete(getUserId());
    }


    /**
     * 获取用户实体
     */
    public static UserDataBean.UserBean getUser() {
        // An empty stored id skips the read and yields null.
        return !TextUtils.isEmpty(getUserId()) ? (UserDataBean.UserBean) Paper.book().read(getUserId()) : null;
    }

    /**
     * 获取用户头像
     */
    public static String getUserHead() {
        return Paper.book().read(USER_HEAD, "");
    }

    /**
     * 存储用户头像地址
     */

    public static boolean setUserHead(String head) {
        // An empty head is refused with false and nothing is written.
        return !TextUtils.isEmpty(head) && (Paper.book().write(USER_HEAD, head) != null);
    }

    public static String getUserId() {
        return Paper.book().read(USER_ID, "");
    }

    public static boolean setUserId(String id) {
        // An empty id is refused with false, which also stops setUser.
        return !TextUtils.isEmpty(id) && (Paper.book().write(USER_ID, id) != null);
    }

    /**
     * 判断用户手否已经登录
     */
    public static boolean isLogin() {
        return getUser() != null;
    }


    /**
     * 设置用户删除密码的登陆信息
     */
    public static boolean setUserPwd(UserPwdEntity pwdEntity){
       return pwdEntity!=null&&(Paper.book().write(USER_PWD, pwdEntity) != null);
    }
    /**
     * 获取用户删除密码的登陆信息
     */
    public static UserPwdEntity getUserPwd(){
        // Yields null when nothing has been stored.
        return  Paper.book().read(USER_PWD, null);
    }
    /**
     * 移除用户删除密码的登陆信息
     */
    public static void removeUserPwd(){
         Paper.book().delete(USER_PWD);
    }


}

/*
 * Singleton around the JPush alias calls: setAlias registers an alias and unRegisterAlias deletes
 * it, and each request is tagged with a new sequence number.
 */
package com.garteno.card.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名：登录后以用户id为别名，退出登录时注销
 */
public class AliasUtils {
    private static AliasUtils instance;
    private Context context;
    private int sequence;

    public static synchronized AliasUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AliasUtils();
        }
        // Stores the application context, not the caller's, so the singleton does not keep an
        // Activity alive.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setAlias(String alias) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }

    public void unRegisterAlias(String alias) {
        JPushInterface.deleteAlias(context, ++sequence);
    }
}

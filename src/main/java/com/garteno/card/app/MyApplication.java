/*
 * Initializes Paper storage and ToastUtils with the application object at process start, before
 * any activity is created.
 */
package com.garteno.card.app;

import android.app.Application;

import com.qinq.library.util.ToastUtils;

import io.paperdb.Paper;

/**
 * 应用启动时初始化：Paper（本地存储）和不带 Context 的提示
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        ToastUtils.init(this);
    }
}

/*
 * Keeps a single shared list of open activities so that many pages can be closed in one call.
 * Activities are added and removed from outside through addActivity and removeActivity. The two
 * finish methods walk that list and call finish() on each entry they select.
 */
package com.qinq.library.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录所有打开的 Activity（BaseActivity 创建时加入、销毁时移除），用于一次关闭多个页面
 */
public class ActivityPageManager {

    /**
     * Eagerly created at class load, so getInstance always returns this same instance.
     */
    private static final ActivityPageManager INSTANCE = new ActivityPageManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityPageManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭除 cls 以外的所有页面
     */
    public void finishActivityExcept(Class<?> cls) {
        // Loops over a copy, so the list can change during the loop (for example through
        // removeActivity) without a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares exact runtime classes, so subclasses of cls are finished too; a null cls
            // finishes every page.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有页面（退出程序）
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}

package com.cts.cloudcar.ui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理所有Activity。Activities register themselves when created and are never removed on
 * destroy, so finished or destroyed ones are pruned here before each use.
 */
public class ActivityManager {
    private static volatile ActivityManager instance;
    //按创建顺序保存的Activity
    private List<Activity> activityList = new ArrayList<Activity>();

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        prune();
        activityList.add(activity);
    }

    /**
     * 得到某个类的Activity（还在运行的），没有时返回null
     */
    public Activity getActivity(Class<?> cls) {
        prune();
        for (Activity activity : activityList) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束所有Activity（退出程序）
     */
    public void removeAllActivity() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    /**
     * 只保留一个该类的Activity：finishes the other instances of cls and keeps the newest one.
     * LoginActivity calls this from onResume while the screens that opened it (IndexActivity
     * with request codes 1, 2 and 4, FindFragment's host, ...) wait for its result, so only
     * duplicate instances of cls are closed and every other activity stays alive.
     */
    public void removeAllActivityExceptOne(Class<?> cls) {
        prune();
        Activity keep = null;
        for (Activity activity : activityList) {
            if (activity.getClass().equals(cls)) {
                keep = activity;
            }
        }
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls) && activity != keep) {
                activity.finish();
                iterator.remove();
            }
        }
    }

    /**
     * 移除已经结束或销毁的Activity
     */
    private void prune() {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }
}

package com.ixlara.corelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.ixlara.corelibrary.listener.OnRetryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存 Application 实例和打开着的 Activity 栈
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private final List<Activity> activities = new ArrayList<Activity>();
    private Activity lastAdded;
    private long lastAddedTime;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
        lastAdded = activity;
        lastAddedTime = SystemClock.uptimeMillis();
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 栈顶是点击间隔内刚打开的同一界面时不再重复打开（连点），其他时候打开新的界面
     */
    public boolean needStart(String className) {
        return activities.isEmpty() || activities.get(activities.size() - 1) != lastAdded
                || !lastAdded.getClass().getName().equals(className)
                || SystemClock.uptimeMillis() - lastAddedTime >= OnRetryListener.MIN_CLICK_INTERVAL;
    }

    /**
     * 关闭所有界面并退出程序
     */
    public void exit() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

/*
 * Base class for fragment-hosting activities that, in onCreate, hides the title bar, registers the
 * activity with the shared ActivityManager and stores its simple class name in TAG. On destroy it
 * releases ButterKnife bindings. Overriding getResources forces the font scale back to its
 * default, so sp text sizes ignore the system font-size setting.
 */
package com.cts.cloudcar.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * 带Fragment的Activity基类，与BaseActivity相同：去除标题栏、加入ActivityManager。
 * It sets no content view, so subclasses may still request window features after super.onCreate.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    //类名
    protected String TAG = "BaseFragmentActivity";
    //管理所有Activity
    private ActivityManager activityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //添加Activity
        activityManager = ActivityManager.getInstance();
        // The manager prunes finished and destroyed activities itself, so this class never removes
        // itself on destroy.
        activityManager.addActivity(this);
        //获取类名
        TAG = getClass().getSimpleName();
    }

    /**
     * 初始化数据方法
     */
    protected abstract void initData();

    @Override
    protected void onDestroy() {
        // Drops the view references that ButterKnife bound for this activity so they are not kept
        // after destruction.
        super.onDestroy();
        //解除绑定的控件
        ButterKnife.unbind(this);
    }

    //响应系统配置变化的方法（使字体大小不随系统设置字体大小而变化）
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reading the resources resets a non-default scale before the framework applies the new
        // configuration.
        if (newConfig.fontScale != 1)// 非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // For example, with a system font scale of 1.3 this branch runs and the resources go back
        // to a scale of 1.0.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            // setToDefaults puts fontScale at 1 and clears the other fields; the display metrics
            // are passed on unchanged.
            newConfig.setToDefaults();// 设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}

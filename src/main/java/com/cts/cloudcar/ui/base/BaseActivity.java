/*
 * Base activity for the app's screens. On creation it hides the title bar, registers the instance
 * with the ActivityManager singleton and sets TAG to the runtime subclass's simple name. On
 * destruction it unbinds ButterKnife views and dismisses the loading dialog if iniLoadingDialog
 * created one. It also pins text scaling at the default: getResources resets the configuration
 * whenever fontScale is not 1, and onConfigurationChanged triggers that reset.
 */
package com.cts.cloudcar.ui.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

import com.mingle.widget.ShapeLoadingDialog;

/**
 * Activity基类
 */
public abstract class BaseActivity extends Activity {
    //类名
    protected String TAG = "BaseActivity";
    //加载动画
    private ShapeLoadingDialog shapeLoadingDialog;
    //管理所有Activity
    private ActivityManager activityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses call setContentView after this super call, so the title-bar request here
        // still comes before any content is set.
        super.onCreate(savedInstanceState);
        //去除标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //添加Activity
        activityManager = ActivityManager.getInstance();
        activityManager.addActivity(this);
        //获取类名
        TAG = getClass().getSimpleName();
    }

    /**
     * 初始化网络加载动画
     */
    protected ShapeLoadingDialog iniLoadingDialog() {
        // Each call replaces the field, so only the most recently created dialog is dismissed in
        // onDestroy.
        shapeLoadingDialog = new ShapeLoadingDialog(this);
        return shapeLoadingDialog;
    }


    /**
     * 初始化数据方法
     */
    protected abstract void initData();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除绑定的控件
        ButterKnife.unbind(this);
        //关闭加载动画
        if (shapeLoadingDialog != null) {
            shapeLoadingDialog.dismiss();
        }
    }

    //响应系统配置变化的方法（适配字体大小，是字体大小不随系统设置字体大小而变化）
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The returned Resources is discarded; the call is made only for the fontScale reset that
        // getResources performs.
        if (newConfig.fontScale != 1)// 非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // For example, a system scale of 1.3 triggers the update, after which fontScale reads 1
        // and later calls skip this branch.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();// 设置默认
            // A default Configuration is applied, so the scale returns to 1 and text sizes stop
            // following the system setting.
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}

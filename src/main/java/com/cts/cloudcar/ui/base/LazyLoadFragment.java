/*
 * Fragment base that calls initFragmentData once the host activity has been created. It tracks the
 * visibility hint: setUserVisibleHint stores it in isVisible and calls onVisible, which runs
 * lazyLoad, or calls onInvisible. Subclasses supply lazyLoad and initFragmentData, and may
 * override onInvisible.
 */
package com.cts.cloudcar.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * Fragment基类
 * 懒加载
 */
public abstract class LazyLoadFragment extends Fragment {
    //标识是否刷新页面 true刷新，false不刷新
    protected boolean isVisible;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化数据
        initFragmentData();
    }

    /**
     * 参数为当前Fragment是否对用户可见（是否刷新）
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This reads back the value the super call just stored, so it always matches
        // isVisibleToUser.
        if (getUserVisibleHint()) {
            isVisible = true;
            Log.e("刷新标识", "true");
            // lazyLoad runs on every change to visible, not only the first, so subclasses that
            // must load once need their own guard.
            onVisible();
        } else {
            isVisible = false;
            Log.e("刷新标识", "false");
            onInvisible();
        }
    }


    //Fragment可见时调用
    protected void onVisible() {
        //懒加载
        lazyLoad();
    }

    //Fragment不可见时调用
    protected void onInvisible() {
    }

    /**
     * 实现懒加载的方法
     */
    protected abstract void lazyLoad();

    /**
     * 初始化数据方法
     */
    protected abstract void initFragmentData();


}

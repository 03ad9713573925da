package com.cts.cloudcar.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment基类（无懒加载）
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the views bound there exist.
        super.onActivityCreated(savedInstanceState);
        //初始化数据
        initFragmentData();
    }

    /**
     * 初始化数据方法
     */
    protected abstract void initFragmentData();
}

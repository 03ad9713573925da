/*
 * Hosts a two-page pager that a radio group switches, plus a button that opens either a release
 * screen or a login screen. onCreateView inflates the layout and fills the bound view fields.
 * initFragmentData checks the first radio button and maps each button to a pager page. lazyLoad
 * builds the two child fragments and the adapter the first time it runs while isVisible is set.
 * The adapter reads fragmentList, so the pager has no pages until that first load has happened.
 */
package com.cts.cloudcar.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.LazyLoadFragment;
import com.cts.cloudcar.ui.find.DynamicFragment;
import com.cts.cloudcar.ui.find.NewsFragment;
import com.cts.cloudcar.ui.find.ReleaseActivity;
import com.cts.cloudcar.ui.login.LoginActivity;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends LazyLoadFragment {

    @Bind(R.id.find_rg)
    RadioGroup rg_find;
    @Bind(R.id.find_rb1)
    RadioButton rb1;
    @Bind(R.id.find_rb2)
    RadioButton rb2;
    @Bind(R.id.find_viewpager)
    MyViewPager myViewPager;
    private List<Fragment> fragmentList;
    private DynamicFragment dynamicFragment;
    private NewsFragment newsFragment;
    /**
     * Cleared after the first successful lazyLoad, so the child fragments and adapter are built at
     * most once for each instance of this fragment.
     */
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find, container, false);
        // Fills the @Bind fields from the inflated view; they stay null until this runs, so the
        // other methods must not touch them earlier.
        ButterKnife.bind(this, view);

        return view;
    }

    //给fragment引用控件数据
    @Override
    protected void initFragmentData() {
        // rb1 is checked before the listener below is attached, so this does not change the page;
        // initData selects page 0 itself.
        rb1.setChecked(true);
        rb1.setTextColor(getResources().getColor(R.color.color_white));
        rg_find.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.find_rb1) {
                    rb1.setTextColor(getResources().getColor(R.color.color_white));
                    rb2.setTextColor(getResources().getColor(R.color.home_title));
                    // Passing false switches pages without the scroll animation; index 0 is
                    // dynamicFragment and index 1 is newsFragment, the order in which initData
                    // adds them.
                    myViewPager.setCurrentItem(0, false);
                } else if (checkedId == R.id.find_rb2) {
                    rb2.setTextColor(getResources().getColor(R.color.color_white));
                    rb1.setTextColor(getResources().getColor(R.color.home_title));
                    myViewPager.setCurrentItem(1, false);
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Both conditions are needed: loading only while visible defers the work, and isFirst
        // stops a later visibility change from rebuilding the adapter and child fragments.
        if (isVisible && isFirst) {
            initData();
            isFirst = false;
        }

    }

    //初始化首页fragment的数据  程序第一次加载时才调用
    private void initData() {
        fragmentList = new ArrayList<Fragment>();
        dynamicFragment = new DynamicFragment();
        newsFragment = new NewsFragment();
        fragmentList.add(dynamicFragment);
        fragmentList.add(newsFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment; the
        // adapter reads fragmentList, which is filled just above.
        myViewPager.setAdapter(new MyFrageStatePagerAdapter(getChildFragmentManager()));
        myViewPager.setCurrentItem(0);
    }

    //发布按钮的点击事件
    @OnClick(R.id.l1)
    public void release(){
        // A non-null result from is30day() opens ReleaseActivity; a null result sends the user to
        // LoginActivity with tag 1 instead.
        if (UserInfoUtils.getInstance().is30day() != null) {
            Intent intent = new Intent(getActivity(), ReleaseActivity.class);
            // Started through the host activity, so the result for request code 3, or 2 for login,
            // goes to that activity's onActivityResult, not to this fragment.
            getActivity().startActivityForResult(intent, 3);
        } else {
            Intent intent_login = new Intent(getActivity(), LoginActivity.class);
            intent_login.putExtra("tag", 1);
            getActivity().startActivityForResult(intent_login, 2);
        }

    }

    //首页fragment的适配器;帮助完成fragment的切换
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the same stored instances every time, and getCount reports 2, so the pager
            // only asks for positions 0 and 1.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {

            return fragmentList.size();
        }

    }

}

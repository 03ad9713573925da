/*
 * Full-screen intro that pages through three lead fragments. initData builds the fragment list
 * that the inner adapter serves, and toMain leaves for IndexActivity.
 */
package com.cts.cloudcar.ui.lead;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class LeadActivity extends BaseFragmentActivity {

    private LeadFragment1 leadFragment1;
    private LeadFragment2 leadFragment2;
    private LeadFragment3 leadFragment3;
    private List<Fragment> fragmentList;
    @Bind(R.id.lead_pager)
    ViewPager vp_lead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal has to be requested before setContentView, because window features can't
        // be changed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lead);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {

        leadFragment1 = new LeadFragment1();
        leadFragment2 = new LeadFragment2();
        leadFragment3 = new LeadFragment3();
        // List order is page order: position 0 is LeadFragment1 and position 2 is LeadFragment3.
        fragmentList = new ArrayList<>();
        fragmentList.add(leadFragment1);
        fragmentList.add(leadFragment2);
        fragmentList.add(leadFragment3);
        // The list must be filled before this call, because the adapter reads fragmentList in
        // getCount and getItem.
        vp_lead.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
    }

    protected void toMain() {
        Intent intent = new Intent(this, IndexActivity.class);
        startActivity(intent);
        // Finishing drops this screen, so Back from IndexActivity won't return to the intro.
        finish();
    }

    /**
     * Serves the fragment instances built in initData by position; the count follows the list
     * size, which gives three pages.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}

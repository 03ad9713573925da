/*
 * Shows two fragments in a pager under a two-tab header and switches pages when a tab is tapped.
 * onCreate inflates the layout, binds the views and calls initData, which fills fragmentList and
 * sets the adapter. The inner adapter reads fragmentList from the activity, so the list order is
 * the page order that mOnClick relies on. isalpay tracks which tab is marked, so a tap on the
 * marked tab changes nothing.
 */
package com.cts.cloudcar.ui.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseFragmentActivity;
import com.cts.cloudcar.ui.personal.mycollect.ClubFragment;
import com.cts.cloudcar.ui.personal.mycollect.CommodityFragment;
import com.cts.cloudcar.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseFragmentActivity {
    /**
     * Index 0 holds clubFragment and index 1 holds commodityFragment. mOnClick's setCurrentItem(0)
     * and setCurrentItem(1) assume this order.
     */
    private List<Fragment> fragmentList;
    private ClubFragment clubFragment;
    private CommodityFragment commodityFragment;

    @Bind(R.id.myorder_alpay)
    TextView tv_alpay;
    @Bind(R.id.myorder_nopay)
    TextView tv_nopay;
    @Bind(R.id.myorder_alpay_line)
    View v_alpay_line;
    @Bind(R.id.myorder_nopay_line)
    View v_nopay_line;
    @Bind(R.id.find_viewpager)
    MyViewPager myViewPager;
    /**
     * True while page 0's tab is marked. It starts true to match initData's setCurrentItem(0).
     */
    private boolean isalpay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        fragmentList = new ArrayList<>();
        clubFragment = new ClubFragment();
        commodityFragment = new CommodityFragment();
        fragmentList.add(clubFragment);
        fragmentList.add(commodityFragment);
        myViewPager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        myViewPager.setCurrentItem(0);
    }

    @OnClick({R.id.myorder_back, R.id.myorder_alpay, R.id.myorder_nopay})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.myorder_back:
                finish();
                break;
            case R.id.myorder_alpay:
                // Runs only when the other tab is marked. It recolors both labels, swaps which
                // line shows, and jumps to page 0 without the scroll animation.
                if (isalpay==false){
                    tv_alpay.setTextColor(getResources().getColor(R.color.home_title));
                    v_alpay_line.setVisibility(View.VISIBLE);
                    tv_nopay.setTextColor(getResources().getColor(R.color.text_black1));
                    v_nopay_line.setVisibility(View.INVISIBLE);
                    myViewPager.setCurrentItem(0,false);
                    isalpay=true;
                }
                break;
            case R.id.myorder_nopay:
                // Mirror of the case above, for page 1.
                if (isalpay==true){
                    tv_alpay.setTextColor(getResources().getColor(R.color.text_black1));
                    v_alpay_line.setVisibility(View.INVISIBLE);
                    tv_nopay.setTextColor(getResources().getColor(R.color.home_title));
                    v_nopay_line.setVisibility(View.VISIBLE);
                    myViewPager.setCurrentItem(1,false);
                    isalpay=false;
                }
                break;
        }
    }

    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position lies between 0 and getCount() - 1, which here means 0 or 1. The same
            // fragment instance comes back for a position each time.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}

/*
 * Presents a NopayFragment page and an AlpayFragment page in a pager, with two tabs and a back
 * view above them. onCreate clears any saved fragment state before super.onCreate, then inflates
 * the layout and binds the views. initData creates fresh fragments, publishes them in the static
 * fields and sets the adapter over fragmentList. mOnClick uses isalpay to decide whether a tab tap
 * changes the marked tab and the page.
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
import com.cts.cloudcar.ui.personal.myorder.AlpayFragment;
import com.cts.cloudcar.ui.personal.myorder.NopayFragment;
import com.cts.cloudcar.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseFragmentActivity {
    private List<Fragment> fragmentList;
    /**
     * Public and static, so code outside the activity can reach the fragments. Each initData call
     * replaces both with new instances.
     */
    public static NopayFragment nopayFragment;
    public static AlpayFragment alpayFragment;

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
     * True while page 0 is shown and the myorder_alpay tab is marked. This matches initData's
     * setCurrentItem(0).
     */
    private boolean isalpay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The old fragments' state is dropped before super.onCreate restores it, so the pages
        // shown are the ones initData makes and the static fields point to.
        String FRAGMENTS_TAG = "android:support:fragments";
        // The bundle is null on a first launch, and remove is only needed when there is saved
        // state.
        if (savedInstanceState != null) {
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mo);
        ButterKnife.bind(this);

        initData();

    }
    /**
     * Returns page 0, the nopayFragment that initData adds. fragmentList is null until initData
     * runs.
     */
    public Fragment getNoPayFragment() {
        return fragmentList.get(0);
    }
    @Override
    protected void initData() {
        fragmentList = new ArrayList<>();
        alpayFragment = new AlpayFragment();
        nopayFragment = new NopayFragment();

        // This order fixes the pages: index 0 is nopayFragment and index 1 is alpayFragment.
        // mOnClick sends the myorder_alpay tab to page 0 and the myorder_nopay tab to page 1.
        // Those tab ids therefore map to these fragments by index, not by name.
        fragmentList.add(nopayFragment);
        fragmentList.add(alpayFragment);
        // onCreate drops the old fragments' saved state, so the pager must not restore its pages.
        myViewPager.setSaveEnabled(false);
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
                // Acts only when myorder_nopay is marked. It recolors the labels, swaps the line
                // visibility and jumps to page 0 with no scroll animation, then records the
                // switch.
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
                // The reverse switch, to page 1.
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
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

}

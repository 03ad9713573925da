/*
 * Runs the main tabbed screen. onCreate loads the layout, binds views and starts the X5 web core
 * with callbacks that only log, then initData puts five pages into the shared fragmentList behind
 * a view pager. Four buttons go through mOnClick to changeFragment, which lights the chosen tab,
 * dims the one recorded in posi and moves the pager; the personal tab first needs a login.
 * Activity results, a login event and the back key refresh pages, reopen login, open scan results
 * or return home.
 */
package com.cts.cloudcar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.event.LoginToRefreshEvent;
import com.cts.cloudcar.ui.base.ActivityManager;
import com.cts.cloudcar.ui.base.BaseFragmentActivity;
import com.cts.cloudcar.ui.home.ClubFragment;
import com.cts.cloudcar.ui.home.FindFragment;
import com.cts.cloudcar.ui.home.HomeFragment;
import com.cts.cloudcar.ui.home.PartsFragment;
import com.cts.cloudcar.ui.home.PersonalFragment;
import com.cts.cloudcar.ui.home.SaoActivity;
import com.cts.cloudcar.ui.login.LoginActivity;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.widget.MyViewPager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseFragmentActivity {

    /**
     * The order is 0 home, 1 club, 2 find, 3 personal, 4 parts. It must match changeFragment and
     * the casts in onKeyDown and onActivityResult, and it is shared with the adapter.
     */
    public static List<Fragment> fragmentList;
    private HomeFragment homeFragment;
    private ClubFragment clubFragment;
    private FindFragment findFragment;
    private PersonalFragment personalFragment;
    private PartsFragment partsFragment;
    /**
     * Index of the page shown and tab lit: -1 before initData, then 0 to 4, where 4 has no tab. It
     * must still hold the old page when setBackground runs.
     */
    private int posi = -1;
    /**
     * Time of the last back press on the home page; starting at 0 makes the first press always
     * show the exit toast.
     */
    private long exitTime = 0;
    public static Context context;

    @Bind(R.id.index_title)
    RelativeLayout relayout;
    @Bind(R.id.index_pagers)
    MyViewPager vp_index;
    @Bind(R.id.index_im1)
    ImageView iv_1;
    @Bind(R.id.index_im2)
    ImageView iv_2;
    @Bind(R.id.index_im3)
    ImageView iv_3;
    @Bind(R.id.index_im4)
    ImageView iv_4;
    @Bind(R.id.index_te1)
    TextView tv_1;
    @Bind(R.id.index_te2)
    TextView tv_2;
    @Bind(R.id.index_te3)
    TextView tv_3;
    @Bind(R.id.index_te4)
    TextView tv_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index);
        ButterKnife.bind(this);
        // The callback only logs whether X5 loaded; nothing below waits on it or changes course by
        // its result.
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {


            @Override

            public void onViewInitFinished(boolean loaded) {

                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。

                Log.e("app", " onViewInitFinished is " + loaded);

            }


            @Override

            public void onCoreInitFinished() {

            }

        };

        QbSdk.setTbsListener(new TbsListener() {


            @Override

            public void onDownloadFinish(int code) {

                Log.d("app", "onDownloadFinish");

            }


            @Override

            public void onInstallFinish(int code) {

                Log.d("app", "onInstallFinish");

            }


            @Override

            public void onDownloadProgress(int percent) {

                Log.d("app", "onDownloadProgress:" + percent);

            }

        });


//x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);

        initData();

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // The application, not this activity: a static field would keep a closed index alive.
        context = getApplicationContext();
        // The list is static, so each creation replaces it, and the adapter and every cast by
        // index read the newest list.
        fragmentList = new ArrayList<>();
        homeFragment = new HomeFragment();
        clubFragment = new ClubFragment();
        findFragment = new FindFragment();
        personalFragment = new PersonalFragment();
        partsFragment = new PartsFragment();
        fragmentList.add(homeFragment);
        fragmentList.add(clubFragment);
        fragmentList.add(findFragment);
        fragmentList.add(personalFragment);
        fragmentList.add(partsFragment);
        // The adapter reads fragmentList, so the list is filled before the adapter is attached.
        vp_index.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        vp_index.setCurrentItem(0);
        // With five pages, a limit of 4 keeps every other page alive from any page (from 0, pages
        // 1 to 4), so switching tabs never tears a page down.
        vp_index.setOffscreenPageLimit(4);
        posi = 0;
        tv_1.setTextColor(getResources().getColor(R.color.find_rg));
        iv_1.setImageResource(R.mipmap.blue_homepage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share library first, before the RESULT_OK check, so its
        // callbacks are not filtered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result reaches no case, so the tabs and pages stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://从我那儿登入过来的返回
                    ((PersonalFragment) fragmentList.get(3)).refresh();
                    break;
                // Codes 1 and 2 both refresh the page at index 3; code 1 comes from the personal
                // tab's login prompt, and it does not switch to that tab.
                case 2:

                    ((PersonalFragment) fragmentList.get(3)).refresh();

                    break;
                // Goes to the home page and opens login under request code 4, which has no case
                // below, so its result only reaches the share library.
                case 5:
                    changeFragment(0);
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent_login, 4);
                    break;
                // For a scan result, result_type 1 sends result_string to SaoActivity as the extra
                // id and 2 shows a parse-failure toast; missing data or any other type does
                // nothing.
                case 6:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            if (bundle.getInt("result_type") == 1) {
                                String result = bundle.getString("result_string");
                                Intent intent1 = new Intent(this, SaoActivity.class);
                                intent1.putExtra("id", result);
                                startActivity(intent1);
                            } else if (bundle.getInt("result_type") == 2) {
                                ToastUtils.getInstance().toastShow("解析二维码失败");
                            }
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.index_bt1, R.id.index_bt2, R.id.index_bt3, R.id.index_bt4})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.index_bt1:
                changeFragment(0);
                break;
            case R.id.index_bt2:
                changeFragment(1);
                break;
            case R.id.index_bt3:
                changeFragment(2);
                break;
            case R.id.index_bt4:
                // A non-null is30day result counts as logged in here; otherwise login opens under
                // code 1, whose OK result refreshes the personal page.
                if (UserInfoUtils.getInstance().is30day() != null) {
                    changeFragment(3);
                } else {
                    ToastUtils.getInstance().toastShow("请先登录");
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent_login, 1);
                }
                break;
            default:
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

        /**
         * A recreated index (after a rotation, say) shows the pages it saved, not the ones initData
         * made, so the list is set to the page shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * For tabs 0 to 3, nothing happens when index equals posi. Otherwise the new tab is lit,
     * setBackground dims the old one while posi still holds it, and then the pager moves and posi
     * is updated. Example: from posi 2, index 0 lights tab 1, dims the find tab, shows page 0 and
     * sets posi 0. Case 4 has no guard, and an index outside 0 to 4 changes nothing.
     */
    public void changeFragment(int index) {
        switch (index) {
            case 0:
                if (posi != 0) {
                    tv_1.setTextColor(getResources().getColor(R.color.find_rg));
                    iv_1.setImageResource(R.mipmap.blue_homepage);
                    setBackground();
                    vp_index.setCurrentItem(0, false);
                    posi = 0;
                }
                break;
            case 1:
                if (posi != 1) {
                    tv_2.setTextColor(getResources().getColor(R.color.find_rg));
                    iv_2.setImageResource(R.mipmap.blue_club);
                    setBackground();
                    vp_index.setCurrentItem(1, false);
                    posi = 1;
                }
                break;
            case 2:
                if (posi != 2) {
                    tv_3.setTextColor(getResources().getColor(R.color.find_rg));
                    iv_3.setImageResource(R.mipmap.blue_find);
                    setBackground();
                    vp_index.setCurrentItem(2, false);
                    posi = 2;
                }

                break;

            case 3:
                if (posi != 3) {
                    tv_4.setTextColor(getResources().getColor(R.color.find_rg));
                    iv_4.setImageResource(R.mipmap.blue_personal);
                    setBackground();
                    vp_index.setCurrentItem(3, false);
                    posi = 3;
                }

                break;
            // The parts page has no button in this screen; only the previous tab is dimmed.
            case 4:
                setBackground();
                vp_index.setCurrentItem(4, false);
                posi = 4;
                break;

        }
    }


    /**
     * Casts the page at index 3, so that slot must hold a PersonalFragment.
     */
    @Subscribe
    public void onEventMainThread(LoginToRefreshEvent event) {
        ((PersonalFragment) fragmentList.get(3)).refresh();
    }

    /**
     * Dims the tab recorded in posi; for 4 or -1 no case matches and nothing changes.
     */
    private void setBackground() {
        switch (posi) {
            case 0:
                iv_1.setImageResource(R.mipmap.homepage);
                tv_1.setTextColor(getResources().getColor(R.color.text_index));
                break;
            case 1:
                tv_2.setTextColor(getResources().getColor(R.color.text_index));
                iv_2.setImageResource(R.mipmap.club);
                break;
            case 2:
                tv_3.setTextColor(getResources().getColor(R.color.text_index));
                iv_3.setImageResource(R.mipmap.find);
                break;

            case 3:
                tv_4.setTextColor(getResources().getColor(R.color.text_index));
                iv_4.setImageResource(R.mipmap.personal);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On the home page, two presses within 2000 ms exit. A press at t shows the toast and
        // stores t; a press at t+1500 calls removeAllActivity; a press at t+2500 would instead
        // show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (posi == 0) {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtils.getInstance().toastShow("再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    ActivityManager.getInstance().removeAllActivity();
                }
            } else if (((ClubFragment) fragmentList.get(1)).tag_popup != 0) {
                ((ClubFragment) fragmentList.get(1)).disMIssPopup();
            } else if (((PartsFragment) fragmentList.get(4)).tag_popup != 0) {
                ((PartsFragment) fragmentList.get(4)).disMIssPopup();
            } else {
                // These are the same steps as changeFragment(0), in the same order, so
                // setBackground dims the old tab before posi becomes 0.
                tv_1.setTextColor(getResources().getColor(R.color.find_rg));
                iv_1.setImageResource(R.mipmap.blue_homepage);
                setBackground();
                vp_index.setCurrentItem(0, false);
                posi = 0;
            }
            // Back never reaches super.onKeyDown, so the default back handling that would close
            // the activity does not run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A recreated index comes back on the page it showed: its tab is lit and held in posi.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Must follow super, which restores the pager's saved page. posi is 0 from initData, so a
        // restored page 2 lights tab 3 and dims tab 1.
        changeFragment(vp_index.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

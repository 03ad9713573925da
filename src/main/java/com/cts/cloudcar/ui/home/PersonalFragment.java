/*
 * Shows the user's profile tab: cached name, balance and avatar, the default car's details, and
 * rows that open other screens or other installed apps. onCreateView binds the views.
 * initFragmentData opens the userinfo preferences and wires pull-to-refresh, and lazyLoad runs
 * getData once, while the tab is visible and is30day() gives a session. getData shows the profile
 * cached in preferences and asks the server for the default car, while refresh asks for both,
 * saves the new profile to preferences and redraws the views. The profile values are kept in
 * fields that toedit forwards to the edit screen, and ls_mycar holds the car list that the car row
 * forwards.
 */
package com.cts.cloudcar.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.RefreshUserResult;
import com.cts.cloudcar.data.UserMyCarListResult;
import com.cts.cloudcar.model.UserMyCarModel;
import com.cts.cloudcar.ui.base.LazyLoadFragment;
import com.cts.cloudcar.ui.personal.MyCollectActivity;
import com.cts.cloudcar.ui.personal.MyOrderActivity;
import com.cts.cloudcar.ui.personal.MySubscribeActivity;
import com.cts.cloudcar.ui.personal.SettingActivity;
import com.cts.cloudcar.ui.personal.contacts.ContactsActivity;
import com.cts.cloudcar.ui.personal.editinfo.EditInfoActivity;
import com.cts.cloudcar.ui.personal.mycar.CarManageActivity;
import com.cts.cloudcar.ui.personal.pay.PayActivity;
import com.cts.cloudcar.ui.personal.zzjl.ZzjlActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.OpenAppUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PersonalFragment extends LazyLoadFragment {
    @Bind(R.id.person_carname)
    TextView tv_carname;
    @Bind(R.id.person_cph)
    TextView tv_cph;
    @Bind(R.id.person_cjh)
    TextView tv_cjh;
    @Bind(R.id.person_gmsj)
    TextView tv_gmsj;
    @Bind(R.id.person_zgl)
    TextView tv_zgl;
    @Bind(R.id.person_carinfo)
    LinearLayout ln_carinfo;
    @Bind(R.id.person_carinfo_null)
    LinearLayout ln_carinfo_null;
    @Bind(R.id.person_head)
    ImageView img;
    @Bind(R.id.person_name)
    TextView tv_username;
    @Bind(R.id.person_yunbi)
    TextView tv_yunbi;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;

    /**
     * These are the last known profile values, filled by getData from the cached preferences and
     * overwritten by a successful refresh. toedit passes them on as extras, so before either
     * method has run those extras are null.
     */
    private String headimg;
    private String user_money;
    private String mobile_phone;
    private String real_name;
    private String sex;
    private String supplier_name;
    private String user_name;
    private String userlv;
    /**
     * Starts empty and is replaced by the server's list on a car response with code 401. Only
     * element 0 fills the car card, while the whole list goes to CarManageActivity.
     */
    private List<UserMyCarModel> ls_mycar = new ArrayList<>();

    /**
     * Holds whatever is30day() returned when getData last ran; getData reads the cached profile
     * from it.
     */
    private SharedPreferences sp_user = null;

    /**
     * Stays true until the first getData, so lazyLoad fetches once per fragment instance; later
     * updates come only from refresh.
     */
    private boolean isFirst=true;
    /**
     * The userinfo preferences, null until initFragmentData runs. refresh writes its profile
     * answer through sp.edit(), so an answer handled while sp is still null would fail there.
     */
    private SharedPreferences sp=null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal, container, false);
        // Runs the ViewBinder, which throws if the personal layout lacks any bound id; every @Bind
        // field is set from here on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        sp = getActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // refresh() only starts two requests whose answers come later through their
                // listeners, so the header is closed right away rather than when the data arrives.
                swipe.setRefreshing(false);
            }
        });
        // Only pull-down refresh is wired; no load-more listener is set.
        swipe.setLoadMoreEnabled(false);
    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited from LazyLoadFragment. Both checks are needed: a hidden tab does
        // not fetch, and a tab shown again does not fetch a second time. A session that has run
        // out (is30day() null, as on a page restored after its 30 days) waits for the next showing.
        if (isVisible&&isFirst&&UserInfoUtils.getInstance().is30day()!=null) {
            getData();
            isFirst=false;
        }
    }


    /**
     * Handles only the settings row. Its request code 5 sets it apart from the code 2 that the
     * other result-returning screens share.
     */
    @OnClick(R.id.person_setting)
    public void mOnClick2(View view) {
        switch (view.getId()) {
            case R.id.person_setting:
                Intent intent_setting = new Intent(getActivity(), SettingActivity.class);
                // The screen is started from the activity, not the fragment, so the result with
                // request code 5 goes to the activity's onActivityResult.
                getActivity().startActivityForResult(intent_setting,5);
                break;
        }
    }

    /**
     * One handler serves all these ids and tells them apart by view id; the edit row and the head
     * image both lead to toedit.
     */
    @OnClick({R.id.person_edit, R.id.person_transfer, R.id.person_mycar,
            R.id.person_alrelease, R.id.person_myorder, R.id.person_mysubscribe,
            R.id.person_mycollect, R.id.person_contacts, R.id.person_addcar,
            R.id.person_yunbi_ln, R.id.person_hfcz, R.id.person_ddda,
            R.id.person_mtwm, R.id.person_wzcx, R.id.person_head,
            R.id.person_name, R.id.person_yunbi})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.person_edit:
                toedit();
                break;
            case R.id.person_head:
                toedit();
                break;
            // The balance row only shows a toast; no screen opens.
            case R.id.person_yunbi_ln:
                ToastUtils.getInstance().toastShow("暂未开放");
                break;
            case R.id.person_transfer:
                Intent intent_transfer = new Intent(getActivity(), ZzjlActivity.class);
                startActivity(intent_transfer);
                break;
            case R.id.person_mycar:
                Intent intent_mycar = new Intent(getActivity(), CarManageActivity.class);
                // The list is attached only when it holds cars. Before the first car answer, or
                // when the server returned none, CarManageActivity gets no ls_mycar extra; with
                // three cars, all three are sent.
                if(ls_mycar.size()!=0)
                {
                    intent_mycar.putExtra("ls_mycar", (Serializable) ls_mycar);
                }
                // Request code 2 is shared by the edit, car, add-car and pay screens, so the
                // activity cannot tell them apart by code alone.
                getActivity().startActivityForResult(intent_mycar,2);
                break;
            case R.id.person_addcar:
                Intent intent_addcar = new Intent(getActivity(), CarManageActivity.class);
                getActivity().startActivityForResult(intent_addcar,2);
                break;
            case R.id.person_myorder:
                Intent intent_myorder = new Intent(getActivity(), MyOrderActivity.class);
                startActivity(intent_myorder);
                break;
            case R.id.person_mysubscribe:
                Intent intent_subscribe = new Intent(getActivity(), MySubscribeActivity.class);
                startActivity(intent_subscribe);
                break;
            case R.id.person_mycollect:
                Intent intent_collect = new Intent(getActivity(), MyCollectActivity.class);
                startActivity(intent_collect);
                break;
            // PayActivity opens only once getClub() is not null; otherwise only a toast is shown.
            case R.id.person_alrelease:
                if(UserInfoUtils.getInstance().getClub()!=null) {
                    Intent intent = new Intent(getActivity(), PayActivity.class);
                    getActivity().startActivityForResult(intent, 2);
                }else {
                    ToastUtils.getInstance().toastShow("请先绑定会所");
                }
                break;
            // These four rows open other installed apps by package name through OpenAppUtils, and
            // the fragment gets no result back.
            case R.id.person_hfcz:
                OpenAppUtils.getInstance().OpenApp("com.eg.android.AlipayGphone");
                break;
            case R.id.person_wzcx:
                OpenAppUtils.getInstance().OpenApp("com.wuba.weizhang");
                break;
            case R.id.person_mtwm:
                OpenAppUtils.getInstance().OpenApp("com.sankuai.meituan.takeoutnew");
                break;
            case R.id.person_ddda:
                OpenAppUtils.getInstance().OpenApp("com.sdu.didi.psnger");
                break;
            case R.id.person_contacts:
                Intent intent_contacts = new Intent(getActivity(), ContactsActivity.class);
                startActivity(intent_contacts);
                break;
        }
    }

    /**
     * Sends the cached profile to EditInfoActivity as string extras, using whatever getData or
     * refresh last set, or null if neither has run. The user id is read from UserInfoUtils on each
     * call rather than from a field.
     */
    public void toedit()
    {
        Intent intent_edit = new Intent(getActivity(), EditInfoActivity.class);
        intent_edit.putExtra("user_id", UserInfoUtils.getInstance().getUserId());
        intent_edit.putExtra("user_name", user_name);
        intent_edit.putExtra("headimg", headimg);
        intent_edit.putExtra("user_money", user_money);
        intent_edit.putExtra("mobile_phone", mobile_phone);
        intent_edit.putExtra("real_name", real_name);
        intent_edit.putExtra("sex", sex);
        intent_edit.putExtra("userlv", userlv);
        // The club as saved, by refresh() or by BindClubActivity itself.
        supplier_name = UserInfoUtils.getInstance().getSupplierName();
        intent_edit.putExtra("supplier_name", supplier_name);
        getActivity().startActivityForResult(intent_edit,2);
    }

    /**
     * Shows the cached profile at once, then asks for the default car (is_default 1) and fills or
     * hides the car card from the answer. The profile values come from preferences, not the
     * network; fetching them is refresh's job.
     */
    public void getData()
    {
        // lazyLoad calls this only while is30day() is not null, as refresh() checks too.
        sp_user= UserInfoUtils.getInstance().is30day();
        user_name = sp_user.getString("user_name", null);
        headimg = sp_user.getString("headimg", null);
        user_money = sp_user.getString("user_money", null);
        mobile_phone = sp_user.getString("mobile_phone", null);
        real_name = sp_user.getString("real_name", null);
        sex = sp_user.getString("sex", null);
        userlv = sp_user.getString("userlv", null);
        supplier_name = sp_user.getString("supplier_name", null);
        tv_username.setText(real_name);
        tv_yunbi.setText(user_money);
        // The avatar URL is IMG_URL joined to the stored file name. The image is cropped to a
        // circle and cached on disk in every form, and default_img shows if the load fails.
        Glide.with(this).load(HttpUtils.getInstance().IMG_URL + headimg)
                .bitmapTransform(new CropCircleTransformation(getContext()))
                .error(R.mipmap.default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
        Map<String,String> params=new HashMap<>();
        params.put("user_id", UserInfoUtils.getInstance().getUserId());
        params.put("is_default","1");
        params.put("sign","123456");
        HttpUtils.getInstance().userMyCar(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                UserMyCarListResult userMyCarListResult= (UserMyCarListResult) object;
               // Code 401 carries the list and 406 hides the car card; any other code leaves the
               // card as it was.
               switch (userMyCarListResult.getCode())
               {
                   case 401:
                       ls_mycar=userMyCarListResult.getData();
                       // An empty list shows the no-car panel; with, say, two cars, only the first
                       // fills the five text views.
                       if(ls_mycar.size()==0)
                       {
                           ln_carinfo.setVisibility(View.GONE);
                           ln_carinfo_null.setVisibility(View.VISIBLE);
                       }
                       else
                       {
                           ls_mycar=userMyCarListResult.getData();
                           tv_carname.setText(ls_mycar.get(0).getCar_info());
                           tv_cph.setText(ls_mycar.get(0).getCar_card()+"");
                           tv_cjh.setText(ls_mycar.get(0).getCar_frame());
                           tv_gmsj.setText(ls_mycar.get(0).getBuy_car());
                           tv_zgl.setText(ls_mycar.get(0).getCar_kilometre());
                           // Stores the first car's type id and info as the default car type in
                           // UserInfoUtils, as the car response in refresh() does.
                           UserInfoUtils.getInstance().setDefaultCarType(ls_mycar.get(0).getCar_type_id(),ls_mycar.get(0).getCar_info());
                       }
                       break;
                   case 406:
                       ln_carinfo.setVisibility(View.GONE);
                       ln_carinfo_null.setVisibility(View.VISIBLE);
                       break;
               }
                // The loading view is hidden after every answer, whatever the code, and in
                // onFailure too, so it goes away once the car request ends through either
                // callback.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String failed) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Refetches the profile and the car in two separate requests, sent one after the other without
     * waiting, so their answers may come in either order. Each listener updates only its own
     * views. Nothing is sent when is30day() is null.
     */
    public void refresh()
    {
        if(UserInfoUtils.getInstance().is30day()!=null)
        {
            Map<String,String> refreshParams=new HashMap<>();
            refreshParams.put("user_id",UserInfoUtils.getInstance().getUserId());
            refreshParams.put("sign","123456");
            HttpUtils.getInstance().refreshUser(refreshParams, new ResultListener() {
                @Override
                public void onSuccess(Object object) {
                    // The tab may have left its activity (the index closed) before the answer came.
                    if (getActivity() == null) {
                        return;
                    }
                    RefreshUserResult refreshUserResult= (RefreshUserResult) object;
                    switch (refreshUserResult.getCode())
                    {
                        case 401:
                            // Only the first element of the data list is used.
                            RefreshUserResult.DataBean dataBean=refreshUserResult.getData().get(0);
                            // Overwrites each cached profile key. supplier_id and supplier_name
                            // are stored, but only the other keys are copied into fields below.
                            SharedPreferences.Editor editor=sp.edit();
                            editor.putString("user_name",dataBean.getUser_name());
                            editor.putString("headimg",dataBean.getHeadimg());
                            editor.putString("user_money",dataBean.getUser_money());
                            editor.putString("mobile_phone",dataBean.getMobile_phone());
                            editor.putString("real_name",dataBean.getReal_name());
                            editor.putString("sex",dataBean.getSex());
                            editor.putString("userlv",dataBean.getUserlv());
                            sp = getActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                            editor.putString("headimg",dataBean.getHeadimg());
                            editor.putString("supplier_id",dataBean.getSupplier_id());
                            editor.putString("supplier_name",dataBean.getSupplier_name());
                            // commit() saves synchronously on this thread, so the new profile is
                            // stored before the fields and views below are updated.
                            editor.commit();
                            // The fields follow the saved values, so a later toedit sends the
                            // refreshed profile.
                            user_name = dataBean.getUser_name();
                            headimg = dataBean.getHeadimg();
                            user_money = dataBean.getUser_money();
                            mobile_phone = dataBean.getMobile_phone();
                            real_name = dataBean.getReal_name();
                            sex = dataBean.getSex();
                            userlv = dataBean.getUserlv();
                            // PersonalFragment.this ties the image load to the fragment, since
                            // inside the listener this is the listener.
                            Glide.with(PersonalFragment.this).load(HttpUtils.getInstance().IMG_URL+headimg)
                                    .bitmapTransform(new CropCircleTransformation(getContext()))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(img);
                            tv_username.setText(dataBean.getReal_name());
                            tv_yunbi.setText(dataBean.getUser_money());
                            break;
                    }
                }

                @Override
                public void onFailure(String failed) {
                    ToastUtils.getInstance().toastShow("网络异常");
                }
            });
            Map<String,String> params=new HashMap<>();
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
            params.put("is_default","1");
            params.put("sign","123456");
            // Same default-car request as in getData, but here the 401 branch with cars also shows
            // the car card and hides the no-car panel. So a car added after an empty first load
            // appears on refresh.
            HttpUtils.getInstance().userMyCar(params, new ResultListener() {
                @Override
                public void onSuccess(Object object) {
                    UserMyCarListResult userMyCarListResult= (UserMyCarListResult) object;
                    switch (userMyCarListResult.getCode())
                    {
                        case 401:
                            ls_mycar=userMyCarListResult.getData();
                            if(ls_mycar.size()==0)
                            {
                                ln_carinfo.setVisibility(View.GONE);
                                ln_carinfo_null.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                ln_carinfo.setVisibility(View.VISIBLE);
                                ln_carinfo_null.setVisibility(View.GONE);
                                ls_mycar=userMyCarListResult.getData();
                                tv_carname.setText(ls_mycar.get(0).getCar_info());
                                tv_cph.setText(ls_mycar.get(0).getCar_card()+"");
                                tv_cjh.setText(ls_mycar.get(0).getCar_frame());
                                tv_gmsj.setText(ls_mycar.get(0).getBuy_car());
                                tv_zgl.setText(ls_mycar.get(0).getCar_kilometre());
                                UserInfoUtils.getInstance().setDefaultCarType(ls_mycar.get(0).getCar_type_id(),ls_mycar.get(0).getCar_info());
                            }
                            break;
                        case 406:
                            ln_carinfo.setVisibility(View.GONE);
                            ln_carinfo_null.setVisibility(View.VISIBLE);
                            break;
                    }
                }

                // A failed car request is silent here, unlike the profile request, which shows a
                // toast.
                @Override
                public void onFailure(String failed) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

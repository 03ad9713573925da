/*
 * Builds the home screen. Once the layout is bound, initFragmentData wires pull-to-refresh and
 * load-more to a paged parts grid, fills six service slots and four activity slots from the
 * server, and starts two auto-turning banners. After a three-second pause on an io thread, it also
 * starts a location fix that can offer to switch the stored city. Every request goes through the
 * HttpUtils singleton, and each success callback writes into the lists the adapter and banners
 * already hold, then tells them to redraw. A DqEvent or a setLocation call stores a new city and
 * reloads page 1 of the parts. Tapping a service slot either places a call after asking for
 * CALL_PHONE, shows a notice, or switches IndexActivity to tab 1; the message area asks for CAMERA
 * first.
 */
package com.cts.cloudcar.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.toolbox.ImageLoader;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.HomeADListResult;
import com.cts.cloudcar.data.HomeActivityResult;
import com.cts.cloudcar.data.HomeBannerResult;
import com.cts.cloudcar.data.HomePartsResult;
import com.cts.cloudcar.data.HomeServeClassifyResult;
import com.cts.cloudcar.event.DqEvent;
import com.cts.cloudcar.model.HomeActivityModel;
import com.cts.cloudcar.model.HomeBannerModel;
import com.cts.cloudcar.model.HomePartsModel;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.base.BaseFragment;
import com.cts.cloudcar.ui.product.ProductDetailActivity;
import com.cts.cloudcar.ui.roadtrip.RoadTripActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.MapUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.CircleNetworkImage;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.cts.cloudcar.widget.recyclerview.FullyGridLayoutManager;
import com.cts.cloudcar.widget.recyclerview.MyItemAnimator;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Implements PermissionCallbacks so EasyPermissions can report grants and denials, which
 * onRequestPermissionsResult forwards to it.
 */
public class HomeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{

    @Bind(R.id.home_mes)
    LinearLayout ln_mes;

    @Bind(R.id.home_dqxz_text)
    TextView tv_dqxz;//定位

    /**
     * Holds the city from the last location fix that differed from the stored location. The
     * dialog's confirm button reads it.
     */
    private String city;
    /**
     * Created once in initFragmentData and reused by every location callback that finds a new
     * city. The first button only dismisses it; the second switches the city.
     */
    private MaterialDialog dialog;

    @Bind(R.id.home_recy)
    RecyclerView rv_pj;
    /**
     * Built over ls_parts itself, so getParts changes that list in place and calls
     * notifyDataSetChanged rather than passing in a new list.
     */
    private CommonAdapter adapter;
    /**
     * Volley loader read from HttpUtils. The parts grid, the service images and the activity
     * images all share it.
     */
    private ImageLoader imageLoader;

    private List<HomePartsModel> ls_parts = new ArrayList<>();
    /**
     * The banner keeps this exact list object, so getBan clears and refills it in place. Assigning
     * a new list to the field would leave the banner showing the old one.
     */
    private List<HomeBannerModel> ls_ban = new ArrayList<>();//轮播列表
    private List<HomeBannerModel> ls_ad = new ArrayList<>();//广告列表
    private boolean isLooper;
    /**
     * The three ls_*_ser lists hold the six service slots in the same order. Index i in each of
     * them, and in ls_serve, refers to the same slot.
     */
    private List<CircleNetworkImage> ls_view_ser = new ArrayList<>();
    private List<TextView> ls_tv_ser = new ArrayList<>();
    private List<LinearLayout> ls_ln_ser = new ArrayList<>();
    /**
     * Replaced as a whole when a service reply has code 401. action1 indexes it by slot number 0
     * to 5.
     */
    public List<HomeServeClassifyResult.DataBean> ls_serve = new ArrayList<>();

    private List<CircleNetworkImage> ls_nimg_act = new ArrayList<>();
    private List<TextView> ls_tv_act = new ArrayList<>();

    /**
     * One-based page number for getParts. A refresh resets it to 1, load more increments it before
     * the request, and a failed load more takes it back.
     */
    private int page = 1;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.home, container, false);
        // Fills every @Bind field through HomeFragment$$ViewBinder. Code that touches these views
        // must run after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in initFragmentData, which runs again for a new view.
        EventBus.getDefault().unregister(this);
    }

    /*
    * 加载fragment数据
    * */
    @Override
    protected void initFragmentData() {
        // The fragment registers here so that posted DqEvent instances reach onEventMainThread,
        // until onDestroyView.
        EventBus.getDefault().register(this);
        // ln_mes gets its listener here by hand; it is the only view handled by
        // ButtonOnClickListener.
        ln_mes.setOnClickListener(new ButtonOnClickListener(ln_mes.getId()));

        tv_dqxz.setText(UserInfoUtils.getInstance().getLocation());//定位

        HttpUtils.getInstance();
        imageLoader = HttpUtils.imageLoader;

        // The refresh-complete step is delayed by 500 ms.
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned off right after the request is sent, without waiting for
                // the reply.
                page = 1;
                getParts(true);
                swipe.setRefreshing(false);
            }
        });

        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page and appends it. For example, at page 2 this requests page
                // 3; if that request fails, getParts sets page back to 2.
                page++;
                getParts(false);
                swipe.setLoadingMore(false);
            }
        });

        //爆款配件
        adapter = new CommonAdapter<HomePartsModel>(getActivity(),R.layout.home_pj_item,ls_parts) {
            // Reads ls_parts at position rather than using o. Both name the same item, because the
            // adapter was built on ls_parts.
            @Override
            protected void convert(ViewHolder holder, HomePartsModel o, int position) {
                holder.setText(R.id.pj_item_name, ls_parts.get(position).getGoods_name());
                holder.setText(R.id.pj_item_price, ls_parts.get(position).getShop_price());
                holder.setDefaultImageResId(R.id.pj_item_img,R.mipmap.default_img);
                holder.setErrorImageResId(R.id.pj_item_img,R.mipmap.default_img);
                // The image URL is IMG_URL followed by goods_img, and default_img shows while
                // loading and on error.
                holder.setImageUrl(R.id.pj_item_img, HttpUtils.getInstance().IMG_URL+ls_parts.get(position).getGoods_img(),imageLoader);

                holder.setFlags(R.id.pj_item_price_old);
                // The old price is shown as "￥ " plus market_price, on the view that setFlags was
                // applied to just before.
                holder.setText(R.id.pj_item_price_old, "￥ "+ls_parts.get(position).getMarket_price());
            }
        };
        // Two columns laid out vertically, so each six-item page adds three rows.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(),2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        rv_pj.setLayoutManager(manager);
        rv_pj.setItemAnimator(new MyItemAnimator());//动画
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the product screen with the tapped item's goods_id as the "id" extra.
                Intent intent_detail = new Intent(getActivity(), ProductDetailActivity.class);
                intent_detail.putExtra("id",ls_parts.get(position).getGoods_id());
                startActivity(intent_detail);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        rv_pj.setAdapter(adapter);
        // The first page loads as a refresh, so ls_parts is cleared before it is filled.
        getParts(true);

        //服务
        ls_view_ser.add(nimg_s1);
        ls_view_ser.add(nimg_s2);
        ls_view_ser.add(nimg_s3);
        ls_view_ser.add(nimg_s4);
        ls_view_ser.add(nimg_s5);
        ls_view_ser.add(nimg_s6);
        ls_tv_ser.add(tv_s1);
        ls_tv_ser.add(tv_s2);
        ls_tv_ser.add(tv_s3);
        ls_tv_ser.add(tv_s4);
        ls_tv_ser.add(tv_s5);
        ls_tv_ser.add(tv_s6);
        ls_ln_ser.add(ln_s1);
        ls_ln_ser.add(ln_s2);
        ls_ln_ser.add(ln_s3);
        ls_ln_ser.add(ln_s4);
        ls_ln_ser.add(ln_s5);
        ls_ln_ser.add(ln_s6);
        // The bound of 6 matches the six slots just added to each list.
        for (int i = 0; i < 6; i++) {
            ls_view_ser.get(i).setDefaultImageResId(R.mipmap.default_img);
            ls_view_ser.get(i).setErrorImageResId(R.mipmap.default_img);
        }
        Map<String,String> params_ser = new HashMap<String, String>();
        // The service request uses the stored location, so it follows city changes.
        params_ser.put("location",UserInfoUtils.getInstance().getLocation());
        params_ser.put("sign","123456");
        HttpUtils.getInstance().homeServe2(params_ser, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                HomeServeClassifyResult homeServeClassifyResult = (HomeServeClassifyResult) object;
                switch (homeServeClassifyResult.getCode()){
                    // Only code 401 fills the slots; any other code leaves them showing their
                    // defaults.
                    case 401:
                        ls_serve = homeServeClassifyResult.getData();
                        // Fills at most six slots. A reply with 8 services shows the first 6; a
                        // reply with 3 fills slots 0 to 2 and leaves the rest untouched.
                        for (int i = 0; i < (ls_serve.size()<=6?ls_serve.size():6); i++) {
                            ls_view_ser.get(i).setImageUrl(HttpUtils.getInstance().IMG_URL+ls_serve.get(i).getType_img(),imageLoader);
                            ls_tv_ser.get(i).setText(ls_serve.get(i).getCat_name());
                            // A slot becomes visible only once data has arrived for it.
                            ls_ln_ser.get(i).setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                ToastUtils.getInstance().toastShow("网络异常");
            }
        });

        //活动
        ls_nimg_act.add(nimg_act1);
        ls_nimg_act.add(nimg_act2);
        ls_nimg_act.add(nimg_act3);
        ls_nimg_act.add(nimg_act4);
        ls_tv_act.add(tv_act1);
        ls_tv_act.add(tv_act2);
        ls_tv_act.add(tv_act3);
        ls_tv_act.add(tv_act4);
        // The bound of 4 matches the four activity slots.
        for (int i = 0; i < 4; i++) {
            ls_nimg_act.get(i).setDefaultImageResId(R.mipmap.default_img);
            ls_nimg_act.get(i).setErrorImageResId(R.mipmap.default_img);
        }
        Map<String,String> params_act = new HashMap<String, String>();
        params_act.put("location",UserInfoUtils.getInstance().getLocation());
        params_act.put("sign","123456");
        HttpUtils.getInstance().homeActivity(params_act, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                HomeActivityResult homeActivityResult = (HomeActivityResult) object;
                List<HomeActivityModel> ls_act = homeActivityResult.getData();
                // Bounded by both the reply and the four slots: 2 activities fill two slots, and 7
                // fill only four.
                for (int i = 0; i < ls_act.size() && i < ls_nimg_act.size(); i++) {
                    ls_nimg_act.get(i).setImageUrl(HttpUtils.getInstance().IMG_URL+ls_act.get(i).getAd_code(),imageLoader);
                    ls_tv_act.get(i).setText(ls_act.get(i).getAd_name());
                }

            }

            @Override
            public void onFailure(String failed) {
                ToastUtils.getInstance().toastShow("网络异常");
            }
        });

        // The banner gets ls_ban by reference and starts out empty; getBan fills it later. Each
        // page is drawn by a new LocalImageHolderView.
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                },ls_ban
                )
                //设置两个点图片作为翻页指示器
                .setPointViewVisible(true)//设置页逐显示
                .setPageIndicator(new int[]{R.mipmap.point2_1, R.mipmap.point2_2})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Turns pages every 4000 ms; getBan stops this when only one banner comes back.
        convenientBanner.startTurning(4000);
        convenientBanner.setManualPageable(true);
        getBan();

        // Set up the same way as the first banner, but over ls_ad, which getAd fills.
        convenientBanner2.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                },ls_ad
        )
                //设置两个点图片作为翻页指示器
                .setPointViewVisible(true)//设置页逐显示
                .setPageIndicator(new int[]{R.mipmap.point2_1, R.mipmap.point2_2})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner2.startTurning(4000);
        convenientBanner2.setManualPageable(true);
        getAd();

        //获取定位并处理
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The three-second sleep only delays the location start; its return value is
                // ignored.
                longRunningOperation();

                // The fix reports to locationListener, which may show the city dialog.
                MapUtils.getInstance().initLocation(locationListener).startLocation();
                subscriber.onNext("1");
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
        dialog = new MaterialDialog(getContext());
        // The first listener only closes the dialog; the second applies the new city.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The label is first set to the stored location. Then setLocation on the
                        // fragment at index 0 of IndexActivity.fragmentList stores city, reloads
                        // that fragment's parts and sets its label to city. After that, city is
                        // stored once more.
                        tv_dqxz.setText(UserInfoUtils.getInstance().getLocation());
                        ((HomeFragment) IndexActivity.fragmentList.get(0)).setLocation(city);
                        UserInfoUtils.getInstance().setLocation(city);
                        ToastUtils.getInstance().toastShow("已修改为当前城市");
                        dialog.dismiss();
                    }
                }
        );
    }
    /**
     * Both views switch IndexActivity to tab 4. home_tmsp also runs mOnClick, which has no case
     * for it.
     */
    @OnClick({R.id.home_parts, R.id.home_tmsp})
    public void parts(){
        ((IndexActivity)getActivity()).changeFragment(4);
    }

    /*
    * 点击事件
    * */
    class ButtonOnClickListener implements View.OnClickListener {
        private int buttonId;
        public ButtonOnClickListener(int buttonId) {
            this.buttonId = buttonId;
        }

        /**
         * Only a click on ln_mes runs cameraTask; other views do nothing.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == ln_mes.getId()) {
                cameraTask();
            }
        }
    }

    /*
    * 获取爆款配件数据
    * */
    private void getParts(final boolean isrefresh){
        // This requests one page of parts (g_type 1, six per page) for the stored location.
        // isrefresh decides whether the response replaces or extends ls_parts; a reload that
        // replaces it starts again at page 1.
        if(isrefresh){
            page = 1;
        }
        // Sends location, g_type, page and size as strings. For example, the second load more
        // after a refresh sends page "3".
        Map<String,String> params_parts = new HashMap<String, String>();
        params_parts.put("location",UserInfoUtils.getInstance().getLocation());
        params_parts.put("g_type","1");
        params_parts.put("page", page+"");
        params_parts.put("size","6");
        params_parts.put("sign","123456");
        HttpUtils.getInstance().homeParts(params_parts, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                HomePartsResult homePartsResult = (HomePartsResult) object;
                // The list is cleared only when the reply arrives, so the old items stay visible
                // until then.
                if(isrefresh){
                    ls_parts.clear();
                }
                ls_parts.addAll(homePartsResult.getData());
                // The full redraw covers both a replaced list and appended items.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String failed) {
                // The page that failed is asked for again by the next load more.
                if(!isrefresh){
                    page--;
                }
            }
        });
    }

    /**
     * Draws one page for either banner; the banner creates one of these per page through its
     * CBViewHolderCreator.
     */
    class LocalImageHolderView implements Holder<HomeBannerModel>{
        private ImageView nimg;
        @Override
        public View createView(Context context) {
            nimg = new ImageView(context);
            // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
            nimg.setScaleType(ImageView.ScaleType.FIT_XY);
            return nimg;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeBannerModel data) {
            // Glide is tied to the fragment's lifecycle. It loads IMG_URL plus ad_code, shows
            // default_img on error, and caches both the source and the resized image on disk.
            Glide.with(HomeFragment.this)
                    .load(HttpUtils.getInstance().IMG_URL+data.getAd_code())
                    .error(R.mipmap.default_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(nimg);
        }
    }

    /**
     * Blocks the calling thread for 3000 ms. An interrupt or any other exception is logged, and
     * the method still returns normally.
     */
    private String longRunningOperation() {

        try {

            Thread.sleep(3000);

        } catch (Exception e) {

            Log.e("DEBUG", e.toString());

        }

        return "Complete!";

    }

    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null fix is ignored.
            if (null != loc) {
                // Offers the switch only when the fix's city differs from the stored location. The
                // new city is kept in city for the confirm button.
                if(!loc.getCity().equals(UserInfoUtils.getInstance().getLocation())){
                    city = loc.getCity();
                    dialog
                            .content("是否切换到当前城市")
                            .btnText("取消", "确定")
                            .show();
                }
            }
        }
    };

    /*
    * 获取轮播数据
    * */
    private void getBan(){
        Map<String,String> params_ban = new HashMap<String, String>();
        // The banner request sends a fixed location string rather than the stored one, so it does
        // not follow a city change.
        params_ban.put("location","郑州市");
        params_ban.put("sign","123456");
        HttpUtils.getInstance().homeBanner(params_ban, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                HomeBannerResult homeBannerResult = (HomeBannerResult) object;
                switch (homeBannerResult.getCode()){
                    // Only code 401 replaces the list. It is cleared and refilled in place because
                    // the banner holds this object.
                    case 401:
                        ls_ban.clear();
                        ls_ban.addAll(homeBannerResult.getData());
                        // A single banner stops auto-turning; with two or more, turning continues.
                        if(ls_ban.size()==1){
                            convenientBanner.stopTurning();
                        }
                        convenientBanner.notifyDataSetChanged();
                        // Starts at a multiple of the list size: for example, 4 banners give
                        // position 120, and an empty list gives 0.
                        convenientBanner.setcurrentitem(ls_ban.size() * 30);
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                ToastUtils.getInstance().toastShow("网络异常");
            }
        });
    }

    /*
    * 获取广告数据
    * */
    private void getAd(){
        Map<String,String> params_ad = new HashMap<String, String>();
        // Like getBan, this sends the fixed location string.
        params_ad.put("location","郑州市");
        params_ad.put("sign","123456");
        HttpUtils.getInstance().homeAD(params_ad, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                HomeADListResult homeADListResult = (HomeADListResult) object;
                switch (homeADListResult.getCode()){
                    case 401:
                        ls_ad.clear();
                        ls_ad.addAll(homeADListResult.getData());
                        // The same one-item rule and start position apply here, using ls_ad and
                        // the second banner.
                        if(ls_ad.size()==1){
                            convenientBanner2.stopTurning();
                        }
                        convenientBanner2.notifyDataSetChanged();
                        convenientBanner2.setcurrentitem(ls_ad.size() * 30);
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                ToastUtils.getInstance().toastShow("网络异常");
            }
        });
    }

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.convenientBanner2)
    ConvenientBanner convenientBanner2;

    @Bind(R.id.home_fqgc_img)
    CircleNetworkImage nimg_act1;
    @Bind(R.id.home_gmbx_img)
    CircleNetworkImage nimg_act2;
    @Bind(R.id.home_tmsp_img)
    CircleNetworkImage nimg_act3;
    @Bind(R.id.home_zjy_img)
    CircleNetworkImage nimg_act4;
    @Bind(R.id.home_fqgc_tv)
    TextView tv_act1;
    @Bind(R.id.home_gmbx_tv)
    TextView tv_act2;
    @Bind(R.id.home_tmsp_tv)
    TextView tv_act3;
    @Bind(R.id.home_zjy_tv)
    TextView tv_act4;

    /**
     * home_tmsp has no case here, so a tap on it does only what parts does.
     */
    @OnClick({R.id.home_fqgc, R.id.home_gmbx, R.id.home_tmsp, R.id.home_zjy, R.id.home_dqxz})
    public void mOnClick(View view){
        switch (view.getId()){
            case R.id.home_fqgc:
                Intent intent_fqgc = new Intent(getActivity(), InstallmentActivity.class);
                startActivity(intent_fqgc);
                break;
            case R.id.home_gmbx:
                Intent intent_gmbx = new Intent(getActivity(), FillinInfoBxActivity.class);
                startActivity(intent_gmbx);
                break;
            case R.id.home_zjy:
                Intent intent_zjy = new Intent(getActivity(), RoadTripActivity.class);
                startActivity(intent_zjy);
                break;
            case R.id.home_dqxz:
                Intent intent_dqxz = new Intent(getActivity(), DqActivity.class);
                startActivity(intent_dqxz);
                break;

        }
    }

    @Bind(R.id.home_serve1)
    CircleNetworkImage nimg_s1;
    @Bind(R.id.home_serve2)
    CircleNetworkImage nimg_s2;
    @Bind(R.id.home_serve3)
    CircleNetworkImage nimg_s3;
    @Bind(R.id.home_serve4)
    CircleNetworkImage nimg_s4;
    @Bind(R.id.home_serve5)
    CircleNetworkImage nimg_s5;
    @Bind(R.id.home_serve6)
    CircleNetworkImage nimg_s6;
    @Bind(R.id.home_serve_t1)
    TextView tv_s1;
    @Bind(R.id.home_serve_t2)
    TextView tv_s2;
    @Bind(R.id.home_serve_t3)
    TextView tv_s3;
    @Bind(R.id.home_serve_t4)
    TextView tv_s4;
    @Bind(R.id.home_serve_t5)
    TextView tv_s5;
    @Bind(R.id.home_serve_t6)
    TextView tv_s6;
    @Bind(R.id.home_serve_lin1)
    LinearLayout ln_s1;
    @Bind(R.id.home_serve_lin2)
    LinearLayout ln_s2;
    @Bind(R.id.home_serve_lin3)
    LinearLayout ln_s3;
    @Bind(R.id.home_serve_lin4)
    LinearLayout ln_s4;
    @Bind(R.id.home_serve_lin5)
    LinearLayout ln_s5;
    @Bind(R.id.home_serve_lin6)
    LinearLayout ln_s6;
    /**
     * Maps service rows 1 to 6 to slot indexes 0 to 5 for action1.
     */
    @OnClick({R.id.home_serve_lin1, R.id.home_serve_lin2, R.id.home_serve_lin3, R.id.home_serve_lin4, R.id.home_serve_lin5, R.id.home_serve_lin6})

    public void action(View view){
        switch (view.getId()){
            case R.id.home_serve_lin1:
                action1(0);
                break;
            case R.id.home_serve_lin2:
                action1(1);
                break;
            case R.id.home_serve_lin3:
                action1(2);
                break;
            case R.id.home_serve_lin4:
                action1(3);
                break;
            case R.id.home_serve_lin5:
                action1(4);
                break;
            case R.id.home_serve_lin6:
                action1(5);
                break;
        }
    }

    /**
     * Branches on the slot's postion string. "1" calls the slot's help phone, "2" shows a not-open
     * notice, and any other value switches IndexActivity to tab 1 and hands the category to
     * ClubFragment.
     */
    private void action1(int i){
        switch (ls_serve.get(i).getPostion()){

            case "1":
                // ACTION_CALL places the call directly, which Android allows only when CALL_PHONE
                // is granted: until then it is asked for, and callTask calls once it is.
                if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                    // callSlot records which slot asked, so callTask can repeat this branch after
                    // the grant.
                    callSlot = i;
                    EasyPermissions.requestPermissions(this, "需要请求拨打电话权限", REQUEST_CALL_PERM,
                            Manifest.permission.CALL_PHONE);
                    break;
                }
                Intent intentPhone = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + ls_serve.get(i).getHelpPhone()));
                startActivity(intentPhone);
                break;

            case "2":
                ToastUtils.getInstance().toastShow("暂未开放");
                break;

            default:
                ((IndexActivity)getActivity()).changeFragment(1);
                setClubFeagment(i);
                break;
        }
    }

    /**
     * Takes fragment 1 straight from IndexActivity.fragmentList and passes the slot's cat_name and
     * cat_id to hometoThis.
     */
    private void setClubFeagment(int posi){
        IndexActivity activity = (IndexActivity) getActivity();
        ((ClubFragment)activity.fragmentList.get(1)).hometoThis(ls_serve.get(posi).getCat_name(),ls_serve.get(posi).getCat_id());
    }

    /**
     * Each DqEvent stores its city, shows it and reloads page 1 of the parts, the same steps
     * setLocation takes.
     */
    @Subscribe
    public void onEventMainThread(DqEvent event){
        tv_dqxz.setText(event.getDq());
        UserInfoUtils.getInstance().setLocation(event.getDq());
        getParts(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermission需要使用
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);

    }

    // 申请CAMERA权限常量
    public static final int REQUEST_CAMERA_PERM = 101;

    // EasyPermissions runs this again once CAMERA is granted, so it takes no arguments.
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {

        // When CAMERA is already held, it goes straight on to the message screen through
        // onClick(R.id.home_mes).
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            onClick(R.id.home_mes);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                    this,
                    "需要请求camera权限",
                    REQUEST_CAMERA_PERM,
                    Manifest.permission.CAMERA);
        }
    }

    // 申请CALL_PHONE权限常量
    public static final int REQUEST_CALL_PERM = 102;
    /**
     * Slot index from the last CALL_PHONE request. It is set before asking and read by callTask.
     */
    private int callSlot;

    /**
     * EasyPermissions runs this after CALL_PHONE is granted under REQUEST_CALL_PERM. action1 then
     * finds the permission held and places the call.
     */
    @AfterPermissionGranted(REQUEST_CALL_PERM)
    public void callTask() {
        action1(callSlot);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only a toast; the follow-up work comes from the @AfterPermissionGranted methods.
        ToastUtils.getInstance().toastShow("执行onPermissionsGranted()...");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.getInstance().toastShow("执行onPermissionsDenied()...");

        // Once the user has chosen not to be asked again, only the settings screen can grant it.
        // The dialog offers to open it under the same request code, for CAMERA.
        if (requestCode == REQUEST_CAMERA_PERM && EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null /* click listener */)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }

    /**
     * Requires a logged-in user id. The message screen is started through the activity with
     * request code 6, so its result goes to the activity and not to this fragment.
     */
    private void onClick(int resId){
        switch (resId){
            case R.id.home_mes:
                if(UserInfoUtils.getInstance().getUserId()!=null){
                    Intent intent = new Intent(getActivity(), SecondActivity.class);
                    getActivity().startActivityForResult(intent, 6);
                }else{
                    ToastUtils.getInstance().toastShow("请先登录");
                }
                break;
        }
    }

    /**
     * Called by the location dialog through IndexActivity.fragmentList. It stores the city,
     * reloads page 1 of the parts and then updates the label.
     */
    public void setLocation(String s){
        UserInfoUtils.getInstance().setLocation(s);
        getParts(true);
        tv_dqxz.setText(s);
    }
}

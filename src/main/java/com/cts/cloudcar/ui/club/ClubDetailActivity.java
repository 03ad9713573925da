/*
 * Shows one merchant's detail page. onCreate inflates and binds the views, then initData reads the
 * "id" extra, sets up the image banner and sends two requests: getBanner for the images and
 * merchantDetail for the text fields. The replies fill the views, the shared ls_nimg list and
 * merchantDetailModel. mOnClick routes taps: collect toggles the favourite on the server, order,
 * brand and intro open other activities, and the navigation button launches Amap with the
 * merchant's coordinates. Reply code 401 means success in every handler here.
 */
package com.cts.cloudcar.ui.club;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.ClubBannerResult;
import com.cts.cloudcar.data.CollectResult;
import com.cts.cloudcar.data.MerchantDetailResult;
import com.cts.cloudcar.model.MerchantDetailModel;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.MyNetworkImageView;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubDetailActivity extends BaseActivity {
    @Bind(R.id.guide_ll_point)//导航栏
            ViewGroup vg;
    @Bind(R.id.businessDetails_name)//商家名称
    TextView tv_name;
    @Bind(R.id.businessDetails_ywfw)//业务范围
    TextView tv_ywfw;
    @Bind(R.id.businessDetails_zxpp)//专修品牌
            TextView tv_zxpp;
    @Bind(R.id.businessDetails_mdjs)//门店介绍
            TextView tv_mdjs;
    @Bind(R.id.businessDetails_address)//商家地址
            TextView tv_address;
    @Bind(R.id.businessDetails_phone)//商家电话
            TextView tv_phone;
    @Bind(R.id.businessDetails_time)//商家营业时间
            TextView tv_time;
    private ImageView iv_point;//导航图片
    @Bind(R.id.clubdetail_collect_img)//收藏商家标识图片
            ImageView img_collect;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.businessDetails_numBan)
    TextView tv_numBan;
    private int[] imageIdArray;//图片资源id
    private ImageView[] ivPointArray;
    private List<View> viewList;
    private boolean is_collect = false;//是否收藏 true为收藏，false为未收藏
    /**
     * Read from the intent's "id" extra; if the extra is missing it stays null and is still put
     * into each request map, since HashMap accepts null values.
     */
    private String businessId;//商家id
    /**
     * Stays null until a detail reply with code 401 arrives; the brand, intro and navigation taps
     * do nothing until then.
     */
    private MerchantDetailModel merchantDetailModel = null;
    /**
     * This same list instance is handed to convenientBanner.setPages, so getBanner refills it in
     * place and then notifies the banner; assigning a new list would leave the banner showing the
     * old one.
     */
    private List<ClubBannerResult.DataBean> ls_nimg = new ArrayList<>();
    /**
     * longitude and latitude are set only by a 401 detail reply and are inserted into the
     * navigation URI as they are.
     */
    private String longitude;
    private String latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are inflated, then bound, then initData runs, because initData
        // uses convenientBanner at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clubdetail);
        ButterKnife.bind(this);
        //初始化数据
        initData();
    }

    @Override
    protected void initData() {
        //接收传递过来的参数
        businessId = getIntent().getStringExtra("id");
        //初始化轮播图
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                // The banner asks for a new holder for each page view it creates, so each page
                // keeps its own image view.
                return new LocalImageHolderView();
            }
        }, ls_nimg)
                //显示指示器
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.mipmap.point2_1, R.mipmap.point2_2})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000)
                .setManualPageable(true);

        //获取商家轮播图
        getBanner();
        // The banner request sent by getBanner and this detail request both start here, and their
        // replies can arrive in either order.
        Map<String, String> params_business = new HashMap<>();
        params_business.put("business_id", businessId);
        // user_id is sent only for a signed-in user; the reply's is_collection flag is then used
        // to show the filled favourite icon.
        if (UserInfoUtils.getInstance().getUserId() != null) {
            params_business.put("user_id", UserInfoUtils.getInstance().getUserId());
        }

        params_business.put("location", UserInfoUtils.getInstance().getLocation());
        params_business.put("sign", "123456");
        HttpUtils.getInstance().merchantDetail(params_business, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The page may have been left, and its views unbound (null), before the answer came.
                if (tv_name == null) {
                    return;
                }
                // The cast assumes merchantDetail always delivers a MerchantDetailResult to
                // onSuccess.
                MerchantDetailResult merchantDetailResult = (MerchantDetailResult) object;
                // Codes other than 401 and 406 are ignored without any message.
                switch (merchantDetailResult.getCode()) {
                    case 401://如果获取数据成功
                        // Only the first entry of the data list is used.
                        merchantDetailModel = merchantDetailResult.getData()
                                .get(0);
                        tv_name.setText(merchantDetailModel.getBusiness_name());
                        tv_ywfw.setText(merchantDetailModel.getBusiness_ywfw());
                        tv_zxpp.setText(merchantDetailModel.getBusiness_brand());
                        tv_mdjs.setText(merchantDetailModel.getBusiness_profile());
                        tv_address.setText(merchantDetailModel.getAddress());
                        tv_phone.setText(merchantDetailModel.getTel());
                        tv_time.setText(merchantDetailModel.getBusiness_hours());
                        longitude = merchantDetailModel.getLongitude();
                        latitude = merchantDetailModel.getLatitude();
                        // Only the filled icon is set here; when is_collection is not 1, the image
                        // from the layout stays.
                        if (merchantDetailModel.getIs_collection() == 1) {
                            img_collect.setImageResource(R.mipmap.club_collection_full);
                        }
                        break;
                    case 406://无数据
                        ToastUtils.getInstance().toastShow("暂无数据");
                        break;
                }

            }

            @Override
            public void onFailure(String failed) {
                ToastUtils.getInstance().toastShow("网络异常");
            }
        });
    }

    /**
     * 监听事件聚合
     */
    @OnClick({R.id.clubdetail_order, R.id.businessDetails_zxpp_ln, R.id.businessDetails_mdjs_ln, R.id.person_mysubscribe,
            R.id.clubdetail_collect})
    public void mOnClick(View v) {
        // Each case matches one of the ids wired to this method by the binder.
        switch (v.getId()) {
            case R.id.clubdetail_collect://收藏
                collect(businessId);
                break;
            case R.id.clubdetail_order://预约
                // The order screen receives only the merchant id, so it works even before the
                // detail reply has arrived.
                Intent intent_order = new Intent(ClubDetailActivity.this, OrderActivity.class);
                intent_order.putExtra("id",businessId);
                startActivity(intent_order);
                break;
            case R.id.businessDetails_zxpp_ln://专修品牌
                if(merchantDetailModel != null) {
                    Intent intent_zxpp = new Intent(ClubDetailActivity.this, ZXPPActivity.class);
                    intent_zxpp.putExtra("zxpp", merchantDetailModel.getBusiness_brand());
                    startActivity(intent_zxpp);
                }
                break;
            case R.id.businessDetails_mdjs_ln://门店介绍
                if(merchantDetailModel != null) {
                    Intent intent_mdjs = new Intent(ClubDetailActivity.this, MDJSActivity.class);
                    // The four intro fields are sent under the keys js, gw, wxsb and fwss, which
                    // MDJSActivity must read by the same names.
                    intent_mdjs.putExtra("js", merchantDetailModel.getBusiness_jishi());
                    intent_mdjs.putExtra("gw", merchantDetailModel.getBusiness_gongwei());
                    intent_mdjs.putExtra("wxsb", merchantDetailModel.getBusiness_shebei());
                    intent_mdjs.putExtra("fwss", merchantDetailModel.getBusiness_sheshi());
                    startActivity(intent_mdjs);
                }
                break;
            case R.id.person_mysubscribe:
                //跳转到地图
                // The coordinates come from the merchant detail, so until it has loaded this
                // button does nothing either.
                if(merchantDetailModel == null) {
                    break;
                }
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // intent, and that exception is caught here to show the install prompt.
                try {
                    // The URI is built by concatenation; for example latitude "31.2" and longitude
                    // "121.4" give "...&lat=31.2&lon=121.4&dev=0".
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("androidamap://navi?sourceApplication="+"云车驿站"+"&lat="+latitude+"&lon="+longitude+"&dev=0"));
                    // Restricting the intent to this package means no other map app can answer it,
                    // so without that app the catch path runs.
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.getInstance().toastShow("未检测到高德地图，请先下载");
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 获取商家图片列表
     */
    public void getBanner() {
        // The request carries location, business_id and sign, and its reply refills the list
        // already attached to the banner.
        Map<String, String> params = new HashMap<>();
        params.put("location", UserInfoUtils.getInstance().getLocation());
        params.put("business_id", businessId);
        params.put("sign", "123456");
        HttpUtils.getInstance().clubBanner(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // tv_numBan being null means the views were unbound, so the reply is dropped.
                if (tv_numBan == null) {
                    return;
                }
                ClubBannerResult clubBannerResult = (ClubBannerResult) object;
                switch (clubBannerResult.getCode()) {
                    case 401:
                        // The caption shows the count; for example 5 images give "共5张".
                        tv_numBan.setText("共" + clubBannerResult.getData().size() + "张");
                        ls_nimg.clear();
                        ls_nimg.addAll(clubBannerResult.getData());
                        // With a single image, automatic turning and swiping are both switched
                        // off; with two or more, the settings from initData remain.
                        if (ls_nimg.size() == 1) {
                            convenientBanner.stopTurning();
                            convenientBanner.setManualPageable(false);
                        }
                        convenientBanner.notifyDataSetChanged();
                        // The starting page is 30 times the image count, a multiple of it; for
                        // example 4 images give page 120, which is the first image when the banner
                        // wraps positions by count. With no images this is 0.
                        convenientBanner.setcurrentitem(ls_nimg.size() * 30);
                        break;
                    default:
                        // Any non-401 code shows the server's own message.
                        ToastUtils.getInstance().toastShow(clubBannerResult.getMessage());
                        break;
                }
            }

            // A failed banner request leaves the banner empty without any message.
            @Override
            public void onFailure(String failed) {

            }
        });
    }

    /**
     * 收藏
     */
    public void collect(String bussId) {
        // The same request both adds and removes the favourite; sctype "2" is sent with the
        // merchant id in sc_id.
        Map<String, String> params_collect = new HashMap<>();
        params_collect.put("sctype", "2");
        // The user id is taken as it is, so a signed-out user sends null.
        params_collect.put("user_id", UserInfoUtils.getInstance().getUserId());
        params_collect.put("sc_id", bussId);
        params_collect.put("sign", "123456");
        HttpUtils.getInstance().collect(params_collect, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                CollectResult collectResult = (CollectResult) object;
                // The same request adds or removes the collection, and the server decides which.
                // 401 means it was added and 432 means it was removed. The icon follows the reply,
                // not is_collect. A page left before the answer only shows the toast.
                switch (collectResult.getCode()) {
                    case 401:
                        // Views may already be unbound when the reply arrives; the icon update is
                        // then skipped, but the toast and is_collect still change.
                        if (img_collect != null) {
                            img_collect.setImageResource(R.mipmap.club_collection_full);
                        }
                        ToastUtils.getInstance().toastShow("收藏成功");
                        is_collect = true;
                        break;
                    // Code 406 shows a toast but changes neither the icon nor is_collect.
                    case 406:
                        ToastUtils.getInstance().toastShow("收藏失败");
                        break;
                    case 432:
                        if (img_collect != null) {
                            img_collect.setImageResource(R.mipmap.club_collection);
                        }
                        ToastUtils.getInstance().toastShow("已取消收藏");
                        is_collect = false;
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                // A network failure uses the same message as a 406 reply.
                ToastUtils.getInstance().toastShow("收藏失败");
            }
        });
    }

    /**
     * 返回键
     */
    @OnClick(R.id.title_back)
    public void back() {
        // finish leads to BaseActivity.onDestroy, which unbinds the views that pending callbacks
        // check for null.
        finish();
    }

    /**
     * 轮播图的内容类
     */
    class LocalImageHolderView implements Holder<ClubBannerResult.DataBean> {
        /**
         * Set by createView and then used by UpdateUI, so each holder shows one image view at a
         * time.
         */
        private MyNetworkImageView nimg;

        @Override
        public View createView(Context context) {
            //用代码创建网络图片控件作为翻页内容
            nimg = new MyNetworkImageView(context);
            // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
            nimg.setScaleType(ImageView.ScaleType.FIT_XY);
            // The same placeholder is shown while loading and when the load fails.
            nimg.setDefaultImageResId(R.mipmap.default_img);
            nimg.setErrorImageResId(R.mipmap.default_img);
            return nimg;
        }

        @Override
        public void UpdateUI(Context context, int position, ClubBannerResult.DataBean data) {
            // The image URL is HttpUtils.IMG_URL followed by the entry's ad_code, and loading goes
            // through the shared static imageLoader.
            nimg.setImageUrl(HttpUtils.getInstance().IMG_URL + data.getAd_code(), HttpUtils.imageLoader);

        }
    }
}

/*
 * Shows one product whose id comes from the launching intent. initData sets up an image banner and
 * a WebView page for that id, then getBanner and getDetail request the images, the name, the
 * prices and the collection state. Shared fields are filled when a response carries code 401. The
 * shared ls_nimg list feeds the banner, and productDetailModel, null until the details load, is
 * handed to OrderActivity together with the quantity kept in count. Clicks on back, order, collect
 * and the two quantity buttons all go through mOnClick, and collect sets the collection icon from
 * the server's reply.
 */
package com.cts.cloudcar.ui.product;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.CollectResult;
import com.cts.cloudcar.data.ProductDetailImgResult;
import com.cts.cloudcar.data.ProductDetailResult;
import com.cts.cloudcar.model.ProductDetailImgModel;
import com.cts.cloudcar.model.ProductDetailModel;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.MyNetworkImageView;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class ProductDetailActivity extends BaseActivity {

    /**
     * Starts at 1, is changed only by the add and reduce buttons, and is sent to OrderActivity as
     * the "count" extra.
     */
    private int count = 1;// 数量

    @Bind(R.id.prodetail_name)
    TextView tv_name;//商品名称

    @Bind(R.id.prodetail_price)
    TextView tv_price;//商品价格

    @Bind(R.id.prodetail_price_old)
    TextView tv_price_old;//市场价

    @Bind(R.id.prodetail_count)
    TextView tv_count;//商品数量

    @Bind(R.id.prodetail_collect_img)
    ImageView iv_iscollect;//是否收藏

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;//顶部图片

    @Bind(R.id.news_detail_web)
    WebView web_news;//详情web

    /**
     * Stays null until a detail response with code 401 carries at least one item; only the first
     * item is kept.
     */
    private ProductDetailModel productDetailModel;
    private String id;//商品id
    private SharedPreferences sp_user;
    /**
     * The same list instance is given to the banner in initData and later refilled in place, so
     * the banner sees new images; assigning a new list would leave the banner showing the old one.
     */
    private List<ProductDetailImgModel> ls_nimg = new ArrayList<>();

    private List<ProductDetailImgModel> ls_detail_img;


    /**
     * The order matters: the layout must be set before ButterKnife.bind, and bind must run before
     * initData, which uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productdetail);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The view binder routes these five ids to this method, and the switch picks the action by id.
     */
    @OnClick({R.id.title_back, R.id.prodetail_order, R.id.prodetail_collect, R.id.prodetail_reduce, R.id.prodetail_add})
    public void mOnClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.prodetail_order://购买
                Intent intent_order = new Intent(ProductDetailActivity.this, OrderActivity.class);
                // When details have not loaded yet, the order screen is started without the
                // "detail" extra but still receives the count.
                if (productDetailModel != null) {
                    intent_order.putExtra("detail", productDetailModel);
                }
                intent_order.putExtra("count", count);
                startActivity(intent_order);
                break;
            case R.id.prodetail_collect://是否收藏此商品
                collect(id);
                break;
            case R.id.prodetail_reduce://数量减少
                // Keeps the quantity at 1 or more; at 1 a tap on reduce changes nothing.
                if (count > 1) {
                    count--;
                    tv_count.setText(count + "");
                }
                break;
            case R.id.prodetail_add://数量增加
                // No upper limit is applied, and the new value is shown at once.
                count++;
                tv_count.setText(count + "");
                break;
        }
    }


    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // Without an "id" extra nothing is set up or requested, and the banner and web page stay
        // empty.
        if (id != null) {
            // The banner starts with the still-empty ls_nimg list and turns pages every 4000 ms;
            // getBanner fills the list later.
            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new LocalImageHolderView();
                }
            }, ls_nimg).setPointViewVisible(true).setPageIndicator(new int[]{R.mipmap.point2_1, R.mipmap.point2_2}).
                    setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(4000).setManualPageable(true);

            getBanner();
            getDetail();


            web_news.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Each link is loaded inside this WebView, and returning true stops the system
                    // from handing the link to another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // 网页加载完之后显示
                    web_news.setVisibility(View.VISIBLE);
                }

            });

            web_news.getSettings().setDomStorageEnabled(true);
            web_news.getSettings().setJavaScriptEnabled(true);

            // The page address is the host from the shop.host system property, or a built-in
            // default, followed by goods.php with the product id as a query value.
            web_news.loadUrl(System.getProperty("shop.host", "http://shop.example/") + "goods.php?id=" + id);

        }
    }

    private void getBanner() {//得到商品详情图片
        Map<String, String> params_head = new HashMap<>();
        params_head.put("goods_id", id);
        params_head.put("sign", "123456");
        HttpUtils.getInstance().productDetailImg(params_head, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                ProductDetailImgResult productDetailImgResult = (ProductDetailImgResult) object;
                switch (productDetailImgResult.getCode()) {
                    case 401://success
                        // Clearing before adding replaces the images rather than appending, so a
                        // repeated response does not duplicate pages.
                        ls_nimg.clear();
                        ls_nimg.addAll(productDetailImgResult.getData());
                        // With a single image there is nothing to turn to, so the auto-turning
                        // started in initData is stopped.
                        if (ls_nimg.size() == 1) {
                            convenientBanner.stopTurning();
                        }
                        convenientBanner.notifyDataSetChanged();
                        // Jumps to a position that is a multiple of the image count; with 3 images
                        // that is item 90, which lines up with the first image.
                        convenientBanner.setcurrentitem(ls_nimg.size() * 30);
                        break;
                    case 406:
                        ToastUtils.getInstance().toastShow(productDetailImgResult.getMessage());
                        break;

                }
            }

            @Override
            public void onFailure(String failed) {
                ToastUtils.getInstance().toastShow("网络异常");
            }
        });
    }

    private void getDetail() {//得到商品详情
        Map<String, String> params_detail = new HashMap<>();
        params_detail.put("goods_id", id);
        // When this returns null, the request is sent without user_id.
        sp_user = UserInfoUtils.getInstance().is30day();
        if (sp_user != null) {
            params_detail.put("user_id", sp_user.getString("user_id", ""));
        }
        params_detail.put("sign", "123456");
        HttpUtils.getInstance().productDetail(params_detail, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                ProductDetailResult productDetailResult = (ProductDetailResult) object;
                switch (productDetailResult.getCode()) {
                    case 401://success
                        // With an empty data list the model keeps its old value; if it is still
                        // null, the views are left unchanged.
                        if (productDetailResult.getData().size() > 0) {
                            productDetailModel = productDetailResult.getData().get(0);
                        }
                        if (productDetailModel == null) {
                            break;
                        }
                        tv_name.setText(productDetailModel.getGoods_name());
                        tv_price.setText("￥" + productDetailModel.getShop_price());
                        // Sets the paint's flags to the strike-through flag so the market price is
                        // drawn crossed out.
                        tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_price_old.setText("市场价：￥" + productDetailModel.getMarket_price());
                        // Only the value 1 shows the filled icon; every other value shows the
                        // outline icon.
                        if (productDetailModel.getIs_collection() == 1) {
                            iv_iscollect.setImageResource(R.mipmap.club_collection_full);
                        } else {
                            iv_iscollect.setImageResource(R.mipmap.club_collection);
                        }
                        break;
                    case 406:
                        ToastUtils.getInstance().toastShow(productDetailResult.getMessage());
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
     * The server decides the result: code 401 sets the filled icon and 432 sets the outline icon.
     * Codes 406 and network failures only show a failure toast, and any other code is ignored, so
     * the icon follows whichever state the reply reports.
     */
    public void collect(String goodsId) {
        Map<String, String> params_collect = new HashMap<>();
        params_collect.put("sctype", "1");
        // The user id is read from UserInfoUtils at each call, not from sp_user, which getDetail
        // sets.
        params_collect.put("user_id", UserInfoUtils.getInstance().getUserId());
        params_collect.put("sc_id", goodsId);
        params_collect.put("sign", "123456");

        HttpUtils.getInstance().collect(params_collect, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                CollectResult collectResult = (CollectResult) object;
                switch (collectResult.getCode()) {
                    case 401:
                        iv_iscollect.setImageResource(R.mipmap.club_collection_full);
                        ToastUtils.getInstance().toastShow("收藏成功");
                        break;
                    case 432:
                        iv_iscollect.setImageResource(R.mipmap.club_collection);
                        ToastUtils.getInstance().toastShow("已取消收藏");
                        break;
                    case 406:
                        ToastUtils.getInstance().toastShow("收藏失败");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                ToastUtils.getInstance().toastShow("收藏失败");
            }
        });
    }

    /**
     * The banner asks for one holder per page; createView must run before UpdateUI, since UpdateUI
     * uses the nimg view that createView stores.
     */
    class LocalImageHolderView implements Holder<ProductDetailImgModel> {
        private MyNetworkImageView nimg;

        @Override
        public View createView(Context context) {
            nimg = new MyNetworkImageView(context);
            nimg.setScaleType(ImageView.ScaleType.FIT_XY);
            nimg.setDefaultImageResId(R.mipmap.default_img);
            // The same default image is shown while loading and when loading fails.
            nimg.setErrorImageResId(R.mipmap.default_img);
            return nimg;
        }

        @Override
        public void UpdateUI(Context context, int position, ProductDetailImgModel data) {
            // The full image address is the IMG_URL prefix followed by the item's img_url, loaded
            // through the shared imageLoader.
            nimg.setImageUrl(HttpUtils.getInstance().IMG_URL + data.getImg_url(), HttpUtils.imageLoader);
        }
    }

}

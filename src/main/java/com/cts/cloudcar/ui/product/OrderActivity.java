/*
 * Confirms a single-product order and then takes payment in a popup. initData reads the product
 * and quantity from the starting intent, fills the summary, computes the total and asks the server
 * for the default address. The user can change the address and shipping method in
 * MyAddressActivity and DistributionActivity, whose results land in add_id and disid through
 * onActivityResult. The order button posts these values, and on success the returned order_id
 * feeds the pay popup, whose confirm button calls orderPay.
 */
package com.cts.cloudcar.ui.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.android.volley.toolbox.NetworkImageView;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.AddressListResult;
import com.cts.cloudcar.data.OrderPayResult;
import com.cts.cloudcar.data.OrdersResult;
import com.cts.cloudcar.model.AddressModel;
import com.cts.cloudcar.model.ProductDetailModel;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.ui.personal.myaddress.MyAddressActivity;
import com.cts.cloudcar.utils.DoubleUtils;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class OrderActivity extends BaseActivity {
    @Bind(R.id.networkImageView)
    NetworkImageView nimg;
    @Bind(R.id.orderplace_name)
    TextView tv_name;
    @Bind(R.id.orderplace_price)
    TextView tv_price;
    @Bind(R.id.orderplace_count)
    TextView tv_count;
    @Bind(R.id.orderplace_count2)
    TextView tv_count2;
    @Bind(R.id.orderplace_count3)
    TextView tv_count3;
    @Bind(R.id.orderplace_total)
    TextView tv_total;
    @Bind(R.id.ordersure_address_name)
    TextView tv_addname;
    @Bind(R.id.ordersure_address_phone)
    TextView tv_addphone;
    @Bind(R.id.ordersure_address_address)
    TextView tv_addadd;
    @Bind(R.id.ordersure_psfs_text)
    TextView tv_psfs;
    @Bind(R.id.orderplace_mes)
    EditText et_mes;
    private ProductDetailModel productDetailModel;//商品信息
    private int count;//商品数量
    private AddressModel addressModel;//收货地址
    /**
     * disid and add_id start at "-1" and are sent as they are if no shipping method is picked or
     * no address arrives. total_str holds the product total shown both on screen and in the pay
     * popup.
     */
    private String user_id, disid = "-1", add_id = "-1",
            dis, user_name, total_1,
            total_str;
    /**
     * Set only by a successful orders call and read when payment is confirmed in the popup.
     */
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_sure);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // user_id is checked for null before both the address request and the order request.
        user_id = UserInfoUtils.getInstance().getUserId();
        productDetailModel = (ProductDetailModel) getIntent().getSerializableExtra("detail");
        if (productDetailModel != null) {
            // The quantity defaults to 1 when the starting intent has no "count" extra.
            count = getIntent().getIntExtra("count", 1);
            nimg.setDefaultImageResId(R.mipmap.default_img);
            nimg.setErrorImageResId(R.mipmap.default_img);
            nimg.setImageUrl(HttpUtils.getInstance().IMG_URL + productDetailModel.getGoods_img(), HttpUtils.imageLoader);
            tv_name.setText(productDetailModel.getGoods_name());
            tv_price.setText(productDetailModel.getShop_price());
            tv_count.setText("× " + count);
            tv_count2.setText(count + "");
            // The shop price string goes through parseDouble, so a non-numeric price throws here.
            // For a price of "20" and a count of 3, the total is mul(20.0, 3) turned into text and
            // shown in both tv_total and tv_count3.
            total_str = DoubleUtils.mul(Double.parseDouble(productDetailModel.getShop_price()), count) + "";
            tv_total.setText(total_str);
            tv_count3.setText(total_str);
            // The default address is fetched only when product data arrived; otherwise only the
            // failure toast appears.
            getAddress();
        } else {
            ToastUtils.getInstance().toastShow("下单失败，请重新下单");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so backing out keeps the current address and shipping
        // method.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request code 1 is the address picker; its "model" extra replaces the shown
                    // address and add_id.
                    addressModel = (AddressModel) data.getSerializableExtra("model");
                    tv_addname.setText("收货人：" + addressModel.getConsignee());
                    tv_addphone.setText(addressModel.getMobile());
                    tv_addadd.setText(addressModel.getAddress());
                    add_id = addressModel.getAddress_id();
                    break;
                case 2:
                    // Request code 2 is DistributionActivity, which returns the shipping id and
                    // name under "id" and "str".
                    disid = data.getStringExtra("id");
                    dis = data.getStringExtra("str");
                    tv_psfs.setText(dis);
                    break;
            }
        }
    }

    @OnClick({R.id.title_back, R.id.ordersure_address, R.id.ordersure_psfs, R.id.ordersure_yfx, R.id.prodetail_order})
    public void mOnClick(View v) {
        switch (v.getId()) {
            case R.id.prodetail_order:
                // The order needs a non-null user_id. The goods id comes from the intent's
                // product, and count, add_id and disid come from initData, getAddress or
                // onActivityResult.
                if (user_id != null) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("location", UserInfoUtils.getInstance().getLocation());
                    params.put("user_id", user_id);
                    params.put("goods_id", productDetailModel.getGoods_id());
                    params.put("goods_num", count + "");
                    params.put("address_id", add_id);
                    params.put("shipping_id", disid);
                    // The buyer's message goes out as postscript and may be empty.
                    params.put("postscript", et_mes.getText().toString());
                    params.put("sign", "123456");
                    HttpUtils.getInstance().orders(params, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            OrdersResult ordersResult = (OrdersResult) object;
                            switch (ordersResult.getCode()) {
                                case 401:
                                    // Only the first returned order is used; a 401 with an empty
                                    // list does nothing visible.
                                    if (ordersResult.getData().size() > 0) {
                                        order_id = ordersResult.getData().get(0).getOrder_id();
                                        showPopwindow();
                                        // The window is dimmed to half alpha while the pay popup
                                        // is open; the popup's dismiss listener restores full
                                        // alpha.
                                        setBackgroundAlpha(OrderActivity.this, 0.5f);
                                        ToastUtils.getInstance().toastShow("下单成功,请支付");
                                    }
                                    break;
                                // Any code other than 401 shows the server's own message text.
                                default:
                                    ToastUtils.getInstance().toastShow(ordersResult.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            ToastUtils.getInstance().toastShow("下单失败");
                        }
                    });
                } else {
                    ToastUtils.getInstance().toastShow("请先登录");
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.ordersure_address:
                Intent intent_address = new Intent(this, MyAddressActivity.class);
                intent_address.putExtra("tag", 1);//1用于订单选择地址
                startActivityForResult(intent_address, 1);
                break;
            case R.id.ordersure_psfs:
                Intent intent_ps = new Intent(this, DistributionActivity.class);
                startActivityForResult(intent_ps, 2);
                break;
        }
    }

    /**
     * Changes the alpha of the whole activity window, from 0.0 for invisible to 1.0 for opaque. It
     * reads the window's layout attributes, edits alpha and writes them back, because the edit
     * only takes effect once setAttributes is called.
     */
    public void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    private void showPopwindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contextView = inflater.inflate(R.layout.popup_pay, null);
        final PopupWindow popupWindow = new PopupWindow(contextView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable with a background drawable lets a back press or an outside touch close
        // the popup, and closing it runs the dismiss listener set below.
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // The popup spans the full width and sits at the bottom of the window that holds
        // ordersure_Lin.
        popupWindow.showAtLocation((View) findViewById(R.id.ordersure_Lin), Gravity.BOTTOM, 0, 0);
        TextView tv_name = (TextView) contextView.findViewById(R.id.popupwin_username);
        tv_name.setText(UserInfoUtils.getInstance().getUserInfo(1));
        TextView tv_total = (TextView) contextView.findViewById(R.id.popupwin_total);
        // The popup repeats the same total_str computed in initData.
        tv_total.setText(total_str);
        ImageView img = (ImageView) contextView.findViewById(R.id.popupwin_back);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also triggers the dismiss listener, which undims the window.
                popupWindow.dismiss();
            }
        });
        Button bt = (Button) contextView.findViewById(R.id.popupwin_qr);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params_pay = new HashMap<String, String>();
                // Payment is made for the order_id from the most recent successful orders call.
                params_pay.put("user_id", user_id);
                params_pay.put("order_id", order_id + "");
                params_pay.put("sign", "123456");
                HttpUtils.getInstance().orderPay(params_pay, new ResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        OrderPayResult orderPayResult = (OrderPayResult) object;
                        // Code 401 reports success and closes this screen. Codes 450 and 451 show
                        // an insufficient-balance message and an invalid-order message and leave
                        // the popup open. Any other code shows nothing.
                        switch (orderPayResult.getCode()) {
                            case 401:
                                ToastUtils.getInstance().toastShow("支付成功");
                                finish();
                                break;
                            case 450:
                                ToastUtils.getInstance().toastShow("余额不足");
                                break;
                            case 451:
                                ToastUtils.getInstance().toastShow("请选择有效的订单支付");
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String failed) {
                        ToastUtils.getInstance().toastShow("支付失败");
                    }
                });
            }
        });
        //弹窗关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(OrderActivity.this, 1.0f);
            }
        });
    }

    /**
     * 获取默认地址
     */
    private void getAddress() {
        // Without a user nothing is requested, so the address fields keep their layout text and
        // add_id stays "-1".
        if (user_id != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("user_id", user_id);
            // is_default "1" limits the query to the default address; only the first entry
            // returned is used.
            params.put("is_default", "1");//是否查询默认地址
            params.put("sign", "123456");
            HttpUtils.getInstance().addressList(params, new ResultListener() {
                @Override
                public void onSuccess(Object object) {
                    AddressListResult addressListResult = (AddressListResult) object;
                    switch (addressListResult.getCode()) {
                        case 401:
                            if (addressListResult.getData().size() > 0) {
                                tv_addname.setText("收货人：" + addressListResult.getData().get(0).getConsignee());
                                tv_addphone.setText(addressListResult.getData().get(0).getMobile());
                                tv_addadd.setText(addressListResult.getData().get(0).getAddress());
                                // Keeping add_id in step with the shown address makes the order
                                // request send the address the user sees.
                                add_id = addressListResult.getData().get(0).getAddress_id();
                            }
                            break;
                        case 406:
                            // Code 406 prompts the user to add an address; add_id keeps its
                            // previous value.
                            ToastUtils.getInstance().toastShow("请添加收货地址");
                            break;
                    }

                }

                @Override
                public void onFailure(String failed) {
                    ToastUtils.getInstance().toastShow("网路异常");
                }
            });
        }
    }

    //EditText控件失焦、聚焦
    @OnFocusChange({R.id.orderplace_mes})
    public void edit(View v, boolean hasFocus) {
        // On gaining focus, the current hint is stored in the view's tag and cleared so it does
        // not show while typing. On losing focus, it is put back from that tag, so restoring
        // depends on an earlier gain having saved it.
        EditText et = (EditText) v;
        if (!hasFocus) {
            et.setHint(et.getTag().toString());
        } else {
            String hint = et.getHint().toString();
            et.setTag(hint);
            et.setHint(null);
        }
    }
}

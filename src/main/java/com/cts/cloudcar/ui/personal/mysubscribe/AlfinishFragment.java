/*
 * Lists the user's completed orders (order_status "1") in a swipe-to-refresh list and lets unpaid
 * ones be paid from a bottom popup. initFragmentData builds an adapter over ls_sub, wires up
 * refresh and load-more, and calls getData, whose reply is handed to MyAdapterUtils.Refresh. A
 * row's pay button opens showPopwindow, which sends orderPay. On success it posts
 * MyOrderRefreshEvent and calls getData again. Views must already be bound in onCreateView when
 * initFragmentData runs, and onAttach must have set mactivity before a popup is shown.
 */
package com.cts.cloudcar.ui.personal.mysubscribe;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.MyApplication;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.MyYyResult;
import com.cts.cloudcar.data.OrderPayResult;
import com.cts.cloudcar.event.MyOrderRefreshEvent;
import com.cts.cloudcar.ui.base.BaseFragment;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.MyAdapterUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//已完成订单

public class AlfinishFragment extends BaseFragment {

    /**
     * Read once in initFragmentData and sent with both the order-list request and the payment
     * request.
     */
    private String user_id;
    /**
     * Left package-private so the generated ViewBinder can assign it and clear it in unbind.
     */
    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;
    private CommonAdapter adapter;
    /**
     * The backing list given to the adapter. convert reads each row by position from this list
     * rather than from its bean argument, so both must stay the same list object.
     */
    private List<MyYyResult.DataBean> ls_sub = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing attachToRoot false returns the inflated root so ButterKnife can bind the fields
        // against it.
        View view = inflater.inflate(R.layout.ms_alfinish, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        // This uses rv_find, swipe and loadingView, so it can only run after onCreateView has
        // bound them. Otherwise they are still null.
        user_id = UserInfoUtils.getInstance().getUserId();

        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The row layout is ms_nofinish_item, the one NofinishFragment also uses, so every mysub_*
        // id set here must exist in it.
        adapter = new CommonAdapter<MyYyResult.DataBean>(getActivity(), R.layout.ms_nofinish_item, ls_sub) {
            @Override
            protected void convert(ViewHolder holder, MyYyResult.DataBean myYyResult_bean, final int position) {
                //车辆图片
                holder.setDefaultImageResId(R.id.mysub_carimg, R.mipmap.default_img);
                holder.setErrorImageResId(R.id.mysub_carimg, R.mipmap.default_img);
                // The URL is IMG_URL with the row's logo path appended directly. For a logo of
                // "car/1.png" that gives IMG_URL followed by "car/1.png", with no separator added.
                // default_img shows while the image loads and again if it fails.
                holder.setImageUrl(R.id.mysub_carimg, HttpUtils.getInstance().IMG_URL + ls_sub.get(position).getLogo(), HttpUtils.imageLoader);

                holder.setText(R.id.mysub_carname, ls_sub.get(position).getName());
                holder.setText(R.id.mysub_time, ls_sub.get(position).getAdd_time());
                //商家头像
                holder.setDefaultImageResId(R.id.mysub_busiimg, R.mipmap.default_img);
                holder.setErrorImageResId(R.id.mysub_busiimg, R.mipmap.default_img);
                holder.setImageUrl(R.id.mysub_busiimg, HttpUtils.getInstance().IMG_URL + ls_sub.get(position).getBusiness_img(), HttpUtils.imageLoader);
                holder.setText(R.id.mysub_businame, ls_sub.get(position).getBusiness_name());
                holder.setText(R.id.mysub_ser, ls_sub.get(position).getGoods_name());
                holder.setText(R.id.mysub_subtime, ls_sub.get(position).getShipping_time());
                holder.setText(R.id.mysub_total, ls_sub.get(position).getGoods_price());
                // Every row gets this listener whatever its paid state. The final position is
                // captured when the row is bound, so a click passes that row's price and order id
                // to showPopwindow.
                holder.setOnClickListener(R.id.mysub_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopwindow(ls_sub.get(position).getGoods_price(), ls_sub.get(position).getOrder_id());
                    }
                });

                //是否已支付
                if (ls_sub.get(position).getPay_status().equals("0")) {
                    holder.setText(R.id.mysub_pay, "立即支付");
                    holder.setClickAble(R.id.mysub_pay, true);
                } else {
                    holder.setText(R.id.mysub_pay, "已支付");
                    holder.setClickAble(R.id.mysub_pay, false);
                }
            }
        };

        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_find.setAdapter(adapter);

        // The refresh-complete delay is 500 ms.
        swipe.setRefreshCompleteDelayDuration(500);//设置动画效果持续时间
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getData only starts the request, so setRefreshing(false) ends the indicator
                // before the reply arrives. The list updates later, in onSuccess.
                getData();
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The request has no page parameter, so there is nothing more to fetch. Load-more
                // stops at once and shows the alall string.
                swipe.setLoadingMore(false);
                ToastUtils.getInstance().toastShow(getResources().getString(R.string.alall));
            }
        });

        getData();
    }

    /**
     * Requests the completed list with user_id, order_status "1" and a fixed sign value. Only
     * result code 401 replaces the rows. Any other code leaves ls_sub unchanged. The loading view
     * is hidden on every reply, success or failure, so it disappears after the first one.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("order_status", "1");//已完成
        params.put("sign", "123456");
        HttpUtils.getInstance().myYy(params, new ResultListener() {

            @Override
            public void onSuccess(Object object) {
                MyYyResult myYyResult = (MyYyResult) object;
                switch (myYyResult.getCode()) {
                    case 401:
                        MyAdapterUtils.getInstance().Refresh(adapter, ls_sub, myYyResult.getData());
                        break;
                }
                // The visibility check means this only does work on the first reply. Later
                // refreshes find the view already GONE.
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String failed) {
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                }
                // The message comes from MyApplication's context rather than from the fragment.
                ToastUtils.getInstance().toastShow(MyApplication.getContext().getString(R.string.error_mes));
            }
        });
    }

    /**
     * Set in onAttach. showPopwindow inflates its layout with this activity, so it depends on the
     * fragment having been attached.
     */
    Activity mactivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mactivity = activity;
    }

    /**
     * Holds the most recently created popup. The back and pay handlers dismiss it through this
     * field.
     */
    PopupWindow window;

    /**
     * price is shown as the total, and order_id is sent with the pay request. The popup is full
     * width and as tall as its content. It is made focusable so it takes input while it is open.
     */
    public void showPopwindow(String price, final String order_id) {
        LayoutInflater inflater = LayoutInflater.from(mactivity);
        View view = inflater.inflate(R.layout.popup_pay, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗体可以获取焦点
        window.setFocusable(true);
        // ARGB 0xb0000000 is black with alpha 0xb0 out of 0xff, which gives a partly transparent
        // background.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.popwindow_anim_style);
        inflater.inflate(R.layout.ms_alfinish, null);
        View ms_alfinish = inflater.inflate(R.layout.ms_alfinish, null);
        View anchorView = ms_alfinish.findViewById(R.id.ms_alfinish_lin);
        // Gravity.BOTTOM with x and y offsets of 0 places the popup against the bottom edge.
        window.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);


        TextView tv_name = (TextView) view.findViewById(R.id.popupwin_username);
        // The name shown is UserInfoUtils.getUserInfo(1), and the total is the price string
        // exactly as the row had it.
        tv_name.setText(UserInfoUtils.getInstance().getUserInfo(1));

        TextView tv_total = (TextView) view.findViewById(R.id.popupwin_total);
        tv_total.setText(price);

        ImageView img = (ImageView) view.findViewById(R.id.popupwin_back);
        // The back arrow clears focus and then dismisses the popup without sending any request.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.setFocusable(false);
                window.dismiss();
            }
        });


        Button bt = (Button) view.findViewById(R.id.popupwin_qr);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay request carries the same user_id and sign as the list request, plus this
                // row's order_id converted to a String.
                Map<String, String> params_pay = new HashMap<>();
                params_pay.put("user_id", user_id);
                params_pay.put("order_id", order_id + "");
                params_pay.put("sign", "123456");
                HttpUtils.getInstance().orderPay(params_pay, new ResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        OrderPayResult orderPayResult = (OrderPayResult) object;
                        // Only 401 closes the popup and reloads. With 450 (insufficient balance)
                        // or 451 (order state mismatch) the popup just shows a toast and stays
                        // open. Any other code does nothing.
                        switch (orderPayResult.getCode()) {
                            case 401:
                                ToastUtils.getInstance().toastShow("支付成功");
                                // MyOrderRefreshEvent goes to EventBus subscribers elsewhere.
                                // getData then refreshes this list, so the row shows whatever
                                // pay_status the server returns now.
                                EventBus.getDefault().post(new MyOrderRefreshEvent());
                                window.setFocusable(false);
                                window.dismiss();
                                getData();
                                break;
                            case 450://余额不足
                                ToastUtils.getInstance().toastShow("余额不足");
                                break;
                            case 451://订单状态不符
                                ToastUtils.getInstance().toastShow("请选择有效的订单支付");
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String failed) {
                        // After a network failure the popup stays open, so the user can press pay
                        // again.
                        ToastUtils.getInstance().toastShow("支付失败");
                    }
                });
            }
        });
    }
}

/*
 * Shows the user's order list requested with od_type 2 and lets one order be paid from a bottom
 * popup. getData fetches ten orders per page, handleList flattens each order into header, goods
 * and footer rows in ls_order, and the adapter redraws. showPopwindow needs the activity saved in
 * onAttach; it shows the price and user name, and its confirm button sends the payment. On a 401
 * reply it posts a MyOrderRefreshEvent for other subscribers, closes the popup and reloads page
 * one, since this fragment does not register on the EventBus itself.
 */
package com.cts.cloudcar.ui.personal.myorder;

import android.app.Activity;
import android.graphics.Color;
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
import com.cts.cloudcar.R;
import com.cts.cloudcar.adapter.recycleview.multiitem.orderitem.OrderNoPayAdapter;
import com.cts.cloudcar.data.MyOrderResult;
import com.cts.cloudcar.data.OrderPayResult;
import com.cts.cloudcar.event.MyOrderRefreshEvent;
import com.cts.cloudcar.ui.base.BaseFragment;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NopayFragment extends BaseFragment {
    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;
    private OrderNoPayAdapter adapter;
    private List<MyOrderResult.DataBean> ls_order = new ArrayList<>();

    /**
     * page and page_num move together; page is the string form sent as the page parameter.
     */
    private String page = "1";
    private int page_num = 1;
    private String user_id;
    PopupWindow window;
    private String user_name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ms_alfinish, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {

        user_id = UserInfoUtils.getInstance().getUserId();
        user_name = UserInfoUtils.getInstance().getUserInfo(1);

        adapter = new OrderNoPayAdapter(getActivity(), ls_order);


        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_find.setAdapter(adapter);
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = "1";
                page_num = 1;
                getData(true);
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page moves forward first; getData steps back by one if that page fails or
                // comes back with any code but 401.
                page_num = page_num + 1;
                page = "" + page_num;
                getData(false);
                swipe.setLoadingMore(false);
            }
        });

        getData(true);
    }

    private MyOrderResult.DataBean bean;
    private List<MyOrderResult.DataBean> temp = new ArrayList<>();

    /**
     * tag true restarts at page one and replaces the rows; tag false appends the next page of ten.
     */
    private void getData(final boolean tag) {
        if (tag) { page_num = 1; page = "1"; }
        Map<String, String> params = new HashMap<>();
        params.put("od_type", "2");
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("size", "10");
        params.put("sign", "123456");
        HttpUtils.getInstance().myOrder(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                MyOrderResult myOrderResult = (MyOrderResult) object;
                // Undoes the load-more page advance on any non-401 code, so page_num 4 returns to
                // 3 and the next swipe asks for 4 again.
                if (!tag && myOrderResult.getCode() != 401) { page_num = page_num - 1; page = "" + page_num; }
                switch (myOrderResult.getCode()) {
                    case 401:
                        if (tag) {
                            ls_order.clear();
                        }
                        ls_order.addAll(handleList(myOrderResult.getData()));
                        adapter.notifyDataSetChanged();
                        break;
                    // On 406 a refresh empties the list, while a load-more leaves the rows already
                    // shown.
                    case 406:
                        if (tag) { ls_order.clear(); }
                        adapter.notifyDataSetChanged();
                        break;
                }
                // The loading view is hidden for every reply code, including codes the switch
                // ignores.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String failed) {
                if (!tag) { page_num = page_num - 1; page = "" + page_num; }
                loadingView.setVisibility(View.GONE);
                ToastUtils.getInstance().normalToast(0);

            }
        });

    }

    // Expands each order into a header row, one row per goods item and a footer row
    private List<MyOrderResult.DataBean> handleList(List<MyOrderResult.DataBean> list) {
        // temp is reused across calls and its contents are copied into ls_order before the next
        // call clears it; the list's own order objects become the header rows.
        temp.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                bean = list.get(i);
                bean.setItemType(0);
                temp.add(bean);
                // Each goods row clones the previous row and records its goods index as
                // proposition, so an order with three goods yields five rows typed 0, 1, 1, 1, 2.
                for (int k = 0; k < list.get(i).getOrderGoods().size(); k++) {
                    bean = (MyOrderResult.DataBean) bean.clone();
                    bean.setItemType(1);
                    bean.setProposition(k);
                    temp.add(bean);
                }
                // The footer is cloned from the last row built, so an order with no goods gets a
                // copy of its header.
                bean = (MyOrderResult.DataBean) bean.clone();
                bean.setItemType(2);
                temp.add(bean);
            }
        }

        return temp;
    }

    Activity mactivity;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so showPopwindow can inflate its layout; calling showPopwindow before attach would
        // leave mactivity null.
        mactivity = activity;

    }

    /**
     * price is only displayed; the payment request sends just user_id and order_id.
     */
    public void showPopwindow(final String price, final String order_id) {
        LayoutInflater inflater = LayoutInflater.from(mactivity);
        View view = inflater.inflate(R.layout.popup_pay, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        // Color.TRANSPARENT is 0, so subtracting 0x50000000 wraps to 0xB0000000, which is black at
        // alpha 0xB0 (176 of 255) behind the popup.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT - 0x50000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.popwindow_anim_style);
        inflater.inflate(R.layout.ms_alfinish, null);
        // The anchor comes from a fresh inflation of the list layout, and showAtLocation places
        // the popup at the bottom of the screen.
        View anchorView = inflater.inflate(R.layout.ms_alfinish, null).findViewById(R.id.ms_alfinish_lin);
        // 在底部显示
        window.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        TextView tv_name = (TextView) view.findViewById(R.id.popupwin_username);
        tv_name.setText(UserInfoUtils.getInstance().getUserInfo(1));
        TextView tv_total = (TextView) view.findViewById(R.id.popupwin_total);
        tv_total.setText(price);
        ImageView img = (ImageView) view.findViewById(R.id.popupwin_back);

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
                Map<String, String> params_pay = new HashMap<String, String>();
                params_pay.put("user_id", user_id);
                params_pay.put("order_id", order_id + "");
                params_pay.put("sign", "123456");
                HttpUtils.getInstance().orderPay(params_pay, new ResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        OrderPayResult orderPayResult = (OrderPayResult) object;
                        // Only 401 closes the popup; on 450 or 451 it stays open with a toast so
                        // the button can be pressed again or the popup closed.
                        switch (orderPayResult.getCode()) {
                            case 401:
                                ToastUtils.getInstance().toastShow("支付成功");
                                // Posting the event lets subscribers such as AlpayFragment reload;
                                // this fragment is not registered, so it reloads itself with
                                // getData(true) below.
                                EventBus.getDefault().post(new MyOrderRefreshEvent());
                                window.setFocusable(false);
                                window.dismiss();
                                getData(true);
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
                        // A request failure only shows a toast and leaves the popup open.
                        ToastUtils.getInstance().toastShow("支付失败");

                    }
                });
            }
        });
    }
}

/*
 * Shows a paged, pull-to-refresh list of the user's orders requested with od_type 1.
 * initFragmentData sets up the adapter and swipe listeners and loads page one. Refresh and
 * load-more both go through getData, which on a 401 reply flattens the orders with handleList into
 * ls_order, the list the adapter draws. The fragment also registers on the default EventBus so
 * that a MyOrderRefreshEvent reloads page one, and it unregisters in onDestroy.
 */
package com.cts.cloudcar.ui.personal.myorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.adapter.recycleview.multiitem.orderitem.OrderAlPayAdapter;
import com.cts.cloudcar.data.MyOrderResult;
import com.cts.cloudcar.event.MyOrderRefreshEvent;
import com.cts.cloudcar.ui.base.BaseFragment;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlpayFragment extends BaseFragment {
    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;
    private OrderAlPayAdapter adapter;
    private List<MyOrderResult.DataBean> ls_order = new ArrayList<>();
    private String user_id;

    /**
     * page and page_num always hold the same number, with page being the string sent to the
     * server; every change updates both.
     */
    private String page = "1";
    private int page_num = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ms_alfinish, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        // Pairs with the unregister in onDestroy; the refresh event NopayFragment posts after a
        // payment arrives here.
        EventBus.getDefault().register(this);
        user_id = UserInfoUtils.getInstance().getUserId();
        adapter = new OrderAlPayAdapter(getActivity(), ls_order);


        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_find.setAdapter(adapter);
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = "1";
                page_num = 1;
                getData(true);
                // The spinner is stopped as soon as the request is queued, not when the reply
                // arrives.
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request; getData steps it back if the page fails or
                // returns any code but 401.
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
     * tag true restarts at page one and replaces the rows; tag false appends the next page of ten
     * orders.
     */
    private void getData(final boolean tag) {
        if (tag) { page_num = 1; page = "1"; }
        Map<String, String> params = new HashMap<>();
        params.put("od_type", "1");
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("size", "10");
        params.put("sign", "123456");
        HttpUtils.getInstance().myOrder(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                MyOrderResult myOrderResult = (MyOrderResult) object;
                // Load-more only: any code other than 401 undoes the page advance, so page_num 3
                // goes back to 2 and the next swipe asks for 3 again.
                if (!tag && myOrderResult.getCode() != 401) { page_num = page_num - 1; page = "" + page_num; }
                switch (myOrderResult.getCode()) {
                    // 401 is the code this handler treats as carrying orders; a refresh clears the
                    // old rows first, while load-more appends.
                    case 401:
                        if(tag){
                            ls_order.clear();
                        }
                        ls_order.addAll(handleList(myOrderResult.getData()));

                        adapter.notifyDataSetChanged();
                        loadingView.setVisibility(View.GONE);
                        break;
                    // 406 only hides the loading view, so after a refresh the previously shown
                    // rows stay in the list.
                    case 406:
                        loadingView.setVisibility(View.GONE);
                        break;
                }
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
        // temp is a shared buffer reused on every call; the caller copies it into ls_order with
        // addAll before the next call clears it.
        temp.clear();
        if(list!=null && list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                bean = list.get(i);
                bean.setItemType(0);
                temp.add(bean);
                // Each goods row is a clone of the previous row with its goods index as
                // proposition, so an order with two goods becomes four rows typed 0, 1, 1, 2.
                for (int k=0;k<list.get(i).getOrderGoods().size();k++){
                    bean = (MyOrderResult.DataBean) bean.clone();
                    bean.setItemType(1);
                    bean.setProposition(k);
                    temp.add(bean);
                }
                bean = (MyOrderResult.DataBean) bean.clone();
                bean.setItemType(2);
                temp.add(bean);
            }
        }

        return temp;
    }

    @Subscribe
    public void onEventMainThread(MyOrderRefreshEvent event) {
        getData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}

/*
 * Lists the user's unfinished orders (order_status "0") in a swipe-to-refresh list with no way to
 * pay. initFragmentData builds an adapter over ls_sub, wires up refresh and load-more, and calls
 * getData. getData's reply either replaces the rows (code 401) or empties them (code 406). Views
 * must already be bound in onCreateView when initFragmentData runs.
 */
package com.cts.cloudcar.ui.personal.mysubscribe;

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
import com.cts.cloudcar.MyApplication;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.MyYyResult;
import com.cts.cloudcar.ui.base.BaseFragment;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.MyAdapterUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//未完成订单

public class NofinishFragment extends BaseFragment {
    /**
     * Read once in initFragmentData and sent with every list request.
     */
    private String user_id;
    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;
    private CommonAdapter adapter;
    /**
     * The backing list given to the adapter. convert reads rows by position from it, and the 406
     * branch clears it, so it must stay the one list object the adapter holds.
     */
    private List<MyYyResult.DataBean> ls_sub = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ms_nofinish, container, false);

        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initFragmentData() {
        // This uses the bound views, so it can only run after onCreateView has bound them.
        user_id = UserInfoUtils.getInstance().getUserId();
        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The row layout matches AlfinishFragment's, but here convert calls setVisible2 with false
        // on the pay button on every bind.
        adapter = new CommonAdapter<MyYyResult.DataBean>(getActivity(), R.layout.ms_nofinish_item, ls_sub) {
            @Override
            protected void convert(ViewHolder holder, final MyYyResult.DataBean myYyResult_bean, final int position) {
                //是否可以支付
                holder.setVisible2(R.id.mysub_pay, false);
                //车辆图片
                holder.setDefaultImageResId(R.id.mysub_carimg, R.mipmap.default_img);
                holder.setErrorImageResId(R.id.mysub_carimg, R.mipmap.default_img);
                // The URL is IMG_URL with the logo path appended directly. default_img shows while
                // the image loads and again if it fails.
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
                // The listener only shows "暂未开放", so no payment can start from this list.
                holder.setOnClickListener(R.id.mysub_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.getInstance().toastShow("暂未开放");
                    }
                });
            }
        };

        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_find.setAdapter(adapter);

        swipe.setRefreshCompleteDelayDuration(500);//设置动画效果持续时间
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getData is asynchronous, so setRefreshing(false) ends the indicator before the
                // new rows arrive.
                getData();
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The request has no page parameter, so load-more stops at once and shows the
                // alall string.
                swipe.setLoadingMore(false);
                ToastUtils.getInstance().toastShow(getResources().getString(R.string.alall));
            }
        });

        getData();

    }


    /**
     * Same request as the completed list except order_status "0". The loading view is hidden on
     * every reply, success or failure.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("order_status", "0");//未完成
        params.put("sign", "123456");
        HttpUtils.getInstance().myYy(params, new ResultListener() {

            @Override
            public void onSuccess(Object object) {
                MyYyResult myYyResult = (MyYyResult) object;
                switch (myYyResult.getCode()) {
                    case 401:
                        // Code 401 hands the new rows, the adapter and ls_sub to
                        // MyAdapterUtils.Refresh.
                        MyAdapterUtils.getInstance().Refresh(adapter, ls_sub, myYyResult.getData());
                        break;
                    case 406:
                        // Code 406 clears the list and notifies the adapter, so rows from an
                        // earlier load do not stay on screen. Any other code leaves ls_sub
                        // untouched.
                        ls_sub.clear();
                        adapter.notifyDataSetChanged();
                        break;
                }
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String failed) {
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                }
                // A failed request keeps the current rows and only shows the error_mes string.
                ToastUtils.getInstance().toastShow(MyApplication.getContext().getString(R.string.error_mes));
            }
        });
    }


}

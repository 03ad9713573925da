/*
 * Lists articles of category "2" fetched from the server, showing each row's title, view count and
 * network image, and opens NewsDetailActivity with the article id on tap. onCreateView inflates
 * and binds the views. initFragmentData sets up the adapter and swipe handlers, and lazyLoad
 * triggers getData. getData's success path uses adapter, so initFragmentData must have run before
 * any response arrives. Results land in ls_dtzx, which the adapter reads by position.
 */
package com.cts.cloudcar.ui.find;

import android.content.Intent;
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
import com.cts.cloudcar.adapter.utils.DividerItemDecoration;
import com.cts.cloudcar.data.DtzxResult;
import com.cts.cloudcar.ui.base.LazyLoadFragment;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFragment extends LazyLoadFragment {

    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;

    private CommonAdapter adapter;
    /**
     * Backing list shared with the adapter; getData changes it in place and then notifies, so the
     * adapter must keep this same instance.
     */
    private List<DtzxResult.DataBean> ls_dtzx = new ArrayList<>();

    /**
     * Cleared after the first lazyLoad fetch, so later calls fetch only while isVisible is false.
     */
    private boolean isFirst = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_zx, container, false);
        // Binding here fills rv_find, swipe and loadingView before initFragmentData uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        adapter = new CommonAdapter(getActivity(), R.layout.find_item, ls_dtzx) {
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                holder.setText(R.id.find_zx_item_title, ls_dtzx.get(position).getTitle());
                // The click count is joined to a fixed suffix: a count of 12 renders as "12 个人看过".
                holder.setText(R.id.find_zx_item_click,  ls_dtzx.get(position).getClick() + " 个人看过");
                holder.setDefaultImageResId(R.id.find_zx_item_img, R.mipmap.default_img);
                holder.setErrorImageResId(R.id.find_zx_item_img, R.mipmap.default_img);
                // The URL is IMG_URL with the item's file_url appended directly, so file_url must
                // be relative to that base. default_img shows while loading and on error.
                String url = HttpUtils.getInstance().IMG_URL + ls_dtzx.get(position).getFile_url();
                holder.setImageUrl(R.id.find_zx_item_img, url, HttpUtils.imageLoader);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("id", ls_dtzx.get(position).getArticle_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_find.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rv_find.setAdapter(adapter);

        swipe.setRefreshCompleteDelayDuration(500);
        // Refresh calls getData(true), which replaces the list rather than appending to it. The
        // spinner is stopped at once, not when the response arrives.
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
                swipe.setRefreshing(false);
            }
        });
        // There is no paging: load-more only shows a toast and stops its spinner.
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ToastUtils.getInstance().toastShow("已加载全部");
                swipe.setLoadingMore(false);
            }
        });
    }

    /**
     * tag_this true means a replacing load: code 401 clears the list before adding the new data,
     * and code 406 picks normalToast(2) instead of normalToast(1). Every call in this file passes
     * true.
     */
    private void getData(final boolean tag_this) {
        Map<String, String> params_dtzx = new HashMap<>();
        params_dtzx.put("cat_id", "2");
        params_dtzx.put("sign", "123456");
        HttpUtils.getInstance().dtzx(params_dtzx, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                DtzxResult result = (DtzxResult) object;
                // Codes other than 401 and 406 change nothing, but the loading view is still
                // hidden below.
                switch (result.getCode()) {
                    case 401:
                        if (tag_this) {
                            ls_dtzx.clear();
                        }
                        ls_dtzx.addAll(result.getData());
                        // notifyDataSetChanged redraws every row because the list may have been
                        // cleared and refilled.
                        adapter.notifyDataSetChanged();
                        break;
                    case 406:
                        if (tag_this){
                            ToastUtils.getInstance().normalToast(2);
                        }else{
                            ToastUtils.getInstance().normalToast(1);
                        }
                        break;
                }
                loadingView.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(String failed) {
                loadingView.setVisibility(View.GONE);
                ToastUtils.getInstance().normalToast(0);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Fetches on the first call, and again on any call made while isVisible is false; isFirst
        // is cleared either way.
        if(!isVisible ||isFirst) {
            getData(true);
            isFirst = false;
        }
    }



}

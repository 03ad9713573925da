/*
 * Shows the user's record list and opens a record's detail on tap. initData builds a CommonAdapter
 * over ls_zzjl, wires pull-to-refresh and load-more on the swipe layout, then calls refresh once.
 * refresh posts user_id to HttpUtils.Zzjl. On code 401 the returned rows go to
 * MyAdapterUtils.Refresh together with the adapter and ls_zzjl, on 406 a toast says there is no
 * data, and the loading view is hidden on any answer. Each row passes its jilu_id to
 * ZzjlDetailActivity as the "id" extra.
 */
package com.cts.cloudcar.ui.personal.zzjl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.ZzjlResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.MyAdapterUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZzjlActivity extends BaseActivity {

    @Bind(R.id.swipe_target)
    RecyclerView rv_this;
    @Bind(R.id.loadView)
    LoadingView loading;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;

    /**
     * Shared by the adapter, its convert method and the click handler, which all read rows from it
     * by position.
     */
    private List<ZzjlResult.DataBean> ls_zzjl = new ArrayList<>();
    private CommonAdapter adapter;
    private String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zzjl);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Read once here; refresh sends this value, so refresh only works after this line has run.
        user_id = UserInfoUtils.getInstance().getUserId();
        adapter = new CommonAdapter(this, R.layout.zzjl_item, ls_zzjl) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                holder.setText(R.id.zzjl_time1, ls_zzjl.get(position).getChange_time());
                holder.setText(R.id.zzjl_money, ls_zzjl.get(position).getUser_money());
                holder.setText(R.id.zzjl_info, ls_zzjl.get(position).getChange_desc());
                holder.setDefaultImageResId(R.id.circleNetworkImage, R.mipmap.default_img);
                holder.setErrorImageResId(R.id.circleNetworkImage, R.mipmap.default_img);
                holder.setImageUrl(R.id.circleNetworkImage, HttpUtils.getInstance().IMG_URL + ls_zzjl.get(position).getHeadimg(), HttpUtils.imageLoader);
            }
        };
        rv_this.setLayoutManager(new LinearLayoutManager(this));
        rv_this.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent_detail = new Intent(ZzjlActivity.this, ZzjlDetailActivity.class);
                intent_detail.putExtra("id", ls_zzjl.get(position).getJilu_id());
                startActivity(intent_detail);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Sets a 500 ms delay after a refresh completes before the header closes.
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // Called right after refresh() returns rather than from its callback, so the
                // spinner stops without waiting for the response.
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No paging: pulling up only shows that all records are loaded and stops the
                // indicator.
                ToastUtils.getInstance().toastShow("已加载全部");
                swipe.setLoadingMore(false);
            }
        });

        refresh();
    }

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    public void refresh() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        // The sign is a fixed value, the same one ZzjlDetailActivity sends.
        params.put("sign", "123456");
        HttpUtils.getInstance().Zzjl(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                loading.setVisibility(View.GONE);
                ZzjlResult zzjlResult = (ZzjlResult) object;
                // Codes other than 401 and 406 change nothing beyond hiding the loading view.
                switch (zzjlResult.getCode()) {
                    case 401:
                        MyAdapterUtils.getInstance().Refresh(adapter, ls_zzjl, zzjlResult.getData());
                        break;
                    case 406:
                        ToastUtils.getInstance().toastShow("暂无数据");
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                // A failed request hides the loading view too and leaves the list as it was.
                loading.setVisibility(View.GONE);
                ToastUtils.getInstance().toastShow("网络异常");
            }
        });
    }
}

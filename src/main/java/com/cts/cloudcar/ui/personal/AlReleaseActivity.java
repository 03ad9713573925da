/*
 * Shows a list of strings in a RecyclerView inside a SwipeToLoadLayout that supports
 * pull-to-refresh and load-more. onCreate inflates the layout, binds the views and then calls
 * initData, which seeds 20 rows and registers both listeners. The adapter and both listeners share
 * one List, so each listener edits the list and then asks the adapter to redraw.
 */
package com.cts.cloudcar.ui.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AlReleaseActivity extends BaseActivity {
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.swipe_target)
    RecyclerView rv_this;
    private CommonAdapter adapter;
    private List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alrelease);
        // Must run before initData, because initData uses swipe and rv_this.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add("原始数据");
        }
        rv_this.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<String>(this, R.layout.alrelease_item, list) {
            @Override
            protected void convert(ViewHolder holder, final String s, int position) {
            }
        };
        rv_this.setLayoutManager(new LinearLayoutManager(this));
        rv_this.setAdapter(adapter);
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                for (int i = 0; i < 10; i++) {
                    // Each insert at index 0 pushes the earlier rows down, so the ten new rows end
                    // up at the top. Starting from the initial 20 rows, one refresh gives 30.
                    list.add(0, "刷新获得的数据");
                }
                adapter.notifyDataSetChanged();
                // Clears the refreshing state, which the layout keeps until it is told to stop.
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                for (int i = 0; i < 10; i++) {
                    // Appends to the end, so one load-more from 20 rows gives 30, with the new ten
                    // last.
                    list.add("加载更多获得的数据");
                }
                adapter.notifyDataSetChanged();
                // Clears the loading-more state, as setRefreshing(false) does for refresh.
                swipe.setLoadingMore(false);
            }
        });
    }
}

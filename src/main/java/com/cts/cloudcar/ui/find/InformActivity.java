/*
 * Shows a fixed list of report reasons and, when a logged-in user taps one, sends a report for the
 * article whose id came in the launching intent's "id" extra, then closes the screen. onCreate
 * inflates the layout, binds the views through ButterKnife, then calls initData. initData fills
 * the reason list, builds the adapter and wires the tap, refresh and load-more handlers. The swipe
 * layout has nothing to fetch: refresh only stops its spinner, and load-more shows a toast and
 * stops.
 */
package com.cts.cloudcar.ui.find;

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
import com.cts.cloudcar.data.PingAddResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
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

public class InformActivity extends BaseActivity {

    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;

    /**
     * Reason labels shown in the list; the tapped position indexes this same list for the
     * rep_title parameter, so the label shown and the text reported always match.
     */
    private List<String> ls_jb = new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inform);
        // Binding must come before initData, which dereferences rv_find, swipe and loadingView at
        // once.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {

        ls_jb.add("色情低俗");
        ls_jb.add("政治敏感");
        ls_jb.add("违法");
        ls_jb.add("广告");
        ls_jb.add("其他");

        // convert reads the label from ls_jb by position rather than from item; both refer to the
        // same list here.
        adapter = new CommonAdapter(InformActivity.this, R.layout.dqxz_item, ls_jb){
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                holder.setText(R.id.dqxz_text, ls_jb.get(position));
            }
        };
        rv_find.setLayoutManager(new LinearLayoutManager(this));
        rv_find.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A null user id is treated as not logged in: no request goes out and only a toast
                // is shown.
                if (UserInfoUtils.getInstance().getUserId() != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("article_id", getIntent().getStringExtra("id"));
                    params.put("user_id", UserInfoUtils.getInstance().getUserId());
                    params.put("rep_title", ls_jb.get(position));
                    params.put("sign", "123456");
                    // Code 401 shows the confirmation toast; any other code, and any failure,
                    // shows the failure toast; every branch finishes the activity.
                    HttpUtils.getInstance().reportM(params, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            PingAddResult result = (PingAddResult) object;
                            switch (result.getCode()) {
                                case 401:
                                    ToastUtils.getInstance().toastShow("已收到举报信息，感谢您的支持");
                                    finish();
                                    break;
                                default:
                                    ToastUtils.getInstance().toastShow("举报失败");
                                    finish();
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            ToastUtils.getInstance().toastShow("举报失败");
                            finish();
                        }
                    });
                }else{
                    ToastUtils.getInstance().toastShow("请先登录");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Nothing is loaded when the screen opens, so the loading overlay is hidden straight away.
        loadingView.setVisibility(View.GONE);
        // Sets the 500 ms delay the swipe layout applies when a refresh is completed.
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ToastUtils.getInstance().toastShow("已加载全部");
                swipe.setLoadingMore(false);
            }
        });
    }

    @OnClick(R.id.title_back)
    public void back(){
        finish();
    }
}

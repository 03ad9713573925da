/*
 * Shows the current user's messages of one type and opens a tapped one in MyMesDetailActivity.
 * initData reads the title and tag extras from the intent, builds the adapter over ls_mes, starts
 * the first load with getData(true), and wires pull-to-refresh and load-more. getData posts
 * user_id and msg_type; on code 401 it replaces or extends ls_mes, depending on its flag. The
 * reply callbacks return early once loadingView is null.
 */
package com.cts.cloudcar.ui.mymes;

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
import com.cts.cloudcar.data.MymesListResult;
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

public class MyMesListActivity extends BaseActivity {
    @Bind(R.id.loadView)
    LoadingView loadingView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    /**
     * Both the row binding and the click handler index this list by position, so it must stay the
     * list the adapter was built on.
     */
    private List<MymesListResult.DataBean> ls_mes = new ArrayList<>();

    /**
     * The intent's title, shown as the heading of every row.
     */
    private String title;

    private String page = "1";  //请求页数
    private int page_num = 1;

    private String user_id;
    /**
     * Message type from the intent's tag extra, 0 if the extra is absent; sent as msg_type.
     */
    private int tag_mes;

    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mymeslist);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        tag_mes = getIntent().getIntExtra("tag", 0);
        // Read once here and reused by every getData call.
        user_id = UserInfoUtils.getInstance().getUserId();

        adapter = new CommonAdapter(this, R.layout.mymeslist_item, ls_mes) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                // Every row shows the same screen title, with the item's own title and send time
                // under it.
                holder.setText(R.id.mymes_detail_title, title);
                holder.setText(R.id.mymes_detail_title2, ls_mes.get(position).getTitle());
                holder.setText(R.id.mymes_detail_time, ls_mes.get(position).getSend_time());
            }
        };
        rv_find.setLayoutManager(new LinearLayoutManager(this));
        rv_find.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes the tapped item's title, message text and send time as extras; long
                // clicks return false, so they are not consumed.
                Intent intent = new Intent(MyMesListActivity.this, MyMesDetailActivity.class);
                intent.putExtra("title", ls_mes.get(position).getTitle());
                intent.putExtra("content", ls_mes.get(position).getMessage());
                intent.putExtra("time", ls_mes.get(position).getSend_time());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //获取消息数据
        getData(true);

        // The refresh header lingers 500 ms after setRefreshing(false).
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
                // Runs right after the request is queued, so the header closes without waiting for
                // the reply.
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No paging: load-more only shows a fixed message and stops its indicator at once.
                ToastUtils.getInstance().toastShow("已加载全部");
                swipe.setLoadingMore(false);
            }
        });

    }

    /**
     * tag true replaces ls_mes and false appends to it. With 3 items shown and 5 returned, true
     * leaves 5 rows and false leaves 8.
     */
    private void getData(final boolean tag) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        // The empty-string concatenation turns the int into text; tag 2, for example, sends
        // msg_type "2".
        params.put("msg_type", "" + tag_mes);
        params.put("sign", "123456");
        HttpUtils.getInstance().myMesList(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The screen may have been left, and its views unbound (null), before the answer came.
                if (loadingView == null) {
                    return;
                }
                MymesListResult mymesListResult = (MymesListResult) object;
                // Only 401 and 406 are handled; any other code leaves the list unchanged and
                // loadingView visible.
                switch (mymesListResult.getCode()) {
                    case 401:
                        if (tag) {
                            ls_mes.clear();
                        }
                        ls_mes.addAll(mymesListResult.getData());
                        adapter.notifyDataSetChanged();
                        loadingView.setVisibility(View.GONE);
                        break;
                    case 406:
                        // 406 keeps the current rows and shows a preset ToastUtils message, chosen
                        // by argument: 2 on a replacing load, 1 on an appending one.
                        loadingView.setVisibility(View.GONE);
                        if (tag) {
                            ToastUtils.getInstance().normalToast(2);
                        } else {
                            ToastUtils.getInstance().normalToast(1);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                if (loadingView == null) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
                // A failure keeps the current rows and shows the preset ToastUtils message 0.
                ToastUtils.getInstance().normalToast(0);
            }
        });
    }

    @OnClick(R.id.title_back)
    public void mOnClick() {
        // Closes the screen; title_back clicks reach here through the view binder.
        finish();
    }
}

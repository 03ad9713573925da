/*
 * Shows the current user's collected clubs in a pull-to-refresh list and opens a club's detail
 * screen when a row is tapped. onCreateView inflates mc_club and binds rv_find and swipe.
 * initFragmentData uses those bound views, so it relies on running after onCreateView; it builds
 * the adapter over ls_club, wires the click and swipe listeners, and makes the first request.
 * getData posts the collection request and, on code 401, passes the adapter, ls_club and the
 * returned data to MyAdapterUtils.Refresh. Load-more never fetches anything.
 */
package com.cts.cloudcar.ui.personal.mycollect;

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
import com.cts.cloudcar.data.MyCollectResult2;
import com.cts.cloudcar.ui.base.BaseFragment;
import com.cts.cloudcar.ui.club.ClubDetailActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.MyAdapterUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubFragment extends BaseFragment {

    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;

    private CommonAdapter adapter;
    private String user_id;
    /**
     * The adapter, the row binder and the click handler all index this one list by position, so
     * its items must match what the adapter displays.
     */
    private List<MyCollectResult2.DataBean> ls_club = new ArrayList<MyCollectResult2.DataBean>();
    /**
     * Set true before each request and cleared once a 401 response has been applied; it is read
     * only in the 406 case.
     */
    private boolean isfirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_club, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        // Read once here; every later refresh reuses this id.
        user_id = UserInfoUtils.getInstance().getUserId();

        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonAdapter(getActivity(), R.layout.club_item, ls_club) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                // Setting the default and error images before the URL gives the row a placeholder
                // while the image loads or if loading fails.
                holder.setErrorImageResId(R.id.club_item_img, R.mipmap.default_img);
                holder.setDefaultImageResId(R.id.club_item_img, R.mipmap.default_img);
                // The item's relative image path is appended to the shared IMG_URL prefix to form
                // the full address.
                holder.setImageUrl(R.id.club_item_img, HttpUtils.getInstance().IMG_URL + ls_club.get(position).getImg(), HttpUtils.imageLoader);
                holder.setText(R.id.club_item_name, ls_club.get(position).getName());
                holder.setText(R.id.club_item_address, ls_club.get(position).getAddress());
            }
        };
        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_find.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //到会所详情
                Intent intent = new Intent(getActivity(), ClubDetailActivity.class);
                // The tapped club's id goes to the detail screen under the extra key "id".
                intent.putExtra("id", ls_club.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        swipe.setRefreshCompleteDelayDuration(500); // 设置刷新动画回退时间
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isfirst = true;
                getData();
                // getData only posts the request, so the spinner closes before the response
                // arrives; the rows change later, when onSuccess runs.
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // There is no paging: load-more only shows the "nothing more" toast and then ends
                // the loading state at once.
                ToastUtils.getInstance().toastShow("没有更多了");
                swipe.setLoadingMore(false);
            }
        });

        //请求数据
        isfirst = true;
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // This list sends sctype "2", while the commodity list sends "1" through myCollect1.
        params.put("sctype", "2");
        params.put("user_id", user_id);
        params.put("sign", "123456");

        HttpUtils.getInstance().myCollect2(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The cast assumes myCollect2 delivers a MyCollectResult2; any other type throws
                // ClassCastException.
                MyCollectResult2 myCollectResult2 = (MyCollectResult2) object;
                // Only code 401 changes the list. If a refresh returns 406 or any other code, the
                // rows from the previous load stay on screen.
                switch (myCollectResult2.getCode()) {
                    case 401:
                        isfirst = false;
                        MyAdapterUtils.getInstance().Refresh(adapter, ls_club, myCollectResult2.getData());
                        break;
                    case 406:
                        if (isfirst) {
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                // On failure the list keeps its prior contents and only a load-failure toast is
                // shown.
                ToastUtils.getInstance().toastShow("加载失败");
            }
        });
    }
}

/*
 * Shows the current user's collected products in a pull-to-refresh list and opens the product
 * detail screen when a row is tapped. onCreateView inflates mc_commodity and binds rv_find and
 * swipe. initFragmentData depends on those bound views; it builds the adapter over ls_pro,
 * attaches the listeners and requests the data. getData sends the collection request with sctype
 * "1" through myCollect1 and, on code 401, passes the adapter, ls_pro and the returned data to
 * MyAdapterUtils.Refresh. Load-more only reports that nothing more exists.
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
import com.cts.cloudcar.data.MyCollectResult;
import com.cts.cloudcar.ui.base.BaseFragment;
import com.cts.cloudcar.ui.product.ProductDetailActivity;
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

public class CommodityFragment extends BaseFragment {

    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;

    private CommonAdapter adapter;
    private String user_id;
    /**
     * Rows and clicks both index this list by adapter position, so it must hold the same items, in
     * the same order, as the adapter shows.
     */
    private List<MyCollectResult.DataBean> ls_pro = new ArrayList<MyCollectResult.DataBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_commodity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        // Captured once; refreshes reuse this id rather than reading it again.
        user_id = UserInfoUtils.getInstance().getUserId();

        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Products reuse the club_item row layout. Only the image and the name are filled, so the
        // address view keeps whatever the layout defines.
        adapter = new CommonAdapter(getActivity(), R.layout.club_item, ls_pro) {
            @Override
            protected void convert(ViewHolder holder, Object o, final int position) {
                holder.setErrorImageResId(R.id.club_item_img, R.mipmap.default_img);
                holder.setDefaultImageResId(R.id.club_item_img, R.mipmap.default_img);
                // The image address is the shared IMG_URL prefix followed by the product's
                // relative image path.
                holder.setImageUrl(R.id.club_item_img, HttpUtils.getInstance().IMG_URL + ls_pro.get(position).getImg(), HttpUtils.imageLoader);
                holder.setText(R.id.club_item_name, ls_pro.get(position).getName());
            }
        };
        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_find.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //到产品详情
                Intent intent_detail = new Intent(getActivity(), ProductDetailActivity.class);
                // The tapped product's id is passed to ProductDetailActivity under the extra key
                // "id".
                intent_detail.putExtra("id", ls_pro.get(position).getId());
                startActivity(intent_detail);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false means long presses are not consumed.
                return false;
            }
        });

        swipe.setRefreshCompleteDelayDuration(500); // 设置刷新动画回退时间
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The request is asynchronous, so the refresh indicator is dismissed right away,
                // and the list updates only when the response arrives.
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No further pages are requested; the toast says there is nothing more, and the
                // loading state is ended immediately.
                ToastUtils.getInstance().toastShow("没有更多了");
                swipe.setLoadingMore(false);
            }
        });

        //请求数据
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // sctype "1" selects this product list; the club list sends "2".
        params.put("sctype", "1");
        params.put("user_id", user_id);
        params.put("sign", "123456");

        HttpUtils.getInstance().myCollect1(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The cast assumes myCollect1 returns a MyCollectResult; any other type would
                // throw ClassCastException.
                MyCollectResult myCollectResult = (MyCollectResult) object;
                // Only code 401 updates ls_pro. For any other code, the earlier rows stay
                // unchanged and no message is shown.
                switch (myCollectResult.getCode()) {
                    case 401:
                        MyAdapterUtils.getInstance().Refresh(adapter, ls_pro, myCollectResult.getData());
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                // A failed request leaves the current rows in place and only shows a load-failure
                // toast.
                ToastUtils.getInstance().toastShow("加载失败");
            }
        });
    }
}

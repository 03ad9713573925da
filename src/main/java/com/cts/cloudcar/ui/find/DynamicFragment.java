/*
 * Lists posts of category "1" in a lazily loaded fragment and lets the user report, like, comment
 * on or open the picture of each one. onCreateView inflates and binds the views. initFragmentData
 * registers with EventBus, sets the shared Glide manager and builds the adapter over ls_dtzx,
 * whose rows wire their clicks to other screens or requests. lazyLoad fetches the list the first
 * time the fragment is visible. Pull to refresh, a like answer and a FindRefreshEvent all reload
 * through getData(true), which replaces ls_dtzx and notifies the adapter, and onDestroyView undoes
 * the EventBus registration.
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

import com.android.volley.toolbox.NetworkImageView;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cts.cloudcar.R;
import com.cts.cloudcar.adapter.utils.DividerItemDecoration;
import com.cts.cloudcar.data.DtzxDzResutl;
import com.cts.cloudcar.data.DtzxResult;
import com.cts.cloudcar.event.FindRefreshEvent;
import com.cts.cloudcar.ui.base.LazyLoadFragment;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicFragment extends LazyLoadFragment {

    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;

    private CommonAdapter adapter;
    /**
     * Posts shown by the adapter; only getData changes it, by clearing and then appending the
     * server's list.
     */
    private List<DtzxResult.DataBean> ls_dtzx = new ArrayList<>();
    /**
     * Cleared after the first fetch, so lazyLoad fetches only once per fragment instance even if
     * it is called again.
     */
    private boolean isFirst = true;
    private NetworkImageView headImg;
    private String page = "1";
    private int page_num = 1;
    /**
     * Rows pass it to setImage, so it must be set before the adapter binds its first row.
     */
    public static RequestManager requestManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_dt, container, false);
        // Binding here gives initFragmentData and getData their views; both assume this has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        // This registration must pair with the unregister in onDestroyView, since EventBus rejects
        // registering the same object twice.
        EventBus.getDefault().register(DynamicFragment.this);
        // The field is static, so every instance of the fragment shares it and the last one to run
        // this line sets the manager that all rows use.
        requestManager = Glide.with(this);

        adapter = new CommonAdapter(getActivity(), R.layout.find_dt_item, ls_dtzx) {
            @Override
            protected void convert(ViewHolder viewHolder, Object item, final int position) {
                viewHolder.setText(R.id.find_dt_item_username, ls_dtzx.get(position).getUser_name());
                viewHolder.setText(R.id.find_dt_item_time, ls_dtzx.get(position).getAdd_time());
                // Empty content hides the text, and the file url follows the same rule for the
                // picture below; both are compared with equals, so neither may be null.
                if (!ls_dtzx.get(position).getContent().equals("")) {
                    viewHolder.setVisible(R.id.find_dt_item_content, true);
                    viewHolder.setText(R.id.find_dt_item_content, ls_dtzx.get(position).getContent());
                } else {
                    viewHolder.setVisible(R.id.find_dt_item_content, false);
                }
                // The same placeholder covers both loading and a failed head image load.
                viewHolder.setDefaultImageResId(R.id.find_dt_item_userhead,R.mipmap.default_img);
                viewHolder.setErrorImageResId(R.id.find_dt_item_userhead,R.mipmap.default_img);
                String url=HttpUtils.getInstance().IMG_URL+ls_dtzx.get(position).getHeadimg();
                viewHolder.setImageUrl(R.id.find_dt_item_userhead,url, HttpUtils.getInstance().imageLoader);
                if (!ls_dtzx.get(position).getFile_url().equals("")) {
                    viewHolder.setVisible(R.id.find_dt_item_img, true);
                    viewHolder.setImage(R.id.find_dt_item_img, HttpUtils.getInstance().IMG_URL + ls_dtzx.get(position).getFile_url(), requestManager);
                } else {
                    viewHolder.setVisible(R.id.find_dt_item_img, false);
                }
                viewHolder.setText(R.id.find_dt_item_zan, ls_dtzx.get(position).getZan());
                viewHolder.setText(R.id.find_dt_item_ping, ls_dtzx.get(position).getPing());

                viewHolder.setOnClickListener(R.id.find_dt_item_jb, new View.OnClickListener() {//举报
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), InformActivity.class);
                        // InformActivity gets only the article id, under the key "id".
                        intent.putExtra("id", ls_dtzx.get(position).getArticle_id());
                        startActivity(intent);
                    }
                });

                //点击大拇指
                viewHolder.setOnClickListener(R.id.find_dt_item_dz, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null user id counts as not logged in, and no request is sent.
                        if (UserInfoUtils.getInstance().getUserId() != null) {
                            Map<String, String> params = new HashMap<>();
                            params.put("article_id", ls_dtzx.get(position).getArticle_id());
                            params.put("user_id", UserInfoUtils.getInstance().getUserId());
                            params.put("sign", "123456");
                            HttpUtils.getInstance().dtzxDz(params, new ResultListener() {
                                @Override
                                public void onSuccess(Object object) {
                                    DtzxDzResutl dtzxDzResutl = (DtzxDzResutl) object;
                                    // 401 means the like was added and 406 that it was removed;
                                    // both reload the whole list so the counts come from the
                                    // server, while any other code gives no feedback.
                                    switch (dtzxDzResutl.getCode()) {
                                        case 401:
                                            ToastUtils.getInstance().toastShow("点赞成功");
                                            getData(true);//刷新数据
                                            break;
                                        case 406:
                                            ToastUtils.getInstance().toastShow("已取消点赞");
                                            // This redraws the row from the data already held,
                                            // before the reload below replaces it.
                                            adapter.notifyItemChanged(position);
                                            getData(true);
                                            break;
                                    }
                                }

                                @Override
                                public void onFailure(String failed) {
                                    ToastUtils.getInstance().toastShow("网络异常");
                                }
                            });
                        } else {
                            ToastUtils.getInstance().toastShow("请先登录");
                        }
                    }
                });

                //点击评论
                viewHolder.setOnClickListener(R.id.find_dt_item_pl, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                        // The row bean, a Serializable, travels in the extra.
                        // DynamicDetailActivity reads it back under the same "model" key.
                        intent.putExtra("model", ls_dtzx.get(position));
                        startActivity(intent);
                    }
                });

                viewHolder.setOnClickListener(R.id.find_dt_item_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), DynamicImgActivity.class);
                        // The full image address is passed: the same IMG_URL prefix plus file url
                        // that the row shows.
                        intent.putExtra("url", HttpUtils.getInstance().IMG_URL + ls_dtzx.get(position).getFile_url());
                        startActivity(intent);
                    }
                });
            }
        };

        rv_find.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_find.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rv_find.setAdapter(adapter);

        //刷新
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is only sent here, so the spinner is released at once rather than
                // when the posts arrive.
                getData(true);
                swipe.setRefreshing(false);
            }
        });

        //加载更多
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The list comes in one request without paging, so load more fetches nothing and
                // just closes the footer.
                ToastUtils.getInstance().toastShow("已加载全部");
                swipe.setLoadingMore(false);
            }
        });
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class; together with isFirst it limits this to one fetch,
        // made only while the fragment is visible.
        if (isVisible && isFirst) {
            getData(true);
            isFirst=false;
        }
    }

    /**
     * 获取动态资讯列表
     */
    public void getData(boolean tag_this) {
        // tag_this true clears the list before adding the answer, and false appends to it: with 10
        // shown and 10 returned, true gives 10 and false gives 20. Every call in this class passes
        // true.
        Map<String, String> params_dtzx = new HashMap<>();
        params_dtzx.put("cat_id", "1");
        params_dtzx.put("sign", "123456");
        HttpUtils.getInstance().dtzx(params_dtzx, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                DtzxResult dtzxResult = (DtzxResult) object;
                switch (dtzxResult.getCode()) {
                    case 401://成功
                        if (tag_this) {
                            ls_dtzx.clear();
                        }
                        ls_dtzx.addAll(dtzxResult.getData());
                        adapter.notifyDataSetChanged();
                        break;
                    // Unlike the detail screen, a 406 here leaves the posts already shown in place
                    // and only shows a stock toast chosen by tag_this.
                    case 406://获取失败
                        if (tag_this) {
                            ToastUtils.getInstance().normalToast(2);
                        } else {
                            ToastUtils.getInstance().normalToast(1);
                        }
                        break;
                }
                // Hidden after any code, so the loading view goes away even when the list is
                // unchanged.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String failed) {
                loadingView.setVisibility(View.GONE);
                ToastUtils.getInstance().normalToast(0);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(FindRefreshEvent event) {
        // Events whose flag is false are received but ignored.
        if (event.isRefresh()) {
            getData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the view is destroyed stops refresh events from reaching a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(DynamicFragment.this);
    }
}

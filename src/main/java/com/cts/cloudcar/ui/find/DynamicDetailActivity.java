/*
 * Shows one post handed over in the intent, with its comments below and a box for writing a new
 * one. onCreate sets the layout, binds the views and then runs initData. initData fills the header
 * from the post, builds the comment adapter over ls_ping, wires pull to refresh and load more, and
 * starts the first comment request. Both the comment list request and the comment button send the
 * post's article id. After a comment is accepted the input is emptied and the list is fetched
 * again, and the list callbacks first check whether the views are still bound.
 */
package com.cts.cloudcar.ui.find;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.DtzxResult;
import com.cts.cloudcar.data.PingAddResult;
import com.cts.cloudcar.data.PingListResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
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

public class DynamicDetailActivity extends BaseActivity {

    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;
    @Bind(R.id.find_dt_item_userhead)
    NetworkImageView cnimg;
    @Bind(R.id.find_dt_item_username)
    TextView tv_name;
    @Bind(R.id.find_dt_item_time)
    TextView tv_time;
    @Bind(R.id.find_dt_item_content)
    TextView tv_content;
    @Bind(R.id.find_dt_item_img)
    ImageView img;
    @Bind(R.id.find_dt_item_zan)
    TextView tv_zan;
    @Bind(R.id.find_dt_item_ping)
    TextView tv_ping;
    @Bind(R.id.dynamic_detail_et)
    EditText et;
    /**
     * Comments shown by the adapter; getData clears or extends its contents and then notifies the
     * adapter, so the list object itself is never replaced.
     */
    private List<PingListResult.DataBean> ls_ping = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Set once from the intent in initData; getData and the comment button read its article id, so
     * neither may run before initData.
     */
    private DtzxResult.DataBean model;
    public RequestManager requestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_detail);
        // Binding must come before initData, which writes to the bound views at once.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Glide manager of this screen, held by this screen only, so a closed one is not kept.
        requestManager = Glide.with(this);
        // The post must be in the extra under the key "model"; the lines below call its getters
        // with no null check, and call equals on its content and file url, so those must be
        // non-null too.
        model = (DtzxResult.DataBean) getIntent().getSerializableExtra("model");
        cnimg.setErrorImageResId(R.mipmap.default_head);
        cnimg.setImageUrl(HttpUtils.getInstance().IMG_URL + model.getHeadimg(), HttpUtils.getInstance().imageLoader);
        tv_name.setText(model.getUser_name());
        tv_time.setText(model.getAdd_time());
        tv_zan.setText(model.getZan());
        tv_ping.setText(model.getPing());
        // An empty content string hides the text view instead of leaving a blank gap, and the
        // image below follows the same rule.
        if (!model.getContent().equals("")) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(model.getContent());
        } else {
            tv_content.setVisibility(View.GONE);
        }
        if (!model.getFile_url().equals("")) {
            img.setVisibility(View.VISIBLE);
            // Glide caches both the original and the resized image on disk and shows default_img
            // until the load finishes.
            requestManager.load(HttpUtils.getInstance().IMG_URL + model.getFile_url()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.default_img).into(img);
        } else {
            img.setVisibility(View.GONE);
        }
        adapter = new CommonAdapter(DynamicDetailActivity.this, R.layout.dynamic_detail_item, ls_ping) {
            @Override
            protected void convert(ViewHolder viewHolder, Object item, int position) {
                viewHolder.setDefaultImageResId(R.id.find_dt_item_userhead,R.mipmap.default_head);
                // Rows read ls_ping by position rather than the item argument; both refer to the
                // same list the adapter was given.
                viewHolder.setText(R.id.find_dt_item_username, ls_ping.get(position).getUser_name());
                viewHolder.setText(R.id.find_dt_item_time, ls_ping.get(position).getAdd_time());
                viewHolder.setText(R.id.find_dt_item_content, ls_ping.get(position).getContent());
            }
        };
        rv_find.setLayoutManager(new LinearLayoutManager(this));
        rv_find.setAdapter(adapter);

        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getData only sends the request, so the refresh spinner is released right after
                // sending, not when the comments arrive.
                getData(true);
                swipe.setRefreshing(false);
            }
        });

        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Comments come in one request, so load more fetches nothing; it only says all is
                // loaded and closes the footer.
                ToastUtils.getInstance().toastShow("已加载全部");
                swipe.setLoadingMore(false);
            }
        });

        getData(true);
    }

    @OnClick({R.id.title_back, R.id.dynamic_detail_bt})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回按钮
                finish();
                break;
            case R.id.dynamic_detail_bt://评论按钮
                // A text of only spaces is not empty here and is sent as is.
                if (!TextUtils.isEmpty(et.getText().toString())) {
                    Map<String, String> params = new HashMap<>();
                    params.put("id_value", model.getArticle_id());
                    params.put("user_id", UserInfoUtils.getInstance().getUserId());
                    params.put("content", et.getText().toString());
                    params.put("sign", "123456");
                    HttpUtils.getInstance().pingAdd(params, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            PingAddResult result = (PingAddResult) object;
                            // The server reports success as 401; any other code shows the server's
                            // own message.
                            switch (result.getCode()) {
                                case 401://成功
                                    ToastUtils.getInstance().toastShow("评论成功");
                                    // A screen left before the answer (its views unbound, null) only shows the toast.
                                    if (et == null) {
                                        break;
                                    }
                                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                    et.setText("");
                                    et.requestFocusFromTouch();
                                    // Reloading with true replaces the list, so the new comment
                                    // shows up without doubling the old ones.
                                    getData(true);
                                    break;
                                default:
                                    ToastUtils.getInstance().toastShow(result.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            ToastUtils.getInstance().toastShow("网络异常");
                        }
                    });
                } else {
                    ToastUtils.getInstance().toastShow("请输入评论内容");
                }
                break;
        }
    }

    /**
     * 评论列表
     */
    public void getData(boolean tag_this) {
        // tag_this true replaces the shown comments with the answer, and false appends to them:
        // with 3 shown and 4 returned, true leaves 4 and false leaves 7. This screen only ever
        // passes true.
        Map<String, String> params_dtzx = new HashMap<>();
        params_dtzx.put("id_value", model.getArticle_id());
        params_dtzx.put("sign", "123456");
        HttpUtils.getInstance().pingList(params_dtzx, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The screen may have been left, and its views unbound (null), before the answer came.
                if (loadingView == null) {
                    return;
                }
                PingListResult result = (PingListResult) object;
                switch (result.getCode()) {
                    case 401://成功
                        if (tag_this) {
                            ls_ping.clear();
                        }
                        ls_ping.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                        break;
                    // A 406 answer empties the list whatever tag_this is; tag_this then only picks
                    // which stock toast is shown.
                    case 406://获取失败
                        ls_ping.clear();
                        adapter.notifyDataSetChanged();
                        if (tag_this) {
                            ToastUtils.getInstance().normalToast(2);
                        } else {
                            ToastUtils.getInstance().normalToast(1);
                        }
                        break;
                }
                // Reached for every code, including codes other than 401 and 406, which leave the
                // list unchanged.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String failed) {
                if (loadingView == null) {
                    return;
                }
                // A failure keeps whatever comments were shown before.
                loadingView.setVisibility(View.GONE);
                ToastUtils.getInstance().normalToast(0);
            }
        });
    }
}

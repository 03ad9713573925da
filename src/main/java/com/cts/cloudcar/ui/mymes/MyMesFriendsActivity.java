/*
 * Lists the users returned by the mesFriends call for the current user, and lets each row send a
 * friendsAddAgree call for that row's user. onCreate sets the layout, binds views and calls
 * initData. initData builds the adapter over ls_friends, wires pull-to-refresh and load-more, then
 * runs the first getData. After a row's call gets a reply, getData runs again whatever the code,
 * so the rows follow the server. Every callback that touches views first returns early if
 * loadingView is null.
 */
package com.cts.cloudcar.ui.mymes;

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
import com.cts.cloudcar.data.FriendAddAgreeResult;
import com.cts.cloudcar.data.MesFriendsResult;
import com.cts.cloudcar.ui.base.BaseActivity;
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

public class MyMesFriendsActivity extends BaseActivity {
    @Bind(R.id.swipe_target)
    RecyclerView rv;
    /**
     * convert reads rows from ls_friends by position, not from its Object argument, so this field
     * must stay the list the adapter was built on.
     */
    private CommonAdapter adapter;
    @Bind(R.id.loadView)
    LoadingView loadingView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    /**
     * Empty until getData gets a 401 reply; only MyAdapterUtils.Refresh changes it.
     */
    private List<MesFriendsResult.DataBean> ls_friends = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mymesfriends);
        // Binding must follow setContentView so the ids can be found, and initData must follow
        // binding because it uses rv and swipe.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {

        adapter = new CommonAdapter(this, R.layout.item_addfriend, ls_friends) {
            @Override
            protected void convert(ViewHolder holder, Object o, final int position) {
                // cartype_img shows the same placeholder while loading and when loading fails.
                holder.setDefaultImageResId(R.id.cartype_img, R.mipmap.personal_head);
                holder.setErrorImageResId(R.id.cartype_img, R.mipmap.personal_head);
                holder.setText(R.id.contact_name, ls_friends.get(position).getUser_name());
                holder.setOnClickListener(R.id.addfriend_qr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request holds add_type 1, the current user's id and the row's user
                        // as friend_id; tapping row 2, for example, sends
                        // ls_friends.get(2).getUser_id().
                        Map<String, String> params = new HashMap<>();
                        params.put("add_type", "1");
                        params.put("user_id", UserInfoUtils.getInstance().getUserId());
                        params.put("friend_id", ls_friends.get(position).getUser_id());
                        params.put("sign", "123456");
                        HttpUtils.getInstance().friendsAddAgree(params, new ResultListener() {
                            @Override
                            public void onSuccess(Object object) {
                                FriendAddAgreeResult friendAddAgreeResult = (FriendAddAgreeResult) object;
                                // Only code 401 counts as success. Any other code reloads the
                                // list and shows the server message.
                                switch (friendAddAgreeResult.getCode()) {
                                    case 401:
                                        ToastUtils.getInstance().toastShow("成功添加好友");
                                        getData();
                                        break;
                                    default:
                                        getData();
                                        ToastUtils.getInstance().toastShow(friendAddAgreeResult.getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(String failed) {
                                // A network failure only shows a toast; the list is neither
                                // changed nor reloaded.
                                ToastUtils.getInstance().toastShow("网络异常");
                            }
                        });
                    }
                });
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The refresh header stays for 500 ms after refreshing is set to false.
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // This runs as soon as the request is queued, so the header closes without waiting
                // for the reply.
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // There is no paging: load-more only shows a fixed message and stops its indicator
                // at once.
                ToastUtils.getInstance().toastShow("已加载全部");
                swipe.setLoadingMore(false);
            }
        });
        // First load; loadingView stays visible until a reply from getData hides it.
        getData();
    }

    /**
     * Posts the current user's id. On success with code 401, it passes the adapter, ls_friends and
     * the new rows to MyAdapterUtils.Refresh; any other code keeps the rows and shows the server
     * message. Called from the first load, pull-to-refresh and every row-button reply, so several
     * calls can be in flight at once.
     */
    private void getData() {
        Map<String, String> params_data = new HashMap<>();
        params_data.put("user_id", UserInfoUtils.getInstance().getUserId());
        params_data.put("sign", "123456");
        HttpUtils.getInstance().mesFriends(params_data, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The screen may have been left, and its views unbound (null), before the answer came.
                if (loadingView == null) {
                    return;
                }
                // The loader is hidden before the code is checked, so an error code also clears
                // it.
                loadingView.setVisibility(View.GONE);
                MesFriendsResult mesFriendsResult = (MesFriendsResult) object;
                switch (mesFriendsResult.getCode()) {
                    case 401:
                        MyAdapterUtils.getInstance().Refresh(adapter, ls_friends, mesFriendsResult.getData());
                        break;
                    default:
                        ToastUtils.getInstance().toastShow(mesFriendsResult.getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                if (loadingView == null) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.title_back)
    public void mOnClick() {
        // Closes the screen; title_back clicks arrive here through the view binder.
        finish();
    }
}

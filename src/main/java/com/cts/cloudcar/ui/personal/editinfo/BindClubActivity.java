/*
 * Lists clubs from the server and lets a user who has none bind to one. getData fetches the list
 * through HttpUtils.getClub and refills ls_club, which the adapter rows and the tap handler read
 * by position. A tap is allowed only while UserInfoUtils holds no club, and it posts the user and
 * supplier ids to bindClub. On code 401 the club is stored locally and returned to the caller as a
 * RESULT_OK result with "id" and "name" extras, and the screen finishes. Pull to refresh runs
 * getData again, while load more only reports that everything is loaded.
 */
package com.cts.cloudcar.ui.personal.editinfo;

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
import com.cts.cloudcar.data.BindClubResult;
import com.cts.cloudcar.data.CarClubResult;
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

public class BindClubActivity extends BaseActivity {

    @Bind(R.id.swipe_target)
    RecyclerView rv;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;

    private CommonAdapter adapter;
    /**
     * Rows and taps read this list by position, so getData clears and refills it in place rather
     * than replacing it.
     */
    private List<CarClubResult.DataBean> ls_club=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindclub);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        adapter = new CommonAdapter<CarClubResult.DataBean>(this, R.layout.dqxz_item, ls_club) {
            @Override
            protected void convert(ViewHolder holder, CarClubResult.DataBean bean, int position) {
                holder.setText(R.id.dqxz_text, ls_club.get(position).getSupplier_name());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // A stored club blocks any new request, so each user binds at most once from this
                // screen.
                if(UserInfoUtils.getInstance().getClub()==null){
                    // The loading view is hidden again in both callbacks, whatever the answer.
                    loadingView.setVisibility(View.VISIBLE);
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", UserInfoUtils.getInstance().getUserId());
                    // onSuccess reads ls_club at this same position again, so the stored club
                    // matches the one sent only if the list is unchanged until the answer comes.
                    params.put("supplier_id",ls_club.get(position).getSupplier_id());
                    params.put("sign","123456");

                    HttpUtils.getInstance().bindClub(params, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            // A screen left before the answer has its views unbound (null); the
                            // binding is still stored and told.
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                            }
                            BindClubResult bindClubResult= (BindClubResult) object;
                            switch (bindClubResult.getCode()){
                                case 401:
                                    ToastUtils.getInstance().toastShow("绑定成功");
                                    // Storing the club makes later taps take the else branch
                                    // below.
                                    UserInfoUtils.getInstance().setClub(ls_club.get(position).getSupplier_id(),ls_club.get(position).getSupplier_name());

                                    Intent intent=new Intent();
                                    intent.putExtra("id",ls_club.get(position).getSupplier_id());
                                    intent.putExtra("name",ls_club.get(position).getSupplier_name());
                                    // A caller that started this screen for a result gets the
                                    // club's "id" and "name" extras.
                                    setResult(RESULT_OK,intent);

                                    finish();
                                    break;
                                default:
                                    // Any other code shows the server's message and keeps the list
                                    // open for another choice.
                                    ToastUtils.getInstance().toastShow(bindClubResult.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            // A screen left before the answer has its views unbound (null), and
                            // only shows the toast.
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                            }
                            ToastUtils.getInstance().normalToast(0);
                        }
                    });
                }else {
                    ToastUtils.getInstance().toastShow("一个用户只能绑定一次会所");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        getData();
        swipe.setRefreshCompleteDelayDuration(500);

        //刷新
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The refresh indicator is stopped right after the request starts, not when it
                // answers; the list changes later in onSuccess.
                swipe.setRefreshing(false);
            }
        });

        //加载更多
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ToastUtils.getInstance().toastShow("已加载全部");
                // No paging exists, so load more just stops its indicator after the toast.
                swipe.setLoadingMore(false);
            }
        });

    }

    /**
     * Sends only the sign, so the request is the same for the first load and for every refresh.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("sign","123456");
        HttpUtils.getInstance().getClub(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The screen may have been left, and its views unbound (null), before the answer
                // came.
                if (loadingView == null) {
                    return;
                }
                CarClubResult carClubResult= (CarClubResult) object;
                // Code 401 replaces the whole list and 406 shows normalToast message 2; any other
                // code leaves the list as it was and shows no message.
                switch (carClubResult.getCode()){
                    case 401:
                        ls_club.clear();
                        ls_club.addAll(carClubResult.getData());
                        adapter.notifyDataSetChanged();
                        break;
                    case 406:
                        ToastUtils.getInstance().normalToast(2);
                        break;
                }
                // The loading view is hidden after any code, if it was shown.
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String failed) {
                // The screen may have been left, and its views unbound (null), before the answer
                // came.
                if (loadingView == null) {
                    return;
                }
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                }
                // Message 0 is the same normalToast used when a bind request fails.
                ToastUtils.getInstance().normalToast(0);

            }
        });
    }

    @OnClick(R.id.title_back)
    public void mOnClick() {

        // Leaving without setResult gives the caller the default canceled result, so it gets no
        // club.
        finish();
    }
}

/*
 * Shows the signed-in user's cars in a pull-to-refresh list and lets the user add, edit, delete or
 * set a default car. Every change goes through HttpUtils, and a reply with code 401 calls getData,
 * which reloads the whole list into ls_mycar, the list the adapter draws from. Add and edit open
 * AddCarActivity with request code 1, and onActivityResult reloads the list when that screen
 * returns RESULT_OK. Leaving by the title back button or the system back key reports RESULT_OK to
 * the caller.
 */
package com.cts.cloudcar.ui.personal.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.UserMyCarListResult;
import com.cts.cloudcar.data.UserMycarDefaultResult;
import com.cts.cloudcar.data.UserMycarDeleteResult;
import com.cts.cloudcar.model.UserMyCarModel;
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

/**
 * 功能:车辆管理
 */
public class CarManageActivity extends BaseActivity {
    @Bind(R.id.persona_carmanager_rv)
    RecyclerView rv_car;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;

    /**
     * Rows are read from this list by index in convert and in every click handler, so it is filled
     * and cleared in place and followed by an adapter notify.
     */
    private List<UserMyCarModel> ls_mycar = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Read once in initData and sent with every list, delete and default request.
     */
    private String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_manage);
        ButterKnife.bind(this);
        // initData uses rv_car, swipe and loadingView, so it must run after ButterKnife.bind has
        // filled them.
        initData();
    }

    @Override
    protected void initData() {
        user_id = UserInfoUtils.getInstance().getUserId();
        //初始化适配器
        adapter = new CommonAdapter(this, R.layout.car_manage_item, ls_mycar) {
            @Override
            protected void convert(ViewHolder holder, final Object o, final int position) {
                // Only the value "1" shows the default marker; any other value hides it.
                if (ls_mycar.get(position).getIs_default().equals("1")) {
                    holder.setVisible2(R.id.car_item_defaultimg, true);
                } else {
                    holder.setVisible2(R.id.car_item_defaultimg, false);
                }

                holder.setText(R.id.car_item_clxx, ls_mycar.get(position).getCar_info());//车辆信息
                holder.setText(R.id.car_item_cph, ls_mycar.get(position).getCar_card() + "");//车牌号
                holder.setText(R.id.car_item_cjh, ls_mycar.get(position).getCar_frame());//车架号
                holder.setText(R.id.car_item_gmsj, ls_mycar.get(position).getBuy_car());//购买时间
                holder.setText(R.id.car_item_zgl, ls_mycar.get(position).getCar_kilometre());//总公里

                // Only "0" gets the set-as-default text; any other value, such as "1", gets the
                // default text.
                holder.setText(R.id.car_item_default, ls_mycar.get(position).getIs_default().equals("0") ? "设为默认" : "默认");
                // position is captured as final, so a tap reads whichever car is at that index in
                // ls_mycar at the moment of the tap.
                holder.setOnClickListener(R.id.car_item_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Edit mode passes every shown field, plus the type id and car_id, so
                        // AddCarActivity can prefill this car. Request code 1 makes
                        // onActivityResult reload the list on RESULT_OK.
                        Intent intent = new Intent(CarManageActivity.this, AddCarActivity.class);
                        intent.putExtra("isedit",true);
                        intent.putExtra("clxx",ls_mycar.get(position).getCar_info());//车辆信息
                        intent.putExtra("clxxid",ls_mycar.get(position).getCar_type_id());//车辆类型ID
                        intent.putExtra("cph",ls_mycar.get(position).getCar_card()+"");//车牌号
                        intent.putExtra("cjh",ls_mycar.get(position).getCar_frame());//车架号
                        intent.putExtra("gmsj",ls_mycar.get(position).getBuy_car());//购买时间
                        intent.putExtra("zgl",ls_mycar.get(position).getCar_kilometre());//总公里
                        intent.putExtra("car_id",ls_mycar.get(position).getCar_id());
                        CarManageActivity.this.startActivityForResult(intent, 1);
                    }
                });
                holder.setOnClickListener(R.id.car_item_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is removed locally. The row disappears only when the reload
                        // started by a 401 reply comes back without it.
                        Map<String, String> params_delete = new HashMap<>();
                        params_delete.put("user_id", user_id);
                        params_delete.put("car_id", ls_mycar.get(position).getCar_id());
                        //签名！！！
                        params_delete.put("sign", "123456");
                        HttpUtils.getInstance().userMyCarDelete(params_delete, new ResultListener() {
                            @Override
                            public void onSuccess(Object object) {
                                UserMycarDeleteResult userMycarDeleteResult = (UserMycarDeleteResult) object;
                                switch (userMycarDeleteResult.getCode()) {
                                    // 401 is the code every request on this screen treats as
                                    // success.
                                    case 401:
                                        //刷新数据
                                        getData();
                                        break;
                                    default:
                                        // Any other code, like a transport failure below, only
                                        // shows a toast and leaves the list as it was.
                                        ToastUtils.getInstance().toastShow("删除失败");
                                        break;
                                }

                            }

                            @Override
                            public void onFailure(String failed) {
                                ToastUtils.getInstance().toastShow("删除失败");
                            }
                        });
                    }
                });
                holder.setOnClickListener(R.id.car_item_default, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The spinner shown here is hidden by getData's callbacks after a 401, or
                        // by the two failure branches below otherwise.
                        loadingView.setVisibility(View.VISIBLE);
                        Map<String, String> params_default = new HashMap<>();
                        params_default.put("user_id", user_id);
                        params_default.put("car_id", ls_mycar.get(position).getCar_id());
                        //签名！！！
                        params_default.put("sign", "123456");
                        HttpUtils.getInstance().userMyCarDefault(params_default, new ResultListener() {
                            @Override
                            public void onSuccess(Object object) {
                                //请求成功
                                UserMycarDefaultResult userMycarDefaultResult = (UserMycarDefaultResult) object;
                                switch (userMycarDefaultResult.getCode()) {
                                    case 401:
                                        //成功返回，提醒刷新数据，执行刷新
                                        getData();
                                        break;
                                    default:
                                        // A screen left before the answer has its views unbound
                                        // (null), and only shows the toast.
                                        if (loadingView != null) {
                                            loadingView.setVisibility(View.INVISIBLE);
                                        }
                                        ToastUtils.getInstance().toastShow("设置失败");
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(String failed) {
                                // A screen left before the answer has its views unbound (null), and
                                // only shows the toast.
                                if (loadingView != null) {
                                    loadingView.setVisibility(View.INVISIBLE);
                                }
                                ToastUtils.getInstance().toastShow("设置失败");
                            }
                        });
                    }
                });
            }
        };
        // The adapter is attached before the first getData, so the reply fills a list that is
        // already on screen.
        rv_car.setLayoutManager(new LinearLayoutManager(this));
        rv_car.setAdapter(adapter);


        // A pull calls getData and ends the refresh indicator right away, without waiting for the
        // reply; the loading view is not shown for a pull.
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                swipe.setRefreshing(false);
            }
        });
        //不需要加载，将设置加载更多可见为不可见
        swipe.setLoadMoreEnabled(false);

        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Add and edit both use request code 1, so either one returning RESULT_OK reloads the
        // list. A cancelled return changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getData();
                    break;
            }
        }
    }

    @OnClick({R.id.title_back,R.id.person_carmanager_add})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Reports RESULT_OK to the caller whether or not anything changed, the same as
                // onBackPressed.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.person_carmanager_add:
                Intent intent_add = new Intent(this, AddCarActivity.class);
                startActivityForResult(intent_add, 1);
                break;
        }
    }


    /**
     * 请求网络数据
     */
    private void getData() {
        // 获取车辆列表
        Map<String, String> params = new HashMap<>();
        // Each call requests the full list again; there is no paging.
        params.put("user_id", user_id);
        params.put("is_default", "0");
        //签名！！！
        params.put("sign", "123456");
        HttpUtils.getInstance().userMyCar(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The screen may have been left, and its views unbound (null), before the answer
                // came.
                if (loadingView == null) {
                    return;
                }
                //请求成功后将loadingview的可见设置为不可见
                loadingView.setVisibility(View.INVISIBLE);
                UserMyCarListResult userMyCarListResult = (UserMyCarListResult) object;
                switch (userMyCarListResult.getCode()) {
                    case 401:
                        // On 401 the adapter, the backing list and the new data go to
                        // MyAdapterUtils.Refresh.
                        MyAdapterUtils.getInstance().Refresh(adapter, ls_mycar, userMyCarListResult.getData());
                        break;
                    // 406 empties the list, so the screen shows no cars.
                    case 406:
                        ls_mycar.clear();
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        // Any other code shows the server's message as a toast and keeps the
                        // current rows.
                        ToastUtils.getInstance().toastShow(userMyCarListResult.getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                // The screen may have been left, and its views unbound (null), before the answer
                // came.
                if (loadingView == null) {
                    return;
                }
                //请求失败后将loadingview的可见设置为不可见
                loadingView.setVisibility(View.INVISIBLE);
                ToastUtils.getInstance().toastShow("加载失败");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves like the title back button: it sets RESULT_OK, then
        // finishes.
        setResult(RESULT_OK);
        finish();
    }
}

/*
 * Lets the user pick a car type from a list grouped by letter and returns the choice to the
 * caller. getData fetches the grouped data once, and handleList flattens the first group map into
 * a header row followed by that group's items in ls_cartype. The LetterView jumps to a letter's
 * row through getScrollPosition. Tapping a row returns its name and cartype_id with RESULT_OK; the
 * back button closes with no result.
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.adapter.recycleview.multiitem.cartype.CarTypeAdapter;
import com.cts.cloudcar.data.CarTypeResult;
import com.cts.cloudcar.model.CarTypeModel;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.grouprecycler.LetterView;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:车辆选择
 */
public class CarTypeActivity extends BaseActivity {
    @Bind(R.id.swipe_target)
    RecyclerView rv_cartype;
    @Bind(R.id.cartype_letter)
    LetterView lt;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;

    private CarTypeAdapter adapter;
    private List<CarTypeModel> ls_cartype = new ArrayList<>();
    /**
     * Scratch list reused by handleList. It is cleared on each call that has data, then its
     * elements are copied into ls_cartype by addAll.
     */
    private List<CarTypeModel> ls_temp = new ArrayList<>();
    /**
     * Kept in a field so clickArrow can scroll to the very top with a zero offset.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_type);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(this);
        rv_cartype.setLayoutManager(layoutManager);

        //初始化适配器
        adapter = new CarTypeAdapter(this, ls_cartype);
        rv_cartype.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // The click position indexes ls_cartype directly, since the adapter was built on
                // that list.
                intent.putExtra("name", ls_cartype.get(position).getName());
                intent.putExtra("id", ls_cartype.get(position).getCartype_id());
                setResult(RESULT_OK, intent);
                CarTypeActivity.this.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });

        lt.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                // A letter with no matching row scrolls to position 0.
                rv_cartype.scrollToPosition(getScrollPosition(character));
            }

            @Override
            public void clickArrow() {
                // Position 0 at offset 0 puts the first row flush with the top.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });

        // tag true makes a 401 reply replace the rows instead of appending to them.
        getData(true);
        //刷新控件设置参数
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                /**
                 * 刷新不做处理
                 */
                swipe.setRefreshing(false);
            }
        });

        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is stopped at once and a toast is shown; no request is sent.
                swipe.setLoadingMore(false);
                ToastUtils.getInstance().normalToast(1);
            }
        });
    }

    @OnClick({R.id.title_back})
    public void mOnClick() {
        finish();
    }


    /**
     * 获取数据
     */
    private void getData(final boolean tag) {
        // Only the sign is sent, so the list is the same for every user.
        Map<String, String> params_cartype = new HashMap<>();
        //签名！！！
        params_cartype.put("sign", "123456");
        HttpUtils.getInstance().carType(params_cartype, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The screen may have been left, and its views unbound (null), before the answer
                // came.
                if (loadingView == null) {
                    return;
                }
                CarTypeResult carTypeResult = (CarTypeResult) object;
                switch (carTypeResult.getCode()) {
                    case 401:
                        // A 401 reply with an empty data list changes nothing, but the spinner is
                        // still hidden below.
                        if (carTypeResult.getData().size() > 0) {
                            if (tag) {
                                ls_cartype.clear();
                            }
                            //处理数据将数据转换成recycleview可用模式
                            ls_cartype.addAll(handleList(carTypeResult.getData()));
                            adapter.notifyDataSetChanged();

                            //设置有效的需要的字母（有序）
                            lt.initView(carTypeResult.getData().get(0));
                        }
                        break;
                    // 406 clears the rows. The toast differs between the first load (tag true) and
                    // any other call.
                    case 406:
                        ls_cartype.clear();
                        adapter.notifyDataSetChanged();
                        if (tag) {
                            ToastUtils.getInstance().normalToast(2);
                        } else {
                            ToastUtils.getInstance().normalToast(1);
                        }
                        break;
                }
                // Reached for every code, including those without a case, which leave the list as
                // it was.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String failed) {
                // The screen may have been left, and its views unbound (null), before the answer
                // came.
                if (loadingView == null) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
                ToastUtils.getInstance().normalToast(0);
            }
        });
    }

    /**
     * 将数据转换为Recycycleview可用的模式
     */
    private List<CarTypeModel> handleList(List<LinkedHashMap<String, List<CarTypeModel>>> ls_map) {
        // Only the first map in the list is used. Example: {A=[Audi], B=[BMW, Buick]} gives header
        // A, Audi, header B, BMW, Buick, with keys in the LinkedHashMap's insertion order.
        if (ls_map != null) {
            if (ls_map.size() > 0) {
                ls_temp.clear();
                for (Map.Entry<String, List<CarTypeModel>> entry : ls_map.get(0).entrySet()) {
                    CarTypeModel carTypeModel = new CarTypeModel("-1", entry.getKey(), "", 1);
                    ls_temp.add(carTypeModel);
                    ls_temp.addAll(entry.getValue());
                }
            }
        }
        // For null or empty input, ls_temp is returned unchanged and still holds the previous
        // result.
        return ls_temp;
    }


    /**
     * 获取滚动到字母所在的坐标
     */
    private int getScrollPosition(String name) {
        // The search starts at index 1, so row 0 never matches and 0 also serves as the not-found
        // result. The first row whose name equals the letter wins.
        for (int i = 1; i < ls_cartype.size(); i++) {
            if (ls_cartype.get(i).getName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

}

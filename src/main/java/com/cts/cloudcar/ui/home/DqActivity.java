/*
 * Shows a city picker. initData wires a RecyclerView list, a letter index bar and a
 * pull-to-refresh layout, then getData requests the location list over HTTP. On a 401 reply,
 * handleList flattens the reply's hot-area list and each letter group (a marker row built from the
 * group key, followed by its children) into ls_location, which the adapter displays. Picking a row
 * posts a DqEvent with the region name, stores it through UserInfoUtils and closes the screen;
 * tapping a letter scrolls to the first matching row. The locate button starts an AMap location
 * request whose listener passes the city to the home fragment and the stored user info.
 */
package com.cts.cloudcar.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.adapter.recycleview.multiitem.location.LocationAdapter;
import com.cts.cloudcar.data.LocationResult;
import com.cts.cloudcar.event.DqEvent;
import com.cts.cloudcar.model.LocationModel;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.MapUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.grouprecycler.LetterView;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 当前城市(选择城市)
 */

public class DqActivity extends BaseActivity {

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    @Bind(R.id.loadView)
    LoadingView loadingView;
    @Bind(R.id.cartype_letter)
    LetterView lt;

    /**
     * The adapter is built over ls_location itself, so every later change to that list needs a
     * notifyDataSetChanged call before it shows.
     */
    private LocationAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The displayed list; adapter positions and the letter search both index straight into it.
     */
    private List<LocationModel> ls_location = new ArrayList<>();
    /**
     * Scratch list that handleList reuses on every reply; its rows are copied into ls_location by
     * addAll, so clearing it does not clear the screen.
     */
    private List<LocationModel> ls_temp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dqxz);
        // Binding must come before initData, which dereferences rv, swipe and lt.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {

        layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter = new LocationAdapter(this, ls_location);
        rv.setAdapter(adapter);


        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Posting the name lets any DqEvent subscriber update; the same name is then
                // stored as the user's location before the picker closes.
                EventBus.getDefault().post(new DqEvent(ls_location.get(position).getRegion_name()));
                UserInfoUtils.getInstance().setLocation(ls_location.get(position).getRegion_name());
                finish();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //点击26字母
        lt.setCharacterListener(new LetterView.CharacterClickListener() {

            @Override
            public void clickCharacter(String character) {
                // getScrollPosition returns 0 when no row matches, so an unknown letter scrolls to
                // the top.
                rv.scrollToPosition(getScrollPosition(character));
            }

            @Override
            public void clickArrow() {
                // The arrow goes back to row 0, where handleList puts the hot areas.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });

        // The first load passes tag true, so ls_location is cleared before the reply is added.
        getData(true);//获取数据


        // Delays the end of the refresh animation by 500 ms.
        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
                // Refreshing is turned off right after the request is sent, not when the reply
                // arrives, because getData only returns its result through the listener.
                swipe.setRefreshing(false);
            }
        });


        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more never requests anything, because handleList already adds every group
                // from one reply. It only shows a notice and stops the loading footer.
                ToastUtils.getInstance().toastShow("已加载全部");
                swipe.setLoadingMore(false);
            }
        });

    }

    /**
     * 获取数据
     *
     * @param tag true:下拉刷新      false:上拉加载
     */
    private void getData(final boolean tag) {

        Map<String, String> params = new HashMap<>();
        params.put("sign", "123456");
        HttpUtils.getInstance().getLocation(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The screen may have been left, and its views unbound (null), before the answer came.
                if (loadingView == null) {
                    return;
                }
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                }
                LocationResult locationResult = (LocationResult) object;

                switch (locationResult.getCode()) {

                    // On 401 the reply replaces the list (tag true) or is appended (tag false).
                    // The letter bar is built from the first data entry's area map, the same map
                    // handleList walks. Any other code than 401 or 406 only hides the loading
                    // view.
                    case 401:
                        if (tag) {
                            ls_location.clear();
                        }

                        ls_location.addAll(handleList(locationResult.getData()));//重新整合数据
                        adapter.notifyDataSetChanged();
                        lt.initView(locationResult.getData().get(0).getArea());//初始化字母栏

                        break;
                    // On 406 the list is emptied whatever tag says; only the toast argument
                    // depends on tag.
                    case 406:
                        ls_location.clear();
                        adapter.notifyDataSetChanged();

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
                // A failure is logged and shown as a toast but leaves the list as it was.
                Log.e("错误", failed);
                if (loadingView == null) {
                    return;
                }
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                }
                ToastUtils.getInstance().normalToast(0);
            }
        });


    }

    /**
     * 重新整合数据
     */
    private List<LocationModel> handleList(List<LocationResult.DataBean> ls_map) {

        // With null or empty input ls_temp is not touched, so the rows from the previous reply are
        // returned again.
        if (ls_map != null && ls_map.size() > 0) {
            ls_temp.clear();
            // Result order is hot areas first, then, for each area entry in the map's iteration
            // order, a marker row from its key followed by its children. Example: hot [X, Y] and
            // area {A: [a1], B: [b1, b2]} give [X, Y, A-marker, a1, B-marker, b1, b2].
            ls_temp.addAll(ls_map.get(0).getHotArea());//取出热点城市
            Iterator iterator = ls_map.get(0).getArea().entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();

                LocationModel locationModel = new LocationModel("-1", entry.getKey().toString(), 1);//分类
                ls_temp.add(locationModel);
                // The cast is unchecked, so it relies on the parsed area values already being
                // lists of LocationModel.
                List<LocationModel> ls_child = (List<LocationModel>) entry.getValue();
                ls_temp.addAll(ls_child);
            }
        }

        // Returns the shared scratch list itself, not a copy; the caller copies its rows into
        // ls_location.
        return ls_temp;
    }


    /**
     * 获取指定字母在列表中的位置
     */
    private int getScrollPosition(String character) {

        // The search starts at index 1, so row 0 never matches and 0 also serves as the not-found
        // answer. The first row whose region name equals the letter wins; for example, with rows
        // [X, Y, A-row, a1], "A" gives 2 if that row's region name is "A".
        for (int i = 1; i < ls_location.size(); i++) {

            if (ls_location.get(i).getRegion_name().equals(character)) {
                return i;

            }


        }
        return 0;
    }

    @OnClick({R.id.title_back, R.id.title_location})
    public void mOnClick(View view) {

        // Every click also reaches the finish call below the switch, so the locate button closes
        // this screen just after starting location.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_location:
                MapUtils.getInstance().initLocation(locationListener).startLocation();
                break;
        }
        finish();
    }

    /**
     * A null location is ignored. Otherwise the city goes to UserInfoUtils and to the first entry
     * of IndexActivity.fragmentList, which must be a HomeFragment for the cast to succeed.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {

            if (loc != null) {
                ((HomeFragment) IndexActivity.fragmentList.get(0)).setLocation(loc.getCity());
                UserInfoUtils.getInstance().setLocation(loc.getCity());
                ToastUtils.getInstance().toastShow("定位成功");
            }
        }
    };

}

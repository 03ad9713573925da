/*
 * Shows a scrolling list of road trips under an image banner, loading both from the server through
 * HttpUtils. onCreate sets the layout, binds views and calls initData, which wires the adapter,
 * click, refresh and banner handlers before it starts the two requests getLb and getList. Their
 * answers land in ls_nimg and ls_roadTrip, the same list objects that the banner and adapter
 * display, so both lists are filled in place. Tapping a row opens RoadTripDetailActivity with that
 * row's id and title.
 */
package com.cts.cloudcar.ui.roadtrip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cts.cloudcar.R;
import com.cts.cloudcar.adapter.utils.DividerItemDecoration;
import com.cts.cloudcar.data.RoadTripLbtResult;
import com.cts.cloudcar.data.RoadTripListResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.MyAdapterUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.volley.MyNetworkImageView;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadTripActivity extends BaseActivity {
    @Bind(R.id.loadView)
    LoadingView loading;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.swipe_target)
    RecyclerView rv_find;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    /**
     * Banner pages; this list is handed to setPages once, so it must be changed in place and never
     * reassigned.
     */
    private List<RoadTripLbtResult.DataBean> ls_nimg = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Rows backing the adapter; convert and the item-click handler index into it by adapter
     * position, so it must match what the adapter shows.
     */
    private List<RoadTripListResult.DataBean> ls_roadTrip = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roadtrip);
        // Views have to be bound before initData, which uses rv_find, swipe and convenientBanner
        // at once.
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void initData() {
        adapter = new CommonAdapter(RoadTripActivity.this, R.layout.roadtrip_item, ls_roadTrip) {
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                // Reads the row from ls_roadTrip by position rather than from item; the adapter
                // was built on this same list, so both give the same trip.
                holder.setText(R.id.item_text1, ls_roadTrip.get(position).getTitle());
                holder.setText(R.id.item_text2, ls_roadTrip.get(position).getAdd_time());
                holder.setDefaultImageResId(R.id.item_nimg, R.mipmap.default_img);
                holder.setErrorImageResId(R.id.item_nimg, R.mipmap.default_img);
                // The image path is the server's image base plus the row's file_url; default_img
                // shows while it loads or if it fails.
                holder.setImageUrl(R.id.item_nimg, HttpUtils.getInstance().IMG_URL + ls_roadTrip.get(position).getFile_url(), HttpUtils.imageLoader);
            }
        };

        rv_find.setLayoutManager(new LinearLayoutManager(RoadTripActivity.this));
        rv_find.addItemDecoration(new DividerItemDecoration(RoadTripActivity.this, LinearLayoutManager.VERTICAL));
        rv_find.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent_detail = new Intent(RoadTripActivity.this, RoadTripDetailActivity.class);
                // The keys id and title are the ones RoadTripDetailActivity reads.
                intent_detail.putExtra("id", ls_roadTrip.get(position).getAself_id());
                intent_detail.putExtra("title", ls_roadTrip.get(position).getTitle());
                startActivity(intent_detail);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
                // The spinner is stopped right after the request is sent, not when its answer
                // arrives; the rows change later, in getList's callback.
                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging is not done: every load-more pull just shows the toast and stops the
                // footer.
                ToastUtils.getInstance().toastShow("已加载全部");
                swipe.setLoadingMore(false);
            }
        });

        // The banner cycles through ls_nimg every 4000 ms, with centred page dots and manual
        // swiping on; it starts empty and is filled by getLb.
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder() {
                        return new LocalImageHolderView();
                    }
                }, ls_nimg)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.mipmap.point2_1, R.mipmap.point2_2})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000)
                .setManualPageable(true);
        // Both requests are started here; each callback touches only its own list and views, so
        // the order in which their answers arrive doesn't matter.
        getLb();
        getList();
    }

    @OnClick({R.id.title_back})
    public void mOnClick(View v) {
        // Only title_back is bound to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Banner page holder: createView builds one image view per page and keeps it in nimg, and
     * UpdateUI later sets that same view's URL, so createView must run first on a holder.
     */
    class LocalImageHolderView implements Holder<RoadTripLbtResult.DataBean> {

        private MyNetworkImageView nimg;

        @Override
        public View createView(Context context) {
            nimg = new MyNetworkImageView(context);
            // FIT_XY stretches the image to fill the page whatever its aspect ratio.
            nimg.setScaleType(ImageView.ScaleType.FIT_XY);
            nimg.setDefaultImageResId(R.mipmap.default_img);
            nimg.setErrorImageResId(R.mipmap.default_img);
            return nimg;
        }

        @Override
        public void UpdateUI(Context context, int position, RoadTripLbtResult.DataBean data) {
            // The banner image path is the image base plus ad_code.
            nimg.setImageUrl(HttpUtils.getInstance().IMG_URL + data.getAd_code(), HttpUtils.imageLoader);
        }
    }

    private void getLb() {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "123456");
        HttpUtils.getInstance().roadTripLbt(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The screen may have been left, and its views unbound (null), before the answer
                // came.
                if (convenientBanner == null) {
                    return;
                }
                RoadTripLbtResult roadTripLbtResult = (RoadTripLbtResult) object;
                // Only code 401 loads the banner and 406 shows a failure toast; any other code
                // leaves the banner as it was, with no message.
                switch (roadTripLbtResult.getCode()) {
                    case 401:
                        ls_nimg.clear();
                        ls_nimg.addAll(roadTripLbtResult.getData());
                        convenientBanner.notifyDataSetChanged();
                        // Jumps to a position that is a whole multiple of the page count; for
                        // example, 3 images give 90, and no images give 0.
                        convenientBanner.setcurrentitem(ls_nimg.size() * 30);
                        break;
                    case 406:
                        ToastUtils.getInstance().toastShow("加载失败");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                ToastUtils.getInstance().toastShow("加载失败");
            }
        });
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "123456");
        HttpUtils.getInstance().roadTripList(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The loading view is hidden on the first answer, whether it succeeds or fails, so
                // it never stays over the list. A screen already left has no views to update.
                if (loading == null) {
                    return;
                }
                if (loading.getVisibility() == View.VISIBLE) {
                    loading.setVisibility(View.GONE);
                }
                RoadTripListResult roadTripListResult = (RoadTripListResult) object;
                // Only code 401 replaces the rows, through MyAdapterUtils with the adapter and its
                // backing list; other codes leave the list unchanged and show no toast.
                switch (roadTripListResult.getCode()) {
                    case 401:
                        MyAdapterUtils.getInstance().Refresh(adapter, ls_roadTrip, roadTripListResult.getData());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                if (loading == null) {
                    return;
                }
                if (loading.getVisibility() == View.VISIBLE) {
                    loading.setVisibility(View.GONE);
                }
                ToastUtils.getInstance().toastShow("加载失败");
            }
        });
    }
}

/*
 * Lists shipping methods fetched from the server and hands the tapped one back to the calling
 * activity. onCreate inflates the layout and binds views, then initData builds the adapter over
 * ls_dis, wires pull-to-refresh and load-more, and sends the first getDis request. The getDis
 * callback refills the list through MyAdapterUtils and hides the loading view. A row tap returns
 * that method's id and name as "id" and "str" and closes the screen.
 */
package com.cts.cloudcar.ui.product;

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
import com.cts.cloudcar.adapter.utils.DividerItemDecoration;
import com.cts.cloudcar.data.DistributionResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.MyAdapterUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistributionActivity extends BaseActivity {
	@Bind(R.id.swipe_target)
	RecyclerView rv_find;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipe;
	@Bind(R.id.loadView)
	LoadingView loadingView;
	private CommonAdapter adapter;
	/**
	 * Shared by the row renderer and the click handler, which both index it by adapter position,
	 * so its contents must match what the adapter shows.
	 */
	private List<DistributionResult.DataBean> ls_dis = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.distribution);
		// Binding has to come before initData, which dereferences rv_find, swipe and loadingView
		// right away.
		ButterKnife.bind(this);
		initData();
	}

	@Override
	protected void initData() {
		adapter = new CommonAdapter<DistributionResult.DataBean>(this, R.layout.distribution_item, ls_dis) {

			@Override
			protected void convert(ViewHolder holder, DistributionResult.DataBean o, int position) {
				// Each row shows only the shipping name, read from ls_dis at the row's position.
				holder.setText(R.id.dis_text, ls_dis.get(position).getShipping_name());
			}
		};
		rv_find.setLayoutManager(new LinearLayoutManager(this));
		rv_find.setAdapter(adapter);
		rv_find.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
		adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
					Intent intent = new Intent();
					intent.putExtra("id",ls_dis.get(position).getShipping_id());
					intent.putExtra("str",ls_dis.get(position).getShipping_name());
					// OrderActivity opens this screen with request code 2 and reads the "id" and
					// "str" extras when RESULT_OK comes back.
					setResult(RESULT_OK,intent);
					finish();
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		// The refreshing flag is cleared right after getDis is called, so the spinner stops
		// without waiting for the asynchronous response.
		swipe.setRefreshCompleteDelayDuration(500);
		swipe.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				getDis();
				swipe.setRefreshing(false);
			}
		});
		swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Load-more fetches nothing; it shows an all-loaded toast and stops the footer at
				// once.
				ToastUtils.getInstance().toastShow("已加载全部");
				swipe.setLoadingMore(false);
			}
		});
		getDis();
	}

	@OnClick({R.id.title_back})
	public void mOnCnlck(View v) {
		switch (v.getId()) {
			case R.id.title_back:
				finish();
				break;
		}
	}

	/**
	 * 获取配送方式
	 */
	private void getDis(){
		 	Map<String, String> params = new HashMap<String, String>();
			params.put("sign", "123456");
			HttpUtils.getInstance().distribution(params, new ResultListener() {
				@Override
				public void onSuccess(Object object) {
					DistributionResult distributionResult = (DistributionResult) object;
					// Code 401 replaces the list with the returned data and code 406 shows a
					// load-failed toast. Any other code leaves the list unchanged, but the loading
					// view is still hidden below.
					switch (distributionResult.getCode()) {
						case 401:
							MyAdapterUtils.getInstance().Refresh(adapter, ls_dis, distributionResult.getData());
							break;
						case 406:
							ToastUtils.getInstance().toastShow("加载失败");
							break;
					}
					disLoad();
				}

				@Override
				public void onFailure(String failed) {
					disLoad();
					ToastUtils.getInstance().toastShow("加载失败");
				}
			});
	}

	/**
	 * 加载结束后隐藏加载视图
	 */
	private void disLoad() {
		// The visibility check makes later calls, for example after each refresh, do nothing once
		// the view is gone.
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.GONE);
		}
	}
}

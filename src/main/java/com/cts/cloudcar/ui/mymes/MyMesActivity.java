/*
 * Shows the user's message center. On start it asks the server for a summary text for each message
 * category and fills four row labels, and tapping a row opens a list screen or the friends screen.
 * initData must run after ButterKnife.bind, because it sets the title and listeners on bound views
 * and reads the user id before the first request. Pull-to-refresh repeats the same request, and
 * pull-to-load-more only reports that everything is loaded.
 */
package com.cts.cloudcar.ui.mymes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.MyMesmesResult;
import com.cts.cloudcar.model.MyMesmesModel;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;

import java.util.HashMap;
import java.util.Map;

public class MyMesActivity extends BaseActivity
{
	@Bind(R.id.title_text)
	TextView tv_title;
	@Bind(R.id.mymes_fwdd_text)
	TextView tv_fwdd;
	@Bind(R.id.mymes_yyfw_text)
	TextView tv_yyfw;
	@Bind(R.id.mymes_ybxx_text)
	TextView tv_ybxx;
	@Bind(R.id.mymes_gcfq_text)
	TextView tv_gcfq;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipe;
	@Bind(R.id.loadView)
	LoadingView loadingView;
	private String user_id;
	/**
	 * Holds the first element of the last successful reply's data, keyed by category number as a
	 * string, and is replaced on each successful load.
	 */
	private Map<String, MyMesmesModel> map_mes;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymes);
		ButterKnife.bind(this);
		initData();
	}

	@Override
	protected void initData()
	{
		tv_title.setText("我的消息");
		user_id = UserInfoUtils.getInstance().getUserId();
		getData();
		swipe.setRefreshCompleteDelayDuration(500);
		swipe.setOnRefreshListener(new OnRefreshListener()
		{

			@Override
			public void onRefresh()
			{
				getData();
				// The indicator stops as soon as the request is sent; the labels change later,
				// when the reply arrives.
				swipe.setRefreshing(false);
			}
		});
		swipe.setOnLoadMoreListener(new OnLoadMoreListener()
		{

			@Override
			public void onLoadMore()
			{
				// There is no paging, so every load-more pull shows this toast and ends at once.
				ToastUtils.getInstance().toastShow("已加载全部");
				swipe.setLoadingMore(false);
			}
		});
	}

	@OnClick({ R.id.title_back, R.id.mymes_fwdd, R.id.mymes_yyfw, R.id.mymes_ybxx, R.id.mymes_gcfq, R.id.mymes_hyxx })
	public void mOnClick(View v)
	{
		Intent intent;
		switch (v.getId())
		{
		case R.id.title_back:
			finish();
			break;
		case R.id.mymes_fwdd:
			// Each category row opens the same list screen with a title and a tag from 1 to 4. For
			// example, this row sends tag 1, the same number as the key "1" whose message getData
			// puts into this row's label.
			intent = new Intent(this, MyMesListActivity.class);
			intent.putExtra("title", "服务订单");
			intent.putExtra("tag", 1);
			startActivity(intent);
			break;
		case R.id.mymes_yyfw:
			intent = new Intent(this, MyMesListActivity.class);
			intent.putExtra("title", "预约服务");
			intent.putExtra("tag", 2);
			startActivity(intent);
			break;
		case R.id.mymes_ybxx:
			intent = new Intent(this, MyMesListActivity.class);
			intent.putExtra("title", "云币消息");
			intent.putExtra("tag", 3);
			startActivity(intent);
			break;
		case R.id.mymes_gcfq:
			intent = new Intent(this, MyMesListActivity.class);
			intent.putExtra("title", "购车分期记录");
			intent.putExtra("tag", 4);
			startActivity(intent);
			break;
		case R.id.mymes_hyxx:
			intent = new Intent(this, MyMesFriendsActivity.class);
			startActivity(intent);
		default:
			break;
		}
	}

	// 获取数据
	private void getData()
	{
		Map<String, String> params = new HashMap<String, String>();
		// user_id is read once in initData, so every refresh uses the id that was current when the
		// screen opened.
		params.put("user_id", user_id);
		params.put("sign", "123456");
		HttpUtils.getInstance().myMesmes(params, new ResultListener()
		{

			@Override
			public void onSuccess(Object result)
			{
				// The screen may have been left, and its views unbound (null), before the answer came.
				if (loadingView == null)
				{
					return;
				}
				MyMesmesResult mir = (MyMesmesResult) result;
				switch (mir.getCode())
				{
				case 401:
					// An empty data list leaves the labels unchanged but still hides the loading
					// view.
					if (mir.getData().size() > 0)
					{
						map_mes = mir.getData().get(0);
						// Keys "1" to "4" select the category entries; each entry's message
						// becomes the text of the matching row.
						tv_fwdd.setText(map_mes.get("1").getMessage());
						tv_yyfw.setText(map_mes.get("2").getMessage());
						tv_ybxx.setText(map_mes.get("3").getMessage());
						tv_gcfq.setText(map_mes.get("4").getMessage());
					}
					loadingView.setVisibility(View.GONE);
					break;
				default:
					// Any other code only hides the loading view and shows no message.
					loadingView.setVisibility(View.GONE);
					break;
				}
			}

			@Override
			public void onFailure(String result)
			{
				if (loadingView == null)
				{
					return;
				}
				loadingView.setVisibility(View.GONE);
				ToastUtils.getInstance().toastShow("网络异常");
			}
		});
	}
}

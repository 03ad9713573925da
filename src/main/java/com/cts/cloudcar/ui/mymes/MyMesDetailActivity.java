/*
 * Shows one message: its title, body and time arrive as string extras and are copied into three
 * bound text views, and the back view closes the screen.
 */
package com.cts.cloudcar.ui.mymes;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;

public class MyMesDetailActivity extends BaseActivity
{
	@Bind(R.id.mymes_detail_title)
	TextView tv_title;
	@Bind(R.id.mymes_detail_title2)
	TextView tv_content;
	@Bind(R.id.mymes_detail_time)
	TextView tv_time;
	private String title;
	private String content;
	private String time;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymesdetail);
		ButterKnife.bind(this);
		initData();
	}

	@Override
	protected void initData()
	{
		// getStringExtra returns null for a missing extra. The views are filled straight away, so
		// ButterKnife.bind must run before this method.
		title = getIntent().getStringExtra("title");
		content = getIntent().getStringExtra("content");
		time = getIntent().getStringExtra("time");
		tv_title.setText(title);
		tv_content.setText(content);
		tv_time.setText(time);
	}

	@OnClick(R.id.title_back)
	public void back()
	{
		finish();
	}
}

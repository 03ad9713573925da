/*
 * Takes a password for a phone number passed in by the previous screen and sends it to the server,
 * as a new registration or as a password reset chosen by the int extra "tag". onCreate must bind
 * the views before initData runs, because initData attaches a text watcher to the bound input.
 * mOnClick handles the clear, back and confirm views. On a success code the request callback posts
 * a ReturnLoginEvent through EventBus and closes the screen; on any other reply it shows a toast
 * or does nothing.
 */
package com.cts.cloudcar.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.PasswordForgetResult;
import com.cts.cloudcar.data.RegisterResult;
import com.cts.cloudcar.event.ReturnLoginEvent;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.volley.ResultListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivity extends BaseActivity
{
	@Bind(R.id.setpass_bt)
	Button bt_ok;
	/**
	 * 1 selects registration and 2 selects password reset; a missing extra gives -1, and then the
	 * confirm button sends nothing.
	 */
	private int tag;
	private String phone;
	@Bind(R.id.setpass_et)
	EditText et_input;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpassword);
		ButterKnife.bind(this);
		initData();
	}

	@Override
	protected void initData()
	{
		phone = getIntent().getStringExtra("phone");
		tag = getIntent().getIntExtra("tag", -1);
		et_input.addTextChangedListener(new EditChangedListener());

	}

	@OnClick({R.id.setpass_clean, R.id.setpass_back, R.id.setpass_bt})
	public void mOnClick(View v)
	{
		switch (v.getId())
		{
		case R.id.setpass_clean:
			et_input.setText("");
			break;
		case R.id.setpass_back:
			finish();
			break;
		case R.id.setpass_bt:
			// Registration sends the phone under the key mobile_phone, while the reset branch uses
			// mobile. The password is sent exactly as typed, and this method makes no length or
			// empty check.
			if (tag == 1)
			{
				Map<String, String> params = new HashMap<String, String>();
				params.put("mobile_phone", phone);
				params.put("password", et_input.getText().toString());
				params.put("sign", "123456");
				// The reply comes back later through the listener, and the screen stays open until
				// a success code arrives.
				HttpUtils.getInstance().register(params, new ResultListener()
				{

					@Override
					public void onSuccess(Object result)
					{
						RegisterResult rr = (RegisterResult) result;
						// Only 401 counts as success; 402 and 403 show a reason, and any other
						// code is ignored without a message.
						switch (rr.getCode())
						{
						case 401:// 注册成功
							ToastUtils.getInstance().toastShow("注册成功");
							// Posted before finish, so the event is sent even though this screen
							// closes right after.
							EventBus.getDefault().post(new ReturnLoginEvent(true));
							finish();
							break;
						case 402:// 用户已注册
							ToastUtils.getInstance().toastShow("用户已注册");
							break;
						case 403:// 注册失败
							ToastUtils.getInstance().toastShow("注册失败");
							break;
						default:
							break;
						}
					}

					@Override
					public void onFailure(String result)
					{
						// Every transport failure shows the same toast, and the failure text is
						// not shown.
						ToastUtils.getInstance().toastShow("网络异常");
					}
				});
			}
			else if (tag == 2)
			{
				Map<String, String> params = new HashMap<String, String>();
				params.put("mobile", phone);
				params.put("password", et_input.getText().toString());
				params.put("sign", "123456");
				HttpUtils.getInstance().passwordForget(params, new ResultListener()
				{

					@Override
					public void onSuccess(Object result)
					{
						PasswordForgetResult pfr = (PasswordForgetResult) result;
						// Reset replies also use 401 for success but report failure with 423 and
						// 426, so the codes differ from the register branch.
						switch (pfr.getCode())
						{
						case 401:// 修改成功
							ToastUtils.getInstance().toastShow("修改成功");
							EventBus.getDefault().post(new ReturnLoginEvent(true));
							finish();
							break;
						case 423:// 密码修改失败
							ToastUtils.getInstance().toastShow("修改失败");
							break;
						case 426:// 用户未注册
							ToastUtils.getInstance().toastShow("用户未注册");
							break;
						default:
							break;
						}
					}

					@Override
					public void onFailure(String result)
					{
						ToastUtils.getInstance().toastShow("网络异常");
					}
				});
			}
		default:
			break;
		}
	}

	// 监听input值的变化
	class EditChangedListener implements TextWatcher
	{
		private CharSequence temp;
		private int editStart;
		private int editEnd;
		private final int charMaxNum = 10;
		private boolean isclick = false;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			// Keeps a reference to the text before each edit; the other two callbacks do nothing.
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
		}

	}
}

/*
 * Lets a logged-in user change their password. onCreate inflates the layout, binds the views and
 * then runs initData, which reads the stored mobile number. Pressing save checks the three inputs
 * in turn. If they pass, it sends the mobile number with the old and new password to
 * HttpUtils.editPassword, and the asynchronous result code picks the toast shown and whether the
 * screen closes.
 */
package com.cts.cloudcar.ui.personal.editinfo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.EditPasswordResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码界面
 */
public class EditPasswordActivity extends BaseActivity {

    /**
     * 旧密码
     */
    @Bind(R.id.editpassword_oldpass)
    EditText et_old;
    /**
     * 新密码
     */
    @Bind(R.id.editpassword_newpass)
    EditText et_new;
    /**
     * 新确认密码
     */
    @Bind(R.id.editpassword_newpass2)
    EditText et_new2;
    /**
     * Preferences from the user-info helper; null when it has none, in which case phone stays null
     * too.
     */
    private SharedPreferences sp;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editpassword);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        sp = UserInfoUtils.getInstance().is30day();
        if (sp != null) {
            phone = sp.getString("mobile_phone", null);
        }
    }

    @OnClick({R.id.title_back, R.id.title_save})
    public void mOnCnlck(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_save:
                // Checks run in order: all three fields non-empty, then a stored phone, then
                // matching new passwords; the first failure shows its toast and nothing is sent.
                if (!TextUtils.isEmpty(et_old.getText()) && !TextUtils.isEmpty(et_new.getText()) && !TextUtils.isEmpty(et_new2.getText())) {
                    if (phone != null) {

                        // Compared as exact strings, so "abc" and "abc " count as different and
                        // the request is not sent.
                        if (et_new.getText().toString().equals(et_new2.getText().toString())) {
                            final Map<String, String> pass = new HashMap<>();
                            pass.put("mobile", phone);
                            pass.put("oldpwd", et_old.getText().toString());
                            pass.put("newpwd", et_new.getText().toString());
                            // sign is the same constant that the address requests also send.
                            pass.put("sign", "123456");
                            HttpUtils.getInstance().editPassword(pass, new ResultListener() {
                                @Override
                                public void onSuccess(Object object) {
                                    EditPasswordResult epr = (EditPasswordResult) object;
                                    // Code 401 shows the done message and closes the screen; 423
                                    // and 424 show their messages and keep the screen open for
                                    // another try; any other code shows nothing.
                                    switch (epr.getCode()) {
                                        case 401:
                                            finish();
                                            ToastUtils.getInstance().toastShow("修改完成");
                                            break;
                                        case 423:
                                            ToastUtils.getInstance().toastShow("修改失败");
                                            break;
                                        case 424:
                                            ToastUtils.getInstance().toastShow("旧密码不正确");
                                            break;
                                    }
                                }

                                @Override
                                public void onFailure(String failed) {
                                    // Called with a failure text, which is not shown; the user
                                    // only sees the generic network message.
                                    ToastUtils.getInstance().toastShow("网络异常");
                                }
                            });
                        } else {
                            ToastUtils.getInstance().toastShow("两次输入密码不一致");
                        }
                    } else {
                        // Reached when no mobile number was loaded in initData.
                        ToastUtils.getInstance().toastShow("请重新登录");
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请完善信息");
                }
                break;
        }
    }
}

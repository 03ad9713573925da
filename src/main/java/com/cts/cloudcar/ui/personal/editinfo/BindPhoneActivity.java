/*
 * Lets the signed-in user bind a mobile number in two server steps. First, the verify view calls
 * authSend for the entered number, and on success starts a 60-second countdown. Then the save
 * button calls addPhone with the number, the typed code and the user id. In both callbacks a
 * result code of 401 takes the success path, and any other code shows a toast. The countdown timer
 * is shared by the send callback, its own tick handlers and onDestroy, which cancels it.
 */
package com.cts.cloudcar.ui.personal.editinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.AddPhoneResult;
import com.cts.cloudcar.data.AuthSendResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for binding a mobile number. On success it hands the number back to the caller as the
 * "phone" extra, with RESULT_OK.
 */
public class BindPhoneActivity extends BaseActivity{

    @Bind(R.id.editname)
    EditText et_phone;
    @Bind(R.id.edit_verify)
    TextView tv_verify;
    @Bind(R.id.edit_verifycode)
    EditText et_verifycode;

    /**
     * Counts down 60 seconds in steps of 1 second. onTick receives the milliseconds left and
     * divides by 1000, so 42000 ms left shows as 42. onFinish makes the verify view clickable
     * again and resets its text.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            tv_verify.setText(l / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            tv_verify.setClickable(true);
            tv_verify.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_editphone);
        // Binding has to happen before initData or any click, because the handlers read the bound
        // fields.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from writing to tv_verify after the screen is
        // gone.
        timer.cancel();
    }

    /**
     * One handler serves all three ids; each case is picked by the clicked view's id.
     */
    @OnClick({R.id.title_back, R.id.title_save,R.id.edit_verify})
    public void mOnClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_save:
                //绑定手机号
                if (!TextUtils.isEmpty(et_phone.getText().toString())) {
                    // The checks run phone first, then code, so if both are empty only the phone
                    // prompt appears. The number is checked only for emptiness, not for format.
                    if (!TextUtils.isEmpty(et_verifycode.getText().toString())){
                        Map<String, String> params_addphone = new HashMap<>();
                        // The user id comes from the UserInfoUtils singleton; mobile and code are
                        // read again from the fields at this point.
                        params_addphone.put("user_id", UserInfoUtils.getInstance().getUserId());
                        params_addphone.put("mobile", et_phone.getText().toString());
                        params_addphone.put("code", et_verifycode.getText().toString());
                        params_addphone.put("sign", "123456");

                        // addPhone reports either an object through onSuccess or an error string
                        // through onFailure. onSuccess casts the object to AddPhoneResult without
                        // a check, so HttpUtils has to deliver that type.
                        HttpUtils.getInstance().addPhone(params_addphone, new ResultListener() {
                            @Override
                            public void onSuccess(Object object) {
                                AddPhoneResult addPhoneResult = (AddPhoneResult) object;
                                // Only code 401 passes the number back to the caller; any other
                                // code shows the server's own message.
                                switch (addPhoneResult.getCode()){
                                    case 401:
                                        ToastUtils.getInstance().toastShow("绑定成功");
                                        // A screen left before the answer (its views unbound, null)
                                        // has no caller to tell.
                                        if (et_phone == null) break;
                                        Intent intent = new Intent();
                                        // The phone is read from the field when the reply arrives,
                                        // so if the user edited it while waiting, the caller
                                        // receives the edited text.
                                        intent.putExtra("phone", et_phone.getText().toString());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    default:
                                        ToastUtils.getInstance().toastShow(addPhoneResult.getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(String failed) {
                                // The failure string is not used; the user sees one fixed
                                // network-error toast.
                                ToastUtils.getInstance().toastShow("网络异常");
                            }
                        });
                    }else {
                        ToastUtils.getInstance().toastShow("请输入验证码");
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请输入手机号");
                }
                break;
            case R.id.edit_verify:
                //发送验证码
                if (!TextUtils.isEmpty(et_phone.getText().toString())) {
                    // Sending needs only a non-empty phone; codetype and sign go out as the fixed
                    // strings written here.
                    Map<String, String> params = new HashMap<>();
                    params.put("mobile", et_phone.getText().toString());
                    params.put("codetype", "3");
                    params.put("sign", "123456");
                    HttpUtils.getInstance().authSend(params, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            AuthSendResult authSendResult = (AuthSendResult) object;
                            // On 401 the countdown starts and the view stays unclickable until
                            // onFinish. Other codes show a fixed failure toast rather than the
                            // server's message.
                            switch (authSendResult.getCode()){
                                case 401:
                                    ToastUtils.getInstance().toastShow("发送成功");
                                    // A screen left before the answer has no button (unbound, null)
                                    // and no countdown.
                                    if (tv_verify == null) break;
                                    // The start comes after the null check, so no countdown is
                                    // started for a screen whose onDestroy has already cancelled
                                    // the timer.
                                    timer.start();
                                    tv_verify.setClickable(false);
                                    break;
                                default:
                                    ToastUtils.getInstance().toastShow("发送失败");
                                    break;
                            }

                        }

                        @Override
                        public void onFailure(String failed) {
                            ToastUtils.getInstance().toastShow("网络异常");
                        }
                    });
                }else {
                    ToastUtils.getInstance().toastShow("请输入手机号");
                }
                break;
        }
    }
}

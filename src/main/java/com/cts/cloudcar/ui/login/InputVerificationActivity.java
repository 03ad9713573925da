/*
 * Second step of phone verification: the user types the code for the phone passed in. Submit
 * checks the code with the server and, on success, opens SetPasswordActivity; resend asks for a
 * new code. A 60-second countdown keeps resend disabled between sends: it starts in initData,
 * restarts after each successful send and is cancelled in onDestroy. The tag extra is passed on as
 * the code type and to the next screen.
 */
package com.cts.cloudcar.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.AuthAuthResult;
import com.cts.cloudcar.data.AuthSendResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class InputVerificationActivity extends BaseActivity {

    @Bind(R.id.inpVer_resend)
    Button bt_resend;
    @Bind(R.id.inpVer_submit)
    Button bt_submit;
    @Bind(R.id.inpVer_input)
    EditText et_input;
    private String phone;
    /**
     * Holds the intent's tag extra, or -1 when it is absent.
     */
    private int tag_for_re;
    /**
     * Counts 60 seconds in one-second ticks, and the button text shows whole seconds left: 42,700
     * ms remaining shows 42. onFinish makes resend clickable again and restores its look.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            bt_resend.setText((millisUntilFinished / 1000) + "秒后可重发");
        }

        @Override
        public void onFinish() {
            bt_resend.setClickable(true);
            bt_resend.setBackground(getResources().getDrawable(R.drawable.bg_blue));
            bt_resend.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inputverification);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Starting the timer and blocking clicks here locks resend for the screen's first 60
        // seconds.
        timer.start();
        bt_resend.setClickable(false);
        phone = getIntent().getStringExtra("phone");
        tag_for_re=getIntent().getIntExtra("tag",-1);
        et_input.addTextChangedListener(new EditChangedListener());
    }

    @OnClick({R.id.inpVer_back, R.id.setpass_clean, R.id.inpVer_submit, R.id.inpVer_resend})
    public void mOnClick(View v) {
        switch (v.getId()) {
            case R.id.inpVer_back:
                finish();
                break;
            case R.id.setpass_clean:
                et_input.setText("");
                break;
            case R.id.inpVer_submit:
                // An empty field only shows a prompt toast, and no request is sent.
                if (!TextUtils.isEmpty(et_input.getText().toString())) {
                    Map<String, String> params = new HashMap<>();
                    params.put("mobile_phone", phone);
                    params.put("code", et_input.getText().toString());
                    params.put("sign", "123456");
                    HttpUtils.getInstance().authAuth(params, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            final AuthAuthResult authAuthResult = (AuthAuthResult) object;
                            // Only code 401 moves on: it opens SetPasswordActivity with the phone
                            // and tag, then finishes so Back skips this screen. 421, 425 and any
                            // other code only show a toast.
                            switch (authAuthResult.getCode()) {
                                case 401:
                                    Intent intent = new Intent(InputVerificationActivity.this, SetPasswordActivity.class);
                                    intent.putExtra("phone", phone);
                                    intent.putExtra("tag",tag_for_re);
                                    startActivity(intent);
                                    ToastUtils.getInstance().toastShow("验证成功");
                                    finish();
                                    break;
                                case 421:
                                    ToastUtils.getInstance().toastShow("验证码错误");
                                    break;
                                case 425:
                                    ToastUtils.getInstance().toastShow("验证码超时");
                                    break;
                                default:
                                    ToastUtils.getInstance().toastShow("验证失败");
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            // A network failure shows a toast and leaves the typed code in place,
                            // so the user can submit again.
                            ToastUtils.getInstance().toastShow("网络异常");
                        }
                    });
                } else {
                    ToastUtils.getInstance().toastShow("请输入验证码");
                }
                break;
            case R.id.inpVer_resend:
                // Resend uses different keys from submit, mobile and codetype, with tag_for_re
                // turned into text, so a missing extra is sent as "-1".
                Map<String, String> params_re = new HashMap<>();
                params_re.put("mobile", phone);
                params_re.put("codetype", tag_for_re + "");
                params_re.put("sign", "123456");
                HttpUtils.getInstance().authSend(params_re, new ResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        final AuthSendResult authSendResult = (AuthSendResult) object;
                        // After a 401 the countdown restarts and the button is locked again; a 420
                        // or any other code leaves the button as it was.
                        switch (authSendResult.getCode()) {
                            case 401:
                                ToastUtils.getInstance().toastShow("发送成功");
                                // A screen left before the answer has no button (unbound, null) and no countdown.
                                if (bt_resend == null) break;
                                timer.start();
                                bt_resend.setBackground(getResources().getDrawable(R.drawable.bt_shape));
                                bt_resend.setClickable(false);
                                break;
                            case 420:
                                ToastUtils.getInstance().toastShow("发送失败");
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String failed) {
                        ToastUtils.getInstance().toastShow("网络异常");
                    }
                });
                break;
        }
    }

    /**
     * Attached to the input in initData; beforeTextChanged stores the text as it was before each
     * edit in temp, and the other two callbacks are empty.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        private final int charMaxNum = 10;
        private boolean isclick = false;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which is why the resend callback checks for null if a
        // send result arrives after the screen is gone. Cancelling stops the timer, so onTick and
        // onFinish no longer run against the nulled button.
        ButterKnife.unbind(this);
        timer.cancel();
    }
}

/*
 * Shows a login screen with two panels: ln_1 holds phone-and-password login, and ln_2 asks for a
 * phone number to send a verification code for registration or password reset. Password login and
 * third-party login (via UMShareAPI and shareListener) both go through HttpUtils and end in the
 * same way on code 401. The profile is saved in the "userinfo" preferences if "remember" is
 * checked, otherwise only islogin is saved, and then a LoginToRefreshEvent is posted and the
 * screen closes. The activity is registered on EventBus from initData until onDestroy, so another
 * screen can post ReturnLoginEvent to switch it back to ln_1.
 */
package com.cts.cloudcar.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.AuthSendResult;
import com.cts.cloudcar.data.LoginResult;
import com.cts.cloudcar.data.UMLoginResult;
import com.cts.cloudcar.event.LoginToRefreshEvent;
import com.cts.cloudcar.event.ReturnLoginEvent;
import com.cts.cloudcar.ui.base.ActivityManager;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.GetTime;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.ShapeLoadingDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity{
    @Bind(R.id.login_statement)
    TextView tv_statement;// 服务协议

    @Bind(R.id.login1)
    LinearLayout ln_1;//登陆1
    @Bind(R.id.login2)
    LinearLayout ln_2;//登陆2

    @Bind(R.id.login_phone)
    EditText et_phone;//手机号
    @Bind(R.id.login_password)
    EditText et_password;//密码
    @Bind(R.id.login2_phone)
    EditText et_phone2;//手机号2
    @Bind(R.id.login_ck)
    CheckBox ck_remember;//记住密码

    private long exitTime = 0;
    private SharedPreferences sp = null;
    /**
     * Decides which flow the ln_2 panel serves. It is set by the register (1) and forget-password
     * (2) buttons, sent with the send-code request and passed on to InputVerificationActivity as
     * "tag". Because it starts at 1, pressing "next" without going through either button requests
     * a registration code.
     */
    private int codetype = 1;// 1：注册，2：忘记密码
    /**
     * Read again from the launching intent on every resume rather than once.
     */
    private boolean ispassword;
    private ShapeLoadingDialog shapeLoadingDialog;
    private UMShareAPI mShareAPI;

    /**
     * name, location, headimg and openid are filled from the third-party profile map in
     * shareListener.onComplete and sent straight on to UMLogin.
     */
    private String name;//昵称
    private String location;//地址
    private String headimg;//头像
    private String openid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Runs once per onCreate, after ButterKnife.bind, so tv_statement is already set. It also
     * creates sp and shapeLoadingDialog, which every network callback below uses.
     */
    @Override
    protected void initData() {
        //服务协议
        String statement = "不用担心，我们不会公开您的手机号码。注册即表明您同意我们的" + "<font color='#3FB3F0'>《服务协议》</font>";
        tv_statement.setTextSize(14);
        tv_statement.setTextColor(getResources().getColor(R.color.text_black1));
        // Html.fromHtml turns the font tag into a colour span, so only the agreement title is
        // coloured and the rest keeps text_black1.
        tv_statement.setText(Html.fromHtml(statement));

        // Paired with the unregister in onDestroy; registering twice would throw, which is why
        // this happens here and not in onResume.
        EventBus.getDefault().register(this);
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        shapeLoadingDialog = iniLoadingDialog();

        mShareAPI = UMShareAPI.get(this);
    }

    /**
     * Runs on every return to this screen, for example after coming back from
     * InputVerificationActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ispassword = getIntent().getBooleanExtra("ispassword", false);
        // Only a true extra forces the login panel. With false, whichever panel was showing stays
        // as it is.
        if(ispassword){
            ln_2.setVisibility(View.GONE);
            ln_1.setVisibility(View.VISIBLE);
        }

        // All three inputs are wiped on each resume, so a number typed before leaving the screen
        // has to be entered again.
        et_phone.setText("");
        et_phone2.setText("");
        et_password.setText("");

        ActivityManager.getInstance().removeAllActivityExceptOne(LoginActivity.class);
    }

    /**
     * UMShareAPI needs this forwarding to get the platform's authorization answer. Without it,
     * shareListener would not be called after getPlatformInfo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //点击事件监听
    @OnClick({R.id.login_enter, R.id.login2_enter, R.id.login_toregister,
            R.id.login_tologin, R.id.login_forget, R.id.login_wx, R.id.login_qq})
    public void mOnClick(View view){
        switch (view.getId()){
            case R.id.login_enter://登陆
                // The phone is checked before the password, so with both fields empty only "enter
                // phone" is shown. TextUtils.isEmpty does not trim, so input made only of spaces
                // passes both checks.
                if(!TextUtils.isEmpty(et_phone.getText().toString())){
                    if(!TextUtils.isEmpty(et_password.getText().toString())){
                        shapeLoadingDialog.setLoadingText("登录中...");
                        shapeLoadingDialog.show();
                        Map<String,String> params = new HashMap<String, String>();
                        params.put("user_name", et_phone.getText().toString());
                        params.put("password", et_password.getText().toString());
                        params.put("sign", "123456");
                        HttpUtils.getInstance().login(params, new ResultListener() {
                            @Override
                            public void onSuccess(Object object) {
                                shapeLoadingDialog.hide();
                                // The screen may have been left, and its views unbound (null), before the answer came.
                                if (ck_remember == null) {
                                    return;
                                }
                                LoginResult loginResult = (LoginResult) object;
                                // 401 is treated as success. 404, 405 and 422 show the server's
                                // message. Any other code shows nothing, and the user only sees
                                // the dialog close.
                                switch (loginResult.getCode()){
                                    case 401://成功
                                        SharedPreferences.Editor editor = sp.edit();
                                        // If the box is unchecked, only islogin is written.
                                        // Profile keys saved by an earlier remembered login are
                                        // left in place, so they can belong to a different
                                        // account.
                                        if(ck_remember.isChecked()){
                                            // Only the first entry of the returned data list is
                                            // used for every saved field.
                                            editor.putString("user_id", loginResult.getData().get(0).getUser_id());
                                            editor.putString("user_name", loginResult.getData().get(0).getUser_name());
                                            editor.putString("headimg", loginResult.getData().get(0).getHeadimg());
                                            editor.putString("user_money", loginResult.getData().get(0).getUser_money());
                                            editor.putString("mobile_phone", loginResult.getData().get(0).getMobile_phone());
                                            editor.putString("real_name", loginResult.getData().get(0).getReal_name());
                                            editor.putString("sex", loginResult.getData().get(0).getSex());
                                            editor.putString("userlv", loginResult.getData().get(0).getUserlv());
                                            // The password is not kept on the phone (nothing reads it back); one that an
                                            // earlier login kept is removed.
                                            editor.remove("password");
                                            editor.putString("supplier_id", loginResult.getData().get(0).getSupplier_id());
                                            editor.putString("supplier_name", loginResult.getData().get(0).getSupplier_name());
                                            editor.putString("date", GetTime.getInstance().FormatTime(2));
                                            editor.putString("islogin", "1");
                                            // commit writes synchronously, so the values are on
                                            // disk before the event is posted and the screen
                                            // finishes.
                                            editor.commit();
                                        }else{
                                            editor.putString("islogin", "1");
                                            editor.commit();
                                        }
                                        ToastUtils.getInstance().toastShow("登录成功");
                                        // Posted before finish so that subscribers can refresh
                                        // from the just-written preferences.
                                        EventBus.getDefault().post(new LoginToRefreshEvent(true));
                                        finish();
                                        break;
                                    case 404:
                                        ToastUtils.getInstance().toastShow(loginResult.getMessage());
                                        break;
                                    case 405:
                                        ToastUtils.getInstance().toastShow(loginResult.getMessage());
                                        break;
                                    case 422:
                                        ToastUtils.getInstance().toastShow(loginResult.getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(String failed) {
                                shapeLoadingDialog.hide();
                                ToastUtils.getInstance().toastShow("网络异常");
                            }
                        });
                    }else{
                        ToastUtils.getInstance().toastShow("请输入密码");
                    }
                }else{
                    ToastUtils.getInstance().toastShow("请输入手机号");
                }
                break;
            case R.id.login_toregister://去注册
                codetype = 1;
                ln_1.setVisibility(View.GONE);
                ln_2.setVisibility(View.VISIBLE);
                break;
            case R.id.login_tologin://去登陆
                ln_2.setVisibility(View.GONE);
                ln_1.setVisibility(View.VISIBLE);
                break;
            case R.id.login2_enter://下一步

                // Only emptiness is checked here; the number's format is left to the server.
                if(!TextUtils.isEmpty(et_phone2.getText().toString())){
                    Map<String,String> params = new HashMap<String, String>();
                    params.put("mobile", et_phone2.getText().toString());
                    // Sent as the text "1" or "2".
                    params.put("codetype", codetype + "");
                    params.put("sign", "123456");
                    HttpUtils.getInstance().authSend(params, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            shapeLoadingDialog.hide();
                            AuthSendResult authSendResult = (AuthSendResult) object;
                            switch (authSendResult.getCode()){
                                // The phone number is read from the field when the answer arrives,
                                // not when the request was sent.
                                case 401://验证码发送成功
                                    // A screen left before the answer (its views unbound, null) opens no code screen.
                                    if (et_phone2 == null) break;
                                    Intent intent = new Intent(LoginActivity.this, InputVerificationActivity.class);
                                    intent.putExtra("phone", et_phone2.getText().toString());
                                    // Passed as an int extra, not the string that was sent to the
                                    // server.
                                    intent.putExtra("tag", codetype);
                                    startActivity(intent);
                                    ToastUtils.getInstance().toastShow("发送成功");
                                    break;
                                case 420://验证码发送失败
                                    ToastUtils.getInstance().toastShow("发送失败");
                                    break;
                                // Any code other than 401 or 420 shows the server's own message.
                                default:
                                    ToastUtils.getInstance().toastShow(authSendResult.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            shapeLoadingDialog.hide();
                            ToastUtils.getInstance().toastShow("网络异常");
                        }
                    });
                }else{
                    ToastUtils.getInstance().toastShow("请输入手机号");
                }
                break;
            case R.id.login_forget://忘记密码
                codetype = 2;
                ln_1.setVisibility(View.GONE);
                ln_2.setVisibility(View.VISIBLE);
                break;
            case R.id.login_wx://微信登陆
                // Starts the platform's authorization. The profile comes back through
                // onActivityResult and then shareListener.onComplete.
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, shareListener);
                break;
            case R.id.login_qq://QQ登陆
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, shareListener);
                break;
        }
    }

    /**
     * 友盟第三方登录回调
     */
    private UMAuthListener shareListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.e("回调成功", "onComplete");

            shapeLoadingDialog.setLoadingText("登录中...");
            shapeLoadingDialog.show();

            // Each value tries a first key and falls back to a second if the first is absent. When
            // both are missing, null is put into the request params.
            name = map.get("name");
            if(name == null)
                name = map.get("screen_name");

            location = map.get("city");

            headimg = map.get("iconurl");
            if(headimg == null)
                headimg = map.get("profile_image_url");

            openid = map.get("openid");

            Map<String,String> params = new HashMap<String, String>();
            params.put("realname", name);
            params.put("location", location);
            params.put("headimg", headimg);
            params.put("openid", openid);
            params.put("sign", "123456");
            HttpUtils.getInstance().UMLogin(params, new ResultListener() {
                @Override
                public void onSuccess(Object object) {
                    UMLoginResult umLoginResult = (UMLoginResult) object;

                    shapeLoadingDialog.hide();
                    // The screen may have been left, and its views unbound (null), before the answer came.
                    if (ck_remember == null) {
                        return;
                    }
                    // Same handling as password login, except that any other code also shows the
                    // server's message.
                    switch (umLoginResult.getCode()){
                        case 401://登录成功
                            SharedPreferences.Editor editor = sp.edit();
                            // Unlike password login, this path does not write supplier_id or
                            // supplier_name, and it does not remove "password".
                            if(ck_remember.isChecked()){
                                editor.putString("user_id", umLoginResult.getData().get(0).getUser_id());
                                editor.putString("user_name", umLoginResult.getData().get(0).getUser_name());
                                editor.putString("headimg", umLoginResult.getData().get(0).getHeadimg());
                                editor.putString("user_money", umLoginResult.getData().get(0).getUser_money());
                                editor.putString("mobile_phone", umLoginResult.getData().get(0).getMobile_phone());
                                editor.putString("real_name", umLoginResult.getData().get(0).getReal_name());
                                editor.putString("sex", umLoginResult.getData().get(0).getSex());
                                editor.putString("userlv", umLoginResult.getData().get(0).getUserlv());
                                editor.putString("date", GetTime.getInstance().FormatTime(2));
                                editor.putString("islogin", "1");
                                editor.commit();
                            }else{
                                editor.putString("islogin", "1");
                                editor.commit();
                            }
                            ToastUtils.getInstance().toastShow("登录成功");
                            EventBus.getDefault().post(new LoginToRefreshEvent(true));
                            finish();
                            break;
                        case 404:
                            ToastUtils.getInstance().toastShow(umLoginResult.getMessage());
                            break;
                        case 405:
                            ToastUtils.getInstance().toastShow(umLoginResult.getMessage());
                            break;
                        case 422:
                            ToastUtils.getInstance().toastShow(umLoginResult.getMessage());
                            break;
                        default:
                            ToastUtils.getInstance().toastShow(umLoginResult.getMessage());
                            break;
                    }
                }

                @Override
                public void onFailure(String failed) {
                    shapeLoadingDialog.hide();
                    ToastUtils.getInstance().toastShow("网络异常");
                }
            });
        }

        // The loading dialog is only shown in onComplete, so on error or cancel there is nothing
        // to hide and the user sees no message.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("回调成功", "onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e("回调成功", "onCancel");
        }
    };

    //返回登录界面
    @Subscribe
    public void onEventMainThread(ReturnLoginEvent event){
        ln_2.setVisibility(View.GONE);
        ln_1.setVisibility(View.VISIBLE);
    }

    /**
     * Unregistering stops the bus from holding and calling this activity after it is destroyed.
     * The dialog is dismissed so that it does not outlive its window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        shapeLoadingDialog.dismiss();
    }
}

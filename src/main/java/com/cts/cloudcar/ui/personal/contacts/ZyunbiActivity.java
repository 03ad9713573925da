/*
 * Sends an amount from the signed-in user to one friend. initData reads the friend id from the
 * "id" extra and the user id from UserInfoUtils once. Each confirm click builds a form map from
 * these ids, the typed amount and a sign, and posts it through HttpUtils.zyb. The ResultListener
 * turns the answer's code into a toast and closes the screen only on success, so a failed attempt
 * keeps the amount for another try.
 */
package com.cts.cloudcar.ui.personal.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.ZybResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class ZyunbiActivity extends BaseActivity {

    @Bind(R.id.zyb_et)
    EditText et_je;
    /**
     * f_id is null when the screen was started without an "id" extra.
     */
    private String user_id,f_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zyunbi);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        f_id=getIntent().getStringExtra("id");
        user_id= UserInfoUtils.getInstance().getUserId();
    }

    @OnClick({R.id.title_back, R.id.zyb_qr})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.zyb_qr:
                // TextUtils.isEmpty only checks length, so a blank such as " " passes and is sent.
                if(!TextUtils.isEmpty(et_je.getText())){
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id",user_id);
                    params.put("friend_id",f_id);
                    // The amount goes out as typed, with no parsing here; for example, "12.5" is
                    // sent as the text 12.5.
                    params.put("money",et_je.getText().toString());
                    params.put("sign","123456");
                    HttpUtils.getInstance().zyb(params, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            // The cast assumes that zyb hands back a ZybResult.
                            ZybResult zybResult= (ZybResult) object;
                            switch (zybResult.getCode()){
                                //成功
                                case 401:
                                    ToastUtils.getInstance().toastShow("转账成功");
                                    finish();
                                    break;
                                //余额不足
                                case 446:
                                    ToastUtils.getInstance().toastShow("余额不足");
                                    break;
                                default:
                                    ToastUtils.getInstance().toastShow("转账失败");
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            // A failed request shows normalToast message 0 and leaves the screen
                            // open with the amount kept.
                            ToastUtils.getInstance().normalToast(0);
                        }
                    });
                }else{
                    ToastUtils.getInstance().toastShow("请输入金额");
                }

                break;
        }
    }
}

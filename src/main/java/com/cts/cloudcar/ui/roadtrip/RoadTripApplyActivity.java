/*
 * Collects three text fields to apply for one road trip and posts them with the trip id through
 * HttpUtils.roadTripApply. The trip id arrives as the id extra from RoadTripDetailActivity, which
 * starts this screen for a result. On a code 401 answer this screen returns RESULT_OK and closes,
 * and the detail screen then closes in turn. Without a logged-in user, the confirm button opens
 * LoginActivity instead.
 */
package com.cts.cloudcar.ui.roadtrip;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.RoadTripApplyResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.ui.login.LoginActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class RoadTripApplyActivity extends BaseActivity {
    @Bind(R.id.fillin_name)
    EditText et_name;
    @Bind(R.id.fillin_phone)
    EditText et_phone;
    @Bind(R.id.fillin_sfzh)
    EditText et_sfzh;

    /**
     * Trip id from the starting intent, sent as aself_id; it is null if the extra was absent.
     */
    private String line_id;
    private SharedPreferences sp_user = null;
    private String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fillininfo);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void initData() {
        // Read once at start; every confirm on this screen sends this same value.
        line_id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.title_back, R.id.fillin_qr})
    public void mOnClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.fillin_qr:
                // A null user id is taken as not logged in; in that case the form is neither
                // checked nor sent.
                if (UserInfoUtils.getInstance().getUserId() != null){
                    // isEmpty runs on the raw text, so a field holding only spaces passes this
                    // check.
                    if (!TextUtils.isEmpty(et_name.getText().toString())
                            && !TextUtils.isEmpty(et_phone.getText().toString())
                            && !TextUtils.isEmpty((et_sfzh.getText().toString()))) {

                        Map<String, String> params = new HashMap<>();
                        params.put("name", et_name.getText().toString());
                        params.put("user_id", UserInfoUtils.getInstance().getUserId());
                        params.put("phone", et_phone.getText().toString());
                        params.put("aself_id", line_id);
                        params.put("id_car", et_sfzh.getText().toString());
                        params.put("sign", "123456");
                        HttpUtils.getInstance().roadTripApply(params, new ResultListener() {
                            @Override
                            public void onSuccess(Object object) {
                                RoadTripApplyResult roadTripApplyResult = (RoadTripApplyResult) object;
                                switch (roadTripApplyResult.getCode()) {
                                    // Code 401 shows the server's message and reports RESULT_OK,
                                    // so RoadTripDetailActivity finishes too; then this screen
                                    // closes.
                                    case 401:
                                        ToastUtils.getInstance().toastShow(roadTripApplyResult.getMessage());
                                        setResult(RESULT_OK);
                                        finish();
                                        break;
                                    // Code 428 keeps the form open and shows the server's message;
                                    // other codes show nothing.
                                    case 428:
                                        ToastUtils.getInstance().toastShow(roadTripApplyResult.getMessage());
                                        break;
                                    default:
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(String failed) {
                                ToastUtils.getInstance().toastShow("网络异常");
                            }
                        });
                    } else {
                        ToastUtils.getInstance().toastShow("请先完善信息");
                    }
                } else {
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    // The login screen is started without a result, so after logging in the user
                    // must press confirm again.
                    startActivity(intent_login);
                }
                break;
        }
    }
}

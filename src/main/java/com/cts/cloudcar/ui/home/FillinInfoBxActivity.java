/*
 * Collects a car category and three text fields, then submits them to HttpUtils.gmbx together with
 * the user id. The category is picked in CarTypeActivity, started for a result; its returned id
 * goes into the request and its name fills tv_clfl. One mOnClick handles back, confirm and the
 * category row. Confirm submits only when all four fields have text, and the screen closes only on
 * a 401 reply.
 */
package com.cts.cloudcar.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.GmbxResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.ui.personal.mycar.CarTypeActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 补充个人信息(买车保险)
 */

public class FillinInfoBxActivity extends BaseActivity {


    @Bind(R.id.fillin_clfl)
    TextView tv_clfl;
    @Bind(R.id.fillin_name)
    EditText et_name;
    @Bind(R.id.fillin_phone)
    EditText et_phone;
    @Bind(R.id.fillin_sfzh)
    EditText et_sfzh;

    /**
     * Read once in initData and reused for every submission.
     */
    private String user_id;
    /**
     * Both stay empty until a pick returns; the request sends cartypeid, while cartype is only
     * shown.
     */
    private String cartype = "";
    private String cartypeid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fillininfobx);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        user_id = UserInfoUtils.getInstance().getUserId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode alone, ignoring request code 1, and expects data to hold "name"
        // and "id" on RESULT_OK.
        switch (resultCode) {
            case RESULT_OK:
                cartype = data.getStringExtra("name");
                cartypeid = data.getStringExtra("id");
                tv_clfl.setText(cartype);
                break;

        }
    }

    @OnClick({R.id.title_back, R.id.fillin_qr, R.id.fillin_clfl_re})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.fillin_qr:

                // isEmpty rejects only null or zero-length text; input made only of spaces is
                // accepted.
                if (!TextUtils.isEmpty(tv_clfl.getText().toString())
                        && !TextUtils.isEmpty(et_name.getText().toString())
                        && !TextUtils.isEmpty(et_phone.getText().toString())
                        && !TextUtils.isEmpty(et_sfzh.getText().toString())) {

                    Map<String, String> params_gmbx = new HashMap<String, String>();
                    // Unlike FillinInfoActivity's request, no car_msg entry is sent.
                    params_gmbx.put("cartype", cartypeid);
                    params_gmbx.put("name", et_name.getText().toString());
                    params_gmbx.put("user_id", user_id);
                    params_gmbx.put("tel", et_phone.getText().toString());
                    params_gmbx.put("idcar", et_sfzh.getText().toString());
                    params_gmbx.put("sign", "123456");

                    HttpUtils.getInstance().gmbx(params_gmbx, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            GmbxResult gmbxResult = (GmbxResult) object;
                            // On 401 the message is shown and the screen closes; on 447 it is
                            // shown and the form stays. Other codes are ignored.
                            switch (gmbxResult.getCode()) {

                                case 401:
                                    ToastUtils.getInstance().toastShow(gmbxResult.getMessage());
                                    finish();
                                    break;
                                case 447:
                                    ToastUtils.getInstance().toastShow(gmbxResult.getMessage());
                                    break;

                            }

                        }

                        @Override
                        public void onFailure(String failed) {
                            // A failure keeps all entered values, so confirm can simply be pressed
                            // again.
                            ToastUtils.getInstance().toastShow("网络异常");
                        }
                    });

                } else {
                    ToastUtils.getInstance().toastShow("请先完善信息");
                }


                break;
            case R.id.fillin_clfl_re:
                Intent intent_cartypr = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent_cartypr, 1);

                break;

        }
    }
}

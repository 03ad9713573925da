/*
 * Collects a car category plus name, phone and et_sfzh text, and submits them to HttpUtils.fqgc
 * together with the user id and the caller's type extra. The category comes from CarTypeActivity,
 * started for a result; onActivityResult keeps its id for the request and shows its name.
 * Submission happens only when all four fields are non-empty, and the screen closes only on a 401
 * reply.
 */
package com.cts.cloudcar.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.FQGCResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.ui.personal.mycar.CarTypeActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class FillinInfoActivity extends BaseActivity {


    @Bind(R.id.fillin_clfl)
    TextView tv_clfl;
    @Bind(R.id.fillin_name)
    EditText et_name;
    @Bind(R.id.fillin_phone)
    EditText et_phone;
    @Bind(R.id.fillin_sfzh)
    EditText et_sfzh;

    private SharedPreferences sp_user = null;
    /**
     * type is read from the starting intent's "type" extra and sent unchanged as car_msg; user_id
     * is read once and reused for every submission.
     */
    private String type, user_id;
    /**
     * Both stay empty until a category is picked; the request sends cartypeid, while cartype only
     * fills tv_clfl.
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
        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any child returning RESULT_OK counts as a category pick,
        // and its data must then carry "name" and "id".
        switch (resultCode) {
            case RESULT_OK:
                cartype = data.getStringExtra("name");
                cartypeid = data.getStringExtra("id");
                tv_clfl.setText(cartype);
                break;

        }
    }

    @OnClick({R.id.title_back, R.id.fillin_qr})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.fillin_qr:
                // TextUtils.isEmpty rejects only null or zero-length text, so a field holding just
                // spaces passes.
                if (!TextUtils.isEmpty(tv_clfl.getText().toString())
                        && !TextUtils.isEmpty(et_name.getText().toString())
                        && !TextUtils.isEmpty(et_phone.getText().toString())
                        && !TextUtils.isEmpty(et_sfzh.getText().toString())) {

                    Map<String, String> params_fqgc = new HashMap<String, String>();
                    params_fqgc.put("car_msg", type);
                    params_fqgc.put("cartype", cartypeid);
                    params_fqgc.put("name", et_name.getText().toString());
                    params_fqgc.put("user_id", user_id);
                    params_fqgc.put("tel", et_phone.getText().toString());
                    params_fqgc.put("idcar", et_sfzh.getText().toString());
                    params_fqgc.put("sign", "123456");

                    // On 401 the server message is shown and the screen closes; on 427 the message
                    // is shown and the form stays for editing. Any other code does nothing.
                    HttpUtils.getInstance().fqgc(params_fqgc, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            FQGCResult fqgcResult = (FQGCResult) object;
                            switch (fqgcResult.getCode()) {

                                case 401:
                                    ToastUtils.getInstance().toastShow(fqgcResult.getMessage());
                                    finish();
                                    break;
                                case 427:
                                    ToastUtils.getInstance().toastShow(fqgcResult.getMessage());
                                    break;

                            }

                        }

                        @Override
                        public void onFailure(String failed) {
                            // A failure keeps every entered value, so confirm can simply be
                            // pressed again.
                            ToastUtils.getInstance().toastShow("网络异常");
                        }
                    });

                } else {
                    ToastUtils.getInstance().toastShow("请先完善信息");
                }


                break;

        }
    }

    @OnClick({R.id.title_back, R.id.fillin_clfl_re})
    public void mOnClick2(View view) {

        switch (view.getId()) {

            case R.id.title_back:
                finish();
                break;
            case R.id.fillin_clfl_re:

                Intent intent_cartypr = new Intent(this, CarTypeActivity.class);
                // Request code 1 is never compared in onActivityResult; the reply is told apart
                // only by resultCode.
                startActivityForResult(intent_cartypr, 1);


                break;

        }

    }
}

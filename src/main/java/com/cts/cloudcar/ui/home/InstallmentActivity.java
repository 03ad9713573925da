/*
 * Shows a screen of installment choices, records which one was tapped and passes it on. mOnClick
 * maps each choice's id to a label in s_installment, then calls
 * UserInfoUtils.getInstance().is30day(). With a non-null result it reads user_id from those
 * preferences, opens FillinInfoActivity with both values and closes this screen; with null it
 * opens LoginActivity for a result. Tapping the back view just finishes.
 */
package com.cts.cloudcar.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.ui.login.LoginActivity;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;

public class InstallmentActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView tv_title;
    private SharedPreferences sp_user = null;

    private String s_installment; //   分期方式
    private String user_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.installment_check);
        ButterKnife.bind(this);
        tv_title.setText("分期购车");
        initData();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_back, R.id.installment_check_0,R.id.installment_check_30, R.id.installment_check_50, R.id.installment_check_all})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                // Uses return, not break, so leaving the screen skips the login check and
                // navigation below.
                return;
            case R.id.installment_check_0:
                s_installment = "分期0首付";
                break;
            case R.id.installment_check_30:
                s_installment = "分期购车30％";
                break;
            case R.id.installment_check_50:
                s_installment = "分期购车50％";
                break;
            case R.id.installment_check_all:
                s_installment = "全款购车";
                break;
        }

        sp_user = UserInfoUtils.getInstance().is30day();
        if (sp_user != null) {
            // Defaults to null when the preferences hold no user_id, and that null is passed on as
            // the extra.
            user_id = sp_user.getString("user_id", null);
            Intent intent = new Intent(this, FillinInfoActivity.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("type", s_installment);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so leaving FillinInfoActivity
            // does not return here.
            finish();
        } else {
            Intent intent_login = new Intent(this, LoginActivity.class);
            intent_login.putExtra("tag", 1);
            startActivityForResult(intent_login, 1);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked; any RESULT_OK only shows the success toast. The chosen
        // option is sent on only when the user taps a choice again, which repeats the is30day()
        // check.
        if (resultCode == RESULT_OK) {
            ToastUtils.getInstance().toastShow("登录成功");
        }
    }
}

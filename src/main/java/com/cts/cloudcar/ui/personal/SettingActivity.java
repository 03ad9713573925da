/*
 * Shows the settings screen: it displays the current cache size, opens the address and password
 * screens, clears the cache, and logs out through a confirmation dialog. onCreate sets the layout,
 * binds the views, then calls initData, which fills the cache label and builds the dialog once.
 * Every click arrives through one handler that switches on the view id. Confirming logout clears
 * the stored user data, returns RESULT_OK to the caller and closes the screen.
 */
package com.cts.cloudcar.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.ui.personal.editinfo.EditPasswordActivity;
import com.cts.cloudcar.ui.personal.myaddress.MyAddressActivity;
import com.cts.cloudcar.utils.DataCleanUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

public class SettingActivity extends BaseActivity{
    /**
     * Filled by the generated binder during ButterKnife.bind and set to null again on unbind.
     */
    @Bind(R.id.person_setting_cleancache_text) TextView tv_clean;
    /**
     * Built once in initData and reused. Its text and button labels are set each time logout is
     * tapped.
     */
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        // Must follow setContentView so the views exist, and must come before initData, which
        // writes to tv_clean.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // A failure to measure the cache is only printed and leaves the label as the layout
        // defines it, so the dialog below is still built.
        try {
            String cacheSize = DataCleanUtils.getInstance().getTotalCacheSize(this);
            tv_clean.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog = new MaterialDialog(this);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    // On confirm, the dialog is dismissed before finish so it does not outlive the
                    // activity. The result is set before finish so the caller receives it.
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                        UserInfoUtils.getInstance().cleanCache();
                        SettingActivity.this.setResult(RESULT_OK);
                        finish();
                        ToastUtils.getInstance().toastShow("请重新登录");
                    }
                });
    }

    @OnClick({R.id.title_back,
            R.id.person_setting_myaddress,
            R.id.person_setting_editpass,
            R.id.person_setting_cleancache,
            R.id.person_setting_update,
            R.id.person_setting_about,
            R.id.person_setting_exit})
    public void mOnClick(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;

            case R.id.person_setting_myaddress:
                Intent intent_address = new Intent(this, MyAddressActivity.class);
                startActivity(intent_address);
                break;

            case R.id.person_setting_editpass:
                Intent intent_editpass = new Intent(this, EditPasswordActivity.class);
                startActivity(intent_editpass);
                break;

            // After clearing, the label is set to a fixed value instead of measuring the cache
            // again.
            case R.id.person_setting_cleancache:
                DataCleanUtils.getInstance().clearAllCache(this);
                tv_clean.setText("0MB");
                ToastUtils.getInstance().toastShow("清除成功");
                break;

            case R.id.person_setting_update:
                ToastUtils.getInstance().toastShow("暂未开放");
                break;

            case R.id.person_setting_about:
                ToastUtils.getInstance().toastShow("暂无");
                break;

            case R.id.person_setting_exit:
                // Reuses the dialog from initData, whose two listeners serve these two buttons:
                // the first only dismisses, and the second logs out.
                dialog.content("确定退出当前账号？")
                        .btnText("取消","确定")
                        .show();
                break;
        }
    }
}

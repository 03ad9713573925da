/*
 * Lets the user pick male or female and hands the choice back to the caller. initData pre-checks
 * one box from the "sex" extra, and taps on the two options keep exactly one box checked. Save
 * returns the choice as an activity result before closing.
 */
package com.cts.cloudcar.ui.personal.editinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;

/**
 * 编辑性别界面
 */
public class EditSexActivity extends BaseActivity {

    /**
     * 男
     */
    @Bind(R.id.ck1)
    CheckBox ck_1;
    /**
     * 女
     */
    @Bind(R.id.ck2)
    CheckBox ck_2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_editsex);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {

        // Only the exact text 男 checks the male box; any other value selects female.
        if (getIntent().getStringExtra("sex").equals("男")) {
            ck_1.setChecked(true);
            ck_2.setChecked(false);
        } else {
            ck_1.setChecked(false);
            ck_2.setChecked(true);
        }
    }

    @OnClick({R.id.editsex_1, R.id.editsex_2, R.id.title_back, R.id.editsex_save})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.editsex_1:
                // Tapping an already checked option does nothing, so these taps never leave a box
                // unchecked.
                if (!ck_1.isChecked()) {
                    ck_1.setChecked(true);
                    ck_2.setChecked(false);
                }
                break;
            case R.id.editsex_2:
                if (!ck_2.isChecked()) {
                    ck_2.setChecked(true);
                    ck_1.setChecked(false);
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.editsex_save:
                Intent intent = new Intent();
                // The result is coded "1" for male and "2" for female, unlike the text value this
                // screen receives.
                if (ck_1.isChecked()) {
                    intent.putExtra("sex", "1");
                } else {
                    intent.putExtra("sex", "2");
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}

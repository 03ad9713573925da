/*
 * Lets the user edit one name. initData shows the name passed as "real_name", and save returns the
 * typed text as the "name" extra with RESULT_OK, which EditInfoActivity reads under request code
 * 2.
 */
package com.cts.cloudcar.ui.personal.editinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.ToastUtils;

public class EditNameActivity extends BaseActivity {
    @Bind(R.id.editname)
    EditText et_name;
    private String oldname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_editname);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // oldname is what save compares against. If the extra is missing it is null, and any
        // non-empty text then counts as changed.
        oldname = getIntent().getStringExtra("real_name");
        et_name.setText(oldname);
    }

    @OnClick({R.id.title_back, R.id.editinfo_save})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.editinfo_save:
                // Empty text shows 请输入姓名 and text equal to the old name shows 未修改. In both cases
                // the screen stays open and nothing is returned.
                if (!TextUtils.isEmpty(et_name.getText().toString())) {
                    if (et_name.getText().toString().equals(oldname)) {
                        ToastUtils.getInstance().toastShow("未修改");
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("name", et_name.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.getInstance().toastShow("请输入姓名");
                }
                break;

        }
    }
}

/*
 * Asks for a mileage and returns it to the caller as text under the extra "xslc" with RESULT_OK.
 * Back finishes without setting a result.
 */
package com.cts.cloudcar.ui.personal.mycar;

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

/**
 * 功能:行驶里程
 */
public class XslcActivity extends BaseActivity {
    @Bind(R.id.edittext)
    EditText et_xslc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xslc);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_back, R.id.title_save})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Back sets no result, so the caller receives the default cancelled result.
                finish();
                break;
            case R.id.title_save:
                // Empty input shows a toast and keeps the screen open; no result is set.
                if (TextUtils.isEmpty(et_xslc.getText())) {
                    ToastUtils.getInstance().toastShow("请输入行驶里程");
                } else {
                    Intent intent = new Intent();
                    // The text is returned as typed, with no check that it is a number.
                    intent.putExtra("xslc", et_xslc.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}

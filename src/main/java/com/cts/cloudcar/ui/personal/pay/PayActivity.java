/*
 * Top-up screen: the user types an amount and confirms to open PaymentActivity with it. The user
 * can also leave through the back view or the system back key, and both return RESULT_OK to the
 * caller before finishing.
 */
package com.cts.cloudcar.ui.personal.pay;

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
 * 功能：充值
 */
public class PayActivity extends BaseActivity {

    /**
     * 充值金额输入框
     */
    @Bind(R.id.et)
    EditText et_je;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {

    }

    /**
     * Receives both bound clicks and tells them apart by view id.
     */
    @OnClick({R.id.title_back, R.id.qr})
    public void mOnClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.qr:
                // Empty input or text that is no number (a lone ".") only shows a toast; other text
                // is parsed as a double and passed to PaymentActivity under the "money" extra.
                if (!TextUtils.isEmpty(et_je.getText())) {
                    Intent intent = new Intent(this, PaymentActivity.class);
                    try {
                        // Text such as "12.5" becomes 12.5 and is sent as a double extra, so
                        // PaymentActivity has to read "money" as a double.
                        intent.putExtra("money", Double.parseDouble(et_je.getText().toString()));
                    } catch (NumberFormatException e) {
                        ToastUtils.getInstance().toastShow("请输入正确的充值金额");
                        // This break leaves the switch, so startActivity is skipped when parsing
                        // fails.
                        break;
                    }
                    startActivity(intent);
                } else {
                    ToastUtils.getInstance().toastShow("请输入充值金额");
                }
                break;
        }
    }

    /**
     * Matches the back view, so either way out gives the caller the same result.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

}

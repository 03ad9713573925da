/*
 * Shows the recharge amount passed in "money" and, when the pay button is tapped, sends a WeChat
 * PayReq carrying the app id and that amount. initData registers the app with the WeChat API
 * before any request can be sent, and WeChat's answer is handled by another screen, not here.
 */
package com.cts.cloudcar.ui.personal.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 功能：微信支付充值金额（PayActivity传入"money"），结果由wxapi.WXPayEntryActivity显示
 */
public class PaymentActivity extends BaseActivity {

    /**
     * Must match the id in WXPayEntryActivity and AppRegister.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;
    private double money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        initData();
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, which the label then shows as "0.00元".
        money = getIntent().getDoubleExtra("money", 0);
        ((TextView) findViewById(R.id.title_text)).setText("微信支付");
        ((TextView) findViewById(R.id.payment_money)).setText(String.format("%.2f元", money));
        // The API object is created and registered once per screen; pay() relies on it already
        // being set.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The pay button only builds and sends the request here; its answer arrives elsewhere.
        findViewById(R.id.payment_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /**
     * Sends the amount to WeChat; its answer opens WXPayEntryActivity.
     */
    private void pay() {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        // The amount travels as plain text, e.g. 12.5 becomes "12.5", unlike the two-decimal
        // label.
        req.extData = String.valueOf(money);
        api.sendReq(req);
    }
}

/*
 * Receives the result of a WeChat payment and shows it. onCreate sets the layout, binds the views,
 * creates the WeChat API object and hands it the launching intent. onNewIntent does the same for
 * an intent that reaches an existing instance, and the API reports the outcome through onResp.
 * onResp picks an image and a message from the error code, and either title button closes the
 * screen.
 */
package com.cts.cloudcar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cts.cloudcar.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private static final String TAG = "WXPayEntryActivity";

    @Bind(R.id.wxpay_result_img)
    ImageView img;
    @Bind(R.id.wxpay_result_text)
    TextView tv;
    @Bind(R.id.title_save_text)
    TextView tv_save;
    private IWXAPI api;
    private TextView mBack;
    private TextView mPayResult;
    private int code;
    private boolean tag = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpay_result);
        // onResp writes to img, tv and tv_save, so the views are bound before the intent is handed
        // over.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent as well as passing it on.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e(TAG, "onPayFinish, errCode = " + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {

        code = resp.errCode;
        // Codes 0, -1 and -2 show success, failure and cancel. Failure and cancel also relabel the
        // save button as exit and clear tag. Any other code leaves the layout unchanged.
        switch (resp.errCode) {
            case 0:
                Glide.with(this).load(R.mipmap.success).into(img);
                tv.setText("支付成功");
                break;
            case -1:
                tv_save.setText("退出");
                Glide.with(this).load(R.mipmap.failure).into(img);
                tv.setText("支付失败");
                tag = false;
                break;
            case -2:
                tv_save.setText("退出");
                Glide.with(this).load(R.mipmap.failure).into(img);
                tv.setText("支付取消");
                tag = false;
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.title_save})
    public void mOnClick(View view) {
        finish();
    }
}

/*
 * Shows one record's detail. initData takes the record id from the "id" extra, which ZzjlActivity
 * fills with the row's jilu_id, and posts it as jilu_id to HttpUtils.ZzjlDetail. On code 401 the
 * first returned row fills the avatar and text views, while an empty result shows a toast. Code
 * 406 and a network failure also end in a toast.
 */
package com.cts.cloudcar.ui.personal.zzjl;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.ZzjlDetailResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.volley.CircleNetworkImage;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class ZzjlDetailActivity extends BaseActivity {
    @Bind(R.id.zzjldetail_head)
    CircleNetworkImage cnimg;
    @Bind(R.id.zzjldetail_name)
    TextView tv_name;
    @Bind(R.id.zzjldetail_money)
    TextView tv_money;
    @Bind(R.id.zzjldetail_zzsm)
    TextView tv_zzsm;
    @Bind(R.id.zzjldetail_dfzh)
    TextView tv_dfzh;
    @Bind(R.id.zzjldetail_time)
    TextView tv_time;

    /**
     * The first row of the last 401 answer; it is set only in the response callback.
     */
    private ZzjlDetailResult.DataBean detail;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zzjl_detail);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // Without the extra no request is made and the views keep their layout contents.
        if (id != null) {
            Map<String, String> params = new HashMap<>();
            params.put("jilu_id", id);
            // Sent with the same fixed sign as the list request.
            params.put("sign", "123456");
            HttpUtils.getInstance().ZzjlDetail(params, new ResultListener() {
                @Override
                public void onSuccess(Object object) {
                    // The screen may have been left, and its views unbound (null), before the
                    // answer came.
                    if (tv_name == null) {
                        return;
                    }
                    ZzjlDetailResult zzjlDetailResult = (ZzjlDetailResult) object;
                    switch (zzjlDetailResult.getCode()) {
                        case 401:
                            // Only the first row is shown; for example, a 401 answer with three
                            // rows displays the first and ignores the other two.
                            if (zzjlDetailResult.getData().size() > 0) {
                                detail = zzjlDetailResult.getData().get(0);
                                cnimg.setDefaultImageResId(R.mipmap.default_img);
                                cnimg.setErrorImageResId(R.mipmap.default_img);
                                // The avatar URL is IMG_URL followed by headimg; default_img shows
                                // while loading and when the image fails.
                                cnimg.setImageUrl(HttpUtils.getInstance().IMG_URL + detail.getHeadimg(), HttpUtils.imageLoader);
                                tv_name.setText(detail.getUser_name());
                                tv_money.setText(detail.getUser_money());
                                tv_zzsm.setText(detail.getChange_desc());
                                tv_dfzh.setText(detail.getUser_name());
                                tv_time.setText(detail.getChange_time());
                            } else {
                                ToastUtils.getInstance().toastShow("暂无详情");
                            }
                            break;
                        // Other codes fall through the switch and change nothing.
                        case 406:
                            ToastUtils.getInstance().toastShow("读取详情信息失败");
                            break;
                    }
                }

                // Only a toast here, so this path needs no check on the unbound views.
                @Override
                public void onFailure(String failed) {
                    ToastUtils.getInstance().toastShow("网络异常");
                }
            });
        }
    }
}

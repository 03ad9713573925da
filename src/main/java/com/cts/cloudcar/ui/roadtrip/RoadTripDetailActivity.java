/*
 * Shows one road trip's details: the title comes straight from the intent, and the rest from a
 * roadTripDetail request keyed by the id extra. The apply button opens RoadTripApplyActivity for a
 * result with that id. When that screen returns RESULT_OK this one finishes as well, so a
 * successful application leads back to the list.
 */
package com.cts.cloudcar.ui.roadtrip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.RoadTripDetailResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class RoadTripDetailActivity extends BaseActivity {
    @Bind(R.id.title_title)
    TextView tv_title;
    @Bind(R.id.road_detail_mdd)
    TextView tv_mdd;
    @Bind(R.id.road_detail_content)
    TextView tv_content;
    @Bind(R.id.road_detail_line)
    TextView tv_line;
    @Bind(R.id.road_detail_attention)
    TextView tv_attention;
    @Bind(R.id.road_detail_nimg)
    NetworkImageView nimg;

    private String id;
    /**
     * Last loaded detail; it is set only from the first element of a 401 answer.
     */
    private RoadTripDetailResult.DataBean detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roadtrip_detail);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // The title is shown before the request is sent, so it appears even if the request fails.
        tv_title.setText(getIntent().getStringExtra("title"));
        getDetail();
    }

    @OnClick({R.id.title_back, R.id.road_detail_bt})
    public void mOnClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.road_detail_bt:
                Intent intent_bm = new Intent(this, RoadTripApplyActivity.class);
                intent_bm.putExtra("id", id);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent_bm, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as leaving the apply screen with back, keeps this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("aself_id", id);
        params.put("sign", "123456");
        HttpUtils.getInstance().roadTripDetail(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The screen may have been left, and its views unbound (null), before the answer
                // came.
                if (tv_mdd == null) {
                    return;
                }
                RoadTripDetailResult roadTripDetailResult = (RoadTripDetailResult) object;
                switch (roadTripDetailResult.getCode()) {
                    case 401:
                        // Only the first entry is shown; an empty list leaves every field
                        // untouched, with no toast.
                        if (roadTripDetailResult.getData().size() > 0) {
                            detail = roadTripDetailResult.getData().get(0);
                            tv_mdd.setText(detail.getM_title());
                            tv_content.setText(detail.getM_content());
                            tv_line.setText(detail.getL_title());
                            nimg.setErrorImageResId(R.mipmap.default_img);
                            // The image path is the image base plus l_url; a failed load shows
                            // default_img.
                            nimg.setImageUrl(HttpUtils.getInstance().IMG_URL + detail.getL_url(), HttpUtils.imageLoader);
                            tv_attention.setText(detail.getZ_content());
                        }
                        break;
                    // Code 406 shows a toast; any other code changes nothing.
                    case 406:
                        ToastUtils.getInstance().toastShow("暂无数据");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                // A failed request leaves the title from the intent shown and the other fields
                // untouched.
                ToastUtils.getInstance().toastShow("加载失败");
            }
        });
    }
}

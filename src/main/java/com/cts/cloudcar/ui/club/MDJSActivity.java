/*
 * Shows four store-introduction texts taken straight from the starting Intent's extras; a missing
 * extra leaves its TextView empty.
 */
package com.cts.cloudcar.ui.club;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;

/**
 * 门店介绍：技师（"js"）、工位（"gw"）、维修设备（"wxsb"）、服务设施（"fwss"）
 */
public class MDJSActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdjs);
        initData();
    }

    @Override
    protected void initData() {
        // The title-bar back button only finishes this screen, with no result set.
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.mdjs_js)).setText(getIntent().getStringExtra("js"));
        ((TextView) findViewById(R.id.mdjs_gw)).setText(getIntent().getStringExtra("gw"));
        ((TextView) findViewById(R.id.mdjs_wxsb)).setText(getIntent().getStringExtra("wxsb"));
        ((TextView) findViewById(R.id.mdjs_fwss)).setText(getIntent().getStringExtra("fwss"));
    }
}

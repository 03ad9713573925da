/*
 * Shows the image at the "url" extra full-screen via Glide and closes on tap, with no result.
 */
package com.cts.cloudcar.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;

/**
 * 查看大图："url"的图片铺满屏幕，点击关闭
 */
public class DynamicImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_img);
        initData();
    }

    @Override
    protected void initData() {
        ImageView iv = (ImageView) findViewById(R.id.dynamic_img_iv);
        // Glide loads asynchronously; when loading fails the default image is shown instead of an
        // empty view.
        Glide.with(this).load(getIntent().getStringExtra("url")).error(R.mipmap.default_img).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Shows a store's specialist-brand text from the "zxpp" extra, either rendered as HTML or as plain
 * text.
 */
package com.cts.cloudcar.ui.club;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;

/**
 * 专修品牌：显示门店的专修品牌文字（"zxpp"），HTML文字按HTML显示
 */
public class ZXPPActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxpp);
        initData();
    }

    @Override
    protected void initData() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_zxpp = (TextView) findViewById(R.id.zxpp_text);
        String zxpp = getIntent().getStringExtra("zxpp");
        // Any '<' switches to HTML, so plain text such as "A<B" is parsed as markup too; a null
        // extra takes the plain branch and leaves the view empty.
        if (zxpp != null && zxpp.contains("<")) {
            tv_zxpp.setText(Html.fromHtml(zxpp));
        } else {
            // Text without '<' is shown verbatim, entities like "&amp;" included.
            tv_zxpp.setText(zxpp);
        }
    }
}

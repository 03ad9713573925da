/*
 * Shows one contact in a popup-style screen: the avatar, name and membership level come from the
 * intent extras "head", "name" and "job", and "id" is passed on. Clicks go through mOnClick by
 * view id: back closes, the transfer button opens ZyunbiActivity with the contact id and closes,
 * and delete shows a CustomBaseDialog. The activity is registered on the default EventBus from
 * initData until onDestroy, and a DeleteFriendsDialogEvent with isdelete true closes it. Any touch
 * that the views leave unhandled also closes it.
 */
package com.cts.cloudcar.ui.personal.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.event.DeleteFriendsDialogEvent;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.volley.CircleNetworkImage;
import com.cts.cloudcar.widget.dialog.CustomBaseDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class PopupContactsActivity extends BaseActivity {


    @Bind(R.id.popup_con_head)
    CircleNetworkImage cnimg;
    @Bind(R.id.popup_con_name)
    TextView tv_name;
    @Bind(R.id.popup_con_job)
    TextView tv_job;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_contacts);
        // Binding must come before initData, because initData uses cnimg, tv_name and tv_job.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        cnimg.setDefaultImageResId(R.mipmap.default_img);
        cnimg.setErrorImageResId(R.mipmap.default_img);
        cnimg.setImageUrl(HttpUtils.getInstance().IMG_URL+getIntent().getStringExtra("head"), HttpUtils.imageLoader);
        tv_name.setText(getIntent().getStringExtra("name"));
        // The "job" extra must be present, since a switch on a null String throws; a value other
        // than "1", "2" or "3" leaves tv_job as the layout set it.
        switch (getIntent().getStringExtra("job")) {
            case "1":
                tv_job.setText("普通会员");
                break;
            case "2":
                tv_job.setText("Vip会员");
                break;
            case "3":
                tv_job.setText("股东会员");
                break;
        }
    }

    @OnClick({R.id.popup_con_back, R.id.popup_con_zyb, R.id.popup_con_hh, R.id.popup_con_delete})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.popup_con_back:
                finish();
                break;
            case R.id.popup_con_zyb:
                Intent intent_zyb = new Intent(PopupContactsActivity.this, ZyunbiActivity.class);
                intent_zyb.putExtra("id",getIntent().getStringExtra("id"));
                startActivity(intent_zyb);
                finish();
                break;
            case R.id.popup_con_hh:
                break;
            case R.id.popup_con_delete:
                // The popup stays open here; it closes only when onEventMainThread gets an event
                // whose isdelete is true.
                final CustomBaseDialog dialog=new CustomBaseDialog(this);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(DeleteFriendsDialogEvent event) {
        if (event.isdelete()) {
            finish();
        }
    }

    //设置点击空白处使popup消失
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the add-friend search screen. Back closes it, the save button only shows a
 * not-yet-available toast, and the clear button empties the search text; no click does anything
 * else.
 */
package com.cts.cloudcar.ui.personal.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.ToastUtils;

public class AddFriendActivity extends BaseActivity{
    @Bind(R.id.addfriend_r1) RelativeLayout rel_1;
    @Bind(R.id.addfriend_r2) LinearLayout lin_2;
    @Bind(R.id.addfriend_edit) EditText et_this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addfriend_secrch);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Left empty; onCreate still calls it after binding.
     */
    @Override
    protected void initData() {
    }

    @OnClick({R.id.title_back,
            R.id.title_save,
            R.id.addfriend_clean})
    public void mOnCnlck(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;

            case R.id.title_save:
                ToastUtils.getInstance().toastShow("暂未开放");
                break;

            case R.id.addfriend_clean:
                // Writes an empty string rather than null, so later reads of the text get an empty
                // value.
                et_this.setText("");
                break;
        }
    }
}

/*
 * Adds a new delivery address or edits an existing one, depending on how the screen is started.
 * initData loads the user id and, when a "name" extra is present, switches to edit mode and fills
 * the form from the intent extras. On save, mOnClick requires all four text fields, builds a
 * parameter map and posts it through HttpUtils.addressEdit. The map carries user_id when adding
 * and address_id when editing. The server's result code decides whether only a toast is shown or
 * the screen also reports RESULT_OK and closes.
 */
package com.cts.cloudcar.ui.personal.myaddress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.AddressEditResult;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加或修改地址 Activity
 */
public class AddAddressActivity extends BaseActivity {

    /**
     * 用户id
     */
    private String user_id;

    /**
     * 标记是否是修改模式
     */
    private boolean isedit = false;

    /**
     * 收货人信息
     */
    @Bind(R.id.addadd_name)
    EditText et_name;

    /**
     * 收货人的手机号
     */
    @Bind(R.id.addadd_phone)
    EditText et_phone;

    /**
     * 门牌号
     */
    @Bind(R.id.addadd_mph)
    EditText et_mph;

    /**
     * 地址信息
     */
    @Bind(R.id.addadd_address)
    EditText et_address;

    /**
     * 性别男
     */
    @Bind(R.id.addadd_sex1)
    RadioButton rb_sex1;

    /**
     * 性别女
     */
    @Bind(R.id.addadd_sex2)
    RadioButton rb_sex2;

    /**
     * 修改时的地址id
     */
    private String addressid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist, and initData needs the
        // bound fields, so this order matters.
        setContentView(R.layout.addaddress);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Read on every start, but only the add request uses it.
        user_id = UserInfoUtils.getInstance().getUserId();
        // The presence of a name extra alone marks edit mode; the other extras are then read
        // without such a check.
        if (getIntent().getStringExtra("name") != null) {
            isedit = true;
            et_name.setText(getIntent().getStringExtra("name"));
            // Sex "1" checks the male button; any other value checks the female one. In add mode
            // neither button is pre-checked here.
            if (getIntent().getStringExtra("sex").equals("1")) {
                rb_sex1.setChecked(true);
            } else {
                rb_sex2.setChecked(true);
            }
            et_phone.setText(getIntent().getStringExtra("phone"));
            et_address.setText(getIntent().getStringExtra("address"));
            et_mph.setText(getIntent().getStringExtra("mph"));
            // Stays null in add mode, where it is never sent.
            addressid = getIntent().getStringExtra("addressid");
        }
    }

    @OnClick({R.id.title_back, R.id.editinfo_save})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.editinfo_save:
                // Name, phone, door number and address must all be non-empty; gender is not
                // checked, and any failure shows 请完善信息 without a request.
                if (!TextUtils.isEmpty(et_name.getText())
                        && !TextUtils.isEmpty(et_phone.getText())
                        && !TextUtils.isEmpty(et_mph.getText())
                        && !TextUtils.isEmpty(et_address.getText().toString()) && !TextUtils.isEmpty(et_address.getText().toString())) {
                    // Both branches call the same addressEdit endpoint; they differ in the id key
                    // and in the success message.
                    if (!isedit) {
                        Map<String, String> addressadd = new HashMap<>();
                        addressadd.put("user_id", user_id);
                        addressadd.put("consignee", et_name.getText().toString());
                        addressadd.put("address", et_address.getText().toString());
                        addressadd.put("mobile", et_phone.getText().toString());
                        addressadd.put("doornum", et_mph.getText().toString());
                        // 1 when the male button is checked, otherwise 2, so a form with neither
                        // button checked is sent as 2.
                        addressadd.put("sex", rb_sex1.isChecked() ? "1" : "2");
                        addressadd.put("sign", "123456");
                        HttpUtils.getInstance().addressEdit(addressadd, new ResultListener() {
                            @Override
                            public void onSuccess(Object object) {
                                AddressEditResult aer = (AddressEditResult) object;
                                // 401 is treated as success; 410 and 411 show the same failure
                                // message and leave the form open for a retry; other codes show
                                // nothing.
                                switch (aer.getCode()) {
                                    case 401:
                                        ToastUtils.getInstance().toastShow("添加成功");
                                        // Tells the starting screen the save succeeded before this
                                        // one finishes.
                                        setResult(RESULT_OK);
                                        finish();
                                        break;
                                    case 410:
                                        ToastUtils.getInstance().toastShow("修改失败");
                                        break;
                                    case 411:
                                        ToastUtils.getInstance().toastShow("修改失败");
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(String failed) {
                                // Transport failures give one generic message; the failure text is
                                // not shown.
                                ToastUtils.getInstance().toastShow("网络异常");
                            }
                        });
                    } else {
                        Map<String, String> addressadd = new HashMap<>();
                        // Names the address being changed, taken from the addressid extra in
                        // initData.
                        addressadd.put("address_id", addressid);
                        addressadd.put("consignee", et_name.getText().toString());
                        addressadd.put("address", et_address.getText().toString());
                        addressadd.put("mobile", et_phone.getText().toString());
                        addressadd.put("doornum", et_mph.getText().toString());
                        addressadd.put("sex", rb_sex1.isChecked() ? "1" : "2");
                        addressadd.put("sign", "123456");
                        HttpUtils.getInstance().addressEdit(addressadd, new ResultListener() {
                            @Override
                            public void onSuccess(Object object) {
                                AddressEditResult aer = (AddressEditResult) object;
                                switch (aer.getCode()) {
                                    case 401:
                                        // Only the success toast text differs from the add branch.
                                        ToastUtils.getInstance().toastShow("修改成功");
                                        setResult(RESULT_OK);
                                        finish();
                                        break;
                                    case 410:
                                        ToastUtils.getInstance().toastShow("修改失败");
                                        break;
                                    case 411:
                                        ToastUtils.getInstance().toastShow("修改失败");
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(String failed) {
                                ToastUtils.getInstance().toastShow("网络异常");
                            }
                        });
                    }
                } else {
                    ToastUtils.getInstance().toastShow("请完善信息");
                }
                break;
        }
    }
}

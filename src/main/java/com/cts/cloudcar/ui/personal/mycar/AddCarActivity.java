/*
 * Lets the user register a car or, when started with "isedit" true, change an existing one.
 * Vehicle type and mileage come back from CarTypeActivity and XslcActivity through
 * onActivityResult, and the purchase date comes from a date picker through onDateSet. The plate
 * and frame numbers come from text fields. The submit branch of mOnClick checks the required
 * inputs, builds the parameter map and calls the add or the edit service, and it closes with
 * RESULT_OK when the response code is 401.
 */
package com.cts.cloudcar.ui.personal.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.UserMycarAddResult;
import com.cts.cloudcar.data.UserMycarEditResult;
import com.cts.cloudcar.ui.base.BaseFragmentActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AddCarActivity extends BaseFragmentActivity implements DatePickerDialog.OnDateSetListener{
    @Bind(R.id.addcar_t_time)
    TextView tv_time;
    @Bind(R.id.addcar_t_clxx)
    TextView tv_clxx;
    @Bind(R.id.addcar_t_kilometer)
    TextView tv_xslc;
    @Bind(R.id.addcar_e_cph)
    EditText et_cph;
    @Bind(R.id.addcar_e_cjh)
    EditText et_cjh;
    @Bind(R.id.title_text)
    TextView tv_text;
    @Bind(R.id.person_carmanager_add)
    Button bt;
    /**
     * cartype and cartypeid hold the name and id returned by CarTypeActivity. In edit mode
     * cartypeid is also seeded from the "clxxid" extra, and whether it is null decides if
     * submission is allowed.
     */
    private String cartype;
    private String cartypeid;
    /**
     * Holds the raw mileage from XslcActivity without the unit suffix shown in tv_xslc. It stays
     * null until a mileage is picked, and while null car_kilometre is left out of the request.
     */
    private String xslc;
    private String user_id;
    final Calendar calendar = Calendar.getInstance();
    /**
     * The dialog is created during field initialization and preset to the date on which the
     * activity object was built, with this activity as the date listener.
     */
    final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),true);
    /**
     * The fragment tag under which the date picker is shown in the support FragmentManager.
     */
    public static final String DATEPICKER_TAG="datepicker";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcar);
        ButterKnife.bind(this);
        initData();
    }


    @Override
    protected void initData() {
        // Edit mode fills the form from the caller's extras and relabels the title and the button.
        // The same extras are compared again on submit to detect unchanged input.
        if (getIntent().getBooleanExtra("isedit", false)) {
            et_cph.setText(getIntent().getStringExtra("cph"));
            et_cjh.setText(getIntent().getStringExtra("cjh"));
            tv_clxx.setText(getIntent().getStringExtra("clxx"));
            tv_xslc.setText(getIntent().getStringExtra("zgl"));
            tv_time.setText(getIntent().getStringExtra("gmsj"));
            tv_text.setText("修改信息");
            bt.setText("修改信息");
            cartypeid=getIntent().getStringExtra("clxxid");
        }
        user_id=UserInfoUtils.getInstance().getUserId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 carries the vehicle type and code 2 the mileage. A cancelled picker
        // leaves the earlier values in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    cartypeid=data.getStringExtra("id");
                    cartype=data.getStringExtra("name");
                    tv_clxx.setText(cartype);
                    break;
                case 2:
                    xslc=data.getStringExtra("xslc");
                    // The mileage is displayed with a 公里 unit suffix appended, while xslc keeps
                    // the bare number for the request.
                    tv_xslc.setText(xslc+"公里");
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.title_back,R.id.addcar_clxx,R.id.addcar_xslc,R.id.addcar_gmsj,R.id.person_carmanager_add})
    public void mOnClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.addcar_clxx:
                Intent intent_clxx=new Intent(AddCarActivity.this,CarTypeActivity.class);
                startActivityForResult(intent_clxx, 1);
                break;
            case R.id.addcar_xslc:
                Intent intent_xslc=new Intent(AddCarActivity.this,XslcActivity.class);
                startActivityForResult(intent_xslc,2);
                break;
            case R.id.addcar_gmsj:
                // Selectable years run from 1985 through 2033, and the dialog is set not to close
                // on a single day tap.
                datePickerDialog.setVibrate(true);
                datePickerDialog.setYearRange(1985, 2033);
                datePickerDialog.setCloseOnSingleTapDay(false);
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
                break;
            case R.id.person_carmanager_add:
                // Validation runs in order: a plate number is required first, then a vehicle type
                // id. Each failure shows its own toast and sends nothing.
                if(!TextUtils.isEmpty(et_cph.getText())){
                    if(cartypeid!=null){
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("car_card", et_cph.getText().toString());
                        params.put("user_id", user_id);
                        params.put("car_info",cartypeid);
                        // Frame number, purchase date and mileage are optional and are sent only
                        // when present.
                        if (!TextUtils.isEmpty(et_cjh.getText())) {
                            params.put("car_frame", et_cjh.getText().toString());
                        }
                        if (!TextUtils.isEmpty(tv_time.getText())) {
                            params.put("buy_car", tv_time.getText().toString());
                        }
                        if (xslc!=null) {
                            params.put("car_kilometre",xslc);
                        }
                        params.put("sign", "123456");
                        if (getIntent().getBooleanExtra("isedit", false)) {
                            // Submission is skipped when all five displayed values equal the
                            // extras that were passed in. For example, after mileage 5000 is
                            // picked, tv_xslc reads "5000公里", so it matches only if the "zgl"
                            // extra held that same text.
                            if(et_cph.getText().toString().equals(getIntent().getStringExtra("cph")) && et_cjh.getText().toString().equals(getIntent().getStringExtra("cjh"))
                                    && tv_clxx.getText().toString().equals(getIntent().getStringExtra("clxx")) && tv_xslc.getText().toString().equals(getIntent().getStringExtra("zgl"))
                                    && tv_time.getText().toString().equals(getIntent().getStringExtra("gmsj")) ){
                                ToastUtils.getInstance().toastShow("未修改");
                            }else {
                                // The car_id from the extras is added only for edits.
                                params.put("car_id", getIntent().getStringExtra("car_id"));
                                HttpUtils.getInstance().userEditMyCar(params, new ResultListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        UserMycarEditResult userMycarEditResult = (UserMycarEditResult) object;
                                        switch (userMycarEditResult.getCode()) {
                                            case 401:
                                                ToastUtils.getInstance().toastShow("修改成功");
                                                // Returning RESULT_OK tells the caller that a change
                                                // was saved. Any other code shows the response
                                                // message and keeps the form open.
                                                AddCarActivity.this.setResult(RESULT_OK);
                                                AddCarActivity.this.finish();
                                                break;
                                            default:
                                                ToastUtils.getInstance().toastShow(userMycarEditResult.getMessage());
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onFailure(String failed) {
                                        ToastUtils.getInstance().toastShow("修改失败");
                                    }
                                });
                            }
                        }
                        else {
                            // Without isedit, the same map without car_id is sent to the add
                            // service.
                            HttpUtils.getInstance().userAddMyCar(params, new ResultListener() {
                                @Override
                                public void onSuccess(Object object) {
                                    UserMycarAddResult userMycarAddResult = (UserMycarAddResult) object;
                                    switch (userMycarAddResult.getCode()) {
                                        case 401:
                                            ToastUtils.getInstance().toastShow("添加成功");
                                            AddCarActivity.this.setResult(RESULT_OK);
                                            AddCarActivity.this.finish();
                                            break;
                                        default:
                                            ToastUtils.getInstance().toastShow(userMycarAddResult.getMessage());
                                            break;
                                    }
                                }

                                @Override
                                public void onFailure(String failed) {
                                    ToastUtils.getInstance().toastShow("添加失败");
                                }
                            });
                        }
                    }else{
                        ToastUtils.getInstance().toastShow("车辆信息不可为空");
                    }
                }
                else {
                    ToastUtils.getInstance().toastShow("车牌号不可为空");
                }
                break;
        }
    }

    /**
     * For example, year 2020 with month 0 and day 5 becomes "2020-1-5", with no zero padding.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // month is zero-based
        tv_time.setText(year+"-"+(month+1)+"-"+day);
    }

    @OnFocusChange({R.id.addcar_e_cph,R.id.addcar_e_cjh})
    public void edit(View view,boolean hasFocus){
        // The cast assumes the view is an EditText, which both ids registered in the annotation
        // are.
        EditText et=(EditText)view;
        if(!hasFocus){
            // The hint moves into the view's tag while the field has focus and comes back when
            // focus leaves. This depends on focus being gained first, since only that branch fills
            // the tag.
            et.setHint(et.getTag().toString());
        }
        else {
            String hint=et.getHint().toString();
            et.setTag(hint);
            et.setHint(null);
        }
    }
}

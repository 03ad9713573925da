/*
 * Collects a club service booking: a car type, one or more service types, a date and time, and a
 * note, then posts them. The car type starts from the user's default and can be replaced from
 * CarTypeActivity (request 1). Service types come from ServiceTypeActivity (request 2), which
 * receives and returns the selected positions in ls_sel so earlier choices show again. The date
 * picker's callback opens the time picker, and the time callback fills et_yysj. Submit checks that
 * all four fields are non-empty, sends the request through HttpUtils and reacts to the returned
 * code.
 */
package com.cts.cloudcar.ui.club;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.ServiceYuyueResult;
import com.cts.cloudcar.ui.base.BaseFragmentActivity;
import com.cts.cloudcar.ui.personal.mycar.CarTypeActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * desc   :车服俱乐部预约界面
 */
public class OrderActivity extends BaseFragmentActivity implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    /**
     * These four views are set by ButterKnife.bind in onCreate; mOnClick reads their text to
     * validate and build the request.
     */
    @Bind(R.id.order_clfl_t)
    TextView et_clfl;
    @Bind(R.id.order_fwzl_t)
    TextView et_fwzl;
    @Bind(R.id.order_yysj_t)
    TextView et_yysj;
    @Bind(R.id.order_et)
    EditText et_this;

    /**
     * busi_id comes from the launching intent's "id" extra; it is sent to ServiceTypeActivity and
     * as business_id.
     */
    private String busi_id;
    private String user_id;
    private String serType;// 服务种类
    private String carname;// 车辆分类
    private String carId;// 车辆分类id
    private String serTypeId;// 服务种类Id
    /**
     * date and time are set only by the picker callbacks, so they stay null until the user has
     * picked both.
     */
    private String date;
    private String time;

    /**
     * The calendar is read once, when the activity object is built, so both pickers open on that
     * moment's date and time.
     */
    final Calendar calendar = Calendar.getInstance();
    /**
     * Both dialogs are built as fields and reused on every click; this activity is their listener,
     * so onDateSet and onTimeSet receive the picks.
     */
    final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(OrderActivity.this,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH), true);
    final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(OrderActivity.this,
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false,
            false);
    /**
     * Holds Integer positions in ServiceTypeActivity's list; the result of request 2 replaces the
     * whole list.
     */
    private ArrayList ls_sel = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind can find its views, and initData runs after bind
        // because it writes to et_clfl.
        setContentView(R.layout.order);
        ButterKnife.bind(this);
        initData();
    }

    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";

    @Override
    protected void initData() {
        busi_id = getIntent().getStringExtra("id");
        user_id = UserInfoUtils.getInstance().getUserId();
        // Without a default car type, carname and carId stay null and et_clfl stays empty, so
        // submit is refused until a car is picked.
        if (UserInfoUtils.getInstance().getDefaultCarType() != null) {
            carname = UserInfoUtils.getInstance().getDefaultCarType();
            carId = UserInfoUtils.getInstance().getDefaultCarTypeId();
            et_clfl.setText(carname);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, such as leaving with back, keeps the current choices; the
        // request codes match those used in mOnClick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    carname = data.getStringExtra("name");
                    carId = data.getStringExtra("id");
                    et_clfl.setText(carname);
                    break;
                case 2:
                    serType = data.getStringExtra("name");
                    serTypeId = data.getStringExtra("id");
                    // Saved so the next visit to ServiceTypeActivity starts with these positions
                    // checked.
                    ls_sel = data.getIntegerArrayListExtra("ls_sel");
                    et_fwzl.setText(serType);
                    break;
            }
        }
    }

    @OnClick({R.id.title_back, R.id.order_clfl, R.id.order_fwzl, R.id.order_yysj, R.id.order_bt})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.order_clfl:
                Intent intent_clfl = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent_clfl, 1);
                break;
            case R.id.order_fwzl:
                Intent intent_serve = new Intent(this, ServiceTypeActivity.class);
                intent_serve.putExtra("id", busi_id);
                intent_serve.putExtra("ls_sel", ls_sel);
                startActivityForResult(intent_serve, 2);
                break;
            case R.id.order_yysj:
                // The options are applied again before each show, on the same dialog instance.
                datePickerDialog.setVibrate(true);
                datePickerDialog.setYearRange(1985, 2033);
                datePickerDialog.setCloseOnSingleTapDay(false);
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
                break;
            case R.id.order_bt:
                // The check uses the visible text of the four views; the ids stored in the fields
                // are not checked.
                if (!TextUtils.isEmpty(et_clfl.getText().toString()) && !TextUtils.isEmpty
                        (et_fwzl.getText().toString()) && !TextUtils.isEmpty(et_yysj.getText().toString
                        ()) && !TextUtils.isEmpty(et_this.getText().toString())) {
                    Map<String, String> params = new HashMap<>();
                    params.put("location", UserInfoUtils.getInstance().getLocation());
                    params.put("defaultbank", carId);
                    params.put("s_id", serTypeId);
                    params.put("user_id", user_id);
                    params.put("business_id", busi_id);
                    params.put("postscript", et_this.getText().toString());
                    // Uses the same two-space join as onTimeSet; month 0, day 5, hour 9 and minute
                    // 5 give a value ending "-1-5  9:5".
                    params.put("shipping_time", date + "  " + time);
                    params.put("sign", "123456");
                    HttpUtils.getInstance().serviceYuyue(params, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            ServiceYuyueResult serviceYuyueResult = (ServiceYuyueResult) object;
                            // Only code 401 closes the screen after a toast. Any other code shows
                            // the server's message and keeps the form, so the user can resubmit.
                            switch (serviceYuyueResult.getCode()) {
                                case 401:
                                    ToastUtils.getInstance().toastShow("预约成功");
                                    finish();
                                    break;
                                default:
                                    ToastUtils.getInstance().toastShow(serviceYuyueResult.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            ToastUtils.getInstance().toastShow("网络异常");
                        }
                    });

                } else {
                    ToastUtils.getInstance().toastShow("请完善信息");
                }
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // month is zero-based, like Calendar.MONTH
        date = year + "-" + (month + 1) + "-" + day;
        // The time picker is opened from the date callback, so the time is always chosen after the
        // date.
        timePickerDialog.setVibrate(true);
        timePickerDialog.setCloseOnSingleTapMinute(false);
        timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Numbers are not zero-padded: hour 9 and minute 5 give "9:5".
        time = hourOfDay + ":" + minute;
        et_yysj.setText(date + "  " + time);
    }
}

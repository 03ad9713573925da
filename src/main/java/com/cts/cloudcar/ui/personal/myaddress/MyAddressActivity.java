/*
 * Shows the signed-in user's shipping addresses in a list, and each row can be edited, deleted,
 * made the default or picked. initData builds the adapter, whose row callbacks call the address
 * service and, on a 401 code, call refresh. refresh reloads ls_address through the address list
 * request and updates the adapter. Adding and editing open AddAddressActivity for a result, and
 * onActivityResult reloads the list on return. When the activity is started with a "tag" extra of
 * 1, tapping a row hands that address back to the caller and closes.
 */
package com.cts.cloudcar.ui.personal.myaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.AddressDefaultResult;
import com.cts.cloudcar.data.AddressDeleteResult;
import com.cts.cloudcar.data.AddressListResult;
import com.cts.cloudcar.model.AddressModel;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.MyAdapterUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddressActivity extends BaseActivity {
    @Bind(R.id.myaddress_rv)
    RecyclerView rv_address;
    /**
     * The adapter and refresh share this backing list, and MyAdapterUtils.Refresh repopulates it.
     * Row callbacks therefore read whatever the last successful reload left in it.
     */
    private List<AddressModel> ls_address = new ArrayList<>();
    private CommonAdapter adapter;
    private String user_id;
    private int ActivityTag;//为1时需要返回点击的地址
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaddress);
        // Binding has to happen before initData, which uses rv_address.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // The value defaults to 0 when the extra is absent, and 0 turns off returning a picked
        // address.
        ActivityTag=getIntent().getIntExtra("tag",0);
        user_id = UserInfoUtils.getInstance().getUserId();
        // The row callbacks index ls_address by adapter position instead of using the bound item
        // o, and each listener captures the position the row was bound with.
        adapter = new CommonAdapter(MyAddressActivity.this, R.layout.myaddress_item, ls_address) {
            @Override
            protected void convert(ViewHolder holder, Object o, final int position) {
                // equals is called on the flag, so is_default must be non-null; only "1" shows the
                // default badge.
                if (ls_address.get(position).getIs_default().equals("1")) {
                    holder.setVisible2(R.id.car_item_defaultimg,true);
                } else {
                    holder.setVisible2(R.id.car_item_defaultimg,false);
                }
                holder.setText(R.id.car_item_clxx,ls_address.get(position).getConsignee() + " " + ls_address.get(position).getMobile());
                holder.setText(R.id.car_item_cph,ls_address.get(position).getAddress());
                // The row's fields go in as extras so AddAddressActivity can prefill its form, and
                // request code 2 marks an edit for onActivityResult.
                holder.setOnClickListener(R.id.car_item_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent_edit = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                        intent_edit.putExtra("name", ls_address.get(position).getConsignee());
                        intent_edit.putExtra("sex", ls_address.get(position).getSex());
                        intent_edit.putExtra("phone", ls_address.get(position).getMobile());
                        intent_edit.putExtra("address", ls_address.get(position).getAddress());
                        intent_edit.putExtra("addressid", ls_address.get(position).getAddress_id());
                        intent_edit.putExtra("mph", ls_address.get(position).getDoornum());
                        startActivityForResult(intent_edit, 2);
                    }
                });
                holder.setOnClickListener(R.id.car_item_delete, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("address_id", ls_address.get(position).getAddress_id());
                        params.put("sign", "123456");
                        HttpUtils.getInstance().addressDelete(params, new ResultListener() {
                            @Override
                            public void onSuccess(Object object) {
                                AddressDeleteResult addressDeleteResult = (AddressDeleteResult) object;
                                // Code 401 reloads the list and confirms the deletion, and 412
                                // reports failure. Any other code falls through the switch with no
                                // action.
                                switch (addressDeleteResult.getCode()) {
                                    case 401:
                                        refresh();
                                        ToastUtils.getInstance().toastShow("删除成功");
                                        break;
                                    case 412:
                                        ToastUtils.getInstance().toastShow("删除失败");
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(String failed) {
                                ToastUtils.getInstance().toastShow("网络异常");
                            }
                        });

                    }
                });
                holder.setOnClickListener(R.id.myaddress_default, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("address_id", ls_address.get(position).getAddress_id());
                        // Unlike delete, setting the default also sends user_id, which initData
                        // read from UserInfoUtils.
                        params.put("user_id", user_id);
                        params.put("sign", "123456");
                        HttpUtils.getInstance().addressDefault(params, new ResultListener() {
                            @Override
                            public void onSuccess(Object object) {
                                AddressDefaultResult addressDefaultResult = (AddressDefaultResult) object;
                                switch (addressDefaultResult.getCode()){
                                    case 401:
                                        // The reload fetches fresh is_default values, so convert
                                        // redraws the badges.
                                        refresh();
                                        ToastUtils.getInstance().toastShow("设置默认地址成功");
                                        break;
                                    case 452:
                                        ToastUtils.getInstance().toastShow("设置失败");
                                        break;
                                }
                            }
                            @Override
                            public void onFailure(String failed) {
                                ToastUtils.getInstance().toastShow("网络异常");
                            }
                        });
                    }
                });
                holder.setOnClickListener(R.id.person_carinfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row tap returns something only in pick mode. The AddressModel is put
                        // into the result intent as an extra, and RESULT_OK is set before
                        // finishing.
                        if(ActivityTag==1){
                            if(ls_address.size()>0){
                                Intent intent=new Intent();
                                intent.putExtra("model", ls_address.get(position));
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        }
                    }
                });
            }
        };
        // LinearLayoutManager(this) gives a vertical list and is set before the adapter. refresh
        // then fills the empty list asynchronously.
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        rv_address.setAdapter(adapter);
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled return changes nothing and skips the reload, while both request codes reload
        // the whole list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //1代表从添加收货返回
                case 1:
                    refresh();
                    break;
                //2代表从修改收货地址返回
                case 2:
                    refresh();
                    break;
            }
        }
    }

    @OnClick({R.id.editinfo_save, R.id.title_back})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.editinfo_save:
                Intent intent_add = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                // Request code 1 marks an add, and onActivityResult answers it with a reload.
                startActivityForResult(intent_add, 1);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Fetches the user's addresses with is_default sent as "0" on every call. The request is
     * asynchronous, so the list and the adapter change only when the callback runs.
     */
    public void refresh() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        params.put("is_default", "0");
        params.put("sign", "123456");
        HttpUtils.getInstance().addressList(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                AddressListResult addressListResult = (AddressListResult) object;
                switch (addressListResult.getCode()){
                    case 401:
                        // Code 401 hands the adapter, the backing list and the returned data to
                        // MyAdapterUtils.Refresh.
                        MyAdapterUtils.getInstance().Refresh(adapter, ls_address, addressListResult.getData());
                        break;
                    case 406:
                        // Code 406 empties the list first and then passes it as both target and
                        // source. The rows are cleared even though Refresh receives no new data,
                        // and then the no-data toast is shown.
                        ls_address.clear();
                        MyAdapterUtils.getInstance().Refresh(adapter, ls_address, ls_address);
                        ToastUtils.getInstance().toastShow("暂无数据");
                        break;
                }

            }
            @Override
            public void onFailure(String failed) {
                // A network failure leaves the current list as it is.
                ToastUtils.getInstance().toastShow("网路异常");
            }
        });
    }
}

/*
 * Lets the user pick several services a business offers and returns the choice to the caller.
 * initData reads the business id and earlier positions from the intent, then requests the service
 * list. It also sets up a three-column grid whose adapter tracks selected positions. The success
 * handler fills ls_ser and drops positions past its end. Tapping an item toggles its position, and
 * confirm returns comma-joined names and ids plus the position list with RESULT_OK.
 */
package com.cts.cloudcar.ui.club;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.MerchantServeResult;
import com.cts.cloudcar.model.MerchantServeModel;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.MyAdapterUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   :需选择商家提供的服务列表界面
 */
public class ServiceTypeActivity extends BaseActivity {


    @Bind(R.id.title_text)
    TextView tv;
    @Bind(R.id.servtype_rv)
    RecyclerView rv_ser;

    /**
     * ls_ser is the adapter's backing list and is read by position in convert, getNameStr and
     * getIdStr.
     */
    private List<MerchantServeModel> ls_ser = new ArrayList<>();
    private CommonAdapter adapter;
    private String busi_id;
    private ArrayList ls_sel = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.servicetype);
        ButterKnife.bind(this);
        tv.setText("服务类别");
        initData();
    }

    @Override
    protected void initData() {
        busi_id = getIntent().getStringExtra("id");
        // The caller's earlier positions are applied to the adapter below, so those items start
        // checked.
        ls_sel = getIntent().getIntegerArrayListExtra("ls_sel");
        Map<String, String> params = new HashMap<>();
        params.put("sign", "123456");
        params.put("business_id", busi_id);
        HttpUtils.getInstance().merchantServe(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                MerchantServeResult merchantServeResult = (MerchantServeResult) object;
                // Code 401 loads the list, 406 shows a no-data toast, and any other code leaves
                // the grid unchanged.
                switch (merchantServeResult.getCode()) {
                    case 401:
                        MyAdapterUtils.getInstance().Refresh(adapter, ls_ser, merchantServeResult.getData
                                ());
                        // Positions from an earlier visit that this list no longer has are dropped.
                        for (int i = adapter.getmMultiSelectPositions().size() - 1; i >= 0; i--) {
                            // The loop runs from the end because removing by the int index i
                            // shifts later entries. For example, positions [1, 4] with 3 services
                            // drop 4 and keep 1.
                            if ((Integer) adapter.getmMultiSelectPositions().get(i) >= ls_ser.size()) {
                                adapter.getmMultiSelectPositions().remove(i);
                            }
                        }
                        break;
                    case 406:
                        ToastUtils.getInstance().toastShow("未检索到数据");
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                ToastUtils.getInstance().toastShow("网络异常");
            }
        });
        adapter = new CommonAdapter(this, R.layout.item_ck, ls_ser) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                // The label and check state are read by position from ls_ser and the adapter's
                // selection, not from the item o.
                holder.setText(R.id.club_popup_item_ck, ls_ser.get(position).getGoods_name());
                holder.setChecked(R.id.club_popup_item_ck, adapter.isSelected(position));
            }
        };
        // Three columns: positions 0 to 2 fill the first row.
        rv_ser.setLayoutManager(new GridLayoutManager(this, 3));
        rv_ser.setAdapter(adapter);
        // The earlier selection is restored only when the caller passed positions, and
        // notifyDataSetChanged redraws every checkbox.
        if (ls_sel.size() != 0) {
            adapter.setmMultiSelectPositions(ls_sel);
            adapter.notifyDataSetChanged();
        }
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Each tap flips that position's selection, and notifyItemChanged reruns convert
                // for that item only.
                if (adapter.isSelected(position)) {
                    adapter.removeSelectPosition(position);
                } else {
                    adapter.addSelectPosition(position);
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @OnClick({R.id.title_back, R.id.sertype_qr})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.sertype_qr:
                Intent intent_result = new Intent();
                intent_result.putExtra("name", getNameStr());
                intent_result.putExtra("id", getIdStr());
                // The positions go back with the result so the caller can pass them in on the next
                // visit.
                intent_result.putExtra("ls_sel", adapter.getmMultiSelectPositions());
                setResult(RESULT_OK, intent_result);
                finish();
                break;
        }
    }

    /**
     * Joins the selected names in the order they were selected, for example selections [2, 0] over
     * A, B, C give ",C,A", trimmed to "C,A". Returns null when the list or the selection is empty.
     */
    private String getNameStr() {
        String result = null;
        if (ls_ser.size() > 0) {
            String names = "";
            for (int i = 0; i < adapter.getmMultiSelectPositions().size(); i++) {
                names += "," + ls_ser.get((Integer) adapter.getmMultiSelectPositions().get(i)).getGoods_name();
            }
            if (names.length() > 0) {
                result = names.substring(1, names.length());
            }
        }
        return result;
    }

    /**
     * Builds the ids the same way as getNameStr and in the same order, so the two strings line up
     * item by item.
     */
    private String getIdStr() {
        String result = null;
        if (ls_ser.size() > 0) {
            String ids = "";
            for (int i = 0; i < adapter.getmMultiSelectPositions().size(); i++) {
                ids += "," + ls_ser.get((Integer) adapter.getmMultiSelectPositions().get(i)).getGoods_id();
            }
            if (ids.length() > 0) {
                result = ids.substring(1, ids.length());
            }
        }
        return result;
    }
}

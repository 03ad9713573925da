/*
 * Shows a paged list of parts goods with pull-to-refresh, load-more, a keyword search and two
 * drop-down popups: one picks a subcategory, the other a sort label. initFragmentData builds the
 * list adapter, the swipe listeners and both popups. getData and search put pages of ten items
 * into the shared ls_parts list, driven by currentPage and page. The issearch flag decides which
 * of the two that refresh and load-more repeat. tag_popup records which popup is open and gates
 * the header clicks in mOnClick, onClick and disMIssPopup.
 */
package com.cts.cloudcar.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.adapter.MainAdapter;
import com.cts.cloudcar.adapter.MoreAdapter;
import com.cts.cloudcar.data.PartsResult;
import com.cts.cloudcar.data.PartsSortResult;
import com.cts.cloudcar.data.PartsTypeResult;
import com.cts.cloudcar.model.PartsModel;
import com.cts.cloudcar.ui.base.LazyLoadFragment;
import com.cts.cloudcar.ui.mymes.MyMesActivity;
import com.cts.cloudcar.ui.product.ProductDetailActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsFragment extends LazyLoadFragment implements View.OnClickListener {
    @Bind(R.id.swipe_target)
    RecyclerView rv_this;
    private CommonAdapter adapter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipe;
    private List<PartsModel> ls_parts = new ArrayList<>();
    /**
     * currentPage and page always change together: page is currentPage as a string, and it is the
     * value that getData and search send.
     */
    private int currentPage = 1;
    /**
     * cat_id is assigned only here, so every getData request sends this value. fen_id starts empty
     * and is set when a subcategory is picked in the category popup.
     */
    private String cat_id = "1";
    private String fen_id = "";
    private String page = "1";
    @Bind(R.id.parts_popup1_line)
    View line_popup1;
    @Bind(R.id.parts_popup2_line)
    View line_popup2;
    @Bind(R.id.parts_servetype_text)
    TextView tv_servetype;
    @Bind(R.id.parts_sort_text)
    TextView tv_sort;
    private View popup_1;
    private View popup_2;
    private PopupWindow popWndServerType;
    private PopupWindow popWndSort;
    private RecyclerView popup_rv;
    private CommonAdapter adapter_type;
    public List<PartsTypeResult.DataBean> ls_type = new ArrayList<>();
    private boolean isline1 = false;
    private boolean isline2 = false;
    /**
     * Popup state: 0 means neither popup is open, 1 means the category popup (popWindow) is open,
     * 2 means the sort popup (popWndSort) is open. Header clicks and dismissals read and reset it.
     */
    public int tag_popup = 0;
    private TextView tv_sort1;
    private TextView tv_sort2;
    /**
     * In the two recoloring helpers, 0 picks tv_sort1, 1 picks tv_sort2 and any other value picks
     * tv_sort3.
     */
    private int tag_sort = 0;
    /**
     * Makes lazyLoad do its first load; lazyLoad clears it afterwards.
     */
    private boolean isFirst = true;
    private TextView tv_sort3;
    @Bind(R.id.parts_et)
    EditText et;
    private String s_et;
    /**
     * Set true by search and false by getData, so refresh and load-more repeat whichever of the
     * two ran last.
     */
    private boolean issearch = false;
    @Bind(R.id.loadView)
    LoadingView loading;
    private PopupWindow popWindow;
    private MainAdapter mainAdapter;
    private ListView mainlist;
    private ListView morelist;
    private DisplayMetrics dm;
    private MoreAdapter moreAdapter;
    /**
     * ls_main holds the top-level categories for the left list and ls_child holds the children of
     * the selected one for the right list. Both are refilled in place with clear/addAll, and then
     * their adapter is notified.
     */
    private List<PartsSortResult.DataBean> ls_main = new ArrayList<>();
    private List<PartsSortResult.DataBean.ChildBean> ls_child = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.parts, container, false);
        // initFragmentData reads rv_this, swipe and the other bound fields, which are assigned by
        // this bind call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {

        // Each row reads ls_parts at its position. The image URL is HttpUtils' IMG_URL prefix
        // followed by the item's goods_img path, with default_img shown while loading and on
        // error. Price and sales count are joined to an empty string so they are passed as text.
        adapter = new CommonAdapter<PartsModel>(getActivity(), R.layout.parts_item, ls_parts) {
            @Override
            protected void convert(ViewHolder holder, PartsModel o, int position) {
                holder.setText(R.id.parts_item_name, ls_parts.get(position).getGoods_name());
                holder.setText(R.id.parts_item_price, ls_parts.get(position).getShop_price() + "");
                holder.setText(R.id.parts_item_hpl, ls_parts.get(position).getGoods_hp());
                holder.setText(R.id.parts_item_xl, ls_parts.get(position).getGoods_num() + "");
                holder.setDefaultImageResId(R.id.parts_item_img, R.mipmap.default_img);
                holder.setErrorImageResId(R.id.parts_item_img, R.mipmap.default_img);
                holder.setImageUrl(R.id.parts_item_img, HttpUtils.getInstance().IMG_URL + ls_parts.get(position).getGoods_img(), HttpUtils.getInstance().imageLoader);
            }
        };
        rv_this.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_this.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent_detail = new Intent(getActivity(), ProductDetailActivity.class);
                intent_detail.putExtra("id", ls_parts.get(position).getGoods_id());
                startActivity(intent_detail);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipe.setRefreshCompleteDelayDuration(500);
        // Refresh restarts at page 1 and repeats either the search or the plain list, depending on
        // issearch. The spinner is stopped as soon as the request call returns, not when the reply
        // arrives.
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                page = "1";
                if (issearch) {
                    search(true, s_et);
                } else {
                    getData(true);
                }

                swipe.setRefreshing(false);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ++currentPage;
                page = currentPage + "";
                if (issearch) {
                    search(false, s_et);
                } else {
                    getData(false);
                }

                swipe.setLoadingMore(false);
            }
        });
        // popWndSort is filled with a full-screen layout that holds popup_1, popup_2, popup_rv,
        // three sort buttons and a background view. Taps on the background and on each button go
        // to onClick. Only the second button's label is set from code.
        View view_popup = LayoutInflater.from(getActivity()).inflate(R.layout.club_popupwindow1, null);
        View re = view_popup.findViewById(R.id.club_popup_bg);
        popup_1 = view_popup.findViewById(R.id.club_popup_1);
        popup_2 = view_popup.findViewById(R.id.club_popup_2);
        tv_sort1 = (TextView) view_popup.findViewById(R.id.club_popup2_bt1);
        tv_sort2 = (TextView) view_popup.findViewById(R.id.club_popup2_bt2);
        tv_sort2.setText("销量排序");
        tv_sort3 = (TextView) view_popup.findViewById(R.id.club_popup2_bt3);
        popup_rv = (RecyclerView) view_popup.findViewById(R.id.club_popup1_rv);
        re.setOnClickListener(this);
        tv_sort1.setOnClickListener(this);
        tv_sort2.setOnClickListener(this);
        tv_sort3.setOnClickListener(this);
        popWndSort = new PopupWindow(getActivity());
        popWndSort.setContentView(view_popup);
        popWndSort.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWndSort.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // popWndSort is never made focusable or outside-touchable, so it closes through the
        // dismiss calls in onClick, mOnClick and disMIssPopup.
        popWndSort.setBackgroundDrawable(null);
        // dm must be filled before downPopwindow runs, because downPopwindow sizes popWindow from
        // its height.
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        //初始化左右两个ListView数据
        getSprt();
        /**
         * 分类选择
         */
        downPopwindow();
    }

    /**
     * Fetches the category tree. Only reply code 401 is handled: ls_main is replaced and
     * mainAdapter redrawn. Other codes and failures leave the lists as they were. The success
     * handler uses mainAdapter, which is created in downPopwindow.
     */
    private void getSprt() {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "123456");
        HttpUtils.getInstance().partsSort(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                PartsSortResult partsSortResult = (PartsSortResult) object;
                switch (partsSortResult.getCode()) {
                    case 401:
                        ls_main.clear();
                        ls_main.addAll(partsSortResult.getData());
                        mainAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
            }
        });
    }

    /**
     * Builds the category drop-down: a left list of top-level categories and a right list of the
     * selected category's children. The right list stays empty until a left row is tapped, because
     * ls_child is filled only in that handler.
     */
    private void downPopwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_down, null);
        // Integer math truncates; for example, a 1000 px screen gives 1000 * 2 / 3 = 666 px.
        int screenHeight = dm.heightPixels * 2 / 3;
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        popWindow.setFocusable(true);
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // the window or the back key close it, which then runs onDismiss.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        // Every dismissal of the category popup resets the header underline, the label color and
        // tag_popup here, so code that calls dismiss gets this reset too.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                line_popup1.setVisibility(View.INVISIBLE);
                tv_servetype.setTextColor(getResources().getColor(R.color.text_black1));
                tag_popup = 0;
            }
        });
        mainlist = (ListView) contentView.findViewById(R.id.classify_mainlist);
        morelist = (ListView) contentView.findViewById(R.id.classify_morelist);
        mainAdapter = new MainAdapter(getActivity(), ls_main);
        mainAdapter.setSelectItem(0);
        mainlist.setAdapter(mainAdapter);
        mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row, then copies that category's children into ls_child so the
                // right list shows them.
                mainAdapter.setSelectItem(position);
                mainAdapter.notifyDataSetChanged();
                ls_child.clear();
                ls_child.addAll(ls_main.get(position).getChild());
                moreAdapter.notifyDataSetChanged();
            }
        });
        mainlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        moreAdapter = new MoreAdapter(getActivity(), ls_child);
        morelist.setAdapter(moreAdapter);
        morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a child stores its cat_id as fen_id, shows its name in the header and
                // reloads from page 1 with the new filter. The dismiss that follows also resets
                // tag_popup through onDismiss.
                fen_id = ls_child.get(position).getCat_id();
                tv_servetype.setText(ls_child.get(position).getCat_name());
                getData(true);
                moreAdapter.setSelectItem(position);
                moreAdapter.notifyDataSetChanged();
                popWindow.dismiss();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isFirst makes the first call load the first page of the list and the category tree; it
        // is cleared afterwards.
        if (!isVisible || isFirst) {
            getData(true);
            getSprt();
            isFirst = false;
        }
    }

    @OnClick({R.id.i1, R.id.i2, R.id.parts_sort, R.id.parts_servetype})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.i1:
                Intent intent_mes = new Intent(getActivity(), MyMesActivity.class);
                startActivity(intent_mes);
                break;
            case R.id.i2:
                break;
            case R.id.parts_servetype:
                switch (tag_popup) {
                    case 0:
                        popWindow.showAsDropDown(line_popup1);
                        line_popup1.setVisibility(View.VISIBLE);
                        tv_servetype.setTextColor(getResources().getColor(R.color.home_title));
                        tag_popup = 1;
                        break;
                    case 1:

                        break;
                    case 2:
                        popWndSort.dismiss();
                        tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
                        line_popup2.setVisibility(View.INVISIBLE);
                        popWindow.showAsDropDown(line_popup1);
                        line_popup1.setVisibility(View.VISIBLE);
                        tv_servetype.setTextColor(getResources().getColor(R.color.home_title));
                        tag_popup = 1;
                        break;
                }
                break;
            case R.id.parts_sort:
                switch (tag_popup) {
                    case 0:
                        popWndSort.showAsDropDown(line_popup1);
                        line_popup2.setVisibility(View.VISIBLE);
                        tv_sort.setTextColor(getResources().getColor(R.color.home_title));
                        tag_popup = 2;
                        popup_2.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        break;
                    case 2:
                        popWndSort.dismiss();
                        tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
                        line_popup2.setVisibility(View.INVISIBLE);
                        tag_popup = 0;
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.club_popup_bg:
                popWndSort.dismiss();
                tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
                line_popup2.setVisibility(View.INVISIBLE);
                tag_popup = 0;
                break;
            case R.id.club_popup2_bt1:
                popWndSort.dismiss();
                tv_sort.setText("综合排序");
                tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
                line_popup2.setVisibility(View.INVISIBLE);
                tag_popup = 0;
                break;
            case R.id.club_popup2_bt2:
                popWndSort.dismiss();
                tv_sort.setText("销量排序");
                tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
                line_popup2.setVisibility(View.INVISIBLE);
                tag_popup = 0;
                break;
            case R.id.club_popup2_bt3:
                popWndSort.dismiss();
                tv_sort.setText("好评优先");
                tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
                line_popup2.setVisibility(View.INVISIBLE);
                tag_popup = 0;
                break;
        }
    }

    @OnEditorAction(R.id.parts_et)
    public boolean search2(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The keyboard's send action (imeOptions actionSend) or an enter key. event is null for
        // soft-keyboard actions, so it is checked before being read. Empty text falls back to the
        // normal list, and getData also clears issearch.
        if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (!TextUtils.isEmpty(et.getText())) {
                s_et = et.getText().toString();
                search(true, s_et);
                // The keyboard is hidden only after a non-empty search, using the window token of
                // the activity's decor view.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            } else {
                getData(true);
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Loads one page of the category list. tag true starts over at page 1 and replaces ls_parts;
     * tag false appends the next page. Clearing issearch keeps later refresh and load-more calls
     * on this list.
     */
    public void getData(final boolean tag) {
        issearch = false;
        if (tag) { currentPage = 1; page = "1"; }
        Map<String, String> params_parts = new HashMap<>();
        params_parts.put("location", UserInfoUtils.getInstance().getLocation());
        params_parts.put("cat_id", cat_id);
        params_parts.put("fen_id", fen_id);
        params_parts.put("page", page);
        params_parts.put("size", "10");
        params_parts.put("sign", "123456");

        HttpUtils.getInstance().parts(params_parts, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                PartsResult partsResult = (PartsResult) object;
                // Reply codes other than 401, 406 and 418 leave the list unchanged and show no
                // toast; only the loading view is hidden.
                switch (partsResult.getCode()) {
                    case 401:
                        if (tag) {
                            ls_parts.clear();
                        }
                        ls_parts.addAll(partsResult.getData());
                        adapter.notifyDataSetChanged();
                        break;
                    case 406:
                        if (tag) {
                            ls_parts.clear();
                            adapter.notifyDataSetChanged();
                            ToastUtils.getInstance().normalToast(2);
                        } else {
                            ToastUtils.getInstance().normalToast(1);
                        }
                        break;
                    case 418:
                        ToastUtils.getInstance().toastShow("本市暂未开放");
                        break;
                }
                if (loading.getVisibility() == View.VISIBLE) {
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String failed) {
                // A failed load-more asks for the same page again next time.
                if (!tag) { page = --currentPage + ""; }
                // Example: load-more raised currentPage from 2 to 3. A failure sets it back to 2
                // and page to "2", so the next load-more asks for page 3 again.
                loading.setVisibility(View.GONE);
                ToastUtils.getInstance().toastShow("网络异常");
            }
        });
    }

    /**
     * Sets issearch so that refresh and load-more repeat this search with s_et. Any reply code
     * other than 401 clears the list on a new search; load-more keeps it.
     */
    private void search(final boolean tag_search, String goods_name) {
        issearch = true;
        if (tag_search) { currentPage = 1; page = "1"; }
        // loading is shown here and hidden in both callbacks, whichever one arrives.
        loading.setVisibility(View.VISIBLE);
        Map<String, String> params_parts2 = new HashMap<>();
        params_parts2.put("location", UserInfoUtils.getInstance().getLocation());
        params_parts2.put("goods_name", goods_name);
        params_parts2.put("page", page);
        params_parts2.put("size", "10");
        params_parts2.put("sign", "123456");
        HttpUtils.getInstance().partsSearch(params_parts2, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                loading.setVisibility(View.GONE);
                PartsResult partsResult = (PartsResult) object;
                // Unlike getData, every reply code other than 401 shows the server's message.
                switch (partsResult.getCode()) {
                    case 401:
                        if (tag_search) {
                            ls_parts.clear();
                        }
                        ls_parts.addAll(partsResult.getData());
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        if (tag_search) {
                            ls_parts.clear();
                            adapter.notifyDataSetChanged();
                        }
                        ToastUtils.getInstance().toastShow(partsResult.getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {
                // Rolls back a failed load-more the same way getData does, so the next load-more
                // retries the same search page.
                if (!tag_search) { page = --currentPage + ""; }
                loading.setVisibility(View.GONE);
                ToastUtils.getInstance().normalToast(0);
            }
        });
    }

    /**
     * popWndSort is dismissed first whatever the state. The popup that tag_popup names is then
     * closed and its header restored, and tag_popup ends at 0 in every case. Dismissing popWindow
     * also runs its onDismiss, which repeats the category header reset.
     */
    public void disMIssPopup() {
        popWndSort.dismiss();
        if (tag_popup != 0) {
            if (tag_popup == 1) {
                popWindow.dismiss();
                popup_1.setVisibility(View.GONE);
                line_popup1.setVisibility(View.INVISIBLE);
                tv_servetype.setTextColor(getResources().getColor(R.color.text_black1));
            } else {
                popWndSort.dismiss();
                popup_2.setVisibility(View.GONE);
                line_popup2.setVisibility(View.INVISIBLE);
                tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
            }
        }
        tag_popup = 0;
    }

    /**
     * Highlights the sort button chosen by tag_sort: 0 picks tv_sort1, 1 picks tv_sort2 and any
     * other value picks tv_sort3. cleanSortTextCoolr below uses the same mapping to restore the
     * normal text color.
     */
    private void setSortTextColor() {
        if (tag_sort == 0) {
            tv_sort1.setTextColor(getResources().getColor(R.color.home_title));
        } else if (tag_sort == 1) {
            tv_sort2.setTextColor(getResources().getColor(R.color.home_title));
        } else {
            tv_sort3.setTextColor(getResources().getColor(R.color.home_title));
        }
    }

    private void cleanSortTextCoolr() {
        if (tag_sort == 0) {
            tv_sort1.setTextColor(getResources().getColor(R.color.text_black1));
        } else if (tag_sort == 1) {
            tv_sort2.setTextColor(getResources().getColor(R.color.text_black1));
        } else {
            tv_sort3.setTextColor(getResources().getColor(R.color.text_black1));
        }
    }
}

/*
 * Shows a paged list of clubs from the server, filtered either by a chosen service category or by
 * a typed search term, with pull-to-refresh and load-more. initFragmentData builds the list
 * adapter, the swipe listeners, the category request and a single popup window holding two panels,
 * and lazyLoad fetches the first page once the fragment is first visible. getData and clubSearch
 * share ls_club, the page counters and the issearch flag, so refresh and load-more keep whichever
 * mode ran last. mOnClick, onClick and disMIssPopup move tag_popup between no panel, the category
 * panel and the sort panel.
 */
package com.cts.cloudcar.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.toolbox.ImageLoader;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.ClubRegionResult;
import com.cts.cloudcar.data.ServeClassifyListResult;
import com.cts.cloudcar.model.ClubRegionModel;
import com.cts.cloudcar.model.ServeClassifyModel;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.base.LazyLoadFragment;
import com.cts.cloudcar.ui.club.ClubDetailActivity;
import com.cts.cloudcar.ui.mymes.MyMesActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.MapUtils;
import com.cts.cloudcar.utils.MyAdapterUtils;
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

/**
 * onClick serves the views inside the popup layout. Those views are outside the fragment's own
 * layout, so they are wired by hand in initFragmentData rather than through the generated binder.
 */
public class ClubFragment extends LazyLoadFragment implements View.OnClickListener {
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout swipe;
    @Bind(R.id.swipe_target) RecyclerView rv_this;
    @Bind(R.id.club_popup1_line) View line_popup1;
    @Bind(R.id.club_popup2_line) View line_popup2;
    @Bind(R.id.club_servetype_text) TextView tv_servetype;
    @Bind(R.id.club_sort_text) TextView tv_sort;
    @Bind(R.id.loadView) LoadingView loadingView;
    @Bind(R.id.club_search) EditText et_search;
    @Bind(R.id.club_address_text) TextView tv_address;

    private CommonAdapter adapter;
    private CommonAdapter adapter_serve;
    private ImageLoader imageLoader;

    /**
     * ls_club backs adapter. A page-1 result clears it and a later page is appended to it, and the
     * adapter is notified after each change.
     */
    private List<ClubRegionModel> ls_club = new ArrayList<ClubRegionModel>();
    private List<ServeClassifyModel> ls_serve = new ArrayList<ServeClassifyModel>();
    /**
     * page is the string form of page_num and is sent as the page parameter. Every change sets
     * both together, e.g. page_num 3 goes with page "3".
     */
    private String page = "1";
    private int page_num = 1;

    private PopupWindow popWnd1;
    private PopupWindow popWnd2;
    private View popup_1;
    private View popup_2;
    private RecyclerView popup_rv;
    private TextView tv_sort1,tv_sort2,tv_sort3;
    private boolean isline1 = false;
    private boolean isline2 = false;
    /**
     * 0 means no panel is open, 1 means the category panel popup_1 is showing and 2 means the sort
     * panel popup_2 is showing. Any other value is treated like 2 by mOnClick and disMIssPopup.
     */
    public int tag_popup = 0;
    /**
     * 0, 1 and 2 pick which of tv_sort1, tv_sort2 and tv_sort3 is highlighted when the sort panel
     * opens.
     */
    private int tag_sort = 0;
    /**
     * Sent as cat_id by getData. It changes only when a category is tapped in the grid or when
     * hometoThis is called.
     */
    private String serve_id = "";
    /**
     * Cleared after the first fetch so that lazyLoad loads data only once.
     */
    private boolean isFirst = true;
    /**
     * True after clubSearch and false after getData, so refresh and load-more repeat the last
     * mode.
     */
    private boolean issearch = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.club, container, false);
        // The @Bind fields stay null until this call binds them to the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initFragmentData() {
        imageLoader = HttpUtils.getInstance().imageLoader;

        // convert reads each row from ls_club by position instead of using the passed model. The
        // image URL is IMG_URL plus business_img, and default_img is shown while the image loads
        // and when it fails.
        adapter = new CommonAdapter<ClubRegionModel>(getActivity(),R.layout.club_item,ls_club) {
            @Override
            protected void convert(ViewHolder holder, ClubRegionModel clubRegionModel, int position) {
                holder.setText(R.id.club_item_name,ls_club.get(position).getBusiness_name());
                holder.setText(R.id.club_item_address,ls_club.get(position).getAddress());
                holder.setText(R.id.club_item_bond,"保障金"+ls_club.get(position).getBusiness_bond());
                holder.setDefaultImageResId(R.id.club_item_img, R.mipmap.default_img);
                holder.setErrorImageResId(R.id.club_item_img, R.mipmap.default_img);
                holder.setImageUrl(R.id.club_item_img, HttpUtils.getInstance().IMG_URL + ls_club.get(position).getBusiness_img(), imageLoader);
            }
        };

        rv_this.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_this.setAdapter(adapter);

        // A tap opens ClubDetailActivity with the row's business_id as extra "id". A long press
        // returns false, so it is not consumed.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(),ClubDetailActivity.class);
                intent.putExtra("id", ls_club.get(position).getBusiness_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        swipe.setRefreshCompleteDelayDuration(500);
        // Refresh resets to page 1 and reruns the current mode with true, so the list is replaced.
        // setRefreshing(false) ends the spinner as soon as the request is sent, not when it
        // answers.
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page_num = 1;
                page = "1";
                if(issearch){
                    clubSearch(true);
                }else {
                    getData(true);
                }
                swipe.setRefreshing(false);
            }
        });

        // page_num is raised before the request, e.g. from 2 to 3 with page "3". The request gets
        // false, so its rows are appended, and onFailure rolls the counter back.
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page_num ++;
                page = ""+page_num;
                if(issearch){
                    clubSearch(false);
                }else {
                    getData(false);
                }
                swipe.setLoadingMore(false);
            }
        });

        // Requested up front so the category grid usually has data before the panel is first
        // opened.
        getServe();

        //popupwindow
        View view_popup = LayoutInflater.from(getActivity()).inflate(R.layout.club_popupwindow1,null);
        // One inflated layout holds both panels and a background view. popWnd1 shows this layout
        // for either panel, and the visibility of popup_1 and popup_2 decides which panel appears.
        View re = view_popup.findViewById(R.id.club_popup_bg);
        popup_1 = view_popup.findViewById(R.id.club_popup_1);
        popup_2 = view_popup.findViewById(R.id.club_popup_2);
        tv_sort1 = (TextView) view_popup.findViewById(R.id.club_popup2_bt1);
        tv_sort2 = (TextView) view_popup.findViewById(R.id.club_popup2_bt2);
        tv_sort3 = (TextView) view_popup.findViewById(R.id.club_popup2_bt3);
        popup_rv = (RecyclerView) view_popup.findViewById(R.id.club_popup1_rv);
        re.setOnClickListener(this);
        tv_sort1.setOnClickListener(this);
        tv_sort2.setOnClickListener(this);
        tv_sort3.setOnClickListener(this);
        // The window covers the whole screen and has a null background, so taps outside the panels
        // land on the background view and close the popup through onClick.
        popWnd1 = new PopupWindow(getActivity());
        popWnd1.setContentView(view_popup);
        popWnd1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd1.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd1.setBackgroundDrawable(null);

        adapter_serve = new CommonAdapter<ServeClassifyModel>(getActivity(),R.layout.club_popup_item,ls_serve) {
            @Override
            protected void convert(ViewHolder holder, ServeClassifyModel serveClassifyModel, int position) {
                holder.setText(R.id.club_popup_item_ck,ls_serve.get(position).getCat_name());
            }
        };
        // Categories are laid out three per row.
        popup_rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        popup_rv.setAdapter(adapter_serve);
        popup_rv.setFocusable(true);
        // Picking a category sets the label, closes the popup and resets tag_popup to 0. It then
        // stores cat_id as serve_id and reloads the plain list from page 1 with the loading view
        // showing.
        adapter_serve.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                tv_servetype.setText(ls_serve.get(position).getCat_name());
                tv_servetype.setTextColor(getResources().getColor(R.color.text_black1));
                popup_1.setVisibility(View.GONE);
                popWnd1.dismiss();
                line_popup1.setVisibility(View.INVISIBLE);
                tag_popup = 0;
                serve_id = ls_serve.get(position).getCat_id();
                loadingView.setVisibility(View.VISIBLE);
                getData(true);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyLoadFragment. isFirst is cleared only after getData has been
        // started.
        if(isVisible && isFirst) {
            getData(true);
            isFirst = false;
        }
    }

    @OnEditorAction(R.id.club_search)
    public boolean search(TextView v, int actionId, KeyEvent event){
        boolean handled = false;
        // The keyboard's send action (imeOptions actionSend) or an enter key.
        if(actionId == EditorInfo.IME_ACTION_SEND || (event != null &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){

            if(!TextUtils.isEmpty(et_search.getText())){
                clubSearch(true);
                //hide keyboard
                InputMethodManager imm = (InputMethodManager)getActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().
                        getDecorView().getWindowToken(), 0);
            }else{
                getData(true);
            }
            handled = true;
        }
        return handled;
    }

    /**
     * tag_search true starts a new search from page 1 that replaces the list, and false appends
     * the next page. It sends the stored location, the search text as goods_name, the page and a
     * size of 10.
     */
    private void clubSearch(final boolean tag_search){
        issearch = true;
        if(tag_search){ page_num = 1; page = "1"; }
        loadingView.setVisibility(View.VISIBLE);
        Map<String,String> params = new HashMap<String,String>();
        params.put("location", UserInfoUtils.getInstance().getLocation());
        params.put("goods_name", et_search.getText().toString());
        params.put("page",page);
        params.put("size","10");
        params.put("sign","123456");
        HttpUtils.getInstance().clubSearch(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                ClubRegionResult clubRegionResult = (ClubRegionResult) object;
                // 401 adds the returned rows. 406 on page 1 empties the list and shows
                // normalToast(2), while on a later page it leaves the list and shows
                // normalToast(1). 418 shows a fixed message. Any other code changes nothing but
                // the loading view.
                switch (clubRegionResult.getCode()){
                    case 401:
                        if(tag_search){
                            ls_club.clear();
                        }
                        ls_club.addAll(clubRegionResult.getData());
                        adapter.notifyDataSetChanged();
                        break;
                    case 406:
                        if(tag_search){
                            ls_club.clear();
                            adapter.notifyDataSetChanged();
                            ToastUtils.getInstance().normalToast(2);
                        }else {
                            ToastUtils.getInstance().normalToast(1);
                        }
                        break;
                    case 418:
                        ToastUtils.getInstance().toastShow("本市暂无代理");
                        break;
                }
                // Runs for every code, including the unhandled ones, so the loading view never
                // stays up after an answer.
                if(loadingView.getVisibility() == View.VISIBLE){
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String failed) {
                // A failed load more asks for the same page again next time.
                if(!tag_search){ page_num --; page = ""+page_num; }
                if(loadingView.getVisibility() == View.VISIBLE){
                    loadingView.setVisibility(View.GONE);
                }
                ToastUtils.getInstance().normalToast(0);
            }
        });
    }

    @OnClick({R.id.club_location,R.id.club_servetype,R.id.club_sort,R.id.l1})
    public void mOnClick(View view){
        // club_location only starts locating, and the result arrives later in locationListener.
        switch (view.getId()){
            case R.id.club_location:
                //定位
                MapUtils.getInstance().initLocation(locationListener).startLocation();
                break;
            case R.id.club_servetype:
                // From 0 the window is shown with the category panel. From 1 it is closed. From 2
                // the window is already showing, so the panels are swapped inside it without
                // showing it again.
                if(tag_popup == 0){
                    // Categories that failed to load are asked for again.
                    if(ls_serve.isEmpty()){
                        getServe();
                    }
                    popup_1.setVisibility(View.VISIBLE);
                    popWnd1.showAsDropDown(line_popup1);
                    line_popup1.setVisibility(View.VISIBLE);
                    tv_servetype.setTextColor(getResources().getColor(R.color.home_title));
                    tag_popup = 1;
                }else if(tag_popup ==1){
                    popWnd1.dismiss();
                    popup_1.setVisibility(View.GONE);
                    line_popup1.setVisibility(View.INVISIBLE);
                    tv_servetype.setTextColor(getResources().getColor(R.color.text_black1));
                    tag_popup = 0;
                }else{
                    popup_2.setVisibility(View.GONE);
                    popup_1.setVisibility(View.VISIBLE);
                    line_popup2.setVisibility(View.INVISIBLE);
                    tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
                    line_popup1.setVisibility(View.VISIBLE);
                    tv_servetype.setTextColor(getResources().getColor(R.color.home_title));
                    tag_popup = 1;
                }
                break;
            case R.id.club_sort:
                // The sort panel mirrors the category case. The window is anchored on line_popup1
                // for both panels, and setSortTextColor highlights the option that tag_sort
                // currently names.
                if(tag_popup == 0){
                    popup_2.setVisibility(View.VISIBLE);
                    popWnd1.showAsDropDown(line_popup1);
                    line_popup2.setVisibility(View.VISIBLE);
                    tv_sort.setTextColor(getResources().getColor(R.color.home_title));
                    setSortTextColor();
                    tag_popup = 2;
                }else if(tag_popup ==1){
                    popup_1.setVisibility(View.GONE);
                    popup_2.setVisibility(View.VISIBLE);
                    line_popup1.setVisibility(View.INVISIBLE);
                    tv_servetype.setTextColor(getResources().getColor(R.color.text_black1));
                    line_popup2.setVisibility(View.VISIBLE);
                    tv_sort.setTextColor(getResources().getColor(R.color.home_title));
                    setSortTextColor();
                    tag_popup = 2;
                }else{
                    popWnd1.dismiss();
                    popup_2.setVisibility(View.GONE);
                    line_popup2.setVisibility(View.INVISIBLE);
                    tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
                    tag_popup = 0;
                }
                break;
            case R.id.l1:
                Intent intent_mes = new Intent(getActivity(), MyMesActivity.class);
                startActivity(intent_mes);
                break;
        }
    }

    /**
     * Sets the category label and serve_id, then reloads the plain list from page 1. The
     * fragment's views must already be bound, because it writes to them directly.
     */
    public void hometoThis(String str_servetype,String serve_id){
        loadingView.setVisibility(View.VISIBLE);
        tv_servetype.setText(str_servetype);
        this.serve_id = serve_id;
        getData(true);
    }

    /**
     * Follows the same flow as clubSearch but lists clubs by category. It sends page, size 10,
     * serve_id as cat_id, fixed x and y values and the stored location. tag_getdata true replaces
     * the list from page 1, and false appends.
     */
    private void getData(final boolean tag_getdata){
        issearch = false;
        if(tag_getdata){ page_num = 1; page = "1"; }
        Map<String,String> params_club = new HashMap<String,String>();
        params_club.put("page",page);
        params_club.put("size","10");
        params_club.put("cat_id",serve_id);
        params_club.put("x","113.608065");
        params_club.put("y","34.75242");
        params_club.put("location", UserInfoUtils.getInstance().getLocation());
        params_club.put("sign","123456");
        HttpUtils.getInstance().club(params_club, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                ClubRegionResult clubRegionResult = (ClubRegionResult) object;
                // The result codes are handled exactly as in clubSearch. A 406 on a later page
                // leaves page_num advanced.
                switch (clubRegionResult.getCode()){
                    case 401:
                        if(tag_getdata){
                            ls_club.clear();
                        }
                        ls_club.addAll(clubRegionResult.getData());
                        adapter.notifyDataSetChanged();
                        break;
                    case 406:
                        if(tag_getdata){
                            ls_club.clear();
                            adapter.notifyDataSetChanged();
                            ToastUtils.getInstance().normalToast(2);
                        }else {
                            ToastUtils.getInstance().normalToast(1);
                        }
                        break;
                    case 418:
                        ToastUtils.getInstance().toastShow("本市暂无代理");
                        break;
                }
                if(loadingView.getVisibility() == View.VISIBLE){
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String failed) {
                // A failed load more asks for the same page again next time.
                if(!tag_getdata){ page_num --; page = ""+page_num; }
                if(loadingView.getVisibility() == View.VISIBLE){
                    loadingView.setVisibility(View.GONE);
                }
                ToastUtils.getInstance().normalToast(0);
            }
        });
    }

    /**
     * ls_serve and adapter_serve are updated only through MyAdapterUtils.Refresh on code 401.
     */
    private void getServe(){
        Map<String,String> params = new HashMap<String,String>();
        params.put("sign","123456");
        HttpUtils.getInstance().homeServe(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                ServeClassifyListResult serveClassifyListResult = (ServeClassifyListResult) object;
                switch (serveClassifyListResult.getCode()){
                    case 401:
                        // Only code 401 fills the category grid. A failure leaves it as it was, and
                        // opening the service-type panel while it is empty asks again.
                        MyAdapterUtils.getInstance().Refresh(adapter_serve,ls_serve,
                                serveClassifyListResult.getData());
                        break;
                }
            }

            @Override
            public void onFailure(String failed) {

            }
        });
    }

    //popupwindow消失时调用
    public void disMIssPopup(){
        // Whatever panel tag_popup names is reset to its closed look: hidden panel, invisible line
        // and plain text color. tag_popup always ends at 0, and with 0 only the window is
        // dismissed.
        popWnd1.dismiss();
        if(tag_popup == 0){

        }else if(tag_popup==1){
            popWnd1.dismiss();
            popup_1.setVisibility(View.GONE);
            line_popup1.setVisibility(View.INVISIBLE);
            tv_servetype.setTextColor(getResources().getColor(R.color.text_black1));
        }else{
            popWnd1.dismiss();
            popup_2.setVisibility(View.GONE);
            line_popup2.setVisibility(View.INVISIBLE);
            tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
        }
        tag_popup = 0;
    }

    @Override
    public void onClick(View v) {
        // The background closes whichever panel is open. Each sort option sets the label, closes
        // the popup and clears the old highlight before changing tag_sort. For example, with
        // tag_sort 0, choosing bt3 resets tv_sort1 and then sets tag_sort to 2, so the next
        // opening highlights tv_sort3.
        switch (v.getId()){
            case R.id.club_popup_bg:
                disMIssPopup();
                break;
            case R.id.club_popup2_bt1:
                tv_sort.setText("综合排序");
                popup_2.setVisibility(View.GONE);
                popWnd1.dismiss();
                tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
                line_popup2.setVisibility(View.INVISIBLE);
                cleanSortTextCoolr();
                tag_sort = 0;
                tag_popup = 0;
                break;
            case R.id.club_popup2_bt2:
                tv_sort.setText("距离最近");
                popup_2.setVisibility(View.GONE);
                popWnd1.dismiss();
                tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
                line_popup2.setVisibility(View.INVISIBLE);
                cleanSortTextCoolr();
                tag_sort = 1;
                tag_popup = 0;
                break;
            case R.id.club_popup2_bt3:
                tv_sort.setText("好评优先");
                popup_2.setVisibility(View.GONE);
                popWnd1.dismiss();
                tv_sort.setTextColor(getResources().getColor(R.color.text_black1));
                line_popup2.setVisibility(View.INVISIBLE);
                cleanSortTextCoolr();
                tag_sort = 2;
                tag_popup = 0;
                break;
        }
    }

    //popupwindow中textview设置颜色
    private void setSortTextColor(){
        // 0 and 1 select the first two options, and any other value highlights tv_sort3.
        if(tag_sort == 0){
            tv_sort1.setTextColor(getResources().getColor(R.color.home_title));
        }else if(tag_sort == 1){
            tv_sort2.setTextColor(getResources().getColor(R.color.home_title));
        }else {
            tv_sort3.setTextColor(getResources().getColor(R.color.home_title));
        }
    }
    //popupwindow中textview设置颜色
    private void cleanSortTextCoolr(){
        // Must run before tag_sort changes, because it resets the option that tag_sort names at
        // the time of the call.
        if(tag_sort == 0){
            tv_sort1.setTextColor(getResources().getColor(R.color.text_black1));
        }else if(tag_sort == 1){
            tv_sort2.setTextColor(getResources().getColor(R.color.text_black1));
        }else {
            tv_sort3.setTextColor(getResources().getColor(R.color.text_black1));
        }
    }

    //####################################地图
    AMapLocationListener locationListener = new AMapLocationListener() {
        // A null result is ignored. Otherwise it shows the address and passes the city to the
        // fragment at index 0 of IndexActivity.fragmentList, which is cast to HomeFragment. It
        // also stores the city in UserInfoUtils, which later requests read for their location
        // parameter.
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc != null) {
                tv_address.setText(loc.getAddress());
                ((HomeFragment)IndexActivity.fragmentList.get(0)).setLocation(loc.getCity());
                UserInfoUtils.getInstance().setLocation(loc.getCity());
                ToastUtils.getInstance().toastShow("定位成功");
            }
        }
    };
}

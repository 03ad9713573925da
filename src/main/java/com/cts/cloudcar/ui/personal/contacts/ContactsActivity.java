/*
 * Shows the user's friends as one list grouped under letter headers, with a letter bar that
 * scrolls to a group. initData sets up the list, letter bar and swipe layout, registers for
 * EventBus events, then loads the friends from the server; refresh reloads, and load-more only
 * shows a toast. handleList flattens each server answer into header and friend rows, which are
 * copied into ls_friend, the list the adapter shares. Tapping a friend opens PopupContactsActivity
 * with that friend's details and remembers the friend's id. A delete event then removes that
 * friend on the server and reloads the list.
 */
package com.cts.cloudcar.ui.personal.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.adapter.recycleview.multiitem.friends.FriendsAdapter;
import com.cts.cloudcar.data.FriendsDeleteResult;
import com.cts.cloudcar.data.FriendsListResult;
import com.cts.cloudcar.event.DeleteFriendsDialogEvent;
import com.cts.cloudcar.model.FriendsModel;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.grouprecycler.DividerItemDecoration;
import com.cts.cloudcar.utils.grouprecycler.LetterView;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//联系人列表
public class ContactsActivity extends BaseActivity{
    /**
     * The adapter's own list. It is changed in place and followed by notifyDataSetChanged, never
     * replaced, so the adapter keeps seeing the current rows.
     */
    private List<FriendsModel> ls_friend = new ArrayList<>();
    /**
     * Scratch buffer that handleList clears, fills and returns. Its rows are copied into
     * ls_friend, so reusing it on the next load does not disturb the shown list.
     */
    private List<FriendsModel> ls_temp = new ArrayList<>();
    private FriendsAdapter adapter;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.cartype_letter) LetterView lt;
    @Bind(R.id.swipe_target) RecyclerView rv_cartype;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout swipe;
    @Bind(R.id.loadView) LoadingView loadingView;

    /**
     * user_id is read once in initData. friend_id holds the last tapped friend and is the one a
     * later delete event removes.
     */
    private String user_id,friend_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        user_id = UserInfoUtils.getInstance().getUserId();

        // Paired with unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice, so this belongs only in the one-time setup.
        EventBus.getDefault().register(this);

        layoutManager = new LinearLayoutManager(this);
        rv_cartype.setLayoutManager(layoutManager);
        rv_cartype.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new FriendsAdapter(this, ls_friend);

        rv_cartype.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ContactsActivity.this,PopupContactsActivity.class);
                // The id is also kept in a field because the delete event handler needs it after
                // the popup has been shown.
                friend_id = ls_friend.get(position).getUser_id();
                intent.putExtra("id",friend_id);
                intent.putExtra("name",ls_friend.get(position).getReal_name());
                intent.putExtra("job",ls_friend.get(position).getUserlv());
                intent.putExtra("head",ls_friend.get(position).getHeadimg());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //lettersView右侧字母栏工具类
        lt.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                // getScrollPosition returns 0 when no row matches, so an unknown letter scrolls to
                // the top.
                rv_cartype.scrollToPosition(getScrollPosition(character));
            }

            @Override
            public void clickArrow() {
                // Offset 0 puts the first row flush with the top, whereas scrollToPosition only
                // brings a row into view.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });

        swipe.setRefreshCompleteDelayDuration(500);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);

                // The refresh indicator is stopped straight away, not when the answer arrives; the
                // 500 ms complete delay set above applies to this stop.
                swipe.setRefreshing(false);
            }
        });

        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loading more is not supported: the indicator is stopped at once and a toast is
                // shown.
                swipe.setLoadingMore(false);
                ToastUtils.getInstance().normalToast(1);
            }
        });

        getData(true);
    }

    /**
     * When tag_this is true, the answer replaces the list; when it is false, the answer is
     * appended. Every call in this class passes true.
     */
    private void getData(final boolean tag_this){

        Map<String,String> params = new HashMap<>();
        params.put("user_id",user_id);
        params.put("sign", "123456");

        HttpUtils.getInstance().friendsList(params, new ResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The screen may have been left, and its views unbound (null), before the answer
                // came.
                if (loadingView == null) {
                    return;
                }
                FriendsListResult friendsListResult = (FriendsListResult) object;

                // Only codes 401 and 406 change the list; any other code just hides the loading
                // view.
                switch (friendsListResult.getCode()){
                    case 401:
                        // An empty data list under 401 leaves the current rows as they are.
                        if(friendsListResult.getData().size() > 0 ){
                            if (tag_this){
                                ls_friend.clear();
                            }
                            // For example, data [{A: [a1, a2], B: [b1]}] adds five rows: header A,
                            // a1, a2, header B, b1.
                            ls_friend.addAll(handleList(friendsListResult.getData()));
                            adapter.notifyDataSetChanged();
                            //初始化letter数据
                            lt.initView(friendsListResult.getData().get(0));
                        }
                        break;

                    case 406:
                        // Code 406 empties the list whatever tag_this is; tag_this only chooses
                        // which toast is shown.
                        ls_friend.clear();
                        adapter.notifyDataSetChanged();
                        if (tag_this){
                            ToastUtils.getInstance().normalToast(2);
                        }else ToastUtils.getInstance().normalToast(1);
                        break;
                }
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String e) {
                // The screen may have been left, and its views unbound (null), before the answer
                // came.
                if (loadingView == null) {
                    return;
                }
                // On a network failure the list keeps its previous rows.
                loadingView.setVisibility(View.GONE);
                ToastUtils.getInstance().normalToast(0);
            }
        });
    }

    @OnClick({R.id.title_back,
            R.id.title_save})
    public void mOnCnlck(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;

            case R.id.title_save:
                Intent intent = new Intent(ContactsActivity.this,AddFriendActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 处理已有数据
     * @param ls_map 字母序数据集合
     */
    private List<FriendsModel> handleList(List<LinkedHashMap<String,List<FriendsModel>>> ls_map){
        // Only the first map in the list is read.
        if (ls_map==null || ls_map.size()<=0) return ls_temp;

        ls_temp.clear();
        // The map is a LinkedHashMap, so groups come out in the order the server put the keys in.
        Iterator iter = ls_map.get(0).entrySet().iterator();

        while (iter.hasNext()){
            Map.Entry entry = (Map.Entry) iter.next();
            // Each key becomes a header row built from the key with "-1" as its first value, and
            // that key's friends follow it.
            FriendsModel friendsModel = new FriendsModel(
                    "-1","","",(String) entry.getKey(),"",1
            );
            ls_temp.add(friendsModel);

            ls_temp.addAll((List<FriendsModel>) entry.getValue());
        }
        return ls_temp;
    }

    /**
     * 获得滚动的textview指定位置
     */
    private int getScrollPosition(String character){
        // Returns the first row from index 1 on whose real name equals the letter, else 0.
        // Skipping index 0 makes no difference, since a match there would also give 0. For
        // example, names [x, A, y, B] with "B" give 3.
        for (int i = 1; i < ls_friend.size(); i ++){
            String str = ls_friend.get(i).getReal_name();
            if (str.equals(character)) return i;
        }
        return 0;
    }

    @Subscribe
    public void onEventMainThread(DeleteFriendsDialogEvent event) {
        // Only a confirmed delete is acted on, and it uses whatever friend was tapped last.
        if (event.isdelete()){

            Map<String,String> params = new HashMap<>();
            params.put("user_id",user_id);
            params.put("friend_id",friend_id);
            params.put("sign","123456");

            HttpUtils.getInstance().friendsDelete(params, new ResultListener() {
                @Override
                public void onSuccess(Object object) {
                    FriendsDeleteResult friendsDeleteResult = (FriendsDeleteResult) object;
                    switch (friendsDeleteResult.getCode()){
                        case 401:
                            // A successful delete reloads the whole list rather than removing the
                            // row locally.
                            getData(true);
                            ToastUtils.getInstance().toastShow("已解除好友关系");
                            break;
                        default:
                            ToastUtils.getInstance().toastShow("删除失败");
                            break;
                    }
                }

                @Override
                public void onFailure(String e) {
                    ToastUtils.getInstance().normalToast(0);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with register in initData; without it EventBus would keep a reference to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}

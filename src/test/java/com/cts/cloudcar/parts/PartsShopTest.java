/*
 * Drives the index screen's parts tab under Robolectric and checks each result against the test
 * server's goods: paging, pull-to-refresh, the category and sort popups, keyword search, the
 * product page with quantity and collecting, the description web page, and a city where the shop
 * is closed. openParts must run first in every test, because it fills the shared fields that rows
 * and loadMore read. The first page gives ten rows and the second page adds six, so a count of 16
 * means two pages are shown. A count of 10 after a reload means the list started again at page 1.
 */
package com.cts.cloudcar.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.AppTest;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.home.PartsFragment;
import com.cts.cloudcar.ui.personal.MyCollectActivity;
import com.cts.cloudcar.ui.product.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The parts shop: the list of the stored city, its categories and sort, the search and a
 * product's page, from the index's parts tab.
 */
public class PartsShopTest extends AppTest {

    /**
     * Set by openParts and read by the helpers and tests; they are null until openParts runs.
     */
    private IndexActivity index;
    private View parts;
    private RecyclerView rv;

    /** Starts the index and opens the parts tab with home's parts button. */
    private void openParts() {
        index = start(IndexActivity.class, null);
        click(index.findViewById(R.id.home_parts));
        // The parts fragment is entry 4 of the index's fragment list, matching pager position 4,
        // which the first test asserts after the click.
        parts = IndexActivity.fragmentList.get(4).getView();
        // swipe_target is the RecyclerView inside the SwipeToLoadLayout, so the adapter count is
        // the number of goods rows.
        rv = parts.findViewById(R.id.swipe_target);
    }

    /** Loads the second page, so that a reload that follows must start again at page 1. */
    private void loadMore() {
        ((SwipeToLoadLayout) parts.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // 16 is the ten rows of page 1 plus the six rows of page 2.
        waitFor(() -> rv.getAdapter().getItemCount() == 16);
    }

    /** The count of rows, once the list has answered with some. */
    private int rows() {
        // The list fills asynchronously, so the count is read only once it is nonzero. An empty
        // answer would never pass this wait, which is why the closed-city test reads the adapter
        // directly.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void listPagesThroughTheCityGoodsAndRefreshStartsAgain() {
        openParts();
        assertEquals(4, ((ViewPager) index.findViewById(R.id.index_pagers)).getCurrentItem());
        // The first page of the stored city's goods holds ten rows.
        assertEquals(10, rows());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // Row 0's name, price, good-rating and sales fields, compared in that order.
        assertEquals(Arrays.asList("美孚一号全合成机油 4L", "398.00", "99%", "326"), Arrays.asList(text(row, R.id.parts_item_name),
                text(row, R.id.parts_item_price), text(row, R.id.parts_item_hpl), text(row, R.id.parts_item_xl)));

        loadMore();
        SwipeToLoadLayout swipe = parts.findViewById(R.id.swipeToLoadLayout);
        // Page 3 is past the end: 406, the rows stay.
        swipe.setLoadingMore(true);
        waitForToast("没有更多数据了");
        // The page past the end adds nothing, so the two loaded pages stay in the list.
        assertEquals(16, rv.getAdapter().getItemCount());

        swipe.setRefreshing(true);
        // A refresh replaces the 16 rows with page 1's ten, which shows that the page counter was
        // reset.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void categoryPopupReloadsTheListOfASubCategoryAndSortRelabels() {
        openParts();
        rows();
        // Loading page 2 first means the category reload must restart from page 1 to give the two
        // rows expected below.
        loadMore();
        click(parts.findViewById(R.id.parts_servetype));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView main = pop.getContentView().findViewById(R.id.classify_mainlist);
        ListView more = pop.getContentView().findViewById(R.id.classify_morelist);
        assertEquals(Arrays.asList("保养配件", "轮胎轮毂", "汽车电子", "美容清洗"), texts(main));

        // Picks the second main category. Idling the looper runs the posted work that recolors the
        // row and fills the sub-list.
        main.performItemClick(main.getChildAt(1), 1, 1);
        shadowOf(index.getMainLooper()).idle();
        assertEquals(index.getResources().getColor(R.color.home_title),
                ((TextView) main.getChildAt(1).findViewById(R.id.item_main_text)).getCurrentTextColor());
        assertEquals(Arrays.asList("轮胎", "轮毂"), texts(more));

        more.performItemClick(more.getChildAt(0), 0, 0);
        // The first sub-category holds two goods; choosing it also closes the popup and puts its
        // name on the bar.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertFalse(pop.isShowing());
        assertEquals("轮胎", text(parts, R.id.parts_servetype_text));
        assertEquals("米其林浩悦轮胎 205/55R16", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.parts_item_name));

        click(parts.findViewById(R.id.parts_sort));
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The third sort button, whose label then replaces the sort bar's text.
        click(sort.getContentView().findViewById(R.id.club_popup2_bt3));
        assertFalse(sort.isShowing());
        assertEquals("好评优先", text(parts, R.id.parts_sort_text));

        // The back key closes an open category popup.
        click(parts.findViewById(R.id.parts_servetype));
        assertTrue(pop.isShowing());
        // The key goes to the activity, which closes the parts fragment's popup.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(pop.isShowing());
        // tag_popup is 0 once the popup is closed.
        assertEquals(0, ((PartsFragment) IndexActivity.fragmentList.get(4)).tag_popup);
    }

    @Test
    public void searchShowsTheMatchingGoodsKeepsThemPastTheLastPageAndAnEmptySearchTheWholeList() {
        openParts();
        rows();
        loadMore();
        EditText et = parts.findViewById(R.id.parts_et);
        et.setText("机油");
        // IME_ACTION_SEND submits the keyword, as the keyboard's send key would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Three goods match the keyword; they replace the 16 paged rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // Lets pending layout bind the view holders before their text is read.
        shadowOf(index.getMainLooper()).idle();
        assertEquals("美孚一号全合成机油 4L", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.parts_item_name));
        assertEquals("博世机油滤清器", text(rv.findViewHolderForAdapterPosition(2).itemView, R.id.parts_item_name));
        // Clears the recorded toasts, so the wait below passes only on a toast from this load.
        ShadowToast.reset();
        ((SwipeToLoadLayout) parts.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitForToast("没有更多数据了");
        // Loading past the end keeps the three search results instead of switching back to the
        // full list.
        assertEquals(3, rv.getAdapter().getItemCount());

        // An empty keyword brings back the first page of the whole list.
        et.setText("");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void productPageShowsTheGoodsCountsAndCollects() {
        String phone = newUser("0");
        loginAs(phone);
        openParts();
        rows();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started activity instead of launching it. Row 0 carries goods id
        // "1", and the test starts the product page with that intent itself.
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("id"));
        ProductDetailActivity pd = start(ProductDetailActivity.class, next);
        waitFor(() -> "美孚一号全合成机油 4L".equals(text(pd.getWindow().getDecorView(), R.id.prodetail_name)));
        assertEquals("￥398.00", text(pd.getWindow().getDecorView(), R.id.prodetail_price));
        assertEquals("市场价：￥458.00", text(pd.getWindow().getDecorView(), R.id.prodetail_price_old));
        ViewGroup banner = pd.findViewById(R.id.convenientBanner);
        // The banner's second child gets two pages once the goods images load.
        waitFor(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2);

        // Quantity: up to 3, then never below 1.
        TextView count = pd.findViewById(R.id.prodetail_count);
        // From the starting quantity of 1, two adds give 3. The three reduces below would reach 0,
        // but the count stops at 1.
        click(pd.findViewById(R.id.prodetail_add));
        click(pd.findViewById(R.id.prodetail_add));
        assertEquals("3", count.getText().toString());
        for (int i = 0; i < 3; i++) {
            click(pd.findViewById(R.id.prodetail_reduce));
        }
        assertEquals("1", count.getText().toString());

        click(pd.findViewById(R.id.prodetail_collect));
        waitForToast("收藏成功");
        MyCollectActivity mine = start(MyCollectActivity.class, null);
        // Switches the collect screen to its second tab, where the collected goods should be
        // listed.
        click(mine.findViewById(R.id.myorder_nopay));
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("美孚一号全合成机油 4L"));
        // A second tap on collect removes the goods from the collection.
        click(pd.findViewById(R.id.prodetail_collect));
        waitForToast("已取消收藏");
        // The server's collect list for this user and sctype 1 answers with code 406, the same
        // code used for a page past the end, so nothing is left collected.
        assertTrue(post("collectList", "user_id=" + server.userByPhone(phone).get("user_id").getAsString() + "&sctype=1")
                .contains("\"code\":406"));
    }

    @Test
    public void productPageLoadsTheGoodsDescription() {
        openParts();
        rows();
        // Row 1 is the goods with id 2, as the expected URL shows.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ProductDetailActivity pd = start(ProductDetailActivity.class, shadowOf(index).getNextStartedActivity());
        // The description is a WebView page addressed by the shop host from the system property
        // plus the goods id.
        String url = shadowOf((android.webkit.WebView) pd.findViewById(R.id.news_detail_web)).getLastLoadedUrl();
        assertEquals(System.getProperty("shop.host") + "goods.php?id=2", url);
        // Fetches the same URL and checks that the page carries the goods name, both prices and
        // the image path.
        String html = fetch(url, null);
        for (String text : new String[]{"壳牌喜力半合成机油 4L", "￥169.00", "￥199.00", "/img/goods.png"}) {
            assertTrue(text, html.contains(text));
        }
    }

    @Test
    public void cityWithoutTheShopAndSearchWithoutMatch() {
        // commit writes the city synchronously, so the fragment reads 北京市 when it loads.
        RuntimeEnvironment.getApplication().getSharedPreferences("location", Context.MODE_PRIVATE)
                .edit().putString("location", "北京市").commit();
        openParts();
        waitForToast("本市暂未开放");
        // Read directly, because rows() would wait for a nonzero count forever.
        assertEquals(0, rv.getAdapter().getItemCount());

        // Switches back to a city with the shop, so the next toast comes from the search finding
        // nothing rather than from the closed city.
        RuntimeEnvironment.getApplication().getSharedPreferences("location", Context.MODE_PRIVATE)
                .edit().putString("location", "郑州市").commit();
        ShadowToast.reset();
        EditText et = parts.findViewById(R.id.parts_et);
        et.setText("不存在的配件");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForToast("未找到相关商品");
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    /** The texts of a ListView's rows on the screen. */
    private static List<String> texts(ListView list) {
        // Runs the looper for 10 ms so the ListView lays out its rows before AppTest.texts reads
        // them; this overload covers ListViews only.
        shadowOf(list.getContext().getMainLooper()).idleFor(Duration.ofMillis(10));
        return AppTest.texts(list);
    }
}

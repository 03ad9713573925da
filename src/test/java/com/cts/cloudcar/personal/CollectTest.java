/*
 * Checks the collection screen from start to finish. Three collections are posted straight to the
 * server for a new user: sctype 2 for sc_id 1, and sctype 1 for sc_id 1 and 2. The screen is then
 * started as that user. The test reads the rows of the ClubFragment and CommodityFragment lists
 * and follows a click on each row to the intent of the detail screen it starts.
 */
package com.cts.cloudcar.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.club.ClubDetailActivity;
import com.cts.cloudcar.ui.personal.MyCollectActivity;
import com.cts.cloudcar.ui.personal.mycollect.ClubFragment;
import com.cts.cloudcar.ui.personal.mycollect.CommodityFragment;
import com.cts.cloudcar.ui.product.ProductDetailActivity;

import org.junit.Test;

/** Job 5: the user's collected merchants and goods, each opening its page. */
public class CollectTest extends PersonalTest {

    /**
     * Finds the list by fragment class rather than by position, so the order the fragment manager
     * keeps does not matter. Fails at once if no fragment of that class is attached.
     */
    private static RecyclerView list(MyCollectActivity screen, Class<?> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError(page + " not shown");
    }

    @Test
    public void listsCollectedMerchantsAndGoodsAndOpensTheirPages() {
        String phone = newUser("0");
        String uid = userId(phone);
        // The single sctype 2 collection becomes the one club row, and the two sctype 1
        // collections become the two goods rows awaited below.
        post("collectGoods", "user_id=" + uid + "&sctype=2&sc_id=1&sign=123456");
        post("collectGoods", "user_id=" + uid + "&sctype=1&sc_id=1&sign=123456");
        post("collectGoods", "user_id=" + uid + "&sctype=1&sc_id=2&sign=123456");
        loginAs(phone);
        MyCollectActivity screen = start(MyCollectActivity.class, null);
        RecyclerView clubs = list(screen, ClubFragment.class);
        RecyclerView goods = list(screen, CommodityFragment.class);
        // Both lists fill asynchronously, so no row is read until both counts have arrived.
        waitFor(() -> clubs.getAdapter().getItemCount() == 1 && goods.getAdapter().getItemCount() == 2);
        assertEquals("金水汽车服务店", text(row(clubs, 0), R.id.club_item_name));
        click(row(clubs, 0));
        Intent club = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClubDetailActivity.class.getName(), club.getComponent().getClassName());
        assertEquals("1", club.getStringExtra("id"));

        // Tapping the same tab view that moves the order screen's pager to page 1 brings up the
        // goods page before its rows are read.
        click(screen.findViewById(R.id.myorder_nopay));
        assertEquals("壳牌喜力半合成机油 4L", text(row(goods, 0), R.id.club_item_name));
        assertEquals("美孚一号全合成机油 4L", text(row(goods, 1), R.id.club_item_name));
        click(row(goods, 1));
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // Row 1 carries id 1, so row 0 is sc_id 2, the collection posted last: the goods show
        // newest first.
        assertEquals("1", product.getStringExtra("id"));
    }
}

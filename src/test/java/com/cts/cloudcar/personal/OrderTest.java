/*
 * Checks the order screen. order places orders by posting an address and then an order straight to
 * the server, and returns the new order number. The screen is then started, and its unpaid and
 * paid lists, reached through MyOrderActivity's static fragments, are read row by row. Each order
 * takes three rows, and a first page shows ten orders. Paying goes through the pay popup and the
 * balance and reloads the lists, which is also checked after load more and after the screen is
 * recreated.
 */
package com.cts.cloudcar.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.personal.MyOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 3: the user's shop orders, unpaid and paid, and paying one from the balance. */
public class OrderTest extends PersonalTest {

    /** Places an order for n of a goods as the shop's order screen does, to the user's new address. */
    static String order(String phone, String goods, int n) {
        String uid = userId(phone);
        post("userAddress", "user_id=" + uid + "&consignee=a&mobile=13900000000&address=b&doornum=c&sex=1&sign=123456");
        // The address just posted is the last entry in the server's addresses.
        String address = server.addresses.get(server.addresses.size() - 1).getAsJsonObject().get("address_id").getAsString();
        post("getOrder", "user_id=" + uid + "&goods_id=" + goods + "&goods_num=" + n + "&address_id=" + address + "&shipping_id=1&sign=123456");
        // Returns the new order's order_sn, which the list shows as the order's name.
        return server.orders.get(server.orders.size() - 1).getAsJsonObject().get("order_sn").getAsString();
    }

    /** The unpaid page's list (page 0) or the paid page's (page 1). */
    static RecyclerView list(boolean paid) {
        // Reads the lists through MyOrderActivity's static fragment fields, so it gives the lists
        // of whichever screen set those fields last.
        return (paid ? MyOrderActivity.alpayFragment : MyOrderActivity.nopayFragment).getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void showsUnpaidAndPaidOrdersAndPaysOneFromTheBalance() {
        String phone = newUser("500");
        String first = order(phone, "1", 1);
        String second = order(phone, "2", 2);
        loginAs(phone);
        MyOrderActivity orders = start(MyOrderActivity.class, null);
        RecyclerView unpaid = list(false);
        // 6 rows for two orders, since each order shows a name row, a goods row and a total row
        // (rows 0 to 2 below).
        waitFor(() -> unpaid.getAdapter().getItemCount() == 6);
        // The newer order, second, comes first.
        assertEquals(second, text(row(unpaid, 0), R.id.myorder_name));
        assertEquals("壳牌喜力半合成机油 4L", text(row(unpaid, 1), R.id.morder_item_pro_name));
        assertEquals("169.00", text(row(unpaid, 1), R.id.morder_item_pro_price));
        assertEquals("× 2", text(row(unpaid, 1), R.id.morder_item_pro_count));
        // 338.00 is 2 × 169.00.
        assertEquals("338.00", text(row(unpaid, 2), R.id.myorder_total));
        assertEquals(first, text(row(unpaid, 3), R.id.myorder_name));
        RecyclerView paid = list(true);
        assertEquals(0, paid.getAdapter().getItemCount());

        // The pay button sits on the order's total row.
        click(row(unpaid, 2).findViewById(R.id.myorder_pay));
        PopupWindow popup = popup();
        assertEquals("338.00", text(popup.getContentView(), R.id.popupwin_total));
        click(popup.getContentView().findViewById(R.id.popupwin_qr));
        waitForToast("支付成功");
        // Paying moves the second order's three rows from the unpaid list to the paid list.
        waitFor(() -> unpaid.getAdapter().getItemCount() == 3 && paid.getAdapter().getItemCount() == 3);
        assertFalse(popup.isShowing());
        assertEquals(first, text(row(unpaid, 0), R.id.myorder_name));
        // 500 − 338 = 162.
        assertEquals("162.00", money(phone));

        click(orders.findViewById(R.id.myorder_nopay));
        // myorder_nopay moves the pager to page 1, the paid page.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.find_viewpager)).getCurrentItem());
        assertEquals(second, text(row(paid, 0), R.id.myorder_name));
        assertEquals("338.00", text(row(paid, 2), R.id.myorder_total));
    }

    @Test
    public void shortBalanceIsRefusedPagingPastTheEndKeepsTheOrdersAndPayingReloadsPageOne() {
        String phone = newUser("10");
        // Eleven orders, one more than the ten a first page shows as 30 rows.
        for (int i = 0; i < 11; i++) {
            order(phone, "3", 1);
        }
        loginAs(phone);
        start(MyOrderActivity.class, null);
        RecyclerView unpaid = list(false);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 30);
        SwipeToLoadLayout swipe = MyOrderActivity.nopayFragment.getView().findViewById(R.id.swipeToLoadLayout);
        // setLoadingMore(true) starts load more just as a release past the footer would, and it
        // brings in the eleventh order's 3 rows.
        swipe.setLoadingMore(true);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 33);
        // This second load more finds no further orders. No count change can be awaited, so settle
        // waits until every request has been answered.
        swipe.setLoadingMore(true);
        settle();
        assertEquals(33, unpaid.getAdapter().getItemCount());

        // Presses the pay button on the total row of the order in rows 0 to 2.
        click(row(unpaid, 2).findViewById(R.id.myorder_pay));
        click(popup().getContentView().findViewById(R.id.popupwin_qr));
        // A balance of 10 is too short for this order, so neither the balance nor the list
        // changes.
        waitForToast("余额不足");
        assertEquals("10", money(phone));
        assertEquals(33, unpaid.getAdapter().getItemCount());

        // Paying reloads the list from its first page, whatever page load more had reached.
        server.userByPhone(phone).addProperty("user_money", "100");
        // popup() gives the latest popup window again, and its confirm is now pressed with a
        // balance of 100.
        click(popup().getContentView().findViewById(R.id.popupwin_qr));
        waitForToast("支付成功");
        // After paying, the list is back at 30 rows: the ten unpaid orders left, loaded from page
        // one.
        waitFor(() -> unpaid.getAdapter().getItemCount() == 30);
    }

    @Test
    public void aScreenMadeAnewPaysFromThePageItShows() {
        String phone = newUser("500");
        order(phone, "1", 1);
        loginAs(phone);
        // Keeps the controller so the screen can be recreated further down.
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class).setup();
        waitFor(() -> list(false).getAdapter().getItemCount() == 3);
        // Turning the phone makes the screen anew from its saved state.
        screen.recreate();
        // After recreate, the list is read from the new activity's own views.
        RecyclerView unpaid = screen.get().findViewById(R.id.swipe_target);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 3);
        click(row(unpaid, 2).findViewById(R.id.myorder_pay));
        click(popup().getContentView().findViewById(R.id.popupwin_qr));
        waitForToast("支付成功");
        // 0 unpaid rows and 3 paid rows show that the payment reached the lists of the recreated
        // screen.
        waitFor(() -> unpaid.getAdapter().getItemCount() == 0 && list(true).getAdapter().getItemCount() == 3);
    }
}

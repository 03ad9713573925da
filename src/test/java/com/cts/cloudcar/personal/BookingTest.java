/*
 * Tests the user's service bookings screen, whose unfinished and finished pages are the static
 * fragments nofinishFragment and alfinishFragment. book stores a booking through the server's
 * serveryue endpoint and then sets order_status on the newly stored record: "1" marks it finished,
 * "0" unfinished. The first test checks the rows of each page and pays two finished bookings from
 * the pay popup: the dearer one is refused for balance and the other succeeds, leaving 65.00. The
 * second test destroys the screen while both pages refresh offline and expects the network error
 * toast anyway.
 */
package com.cts.cloudcar.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.personal.MySubscribeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


/** Job 4: the user's service bookings, unfinished and finished, and paying a finished one. */
public class BookingTest extends PersonalTest {

    /** Books a service of merchant 1 as the club's booking screen does; finished as the merchant would mark it. */
    private static void book(String uid, String service, boolean finished) {
        post("serveryue", "user_id=" + uid + "&business_id=1&defaultbank=8&s_id=" + service
                + "&shipping_time=2024-6-1  9:30&postscript=&sign=123456");
        // The booking just posted is the last record in server.bookings; its status is edited
        // after storing, as a merchant would mark it.
        JsonObject b = server.bookings.get(server.bookings.size() - 1).getAsJsonObject();
        b.addProperty("order_status", finished ? "1" : "0");
    }

    @Test
    public void showsUnfinishedAndFinishedBookingsAndPaysAFinishedOne() {
        String phone = newUser("100");
        String uid = userId(phone);
        book(uid, "101", true);
        book(uid, "102", false);
        book(uid, "102", true);
        loginAs(phone);
        MySubscribeActivity screen = start(MySubscribeActivity.class, null);
        RecyclerView open = MySubscribeActivity.nofinishFragment.getView().findViewById(R.id.swipe_target);
        RecyclerView done = MySubscribeActivity.alfinishFragment.getView().findViewById(R.id.swipe_target);
        // The 102 booking left unfinished goes to the open page; the two finished ones go to the
        // done page.
        waitFor(() -> open.getAdapter().getItemCount() == 1 && done.getAdapter().getItemCount() == 2);
        View row = row(open, 0);
        assertEquals("金水汽车服务店", text(row, R.id.mysub_businame));
        assertEquals("大众", text(row, R.id.mysub_carname));
        assertEquals("打蜡抛光", text(row, R.id.mysub_ser));
        assertEquals("2024-6-1  9:30", text(row, R.id.mysub_subtime));
        // Unfinished rows hide the pay button.
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.mysub_pay).getVisibility());

        // This button moves the pager to position 1, the finished page.
        click(screen.findViewById(R.id.myorder_nopay));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.find_viewpager)).getCurrentItem());
        assertEquals("180.00", text(row(done, 0), R.id.mysub_total));
        assertEquals("立即支付", text(row(done, 0), R.id.mysub_pay));
        click(row(done, 0).findViewById(R.id.mysub_pay));
        assertEquals("180.00", text(popup().getContentView(), R.id.popupwin_total));
        click(popup().getContentView().findViewById(R.id.popupwin_qr));
        // The 180.00 booking is refused because the balance is too low.
        waitForToast("余额不足");

        click(row(done, 1).findViewById(R.id.mysub_pay));
        click(popup().getContentView().findViewById(R.id.popupwin_qr));
        waitForToast("支付成功");
        waitFor(() -> text(row(done, 1), R.id.mysub_pay).equals("已支付"));
        // Once paid, the row reads 已支付 and the button no longer takes clicks; the other finished
        // row stays unpaid.
        assertFalse(row(done, 1).findViewById(R.id.mysub_pay).isClickable());
        assertEquals("立即支付", text(row(done, 0), R.id.mysub_pay));
        assertEquals("65.00", money(phone));
    }

    @Test
    public void leavingWhileAReloadFailsStillShowsTheError() {
        String phone = newUser("0");
        book(userId(phone), "101", false);
        loginAs(phone);
        // Built through a controller so the test can pause, stop and destroy the screen itself.
        ActivityController<MySubscribeActivity> screen = Robolectric.buildActivity(MySubscribeActivity.class).setup();
        RecyclerView open = MySubscribeActivity.nofinishFragment.getView().findViewById(R.id.swipe_target);
        waitFor(() -> open.getAdapter().getItemCount() == 1);
        // Lets the first loads finish, so only the refreshes below meet the offline network.
        settle();
        offline(() -> {
            for (Fragment page : new Fragment[] {MySubscribeActivity.nofinishFragment, MySubscribeActivity.alfinishFragment}) {
                ((SwipeToLoadLayout) page.getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
            }
            // The screen is destroyed before the failed refreshes answer, yet the error toast must
            // still appear.
            screen.pause().stop().destroy();
            waitForToast("网络错误，请稍后重试");
        });
    }
}

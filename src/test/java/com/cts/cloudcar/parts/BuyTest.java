/*
 * Tests that a product can be bought, going from the product page through the order screen to
 * balance payment. The user helper registers and logs in a user, order walks from the product page
 * to OrderActivity, and pick feeds a picker screen's result back to the order screen by hand. Each
 * test's steps must run in the order written, because they build on the same logged-in session and
 * server state.
 */
package com.cts.cloudcar.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cts.cloudcar.AppTest;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.personal.MyOrderActivity;
import com.cts.cloudcar.ui.personal.myaddress.MyAddressActivity;
import com.cts.cloudcar.ui.product.DistributionActivity;
import com.cts.cloudcar.ui.product.OrderActivity;
import com.cts.cloudcar.ui.product.ProductDetailActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * Buying a product: from its page to the order screen, an address and a shipping method picked,
 * the order placed and paid from the balance.
 */
public class BuyTest extends AppTest {

    /** A new logged-in user with this balance and, when given, addresses (the first is the default). */
    private static JsonObject user(String money, String... consignees) {
        // newUser gives back the phone number, which is used as the key to find the server-side
        // record and to log in.
        String phone = newUser(money);
        JsonObject u = server.userByPhone(phone);
        for (String c : consignees) {
            // Each address text comes from the consignee name, so a later test can assert on an
            // exact string such as 郑州市李二路1号.
            post("userAddress", "user_id=" + u.get("user_id").getAsString() + "&consignee=" + c + "&mobile=" + phone + "&address=郑州市" + c + "路1号");
        }
        loginAs(phone);
        return u;
    }

    /** The order screen for goods 3 (博世机油滤清器, 35.00) with count 2, reached from its page. */
    private static OrderActivity order() {
        ProductDetailActivity pd = start(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", "3"));
        // Waits for the product name so that add and order act on a product that has finished
        // loading.
        waitFor(() -> ((TextView) pd.findViewById(R.id.prodetail_name)).getText().length() > 0);
        // A single click on add raises the count from 1 to 2, which gives 35.00 × 2 = 70.0 on the
        // order screen.
        click(pd.findViewById(R.id.prodetail_add));
        click(pd.findViewById(R.id.prodetail_order));
        // Robolectric only records the intent it was asked to start, so the test starts the order
        // screen itself from that intent.
        return start(OrderActivity.class, shadowOf(pd).getNextStartedActivity());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks row i of the screen's list once it has rows, and hands its result to the order screen. */
    private static void pick(OrderActivity order, Activity picker, int list, int i) {
        RecyclerView rv = picker.findViewById(list);
        // The row must exist in the adapter before it can be clicked, but the view holder is laid
        // out only after the looper idles.
        waitFor(() -> rv.getAdapter().getItemCount() > i);
        shadowOf(picker.getMainLooper()).idle();
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        // Address rows take the click on an inner view and not on the row itself.
        click(picker instanceof MyAddressActivity ? row.findViewById(R.id.person_carinfo) : row);
        ShadowActivity s = shadowOf(picker);
        assertTrue(picker.isFinishing());
        // receiveResult finds the pending request by the intent's target class, so this intent
        // names the picker's class.
        shadowOf(order).receiveResult(new Intent(order, picker.getClass()), s.getResultCode(), s.getResultIntent());
    }

    /** Places the order and pays it in the pay popup. */
    private static void placeAndPay(OrderActivity order) {
        click(order.findViewById(R.id.prodetail_order));
        waitForToast("下单成功,请支付");
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pay.isShowing());
        // The total shown is 35.00 × 2 = 70.0, matching the order screen.
        assertEquals("70.0", ((TextView) pay.getContentView().findViewById(R.id.popupwin_total)).getText().toString());
        click(pay.getContentView().findViewById(R.id.popupwin_qr));
    }

    @Test
    public void orderWithAnotherAddressAndShippingIsPaidFromTheBalance() {
        JsonObject u = user("1000", "王一", "李二");
        OrderActivity order = order();
        assertEquals(Arrays.asList("博世机油滤清器", "35.00", "× 2", "2", "70.0", "70.0"), Arrays.asList(text(order, R.id.orderplace_name),
                text(order, R.id.orderplace_price), text(order, R.id.orderplace_count), text(order, R.id.orderplace_count2),
                text(order, R.id.orderplace_count3), text(order, R.id.orderplace_total)));
        // The first address added is the default, so it should load without any choice being made.
        waitFor(() -> text(order, R.id.ordersure_address_name).equals("收货人：王一"));

        click(order.findViewById(R.id.ordersure_address));
        Intent next = shadowOf(order).getNextStartedActivity();
        // The address list has to be opened with tag 1 for its row click to return a result.
        assertEquals(1, next.getIntExtra("tag", 0));
        // Row 1 is the second address added, 李二.
        pick(order, start(MyAddressActivity.class, next), R.id.myaddress_rv, 1);
        assertEquals("收货人：李二", text(order, R.id.ordersure_address_name));
        assertEquals("郑州市李二路1号", text(order, R.id.ordersure_address_address));

        click(order.findViewById(R.id.ordersure_psfs));
        // Row 2 is expected to show 到店自提 and to be stored as shipping_id 3.
        pick(order, start(DistributionActivity.class, shadowOf(order).getNextStartedActivity()), R.id.swipe_target, 2);
        assertEquals("到店自提", text(order, R.id.ordersure_psfs_text));

        ((EditText) order.findViewById(R.id.orderplace_mes)).setText("周末送");
        placeAndPay(order);
        waitForToast("支付成功");
        assertTrue(order.isFinishing());
        // The balance starts at 1000, and after paying 70 it should read 930.00.
        assertEquals("930.00", u.get("user_money").getAsString());
        // The order just placed is the last one on the server.
        JsonObject o = server.orders.get(server.orders.size() - 1).getAsJsonObject();
        assertEquals(Arrays.asList(u.get("user_id").getAsString(), "1", "3", "周末送"), Arrays.asList(o.get("user_id").getAsString(),
                o.get("pay_status").getAsString(), o.get("shipping_id").getAsString(), o.get("postscript").getAsString()));

        MyOrderActivity mine = start(MyOrderActivity.class, null);
        click(mine.findViewById(R.id.myorder_nopay));
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("博世机油滤清器"));
    }

    @Test
    public void loggedOutNoAddressAndShortBalance() {
        // This part must run before any user() call, because user() logs in, and the checks here
        // need a logged-out state.
        start(OrderActivity.class, null);
        waitForToast("下单失败，请重新下单");
        // The order screen can be reached while logged out, but placing the order is refused.
        click(order().findViewById(R.id.prodetail_order));
        waitForToast("请先登录");

        // No address: the order screen asks for one and the stand-in refuses the order (433).
        user("1000");
        OrderActivity bare = order();
        waitForToast("请添加收货地址");
        click(bare.findViewById(R.id.prodetail_order));
        waitForToast("请选择收货地址");

        // A balance below the total: 余额不足 (450), the pay popup stays open.
        user("50", "赵三");
        OrderActivity order = order();
        waitFor(() -> text(order, R.id.ordersure_address_name).equals("收货人：赵三"));
        click(order.findViewById(R.id.prodetail_order));
        // An address alone is not enough to place the order; a shipping method is also required.
        waitForToast("请选择配送方式");
        click(order.findViewById(R.id.ordersure_psfs));
        pick(order, start(DistributionActivity.class, shadowOf(order).getNextStartedActivity()), R.id.swipe_target, 0);
        // The balance of 50 is below the total of 70, so payment fails.
        placeAndPay(order);
        waitForToast("余额不足");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}

/*
 * Checks the transfer records screen. With no transfers it shows the empty toast. Two forAccounts
 * transfers are then posted straight to the server, one in each direction, and the records list
 * and one record's detail screen are read. A second test destroys the detail screen before its
 * accInfo request is answered.
 */
package com.cts.cloudcar.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.personal.zzjl.ZzjlActivity;
import com.cts.cloudcar.ui.personal.zzjl.ZzjlDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 7: the user's transfer records, each opening its details. */
public class TransferTest extends PersonalTest {

    @Test
    public void listsTransfersAndOpensTheirDetails() {
        String me = newUser("100");
        JsonObject friend = ContactsTest.friendOf(me, "L", "李娜", "0");
        String uid = userId(me), fid = friend.get("user_id").getAsString();
        loginAs(me);
        start(ZzjlActivity.class, null);
        // The first screen is left as it is, and a fresh one is started after the transfers so
        // that it loads them.
        waitForToast("暂无数据");

        // 25 goes from me to the friend, then 5 comes back.
        post("forAccounts", "user_id=" + uid + "&friend_id=" + fid + "&money=25&sign=123456");
        post("forAccounts", "user_id=" + fid + "&friend_id=" + uid + "&money=5&sign=123456");
        ZzjlActivity records = start(ZzjlActivity.class, null);
        RecyclerView rv = records.findViewById(R.id.swipe_target);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Newest first: the 5 received shows as +5.00 on row 0, and the 25 sent shows as -25.00 on
        // row 1.
        assertEquals("+5.00", text(row(rv, 0), R.id.zzjl_money));
        assertEquals("收到李娜的转账", text(row(rv, 0), R.id.zzjl_info));
        assertEquals("-25.00", text(row(rv, 1), R.id.zzjl_money));
        assertEquals("转账给李娜", text(row(rv, 1), R.id.zzjl_info));

        click(row(rv, 1));
        // next builds the detail screen from the intent that the row click started.
        ZzjlDetailActivity detail = next(records);
        View v = detail.getWindow().getDecorView();
        // The details load asynchronously, and the money field stays empty until they arrive.
        waitFor(() -> !text(v, R.id.zzjldetail_money).isEmpty());
        assertEquals("-25.00", text(v, R.id.zzjldetail_money));
        assertEquals("转账给李娜", text(v, R.id.zzjldetail_zzsm));
        // Both the name field and the counterpart account field show the friend's user_name.
        assertEquals(friend.get("user_name").getAsString(), text(v, R.id.zzjldetail_name));
        assertEquals(friend.get("user_name").getAsString(), text(v, R.id.zzjldetail_dfzh));
        // The detail time must match what the list row shows for the same record.
        assertEquals(text(row(rv, 1), R.id.zzjl_time1), text(v, R.id.zzjldetail_time));
    }

    @Test
    public void aTransferDetailLeftBeforeItsAnswerDropsIt() {
        String me = newUser("100");
        JsonObject friend = ContactsTest.friendOf(me, "L", "李娜", "0");
        loginAs(me);
        String fid = friend.get("user_id").getAsString();
        post("forAccounts", "user_id=" + userId(me) + "&friend_id=" + fid + "&money=25&sign=123456");
        // The record just created is the last entry in the server's records, and its jilu_id is
        // passed as the id extra.
        String id = server.records.get(server.records.size() - 1).getAsJsonObject().get("jilu_id").getAsString();
        Intent toDetail = new Intent().putExtra("id", id);
        answeredAfter(() -> Robolectric.buildActivity(ZzjlDetailActivity.class, toDetail).setup().pause().stop().destroy(),
                "accInfo");
    }
}

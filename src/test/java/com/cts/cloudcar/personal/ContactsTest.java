/*
 * Checks the contacts screen. friendOf writes friendships straight into the server's friend
 * records, in both directions. The screen is then started for the logged-in user, and the tests
 * check the letter headers and the letter strip, jumping with the strip, and a coin transfer
 * through PopupContactsActivity to ZyunbiActivity with its refusals. They also check deleting a
 * friend, and dropping a friend list whose answer comes after the screen is destroyed. Balances
 * are read back from the server's user records to show what a transfer changed.
 */
package com.cts.cloudcar.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.personal.contacts.ContactsActivity;
import com.cts.cloudcar.ui.personal.contacts.PopupContactsActivity;
import com.cts.cloudcar.ui.personal.contacts.ZyunbiActivity;
import com.cts.cloudcar.utils.grouprecycler.LetterView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 6: the user's friends under their letters, transferring cloud coins to one and deleting one. */
public class ContactsTest extends PersonalTest {

    /** A new user with this balance who is a friend of the given user, filed under the letter. */
    static JsonObject friendOf(String phone, String letter, String name, String money) {
        // The record returned is the server's live user object, so the letter and name set below
        // reach the app, and the test later sees the balance the transfer writes into it.
        JsonObject f = server.userByPhone(newUser(money));
        f.addProperty("letter", letter);
        f.addProperty("real_name", name);
        String uid = userId(phone), fid = f.get("user_id").getAsString();
        // Adding both directions makes each user appear in the other's list. The single quotes and
        // bare keys parse because Gson's JsonParser reads leniently.
        server.friends.add(JsonParser.parseString("{user_id:'" + uid + "',friend_id:'" + fid + "'}"));
        server.friends.add(JsonParser.parseString("{user_id:'" + fid + "',friend_id:'" + uid + "'}"));
        return f;
    }

    /** The letters of the strip, below its arrow. */
    private static List<String> letters(LetterView strip) {
        List<String> out = new ArrayList<>();
        // Starts at 1 because child 0 of the strip is the arrow that scrolls back to the top, as
        // clicking it further down shows.
        for (int i = 1; i < strip.getChildCount(); i++) {
            out.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** Opens the friend in row i and goes on to the transfer screen. */
    private static ZyunbiActivity transferTo(ContactsActivity contacts, int i) {
        click(row(contacts.findViewById(R.id.swipe_target), i));
        // Robolectric only records the activity that was started, so next builds the popup from
        // that recorded intent.
        PopupContactsActivity popup = next(contacts);
        click(popup.findViewById(R.id.popup_con_zyb));
        // The popup finishes as it moves on, and a second next on it gives the transfer screen.
        assertTrue(popup.isFinishing());
        return next(popup);
    }

    @Test
    public void listsFriendsByLetterTransfersCoinsAndDeletesAFriend() {
        String me = newUser("100");
        JsonObject anna = friendOf(me, "A", "安娜", "0");
        // split("") gives the eight single letters B, C, D, F, G, H, L and M, so there are ten
        // friends in all with A and W.
        for (String letter : "BCDFGHLM".split("")) {
            friendOf(me, letter, "好友" + letter, "0");
        }
        JsonObject wang = friendOf(me, "W", "王芳", "0");
        loginAs(me);
        ContactsActivity contacts = start(ContactsActivity.class, null);
        RecyclerView rv = contacts.findViewById(R.id.swipe_target);
        // 20 items, because each of the ten letters has exactly one friend and so gives one header
        // row plus one friend row.
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        LetterView strip = contacts.findViewById(R.id.cartype_letter);
        assertEquals(Arrays.asList("A", "B", "C", "D", "F", "G", "H", "L", "M", "W"), letters(strip));
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        assertEquals("A", text(lm.findViewByPosition(0), R.id.character));
        assertEquals("安娜", text(lm.findViewByPosition(1), R.id.contact_name));
        assertEquals("普通会员", text(lm.findViewByPosition(1), R.id.contact_job));

        // The strip child index is one more than the letter's index because of the arrow at child
        // 0. W is ninth in the list, index 9, so it is child 10.
        click(strip.getChildAt(letters(strip).indexOf("W") + 1));
        assertTrue(lm.findFirstVisibleItemPosition() > 0);
        // Position 18 is W's header, since the nine letters before it take two rows each,
        // positions 0 to 17.
        assertEquals("W", text(lm.findViewByPosition(18), R.id.character));
        click(strip.getChildAt(0));
        assertEquals(0, lm.findFirstVisibleItemPosition());

        // Row 1 is anna, the friend row right under the A header at row 0.
        ZyunbiActivity transfer = transferTo(contacts, 1);
        ((EditText) transfer.findViewById(R.id.zyb_et)).setText("30");
        click(transfer.findViewById(R.id.zyb_qr));
        waitForToast("转账成功");
        assertTrue(transfer.isFinishing());
        // 100 minus 30 leaves 70. After the transfer the server stores both balances with two
        // decimals.
        assertEquals("70.00", money(me));
        assertEquals("30.00", anna.get("user_money").getAsString());

        // Row 19 is the last row, wang under W.
        click(row(rv, 19));
        PopupContactsActivity popup = next(contacts);
        assertEquals("王芳", text(popup.getWindow().getDecorView(), R.id.popup_con_name));
        click(popup.findViewById(R.id.popup_con_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        assertTrue(popup.isFinishing());
        // Deleting W's only friend removes both the friend row and the W header, taking the count
        // from 20 to 18, and drops W from the strip.
        waitFor(() -> rv.getAdapter().getItemCount() == 18);
        assertEquals(-1, letters(strip).indexOf("W"));
        // Searches the server's friend records as JSON text for any entry that still names wang as
        // friend_id.
        assertFalse(server.friends.toString().contains("\"friend_id\":\"" + wang.get("user_id").getAsString() + "\""));
    }

    @Test
    public void friendsWithoutALetterAllComeUnderHash() {
        String me = newUser("0");
        friendOf(me, "#", "新朋友甲", "0");
        friendOf(me, "#", "新朋友乙", "0");
        loginAs(me);
        ContactsActivity contacts = start(ContactsActivity.class, null);
        RecyclerView rv = contacts.findViewById(R.id.swipe_target);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Two friends under the same letter give one header and two rows, 3 items in all.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("#", text(row(rv, 0), R.id.character));
        assertEquals(Arrays.asList("新朋友甲", "新朋友乙"), Arrays.asList(text(row(rv, 1), R.id.contact_name), text(row(rv, 2), R.id.contact_name)));
    }

    @Test
    public void transferNeedsAnAmountAndEnoughCoins() {
        String me = newUser("10");
        JsonObject friend = friendOf(me, "L", "李娜", "0");
        loginAs(me);
        ContactsActivity contacts = start(ContactsActivity.class, null);
        // 2 items: the L header and the one friend row.
        waitFor(() -> ((RecyclerView) contacts.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 2);
        ZyunbiActivity transfer = transferTo(contacts, 1);
        click(transfer.findViewById(R.id.zyb_qr));
        // The empty-amount toast is read straight away, while each later toast is awaited.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.zyb_et)).setText("30");
        click(transfer.findViewById(R.id.zyb_qr));
        // 30 is more than the balance of 10.
        waitForToast("余额不足");
        ((EditText) transfer.findViewById(R.id.zyb_et)).setText("0");
        click(transfer.findViewById(R.id.zyb_qr));
        // An amount of 0 gets past the empty check, but the transfer is still refused.
        waitForToast("转账失败");
        // offline points HttpUtils at a port where nothing answers, and only for these steps, so
        // this attempt gets the network error toast.
        offline(() -> {
            click(transfer.findViewById(R.id.zyb_qr));
            waitForToast("网络异常");
        });
        assertFalse(transfer.isFinishing());
        // None of the four attempts moved money, so both balances still hold the strings they were
        // created with, without decimals.
        assertEquals("10", money(me));
        assertEquals("0", friend.get("user_money").getAsString());
    }

    @Test
    public void aFriendListLeftBeforeItsAnswerDropsIt() {
        String me = newUser("0");
        friendOf(me, "A", "安娜", "0");
        loginAs(me);
        // The whole lifecycle, from setup through destroy, runs inside answeredAfter, which is
        // named with the friendsList request, so that request's answer comes only after the screen
        // is gone.
        answeredAfter(() -> Robolectric.buildActivity(ContactsActivity.class, null).setup().pause().stop().destroy(),
                "friendsList");
    }
}

/*
 * Checks the messages hub and the screens it opens against messages and friend requests placed
 * straight into the shared server: the hub shows one line per category, a category opens its list,
 * a row opens its detail, and the friend requests screen accepts a request. The two helpers at the
 * end append to server.messages and server.friendRequests in the shape the app reads, so no
 * endpoint is needed to create them, and loginAs must come before the screens open.
 */
package com.cts.cloudcar.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.mymes.MyMesActivity;
import com.cts.cloudcar.ui.mymes.MyMesDetailActivity;
import com.cts.cloudcar.ui.mymes.MyMesFriendsActivity;
import com.cts.cloudcar.ui.mymes.MyMesListActivity;
import com.cts.cloudcar.ui.personal.contacts.ContactsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Messages: the four categories, their lists and details, and friend requests. */
public class MessagesTest extends FindBase {

    @Test
    public void theClubAndPartsTabsOpenMessagesAndACategoryListsItsMessages() {
        String phone = newUser("0");
        // Two messages of type "3" and one of type "1"; the hub later shows the type 1 text on the
        // mymes_fwdd line and the later type 3 text on the mymes_ybxx line, with the other two
        // lines empty.
        message(phone, "3", "云币到账", "充值100.00云币已到账。", "2024-06-01 10:00");
        message(phone, "3", "转账成功", "您已向朋友转账5.00云币。", "2024-06-02 11:00");
        message(phone, "1", "订单已发货", "机油滤清器已发货。", "2024-06-03 12:00");
        loginAs(phone);
        IndexActivity index = start(IndexActivity.class, null);
        // index_bt2 shows the club page (fragment 1), whose l1 leads to the hub; index_bt1 then
        // home_parts reach fragment 4, whose i1 leads there too.
        click(index.findViewById(R.id.index_bt2));
        click(IndexActivity.fragmentList.get(1).getView().findViewById(R.id.l1));
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(MyMesActivity.class.getName(), next.getComponent().getClassName());
        click(index.findViewById(R.id.index_bt1));
        click(index.findViewById(R.id.home_parts));
        click(IndexActivity.fragmentList.get(4).getView().findViewById(R.id.i1));
        assertEquals(MyMesActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        // The hub is built from the first intent and fills its lines from the server, so the wait
        // is on one of them.
        MyMesActivity hub = start(MyMesActivity.class, next);
        View screen = hub.getWindow().getDecorView();
        waitFor(() -> "机油滤清器已发货。".equals(text(screen, R.id.mymes_fwdd_text)));
        assertEquals("我的消息", text(screen, R.id.title_text));
        assertEquals("暂无消息", text(screen, R.id.mymes_yyfw_text));
        assertEquals("您已向朋友转账5.00云币。", text(screen, R.id.mymes_ybxx_text));
        assertEquals("暂无消息", text(screen, R.id.mymes_gcfq_text));

        // mymes_ybxx opens the type "3" list, newest first: row 0 is the message sent later,
        // mymes_detail_title holds the category name and mymes_detail_title2 the message's own
        // title.
        click(hub.findViewById(R.id.mymes_ybxx));
        MyMesListActivity list = start(MyMesListActivity.class, shadowOf(hub).getNextStartedActivity());
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View row = row(rv, 0);
        assertEquals("云币消息", text(row, R.id.mymes_detail_title));
        assertEquals("转账成功", text(row, R.id.mymes_detail_title2));
        assertEquals("2024-06-02 11:00", text(row, R.id.mymes_detail_time));
        assertEquals("云币到账", text(row(rv, 1), R.id.mymes_detail_title2));

        click(row(rv, 1));
        // In the detail screen the same ids hold the message's title, its text and its send time.
        MyMesDetailActivity detail = start(MyMesDetailActivity.class, shadowOf(list).getNextStartedActivity());
        View d = detail.getWindow().getDecorView();
        assertEquals("云币到账", text(d, R.id.mymes_detail_title));
        assertEquals("充值100.00云币已到账。", text(d, R.id.mymes_detail_title2));
        assertEquals("2024-06-01 10:00", text(d, R.id.mymes_detail_time));
    }

    @Test
    public void acceptingAFriendRequestAddsTheFriend() {
        // phone receives a request from friend, then one from other; the rows keep that order and
        // show the requester's phone in contact_name.
        String phone = newUser("0"), friend = newUser("0"), other = newUser("0");
        request(phone, friend);
        request(phone, other);
        loginAs(phone);
        MyMesActivity hub = start(MyMesActivity.class, null);
        click(hub.findViewById(R.id.mymes_hyxx));
        MyMesFriendsActivity requests = start(MyMesFriendsActivity.class, shadowOf(hub).getNextStartedActivity());
        RecyclerView rv = requests.findViewById(R.id.swipe_target);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(friend, text(row(rv, 0), R.id.contact_name));
        assertEquals(other, text(row(rv, 1), R.id.contact_name));

        // Accepting row 0 with addfriend_qr removes that request from the list and makes friend a
        // contact, found below by real_name.
        click(row(rv, 0).findViewById(R.id.addfriend_qr));
        waitForToast("成功添加好友");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(other, text(row(rv, 0), R.id.contact_name));

        ContactsActivity contacts = start(ContactsActivity.class, null);
        RecyclerView people = contacts.findViewById(R.id.swipe_target);
        String name = server.userByPhone(friend).get("real_name").getAsString();
        waitFor(() -> people.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        // The contacts list mixes rows with a contact_name view and rows without one, so only rows
        // holding that view add a name.
        for (int i = 0; i < people.getAdapter().getItemCount(); i++) {
            View r = row(people, i);
            if (r.findViewById(R.id.contact_name) != null) {
                names.add(text(r, R.id.contact_name));
            }
        }
        assertTrue(names.contains(name));
    }

    @Test
    public void emptyCategoriesAndNoFriendRequests() {
        String phone = newUser("0");
        loginAs(phone);
        MyMesActivity hub = start(MyMesActivity.class, null);
        // The wait also makes sure the hub has loaded before its buttons are tapped.
        waitFor(() -> "暂无消息".equals(text(hub.getWindow().getDecorView(), R.id.mymes_fwdd_text)));
        click(hub.findViewById(R.id.mymes_gcfq));
        MyMesListActivity list = start(MyMesListActivity.class, shadowOf(hub).getNextStartedActivity());
        // An empty category list toasts and shows no rows; the friend requests screen does the
        // same with its own toast.
        waitForToast("暂无数据");
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.swipe_target)).getAdapter().getItemCount());

        click(hub.findViewById(R.id.mymes_hyxx));
        MyMesFriendsActivity requests = start(MyMesFriendsActivity.class, shadowOf(hub).getNextStartedActivity());
        waitForToast("暂无好友请求");
        assertEquals(0, ((RecyclerView) requests.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void answersThatArriveAfterAMessageScreenIsLeftAreDropped() {
        loginAs(newUser("0"));
        // Each screen is set up and destroyed at once inside answeredAfter; the names are the
        // endpoints these screens call.
        answeredAfter(() -> {
            Robolectric.buildActivity(MyMesActivity.class, null).setup().pause().stop().destroy();
            Robolectric.buildActivity(MyMesListActivity.class, new Intent().putExtra("tag", 3)).setup().pause().stop().destroy();
            Robolectric.buildActivity(MyMesFriendsActivity.class, null).setup().pause().stop().destroy();
        }, "imsg", "imsglist", "friendMsg");
    }

    /** A message the stand-in holds for the user, as its other actions leave them. */
    private static void message(String phone, String type, String title, String text, String time) {
        // Fields as the app reads them: msg_type picks the category, title and message fill the
        // list and detail, send_time is shown as given.
        JsonObject m = new JsonObject();
        m.addProperty("user_id", userId(phone));
        m.addProperty("msg_type", type);
        m.addProperty("title", title);
        m.addProperty("message", text);
        m.addProperty("send_time", time);
        server.messages.add(m);
    }

    /** A friend request from one user to another, as the stand-in keeps it. */
    private static void request(String to, String from) {
        // Stored under the receiver's user_id with the sender as friend_id; add_time is the same
        // fixed value for each request.
        JsonObject r = new JsonObject();
        r.addProperty("user_id", userId(to));
        r.addProperty("friend_id", userId(from));
        r.addProperty("add_time", "2024-06-01 10:00");
        server.friendRequests.add(r);
    }
}

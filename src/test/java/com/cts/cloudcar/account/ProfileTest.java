/*
 * Checks the personal tab and the screens behind its edit button against the test server's users,
 * cars, suppliers, codes and uploads. Tests log in first and move between screens as the app joins
 * them: next reads the intent the current screen started, start opens it, and giveResult returns a
 * finished screen's result to its parent, which is how edited names, sexes, phones and clubs reach
 * the edit screen and then the tab. Server records are changed directly to see refreshes. The last
 * test destroys screens before the server answers and checks the preferences still hold what those
 * answers saved.
 */
package com.cts.cloudcar.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.personal.editinfo.BindClubActivity;
import com.cts.cloudcar.ui.personal.editinfo.BindPhoneActivity;
import com.cts.cloudcar.ui.personal.editinfo.EditInfoActivity;
import com.cts.cloudcar.ui.personal.editinfo.EditNameActivity;
import com.cts.cloudcar.ui.personal.editinfo.EditSexActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The personal tab and the profile screens: edit, avatar, bind a phone, bind a club. Native graphics,
 * as the start runs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AccountBase {

    @Test
    public void personalTabShowsTheProfileAndDefaultCarAndRefreshes() {
        // Two cars belong to the user and only the one with is_default 1 is shown, so the tab
        // shows 豫B22222 and not 豫B11111.
        String phone = newUser("66.00");
        String id = userId(phone);
        JsonObject other = car(id, "奥迪", "豫B11111", "0");
        JsonObject main = car(id, "大众", "豫B22222", "1");
        loginAs(phone);
        personalTab();
        View tab = personal();
        waitFor(() -> texts(tab).contains("豫B22222"));
        assertTrue(texts(tab).containsAll(List.of("用户" + phone.substring(7), "66.00", "大众")));
        assertFalse(texts(tab).contains("豫B11111"));

        // userByPhone gives the server's record itself, so changing it and the cars' is_default
        // flags is what the next refresh reads; the default swaps to the other car.
        JsonObject user = server.userByPhone(phone);
        user.addProperty("real_name", "王五");
        user.addProperty("user_money", "12.00");
        other.addProperty("is_default", "1");
        main.addProperty("is_default", "0");
        pullToRefresh(tab);
        waitFor(() -> texts(tab).contains("王五") && texts(tab).contains("豫B11111"));
        assertTrue(texts(tab).contains("12.00"));
        // The refresh also writes the new name into the preferences, not only onto the tab.
        assertEquals("王五", userinfo().getString("real_name", null));

        // With no cars left the tab shows the no-vehicle text and hides the car panel.
        server.cars.remove(other);
        server.cars.remove(main);
        pullToRefresh(tab);
        waitFor(() -> texts(tab).contains("暂无车辆信息"));
        assertEquals(View.GONE, tab.findViewById(R.id.person_carinfo).getVisibility());
    }

    @Test
    public void editNameSexAndAvatarFromTheAlbum() throws IOException {
        String phone = newUser("0");
        loginAs(phone);
        IndexActivity index = personalTab();
        click(personal().findViewById(R.id.person_edit));
        // toEdit is kept so the edit screen's result can be handed back to the index at the end.
        Intent toEdit = next(index);
        EditInfoActivity edit = start(EditInfoActivity.class, toEdit);
        // A new user shows as male with the ordinary member level.
        assertEquals("男", text(edit, R.id.person_sex));
        assertEquals("普通会员", text(edit, R.id.person_viplv));

        click(edit.findViewById(R.id.editinfo_name));
        Intent toName = next(edit);
        EditNameActivity name = start(EditNameActivity.class, toName);
        type(name, R.id.editname, "赵六");
        click(name.findViewById(R.id.editinfo_save));
        // giveResult needs the name screen to have finished on save, then delivers its result
        // intent so the edit screen updates its name field.
        giveResult(edit, toName, name);
        click(edit.findViewById(R.id.editinfo_sex));
        Intent toSex = next(edit);
        EditSexActivity sex = start(EditSexActivity.class, toSex);
        click(sex.findViewById(R.id.editsex_2));
        click(sex.findViewById(R.id.editsex_save));
        giveResult(edit, toSex, sex);
        assertEquals("赵六", text(edit, R.id.person_name));
        assertEquals("女", text(edit, R.id.person_sex));

        click(edit.findViewById(R.id.editinfo_head));
        // Item 1 of the avatar dialog opens the album; the camera test picks item 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent album = next(edit);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The picture is written under the app's files directory and returned as a file Uri in the
        // result data, as an album would answer.
        File picture = picture(new File(edit.getFilesDir(), "album.png"));
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(edit.findViewById(R.id.editinfo_save));
        waitFor(edit::isFinishing);
        // Saving uploads the avatar and the edited fields together; sex 2 is what the server
        // stores for the second sex choice.
        assertEquals("修改成功", toast());
        JsonObject user = server.userByPhone(phone);
        assertEquals("赵六", user.get("real_name").getAsString());
        assertEquals("2", user.get("sex").getAsString());
        // The stored headimg is the key of the uploaded bytes, which must begin with the PNG
        // signature.
        assertPng(server.uploads.get(user.get("headimg").getAsString()));

        // Returning the edit screen's result to the index lets the tab show the new name, and the
        // preferences take the uploaded avatar's key.
        giveResult(index, toEdit, edit);
        waitFor(() -> texts(personal()).contains("赵六"));
        assertEquals(user.get("headimg").getAsString(), userinfo().getString("headimg", null));
    }

    @Test
    public void avatarFromTheCameraIsUploaded() throws IOException {
        String phone = newUser("0");
        loginAs(phone);
        // editIntent builds the extras the tab would pass, so the edit screen starts without going
        // through the tab.
        EditInfoActivity edit = start(EditInfoActivity.class, editIntent());
        click(edit.findViewById(R.id.editinfo_head));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = next(edit);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the path in EXTRA_OUTPUT and returns no data, so the test writes
        // the picture there and answers RESULT_OK with a null intent.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(output.getPath()));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        click(edit.findViewById(R.id.editinfo_save));
        waitFor(edit::isFinishing);
        assertPng(server.uploads.get(server.userByPhone(phone).get("headimg").getAsString()));
    }

    @Test
    public void unchangedOrEmptyValuesAreNotSaved() {
        loginAs(newUser("0"));
        EditInfoActivity edit = start(EditInfoActivity.class, editIntent());
        click(edit.findViewById(R.id.editinfo_save));
        // Saving with nothing changed toasts unchanged and keeps the edit screen open.
        assertEquals("未修改", toast());
        assertFalse(edit.isFinishing());

        click(edit.findViewById(R.id.editinfo_name));
        EditNameActivity name = start(EditNameActivity.class, next(edit));
        // The name screen refuses both the unchanged name and an empty one, each with its own
        // toast, and stays open.
        click(name.findViewById(R.id.editinfo_save));
        assertEquals("未修改", toast());
        type(name, R.id.editname, "");
        click(name.findViewById(R.id.editinfo_save));
        assertEquals("请输入姓名", toast());
        assertFalse(name.isFinishing());
    }

    @Test
    public void bindAPhoneWithTheSmsCode() {
        IndexActivity index = start(IndexActivity.class, null);
        loginWith(SHARE_MEDIA.WEIXIN, R.id.login_wx, Map.of("name", "微信车主", "city", "郑州市",
                "iconurl", "http://wx.example/1.png", "openid", "wx" + newPhone()));
        click(index.findViewById(R.id.index_bt4));
        click(personal().findViewById(R.id.person_edit));
        EditInfoActivity edit = start(EditInfoActivity.class, next(index));
        // A WeChat user has no phone, so the edit screen offers to bind one and its phone row can
        // be clicked.
        assertEquals("绑定手机", text(edit, R.id.person_phone));
        assertTrue(edit.findViewById(R.id.editinfo_phone).isClickable());

        click(edit.findViewById(R.id.editinfo_phone));
        Intent toBind = next(edit);
        BindPhoneActivity bind = start(BindPhoneActivity.class, toBind);
        String phone = newPhone();
        type(bind, R.id.editname, phone);
        click(bind.findViewById(R.id.edit_verify));
        // The verify button locks once the code is sent, and only then does server.codes hold the
        // phone's code.
        waitFor(() -> !bind.findViewById(R.id.edit_verify).isClickable());
        type(bind, R.id.edit_verifycode, server.codes.get(phone));
        click(bind.findViewById(R.id.title_save));
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", toast());
        // After binding, the server finds the user's record by the new phone.
        assertEquals(phone, server.userByPhone(phone).get("mobile_phone").getAsString());
        giveResult(edit, toBind, bind);
        assertEquals(phone, text(edit, R.id.person_phone));

        // The event refreshed the personal tab: the edit screen opened again shows the phone, fixed.
        waitFor(() -> phone.equals(userinfo().getString("mobile_phone", null)));
        // Opened again, the edit screen shows the bound phone and its phone row can no longer be
        // clicked.
        click(personal().findViewById(R.id.person_edit));
        EditInfoActivity again = start(EditInfoActivity.class, next(index));
        assertEquals(phone, text(again, R.id.person_phone));
        assertFalse(again.findViewById(R.id.editinfo_phone).isClickable());
    }

    @Test
    public void bindPhoneRefusesAnEmptyPhoneABoundPhoneAndAWrongCode() {
        loginAs(newUser("0"));
        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        click(bind.findViewById(R.id.edit_verify));
        assertEquals("请输入手机号", toast());
        // The phone of an existing user cannot be bound, so asking its code fails.
        type(bind, R.id.editname, newUser("0"));
        click(bind.findViewById(R.id.edit_verify));
        waitForToast("发送失败");
        String phone = newPhone();
        type(bind, R.id.editname, phone);
        // Saving with a phone but no code is refused at once.
        click(bind.findViewById(R.id.title_save));
        assertEquals("请输入验证码", toast());
        click(bind.findViewById(R.id.edit_verify));
        waitForToast("发送成功");
        type(bind, R.id.edit_verifycode, "0000");
        click(bind.findViewById(R.id.title_save));
        waitForToast("验证码错误");
        assertFalse(bind.isFinishing());
        // A wrong code binds nothing: no server user has the new phone.
        assertNull(server.userByPhone(phone));
    }

    @Test
    public void bindAClubOnceAndSeeItOnTheEditScreenAgain() {
        String phone = newUser("0");
        loginAs(phone);
        IndexActivity index = personalTab();
        click(personal().findViewById(R.id.person_edit));
        EditInfoActivity edit = start(EditInfoActivity.class, next(index));
        assertEquals("未绑定", text(edit, R.id.person_club_text));
        click(edit.findViewById(R.id.editinfo_club));
        Intent toClub = next(edit);
        BindClubActivity club = start(BindClubActivity.class, toClub);
        RecyclerView rows = club.findViewById(R.id.swipe_target);
        // Waiting for the holder at position 1 makes sure at least two clubs are laid out before
        // the second is clicked.
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // The list shows one row per supplier on the server.
        assertEquals(server.suppliers.size(), rows.getAdapter().getItemCount());
        String second = server.suppliers.get(1).getAsJsonObject().get("supplier_name").getAsString();
        assertTrue(texts(rows).contains(second));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(club::isFinishing);
        assertEquals("绑定成功", toast());
        // The chosen club is saved both on the server and in the preferences.
        assertEquals(second, server.userByPhone(phone).get("supplier_name").getAsString());
        assertEquals(second, userinfo().getString("supplier_name", null));
        giveResult(edit, toClub, club);
        assertEquals(second, text(edit, R.id.person_club_text));
        click(edit.findViewById(R.id.title_back));
        // title_back finishes the edit screen; its own intent, which the index started, is used to
        // return its result.
        giveResult(index, edit.getIntent(), edit);
        click(personal().findViewById(R.id.person_edit));
        assertEquals(second, text(start(EditInfoActivity.class, next(index)), R.id.person_club_text));

        // A second binding, of any club, is refused with the once-only toast and the server keeps
        // the first club.
        BindClubActivity again = start(BindClubActivity.class, null);
        RecyclerView list = again.findViewById(R.id.swipe_target);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("一个用户只能绑定一次会所", toast());
        assertEquals(second, server.userByPhone(phone).get("supplier_name").getAsString());
    }

    @Test
    public void profileScreensLeftBeforeTheirAnswersDropThemAndKeepWhatWasSaved() {
        loginAs(newUser("0"));
        ActivityController<BindClubActivity> club = Robolectric.buildActivity(BindClubActivity.class, null).setup();
        RecyclerView rows = club.get().findViewById(R.id.swipe_target);
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // The club click's choiceSupplier answer and the club lists' carClublist answers come only
        // after this block has destroyed the first screen and a second club screen, yet the chosen
        // club still reaches the preferences.
        answeredAfter(() -> {
            rows.findViewHolderForAdapterPosition(1).itemView.performClick();
            club.pause().stop().destroy();
            Robolectric.buildActivity(BindClubActivity.class, null).setup().pause().stop().destroy();
        }, "choiceSupplier", "carClublist");
        assertEquals(server.suppliers.get(1).getAsJsonObject().get("supplier_name").getAsString(),
                userinfo().getString("supplier_name", null));

        // Bound with its code, then a code asked for another phone, and left before both answers.
        String bound = newPhone();
        // Asking the code outside the screen lets the block type it at once, so addPhone goes out
        // before the screen is destroyed.
        post("sendmsg", "mobile=" + bound + "&codetype=3&sign=123456");
        String code = server.codes.get(bound);
        answeredAfter(() -> {
            ActivityController<BindPhoneActivity> bind = Robolectric.buildActivity(BindPhoneActivity.class, null).setup();
            type(bind.get(), R.id.editname, bound);
            type(bind.get(), R.id.edit_verifycode, code);
            click(bind.get().findViewById(R.id.title_save));
            // Another phone then asks a new code, so both the addPhone and the sendmsg answers
            // land on a destroyed screen.
            type(bind.get(), R.id.editname, newPhone());
            click(bind.get().findViewById(R.id.edit_verify));
            bind.pause().stop().destroy();
        }, "addPhone", "sendmsg");

        answeredAfter(() -> {
            ActivityController<EditInfoActivity> edit = Robolectric.buildActivity(EditInfoActivity.class, editIntent())
                    .setup();
            click(edit.get().findViewById(R.id.editinfo_name));
            // The name screen's result is given directly with the name extra instead of opening
            // that screen.
            shadowOf(edit.get()).receiveResult(next(edit.get()), Activity.RESULT_OK, new Intent().putExtra("name", "赵六"));
            click(edit.get().findViewById(R.id.editinfo_save));
            edit.pause().stop().destroy();
        }, "edituserInfo");
        // The edituserInfo answer, arriving after the edit screen was destroyed, still saved the
        // new name to the preferences.
        assertEquals("赵六", userinfo().getString("real_name", null));
    }

    /** Pulls the tab down, as a finger would, and lets the header go back up. */
    private static void pullToRefresh(View tab) {
        ((SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // 600 ms of looper time covers the header going back up; the refresh's data is awaited by
        // each caller's waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The intent the personal tab opens the edit screen with, from the stored user. */
    private static Intent editIntent() {
        Intent intent = new Intent();
        // Every key is copied even when it is missing, so absent values reach the edit screen as
        // null extras.
        for (String key : new String[]{"user_id", "user_name", "headimg", "user_money", "mobile_phone", "real_name",
                "sex", "userlv", "supplier_name"}) {
            intent.putExtra(key, userinfo().getString(key, null));
        }
        return intent;
    }

    /**
     * card is both car_id and car_card and prefixes the frame number, keeping each car distinct;
     * the car is added to server.cars, where tests later change or remove it.
     */
    private static JsonObject car(String userId, String info, String card, String isDefault) {
        JsonObject car = new JsonObject();
        for (String[] kv : new String[][]{{"car_id", card}, {"user_id", userId}, {"car_info", info}, {"car_card", card},
                {"car_frame", "LSV" + card}, {"buy_car", "2020-1-1"}, {"car_kilometre", "1000"},
                {"is_default", isDefault}, {"car_type_id", "8"}}) {
            car.addProperty(kv[0], kv[1]);
        }
        server.cars.add(car);
        return car;
    }

    /** Writes a 200x100 PNG, as an album or a camera would hold it. */
    private static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        // 200 by 100 blue pixels, compressed as lossless PNG at quality 100.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void assertPng(byte[] upload) {
        assertNotNull(upload);
        // A PNG file starts with byte 0x89 followed by the letters PNG, so the first four uploaded
        // bytes must match them.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(upload, 4));
    }
}

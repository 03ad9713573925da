/*
 * Exercises the home tab and the screens it leads to: banners and tiles, hot parts paging, the
 * city picker and located city, scanning a merchant's code into its pay page, installment and
 * insurance forms, road trips, and the refusals and dropped late answers. CityGeocoder replaces
 * the device Geocoder so the located city is whatever a test sets in its static field, and noCity
 * clears it after each test. Tests follow each tap through started intents and hand results
 * between activities with receiveResult, then check server.applications and server.users for what
 * arrived. The helpers at the end wrap the repeated steps: opening home, reading rows, paging,
 * filling forms, picking a car type, granting permissions and scanning.
 */
package com.cts.cloudcar.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.AppTest;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.home.DqActivity;
import com.cts.cloudcar.ui.home.FillinInfoActivity;
import com.cts.cloudcar.ui.home.FillinInfoBxActivity;
import com.cts.cloudcar.ui.home.InstallmentActivity;
import com.cts.cloudcar.ui.home.SaoActivity;
import com.cts.cloudcar.ui.home.SecondActivity;
import com.cts.cloudcar.ui.login.LoginActivity;
import com.cts.cloudcar.ui.personal.mycar.CarTypeActivity;
import com.cts.cloudcar.ui.product.ProductDetailActivity;
import com.cts.cloudcar.ui.roadtrip.RoadTripActivity;
import com.cts.cloudcar.ui.roadtrip.RoadTripApplyActivity;
import com.cts.cloudcar.ui.roadtrip.RoadTripDetailActivity;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * The home tab: banners, tiles, hot parts, the city, scanning a merchant's code, installments,
 * insurance and road trips, through the app's own screens against the API stand-in.
 */
@Config(shadows = HomeTest.CityGeocoder.class)
public class HomeTest extends AppTest {

    /** The Geocoder of the device: every place lies in the city set here (none when null). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static because Robolectric creates the shadow instance itself; a test sets it before the
         * app asks the geocoder.
         */
        static String city;

        /**
         * Ignores the coordinates and maxResults: any position yields one Address whose locality
         * is city, or an empty list when city is null.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (city == null) {
                return Collections.emptyList();
            }
            Address a = new Address(Locale.CHINA);
            a.setLocality(city);
            return Collections.singletonList(a);
        }
    }

    @After
    public void noCity() {
        // Cleared after each test so a city set by one test can't answer another test's lookups.
        CityGeocoder.city = null;
    }

    // ---- jobs ----

    @Test
    public void homeShowsBannersTilesAndPagesHotParts() {
        IndexActivity index = home();
        View home = homeView();
        // Waits for the sixth tile and the road-trip label, after which the tile labels checked
        // below are filled.
        waitFor(() -> home.findViewById(R.id.home_serve_lin6).getVisibility() == View.VISIBLE
                && "自驾游".equals(text(home, R.id.home_zjy_tv)));
        assertEquals("洗车美容", text(home, R.id.home_serve_t1));
        assertEquals("更多服务", text(home, R.id.home_serve_t6));
        assertEquals("分期购车", text(home, R.id.home_fqgc_tv));

        // The banner holds the 3 pictures of 郑州市, the ad banner 2; both turn every 4 s.
        ViewPager banner = pager(home, R.id.convenientBanner);
        ViewPager ads = pager(home, R.id.convenientBanner2);
        // Each pager starts at 30 times its picture count (3 × 30 = 90, 2 × 30 = 60) inside an
        // adapter of 300 times as many pages (3 × 300 = 900); one 4000 ms step of the main looper
        // moves each on by exactly one page.
        waitFor(() -> banner.getCurrentItem() == 90 && ads.getCurrentItem() == 60);
        assertEquals(3 * 300, banner.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(91, banner.getCurrentItem());
        assertEquals(61, ads.getCurrentItem());

        // Hot parts come six per page: 6 at first, 12 after a load-more, and a refresh goes back
        // to the first page's 6 with the same top row.
        RecyclerView parts = home.findViewById(R.id.home_recy);
        assertEquals(6, parts.getAdapter().getItemCount());
        assertEquals("美孚一号全合成机油 4L", rowText(parts, 0, R.id.pj_item_name));
        loadMore(home);
        waitFor(() -> parts.getAdapter().getItemCount() == 12);
        assertEquals("米其林浩悦轮胎 205/55R16", rowText(parts, 6, R.id.pj_item_name));
        refresh(home);
        waitFor(() -> parts.getAdapter().getItemCount() == 6);
        assertEquals("美孚一号全合成机油 4L", rowText(parts, 0, R.id.pj_item_name));

        // Row 2's part opens its detail with id "3", passed as a string extra.
        row(parts, 2).performClick();
        Intent detail = shadowOf(index).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
    }

    @Test
    public void serviceTileCallsShowsItsToastOrOpensTheClubTab() {
        IndexActivity index = home();
        View home = homeView();
        waitFor(() -> home.findViewById(R.id.home_serve_lin6).getVisibility() == View.VISIBLE);

        // Calling needs CALL_PHONE: it is asked for first, and the call goes out once granted.
        click(home.findViewById(R.id.home_serve_lin5));
        // The permission request shows up as a started activity; grantAsked checks it and answers
        // granted, and only then does the call intent appear.
        grantAsked(index, Manifest.permission.CALL_PHONE);
        Intent call = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:037166668888", call.getDataString());

        click(home.findViewById(R.id.home_serve_lin6));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());

        // home_serve_lin1 moves the index pager to page 1 and sets the club page's service type to
        // the tapped tile's label.
        click(home.findViewById(R.id.home_serve_lin1));
        assertEquals(1, ((ViewPager) index.findViewById(R.id.index_pagers)).getCurrentItem());
        View club = IndexActivity.fragmentList.get(1).getView();
        assertEquals("洗车美容", text(club, R.id.club_servetype_text));
        RecyclerView clubs = club.findViewById(R.id.swipe_target);
        // The merchants of 郑州市 that offer 洗车美容.
        waitFor(() -> clubs.getAdapter().getItemCount() == 2);
    }

    @Test
    public void scanAsksForTheCameraAndOpensOnceItIsGranted() {
        // Logged in, so the scan button reaches the permission step rather than the login toast
        // seen in loggedOutPathsAskForLoginFirst.
        loginAs(newUser("0"));
        IndexActivity index = home();
        click(homeView().findViewById(R.id.home_mes));
        grantAsked(index, Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult toScan = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(SecondActivity.class.getName(), toScan.intent.getComponent().getClassName());
        // Request code 6 is the one scan later uses to hand the scanner's answer back to the
        // index.
        assertEquals(6, toScan.requestCode);
    }

    @Test
    public void aRecreatedIndexWorksOnThePagesItShows() {
        // A rotation makes the index again; a login then refreshes the personal page it shows.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // fragmentList is read after the recreate, so the check below shows the login refresh
        // reaching the personal page the new index shows.
        controller.recreate();
        loginAs(newUser("5.00"));
        View personal = IndexActivity.fragmentList.get(3).getView();
        waitFor(() -> "5.00".equals(text(personal, R.id.person_yunbi)));

        // The session runs out (31 days) on the open personal page, then the index is made again:
        // the page comes back with its tab lit, and waits for a login.
        click(controller.get().findViewById(R.id.index_bt4));
        // Stores a day 31 days back, in yyyyMMdd form, as "date" in the userinfo preferences; that
        // age is what makes the session count as run out.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -31);
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("date", new SimpleDateFormat("yyyyMMdd").format(past.getTime())).commit();
        controller.recreate();
        IndexActivity index = controller.get();
        ViewPager pager = index.findViewById(R.id.index_pagers);
        // The recreated index comes back on page 3 with index_te4 in find_rg, and tapping
        // index_bt1 still moves the pager to 0.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(index.getResources().getColor(R.color.find_rg), ((TextView) index.findViewById(R.id.index_te4)).getCurrentTextColor());
        click(index.findViewById(R.id.index_bt1));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void personalRefreshAnsweredAfterTheIndexClosedIsDropped() {
        loginAs(newUser("5.00"));
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        click(controller.get().findViewById(R.id.index_bt4));
        View personal = IndexActivity.fragmentList.get(3).getView();
        // Waits for the first load to end (loadView hidden) so the refresh below starts from a
        // settled page.
        waitFor(() -> personal.findViewById(R.id.loadView).getVisibility() == View.GONE);
        // Pulled to refresh (the user and the car), then left before the answers come: the user's
        // answer reaches a page without its activity, and is dropped.
        answeredAfter(() -> {
            ((SwipeToLoadLayout) personal.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
            controller.pause().stop().destroy();
        }, "getuserByid");
    }

    @Test
    public void pickedCityShowsOnHomeWithItsHotPartsAfterALoadMore() {
        IndexActivity index = home();
        // A load-more first leaves 12 rows, so the city change below must replace the list with
        // the new city's first page (2 rows) rather than add to it.
        loadMore(homeView());
        waitFor(() -> ((RecyclerView) homeView().findViewById(R.id.home_recy)).getAdapter().getItemCount() == 12);
        click(homeView().findViewById(R.id.home_dqxz));
        DqActivity dq = start(DqActivity.class, shadowOf(index).getNextStartedActivity());
        RecyclerView rv = dq.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // 4 hot cities, then 9 letters each with its cities (10).
        assertEquals(23, rv.getAdapter().getItemCount());
        // Row 0 is the first hot city, row 4 the first letter header and row 5 its first city; row
        // 1, picked below, is 洛阳市.
        assertEquals("郑州市", rowText(rv, 0, R.id.contact_name));
        assertEquals("A", rowText(rv, 4, R.id.character));
        assertEquals("安阳市", rowText(rv, 5, R.id.contact_name));

        // The side bar holds one view per letter, 10 in all, with Z at index 9.
        ViewGroup letters = dq.findViewById(R.id.cartype_letter);
        assertEquals(10, letters.getChildCount());
        TextView z = (TextView) letters.getChildAt(9);
        assertEquals("Z", z.getText().toString());
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        // Tapping Z scrolls far enough that position 21 or later is visible; tapping the first
        // letter scrolls back to position 0.
        click(z);
        assertTrue(lm.findFirstVisibleItemPosition() > 0 && lm.findLastVisibleItemPosition() >= 21);
        click(letters.getChildAt(0));
        assertEquals(0, lm.findFirstVisibleItemPosition());

        row(rv, 1).performClick();
        // Picking a city finishes the picker; home shows it, stores it through UserInfoUtils and
        // reloads its hot parts.
        assertTrue(dq.isFinishing());
        View home = homeView();
        assertEquals("洛阳市", text(home, R.id.home_dqxz_text));
        assertEquals("洛阳市", UserInfoUtils.getInstance().getLocation());
        RecyclerView parts = home.findViewById(R.id.home_recy);
        waitFor(() -> parts.getAdapter().getItemCount() == 2);
        assertEquals("嘉实多极护机油 4L", rowText(parts, 0, R.id.pj_item_name));
    }

    @Test
    public void locatedCityIsOfferedAndTheLocateButtonSwitchesToIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions and a last known GPS fix let the home page locate; CityGeocoder
        // answers 洛阳市 whatever the coordinates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.62);
        fix.setLongitude(112.45);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CityGeocoder.city = "洛阳市";

        IndexActivity index = home();
        View home = homeView();
        // About 3 s after the home page starts it locates, and offers the city that differs.
        waitFor(() -> prompt(index) != null);
        // prompt finds the dialog tied to this index; confirming closes it, toasts, and swaps the
        // home city and its hot parts.
        Dialog prompt = prompt(index);
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("是否切换到当前城市"));
        click(button(prompt, "确定"));
        assertFalse(prompt.isShowing());
        assertEquals("已修改为当前城市", ShadowToast.getTextOfLatestToast());
        assertEquals("洛阳市", text(home, R.id.home_dqxz_text));
        RecyclerView parts = home.findViewById(R.id.home_recy);
        waitFor(() -> parts.getAdapter().getItemCount() == 2);

        // With the geocoder now answering 郑州市, title_location in the picker locates again, closes
        // the picker and applies that city, bringing back 6 hot parts.
        CityGeocoder.city = "郑州市";
        click(home.findViewById(R.id.home_dqxz));
        DqActivity dq = start(DqActivity.class, shadowOf(index).getNextStartedActivity());
        click(dq.findViewById(R.id.title_location));
        assertTrue(dq.isFinishing());
        waitForToast("定位成功");
        assertEquals("郑州市", text(home, R.id.home_dqxz_text));
        assertEquals("郑州市", UserInfoUtils.getInstance().getLocation());
        waitFor(() -> parts.getAdapter().getItemCount() == 6);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedMerchantCodeOpensItsPayPage() throws Exception {
        // The user starts with a balance of 100.00, which the pay page shows and charges.
        String phone = newUser("100.00");
        loginAs(phone);
        IndexActivity index = home();
        // The code holds the text "3", which reaches the pay page as business_id=3.
        scan(index, qr("3"));
        Intent sao = shadowOf(index).getNextStartedActivity();
        assertEquals(SaoActivity.class.getName(), sao.getComponent().getClassName());
        SaoActivity pay = start(SaoActivity.class, sao);
        String url = shadowOf((android.webkit.WebView) pay.findViewById(R.id.news_detail_web)).getLastLoadedUrl();
        assertEquals(System.getProperty("app.host") + "yunapp/user_pay.php?user_id=" + userId(phone) + "&business_id=3", url);
        String html = fetch(url, null);
        // The page names the merchant, the user by their phone from its eighth character on, and
        // the balance.
        assertTrue(html.contains("二七轮胎快修") && html.contains("用户" + phone.substring(7)) && html.contains("100.00"));
        // Sending a money value pays it: 100.00 − 30 = 70.00, then 70.00 − 50.5 = 19.50, and the
        // server's user_money follows each time.
        html = fetch(url, "money=30");
        assertTrue(html.contains("支付成功") && html.contains("70.00"));
        assertEquals("70.00", server.userByPhone(phone).get("user_money").getAsString());
        html = fetch(url, "money=50.5");
        assertTrue(html.contains("支付成功") && html.contains("19.50"));
        assertEquals("19.50", server.userByPhone(phone).get("user_money").getAsString());
        // 20 is more than 19.50, so the page refuses and the balance stays.
        assertTrue(fetch(url, "money=20").contains("余额不足"));
        assertEquals("19.50", server.userByPhone(phone).get("user_money").getAsString());

        // A picture with no code in it.
        scan(index, new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB));
        // The blank picture holds no code: the index toasts and starts nothing.
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void installmentApplicationReachesTheServer() {
        String phone = newUser("0");
        loginAs(phone);
        IndexActivity index = home();
        click(homeView().findViewById(R.id.home_fqgc));
        InstallmentActivity plans = start(InstallmentActivity.class, shadowOf(index).getNextStartedActivity());
        // installment_check_30 closes the plan list and opens the form for that plan, which
        // records it as car_msg 分期购车30％.
        click(plans.findViewById(R.id.installment_check_30));
        assertTrue(plans.isFinishing());
        FillinInfoActivity form = start(FillinInfoActivity.class, shadowOf(plans).getNextStartedActivity());
        assertEquals("宝马", pickCarType(form));

        submit(form, "张三", "13912345678", "410101199001011234");
        // The form finishes once the server accepts; the stored application holds its kind, the
        // user's id as the server records it and the form's values.
        waitFor(form::isFinishing);
        assertEquals("申请已提交，请等待客服联系", ShadowToast.getTextOfLatestToast());
        JsonObject a = lastApplication();
        assertEquals("installment", a.get("kind").getAsString());
        assertEquals(server.userByPhone(phone).get("user_id").getAsString(), a.get("user_id").getAsString());
        assertEquals("分期购车30％", a.get("car_msg").getAsString());
        assertEquals("2", a.get("cartype").getAsString());
        assertEquals("张三", a.get("name").getAsString());
    }

    @Test
    public void insuranceApplicationReachesTheServer() {
        String phone = newUser("0");
        loginAs(phone);
        IndexActivity index = home();
        click(homeView().findViewById(R.id.home_gmbx));
        FillinInfoBxActivity form = start(FillinInfoBxActivity.class, shadowOf(index).getNextStartedActivity());
        // The insurance form goes through the same pickCarType and submit steps, since the forms
        // share the fillin ids.
        assertEquals("宝马", pickCarType(form));
        submit(form, "李四", "13912345679", "410101199001015678");
        waitFor(form::isFinishing);
        assertEquals("投保申请已提交，请等待客服联系", ShadowToast.getTextOfLatestToast());
        JsonObject a = lastApplication();
        assertEquals("insurance", a.get("kind").getAsString());
        assertEquals(server.userByPhone(phone).get("user_id").getAsString(), a.get("user_id").getAsString());
        assertEquals("李四", a.get("name").getAsString());
    }

    @Test
    public void roadTripApplicationClosesTheDetail() {
        String phone = newUser("0");
        loginAs(phone);
        IndexActivity index = home();
        click(homeView().findViewById(R.id.home_zjy));
        RoadTripActivity trips = start(RoadTripActivity.class, shadowOf(index).getNextStartedActivity());
        RecyclerView rv = trips.findViewById(R.id.swipe_target);
        ViewPager banner = pager(trips.getWindow().getDecorView(), R.id.convenientBanner);
        // Waits for three trips and for the trip banner's starting page 60.
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && banner.getCurrentItem() == 60);
        assertEquals("嵩山少林两日自驾游", rowText(rv, 0, R.id.item_text1));

        row(rv, 0).performClick();
        RoadTripDetailActivity detail = start(RoadTripDetailActivity.class, shadowOf(trips).getNextStartedActivity());
        assertEquals("嵩山少林两日自驾游", text(detail.getWindow().getDecorView(), R.id.title_title));
        // The title comes from the list row, while the detail fields appear only after the
        // detail's own request returns.
        waitFor(() -> "登封嵩山少林寺".equals(text(detail.getWindow().getDecorView(), R.id.road_detail_mdd)));
        assertEquals("请携带身份证，注意防晒。", text(detail.getWindow().getDecorView(), R.id.road_detail_attention));

        click(detail.findViewById(R.id.road_detail_bt));
        Intent toApply = shadowOf(detail).getNextStartedActivity();
        RoadTripApplyActivity apply = start(RoadTripApplyActivity.class, toApply);
        submit(apply, "王五", "13912345670", "410101199001019999");
        waitFor(apply::isFinishing);
        assertEquals("报名成功，请保持电话畅通", ShadowToast.getTextOfLatestToast());
        // The apply screen ends with RESULT_OK; delivering that result to the detail screen below
        // is what closes it.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        JsonObject a = lastApplication();
        assertEquals("roadtrip", a.get("kind").getAsString());
        assertEquals("1", a.get("aself_id").getAsString());
        assertEquals(server.userByPhone(phone).get("user_id").getAsString(), a.get("user_id").getAsString());

        shadowOf(detail).receiveResult(toApply, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }

    // ---- rules ----

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        loginAs(newUser("0"));
        // Noted so the test can show none of the three refused forms adds an application.
        int before = server.applications.size();

        Intent plan = new Intent(RuntimeEnvironment.getApplication(), FillinInfoActivity.class).putExtra("type", "全款购车");
        FillinInfoActivity installment = start(FillinInfoActivity.class, plan);
        // The installment form gets its plan through the type extra; no car type is picked, so it
        // lacks a field though the three text fields are filled.
        submit(installment, "张三", "13912345678", "410101199001011234"); // no car type
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        FillinInfoBxActivity insurance = start(FillinInfoBxActivity.class, null);
        submit(insurance, "", "", "");
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        RoadTripApplyActivity trip = start(RoadTripApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoadTripApplyActivity.class).putExtra("id", "1"));
        submit(trip, "王五", "", "410101199001019999");
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());

        // Each refused form stays open.
        for (Activity form : new Activity[]{installment, insurance, trip}) {
            assertFalse(form.isFinishing());
        }
        // Gives any answer that was wrongly sent time to arrive before the count is checked.
        idleABit();
        assertEquals(before, server.applications.size());
    }

    @Test
    public void loggedOutPathsAskForLoginFirst() {
        // Camera granted in advance so the scan tap's outcome depends only on the missing login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IndexActivity index = home();
        click(homeView().findViewById(R.id.home_mes));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(index).getNextStartedActivity());

        InstallmentActivity plans = start(InstallmentActivity.class, null);
        // installment_check_0 while logged out opens LoginActivity for result with request code 1
        // and tag 1, and the plan list stays open.
        click(plans.findViewById(R.id.installment_check_0));
        ShadowActivity.IntentForResult login = shadowOf(plans).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.requestCode);
        assertEquals(1, login.intent.getIntExtra("tag", 0));
        assertFalse(plans.isFinishing());

        int before = server.applications.size();
        RoadTripApplyActivity trip = start(RoadTripApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoadTripApplyActivity.class).putExtra("id", "1"));
        // A filled trip form sends a logged-out user to login and stores no application.
        submit(trip, "王五", "13912345670", "410101199001019999");
        assertEquals(LoginActivity.class.getName(), shadowOf(trip).getNextStartedActivity().getComponent().getClassName());
        idleABit();
        assertEquals(before, server.applications.size());
    }

    @Test
    public void hotPartsStopAtTheLastPageAndEmptyForACityWithoutShop() {
        IndexActivity index = home();
        View home = homeView();
        RecyclerView parts = home.findViewById(R.id.home_recy);
        // Pages of 6, 12, then 14 rows: the third page holds only 2 parts.
        loadMore(home);
        waitFor(() -> parts.getAdapter().getItemCount() == 12);
        loadMore(home);
        waitFor(() -> parts.getAdapter().getItemCount() == 14);
        // Page 4 is past the end (406): nothing is added.
        loadMore(home);
        idleABit();
        assertEquals(14, parts.getAdapter().getItemCount());

        // 北京市 has no shop (418): its hot parts are empty.
        click(home.findViewById(R.id.home_dqxz));
        DqActivity dq = start(DqActivity.class, shadowOf(index).getNextStartedActivity());
        RecyclerView rv = dq.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Row 2 of the picker is 北京市.
        assertEquals("北京市", rowText(rv, 2, R.id.contact_name));
        row(rv, 2).performClick();
        waitFor(() -> parts.getAdapter().getItemCount() == 0);
        assertEquals("北京市", text(home, R.id.home_dqxz_text));
    }

    @Test
    public void otherCodesToastAndKeepTheForm() {
        String phone = newUser("0");
        loginAs(phone);
        // A trip the stand-in doesn't know (406).
        RoadTripDetailActivity unknown = start(RoadTripDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoadTripDetailActivity.class).putExtra("id", "999"));
        waitForToast("暂无数据");
        // The detail screen stays open after its toast.
        assertFalse(unknown.isFinishing());

        // A second application for the same trip (428).
        Intent toApply = new Intent(RuntimeEnvironment.getApplication(), RoadTripApplyActivity.class).putExtra("id", "2");
        // The same intent (trip id "2") opens both forms; the first application succeeds and
        // closes its form, the second is refused.
        RoadTripApplyActivity first = start(RoadTripApplyActivity.class, toApply);
        submit(first, "王五", "13912345670", "410101199001019999");
        waitFor(first::isFinishing);
        RoadTripApplyActivity again = start(RoadTripApplyActivity.class, toApply);
        submit(again, "王五", "13912345670", "410101199001019999");
        waitForToast("您已报名该路线");
        assertFalse(again.isFinishing());

        // A user the stand-in no longer holds (427 and 447).
        server.users.remove(server.userByPhone(phone));
        FillinInfoActivity installment = start(FillinInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FillinInfoActivity.class).putExtra("type", "全款购车"));
        pickCarType(installment);
        submit(installment, "张三", "13912345678", "410101199001011234");
        waitForToast("请先登录");
        assertFalse(installment.isFinishing());
        // Cleared so the second wait needs a fresh toast and not the installment form's.
        ShadowToast.reset();
        FillinInfoBxActivity insurance = start(FillinInfoBxActivity.class, null);
        pickCarType(insurance);
        submit(insurance, "张三", "13912345678", "410101199001011234");
        waitForToast("请先登录");
        assertFalse(insurance.isFinishing());
    }

    @Test
    public void roadTripScreensLeftBeforeTheirAnswersDropThem() {
        RoadTripActivity trips = start(RoadTripActivity.class, null);
        RecyclerView rv = trips.findViewById(R.id.swipe_target);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        row(rv, 0).performClick();
        Intent toDetail = shadowOf(trips).getNextStartedActivity();
        // Both screens are set up and destroyed at once inside answeredAfter; the names are the
        // endpoints these screens call.
        answeredAfter(() -> {
            Robolectric.buildActivity(RoadTripDetailActivity.class, toDetail).setup().pause().stop().destroy();
            Robolectric.buildActivity(RoadTripActivity.class, null).setup().pause().stop().destroy();
        }, "selfimg", "selfyouList", "selfyouInfo");
    }

    @Test
    public void homeScreensLeftBeforeTheirAnswersDropThem() {
        loginAs(newUser("0"));
        answeredAfter(() -> {
            Robolectric.buildActivity(DqActivity.class, null).setup().pause().stop().destroy();
            ActivityController<FillinInfoBxActivity> insurance = Robolectric.buildActivity(FillinInfoBxActivity.class, null).setup();
            ((TextView) insurance.get().findViewById(R.id.fillin_clfl)).setText("宝马");
            submit(insurance.get(), "李四", "13912345679", "410101199001015678");
            insurance.pause().stop().destroy();
            ActivityController<RoadTripApplyActivity> trip = Robolectric.buildActivity(RoadTripApplyActivity.class,
                    new Intent().putExtra("id", "1")).setup();
            submit(trip.get(), "王五", "13912345670", "410101199001019999");
            trip.pause().stop().destroy();
        }, "getLocations2", "baoxianBuy", "selfyou");
        // The merchant's pay page, too, may finish loading after its screen was left.
        ActivityController<SaoActivity> pay = Robolectric.buildActivity(SaoActivity.class, new Intent().putExtra("id", "3")).setup();
        android.webkit.WebView web = pay.get().findViewById(R.id.news_detail_web);
        pay.pause().stop().destroy();
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    // ---- helpers ----

    /** The index as the launcher opens it, once the home page's hot parts have arrived. */
    private static IndexActivity home() {
        // Opens the index with an explicit intent and waits for the first hot parts, so the home
        // page has loaded before a test taps.
        IndexActivity index = start(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        RecyclerView parts = homeView().findViewById(R.id.home_recy);
        waitFor(() -> parts.getAdapter().getItemCount() > 0);
        return index;
    }

    private static View homeView() {
        // Page 0 of the index's static fragment list is the home page.
        return IndexActivity.fragmentList.get(0).getView();
    }

    private static ViewPager pager(View root, int bannerId) {
        // The banner view holds its ViewPager as its first child.
        return (ViewPager) ((ViewGroup) root.findViewById(bannerId)).getChildAt(0);
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling then idling lays the row out; for a position off screen
        // findViewHolderForAdapterPosition would return null and itemView would throw.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return text(row(rv, position), id);
    }

    private static void refresh(View home) {
        // Moves the main looper's clock 600 ms ahead before the refresh, so delayed work left by a
        // preceding load-more runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((SwipeToLoadLayout) home.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
    }

    private static void loadMore(View home) {
        ((SwipeToLoadLayout) home.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
    }

    /** Lets an answer that should not change anything arrive. */
    private static void idleABit() {
        // Idles over and over for half a second of wall time rather than once, so work posted to
        // the main looper from other threads during that time also runs.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Checks that the index's last start asked for this permission and grants it, as the system's dialog would. */
    private static void grantAsked(Activity index, String permission) {
        // The permission dialog appears as an activity started for result with
        // ACTION_REQUEST_PERMISSIONS; the same start is drained from the plain list so the
        // assertNull proves nothing else started.
        ShadowActivity.IntentForResult dialog = shadowOf(index).getNextStartedActivityForResult();
        shadowOf(index).getNextStartedActivity(); // the same start, kept in the plain list too
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.intent.getAction());
        assertNull(shadowOf(index).getNextStartedActivity());
        ShadowActivity.PermissionsRequest asked = shadowOf(index).getLastRequestedPermission();
        assertArrayEquals(new String[] {permission}, asked.requestedPermissions);
        // The grant at app level makes later permission checks pass; onRequestPermissionsResult is
        // called with the activity's own request code, then the looper is idled so the granted
        // action runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        index.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The city prompt that this index's home page shows. */
    private static Dialog prompt(Activity index) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog's context wraps the activity that made it, so comparing the base context
            // leaves out dialogs of other activities; null means none is showing.
            if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == index) {
                return d;
            }
        }
        return null;
    }

    private static View button(Dialog dialog, String label) {
        List<View> found = new ArrayList<>();
        // The first view whose text matches the label is returned; with no match found.get(0)
        // throws IndexOutOfBoundsException.
        dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Fills the form's name, phone and ID number and confirms. */
    private static void submit(Activity form, String name, String tel, String idNumber) {
        ((EditText) form.findViewById(R.id.fillin_name)).setText(name);
        ((EditText) form.findViewById(R.id.fillin_phone)).setText(tel);
        ((EditText) form.findViewById(R.id.fillin_sfzh)).setText(idNumber);
        // fillin_qr confirms; the fields are set first so the form reads all three.
        click(form.findViewById(R.id.fillin_qr));
    }

    /** Opens the car types from the form, checks the letters and picks 宝马; returns what the form shows. */
    private static String pickCarType(Activity form) {
        // fillin_clfl_re opens CarTypeActivity for result code 1; the letter bar's child 2 and
        // list row 2 are both "B", and row 3 is 宝马.
        click(form.findViewById(R.id.fillin_clfl_re));
        ShadowActivity.IntentForResult toTypes = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(1, toTypes.requestCode);
        CarTypeActivity types = start(CarTypeActivity.class, toTypes.intent);
        RecyclerView rv = types.findViewById(R.id.swipe_target);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        ViewGroup letters = types.findViewById(R.id.cartype_letter);
        assertEquals("B", ((TextView) letters.getChildAt(2)).getText().toString());
        assertEquals("B", rowText(rv, 2, R.id.character));
        assertEquals("宝马", rowText(rv, 3, R.id.contact_name));
        row(rv, 3).performClick();
        assertTrue(types.isFinishing());
        // Robolectric does not carry the result across by itself, so the picker's result code and
        // intent are passed to the form, which then shows the choice in fillin_clfl.
        shadowOf(form).receiveResult(toTypes.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        return text(form.getWindow().getDecorView(), R.id.fillin_clfl);
    }

    private static JsonObject lastApplication() {
        // The newest stored application; throws when none has been stored.
        return server.applications.get(server.applications.size() - 1).getAsJsonObject();
    }

    /** A picture of a QR code holding text. */
    private static BufferedImage qr(String text) throws Exception {
        // Encodes text into a 300×300 matrix, then paints set modules black and the rest white.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return img;
    }

    /**
     * Taps the scan button (camera allowed), takes picture as the photo and hands what the scanner
     * gives back to the index (request 6).
     */
    private static void scan(IndexActivity index, BufferedImage picture) throws Exception {
        // Granting the camera first makes the tap start the scanner directly, with no permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(homeView().findViewById(R.id.home_mes));
        ShadowActivity.IntentForResult toScan = shadowOf(index).getNextStartedActivityForResult();
        shadowOf(index).getNextStartedActivity(); // the same start, kept in the plain list too
        assertEquals(SecondActivity.class.getName(), toScan.intent.getComponent().getClassName());
        assertEquals(6, toScan.requestCode);
        SecondActivity scanner = start(SecondActivity.class, toScan.intent);
        // The scanner asks for a photo at EXTRA_OUTPUT; the test writes the PNG there and returns
        // RESULT_OK with no data, playing the camera's part.
        Intent camera = shadowOf(scanner).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        ImageIO.write(picture, "png", new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, null);
        // The scanner finishes with RESULT_OK, and its result intent goes to the index under
        // request 6, which opens SaoActivity or toasts a failure as
        // scannedMerchantCodeOpensItsPayPage checks.
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(index).receiveResult(toScan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }
}

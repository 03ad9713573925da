/*
 * Drives the club tab and the screens reached from it. It covers listing merchants for the stored
 * city, the service-class and sort panels, search and locating, a merchant's detail page with
 * collecting and navigation, and booking a service. Each test opens screens through Robolectric,
 * waits on list counts or toasts, then checks views and the server object's merchants, bookings
 * and collections lists. The index field holds the last IndexActivity opened, and club and
 * clubView reach the club fragment through the static IndexActivity.fragmentList. CityGeocoder
 * makes every Geocoder lookup return one Address set by the test.
 */
package com.cts.cloudcar.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.AppTest;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.club.ClubDetailActivity;
import com.cts.cloudcar.ui.club.MDJSActivity;
import com.cts.cloudcar.ui.club.OrderActivity;
import com.cts.cloudcar.ui.club.ServiceTypeActivity;
import com.cts.cloudcar.ui.club.ZXPPActivity;
import com.cts.cloudcar.ui.home.ClubFragment;
import com.cts.cloudcar.ui.home.HomeFragment;
import com.cts.cloudcar.ui.personal.MyCollectActivity;
import com.cts.cloudcar.ui.personal.MySubscribeActivity;
import com.cts.cloudcar.ui.personal.mycar.CarTypeActivity;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Issue 6: the club tab (merchants, service classes, search, locate), a merchant's page and booking
 * a service, through the app's screens against the API stand-in.
 */
public class ClubTest extends AppTest {

    /**
     * Assigned by clubList, and directly by one test. It is read when taking intents the index
     * started and when sending it the back key.
     */
    private IndexActivity index;

    // ---- jobs ----

    @Test
    public void merchantListShowsTheStoredCitysMerchants() {
        // The stored city's four merchants come back in this order. Row 0 is then checked for its
        // address, bond text and an image URL ending in the picture path.
        RecyclerView rv = clubList();
        assertEquals(Arrays.asList("金水汽车服务店", "中原汽车养护中心", "二七轮胎快修", "郑东车美汇"),
                column(rv, R.id.club_item_name));
        View row = rv.getChildAt(0);
        assertEquals("郑州市金水区花园路88号", text(row, R.id.club_item_address));
        assertEquals("保障金5000.00", text(row, R.id.club_item_bond));
        assertTrue(((NetworkImageView) row.findViewById(R.id.club_item_img)).getImageURL().endsWith("img/business.png"));
    }

    @Test
    public void serviceClassFilterSortAndClosingThePanel() {
        RecyclerView rv = clubList();
        click(clubView(R.id.club_servetype));
        // The service-class and sort panels are one PopupWindow, taken as the application's latest
        // popup. Later steps keep this same object to check whether it is showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView classes = popup.getContentView().findViewById(R.id.club_popup1_rv);
        waitFor(() -> classes.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("洗车美容", "保养维修", "轮胎服务", "钣金喷漆"), column(classes, R.id.club_popup_item_ck));
        // Adapter position 2 is the third class. Picking it sets the tab's label, closes the panel
        // and reloads the list, which shrinks to the two merchants offering that class.
        click(classes.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("轮胎服务", text(clubView(R.id.club_servetype_text)));
        assertFalse(popup.isShowing());
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("金水汽车服务店", "二七轮胎快修"), column(rv, R.id.club_item_name));

        // The sort button reopens the same popup, and its second button picks the nearest-first
        // sort and closes the panel.
        click(clubView(R.id.club_sort));
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.club_popup2_bt2));
        assertEquals("距离最近", text(clubView(R.id.club_sort_text)));
        assertFalse(popup.isShowing());

        click(clubView(R.id.club_servetype));
        // Tapping the panel's dimmed background closes it without choosing anything.
        click(popup.getContentView().findViewById(R.id.club_popup_bg));
        assertFalse(popup.isShowing());
        click(clubView(R.id.club_servetype));
        assertTrue(popup.isShowing());
        // The back key, sent through the index's onKeyDown, also closes an open panel and sets the
        // fragment's tag_popup back to 0.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isShowing());
        assertEquals(0, club().tag_popup);
    }

    @Test
    public void searchShowsTheMatchingMerchants() {
        RecyclerView rv = clubList();
        // search fills club_search and fires the keyboard's send action, then idles the main
        // looper so the request starts.
        search("保养");
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("金水汽车服务店", "中原汽车养护中心"), column(rv, R.id.club_item_name));
    }

    /**
     * The CityGeocoder shadow makes every Geocoder return the Address set below, whatever
     * coordinates it is asked about.
     */
    @Test
    @Config(shadows = ClubTest.CityGeocoder.class)
    public void locateShowsTheAddressAndStoresTheCity() {
        // Location permissions are granted and a current GPS fix is set as the last known one, so
        // the locate button has a position to look up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.66);
        fix.setLongitude(112.43);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address place = new Address(java.util.Locale.CHINA);
        place.setLocality("洛阳市");
        place.setAddressLine(0, "洛阳市西工区中州中路1号");
        // getFromLocation returns this static field, so it must be set before the locate tap.
        CityGeocoder.place = place;

        clubList();
        click(clubView(R.id.club_location));
        waitForToast("定位成功");
        // The Address's first line is shown in the club tab, and its locality is both stored as
        // the user's city and shown on the home fragment at fragmentList position 0.
        assertEquals("洛阳市西工区中州中路1号", text(clubView(R.id.club_address_text)));
        assertEquals("洛阳市", UserInfoUtils.getInstance().getLocation());
        assertEquals("洛阳市", text(((HomeFragment) IndexActivity.fragmentList.get(0)).getView().findViewById(R.id.home_dqxz_text)));
    }

    @Test
    public void merchantPageShowsBannerDetailsBrandsIntroNavigationAndCollects() {
        // A logged-in user is needed because this test collects the merchant.
        loginAs(newUser("0"));
        RecyclerView rv = clubList();
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(index).getNextStartedActivity();
        // Tapping row 0 starts the detail page with the merchant's id "1" in the "id" extra.
        assertEquals("1", next.getStringExtra("id"));
        ClubDetailActivity detail = start(ClubDetailActivity.class, next);
        // The name and banner count are waited for rather than asserted, because they appear only
        // after the page's answers arrive.
        waitFor(() -> "金水汽车服务店".equals(text(detail.findViewById(R.id.businessDetails_name))));
        waitFor(() -> "共3张".equals(text(detail.findViewById(R.id.businessDetails_numBan))));
        assertEquals("洗车美容、保养维修、轮胎服务", text(detail.findViewById(R.id.businessDetails_ywfw)));
        assertEquals("037161230001", text(detail.findViewById(R.id.businessDetails_phone)));
        assertEquals("08:30-20:00", text(detail.findViewById(R.id.businessDetails_time)));

        // The brands and intro rows each start a screen, which is built from the detail page's
        // next started intent.
        click(detail.findViewById(R.id.businessDetails_zxpp_ln));
        ZXPPActivity brands = start(ZXPPActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("美孚、米其林、3M", text(brands.findViewById(R.id.zxpp_text)));
        click(detail.findViewById(R.id.businessDetails_mdjs_ln));
        MDJSActivity intro = start(MDJSActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("高级技师3名，中级技师5名", text(intro.findViewById(R.id.mdjs_js)));
        assertEquals("8个工位", text(intro.findViewById(R.id.mdjs_gw)));
        assertEquals("四轮定位仪、自动洗车机", text(intro.findViewById(R.id.mdjs_wxsb)));
        assertEquals("休息区、免费WiFi", text(intro.findViewById(R.id.mdjs_fwss)));

        // The person_mysubscribe view here starts navigation: an intent tied to one map app
        // package, with a navi URI carrying the merchant's coordinates 34.792 and 113.668.
        click(detail.findViewById(R.id.person_mysubscribe));
        Intent navi = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertEquals("androidamap://navi?sourceApplication=云车驿站&lat=34.792&lon=113.668&dev=0", navi.getDataString());

        click(detail.findViewById(R.id.clubdetail_collect));
        waitForToast("收藏成功");
        // After collecting, the icon shows the filled mipmap, and MyCollectActivity then lists
        // exactly this one merchant.
        assertEquals(R.mipmap.club_collection_full, imageRes(detail.findViewById(R.id.clubdetail_collect_img)));
        MyCollectActivity collected = start(MyCollectActivity.class, null);
        RecyclerView list = collected.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("金水汽车服务店"), column(list, R.id.club_item_name));
    }

    @Test
    public void bookAServiceShowsInMyBookings() {
        String phone = newUser("0");
        loginAs(phone);
        ClubDetailActivity detail = start(ClubDetailActivity.class, new Intent().putExtra("id", "1"));
        click(detail.findViewById(R.id.clubdetail_order));
        OrderActivity order = start(OrderActivity.class, shadowOf(detail).getNextStartedActivity());

        // The car type from CarTypeActivity.
        click(order.findViewById(R.id.order_clfl));
        // getNextStartedActivityForResult keeps the request code with the intent, so giveResult
        // can send the picked value back under it.
        ShadowActivity.IntentForResult forCar = shadowOf(order).getNextStartedActivityForResult();
        CarTypeActivity cars = start(CarTypeActivity.class, forCar.intent);
        RecyclerView carList = cars.findViewById(R.id.swipe_target);
        waitFor(() -> carList.getAdapter().getItemCount() > 0);
        // Rows are only child views once the list has been laid out, so layout runs before each
        // findViewHolderForAdapterPosition here.
        layout(carList);
        // The car type at adapter position 1 is the one the order form then shows.
        click(carList.findViewHolderForAdapterPosition(1).itemView);
        giveResult(order, forCar, cars);
        assertEquals("奥迪", text(order.findViewById(R.id.order_clfl_t)));

        // Two services ticked; they are still ticked when the list is opened again.
        click(order.findViewById(R.id.order_fwzl));
        ShadowActivity.IntentForResult forServices = shadowOf(order).getNextStartedActivityForResult();
        ServiceTypeActivity services = start(ServiceTypeActivity.class, forServices.intent);
        RecyclerView cells = services.findViewById(R.id.servtype_rv);
        waitFor(() -> cells.getAdapter().getItemCount() == 4);
        layout(cells);
        // Positions 0 and 2 are ticked. The form joins their names with a comma, and reopening the
        // list must show the same two still ticked.
        click(cells.findViewHolderForAdapterPosition(0).itemView);
        click(cells.findViewHolderForAdapterPosition(2).itemView);
        click(services.findViewById(R.id.sertype_qr));
        giveResult(order, forServices, services);
        assertEquals("精致洗车,小保养", text(order.findViewById(R.id.order_fwzl_t)));
        click(order.findViewById(R.id.order_fwzl));
        ServiceTypeActivity again = start(ServiceTypeActivity.class, shadowOf(order).getNextStartedActivityForResult().intent);
        RecyclerView cells2 = again.findViewById(R.id.servtype_rv);
        waitFor(() -> cells2.getAdapter().getItemCount() == 4);
        layout(cells2);
        List<Boolean> ticked = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ticked.add(((CheckBox) cells2.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.club_popup_item_ck)).isChecked());
        }
        // Two ticked cells, at positions 0 and 2, give true, false, true, false across the four
        // cells.
        assertEquals(Arrays.asList(true, false, true, false), ticked);

        // Date, then time, from the pickers the app shows.
        click(order.findViewById(R.id.order_yysj));
        DatePickerDialog date = (DatePickerDialog) order.getSupportFragmentManager().findFragmentByTag(OrderActivity.DATEPICKER_TAG);
        // The month is zero-based: day 18 of month 4 in 2030 is shown as "2030-5-18". With time 9
        // and 5 below, the full label is "2030-5-18  9:5", with no zero padding.
        date.onDayOfMonthSelected(2030, 4, 18);
        click(date.getView().findViewById(com.fourmob.datetimepicker.R.id.done));
        // Confirming the date opens the time picker, which is found as a fragment by its own tag.
        TimePickerDialog time = (TimePickerDialog) order.getSupportFragmentManager().findFragmentByTag(OrderActivity.TIMEPICKER_TAG);
        ((RadialPickerLayout) time.getView().findViewById(com.fourmob.datetimepicker.R.id.time_picker)).setTime(9, 5);
        click(time.getView().findViewById(com.fourmob.datetimepicker.R.id.done_button));
        assertEquals("2030-5-18  9:5", text(order.findViewById(R.id.order_yysj_t)));

        ((EditText) order.findViewById(R.id.order_et)).setText("顺便检查胎压");
        // Submitting sends the booking; the success toast and the form finishing show it was
        // accepted.
        click(order.findViewById(R.id.order_bt));
        waitForToast("预约成功");
        assertTrue(order.isFinishing());

        MySubscribeActivity mine = start(MySubscribeActivity.class, null);
        RecyclerView bookings = mine.findViewById(R.id.swipe_target);
        waitFor(() -> bookings.getAdapter().getItemCount() == 1);
        layout(bookings);
        View row = bookings.getChildAt(0);
        assertEquals("金水汽车服务店", text(row, R.id.mysub_businame));
        // My bookings joins the services with "、", while the order form used a comma.
        assertEquals("精致洗车、小保养", text(row, R.id.mysub_ser));
        assertEquals("2030-5-18  9:5", text(row, R.id.mysub_subtime));
        assertEquals("奥迪", text(row, R.id.mysub_carname));
        // The remark is not shown in the row, so it is checked on the server's most recent
        // booking.
        JsonObject booked = server.bookings.get(server.bookings.size() - 1).getAsJsonObject();
        assertEquals("顺便检查胎压", booked.get("postscript").getAsString());
    }

    // ---- rules ----

    @Test
    public void pagesAddUpToTheEndRefreshStartsAtPageOneAndACityWithoutMerchantsSaysSo() {
        // Twelve merchants in a city of their own give one full first page and two more rows. Each
        // text field is "i6-" + key + i, so the twelfth name is "i6-business_name12".
        for (int i = 1; i <= 12; i++) {
            JsonObject m = new JsonObject();
            for (String key : new String[]{"business_id", "business_name", "address", "business_img"}) {
                m.addProperty(key, "i6-" + key + i);
            }
            m.addProperty("location", "十二店市");
            m.addProperty("business_bond", "100.00");
            m.add("services", new JsonArray());
            server.merchants.add(m);
        }
        // clubList loads the merchants of the stored city, so this picks the twelve added above.
        UserInfoUtils.getInstance().setLocation("十二店市");
        RecyclerView rv = clubList();
        // The first page holds 10 rows. One load-more brings 12, and a further load-more only
        // shows the no-more-data toast.
        assertEquals(10, rv.getAdapter().getItemCount());
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) clubView(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("i6-business_name12", column(rv, R.id.club_item_name).get(11));
        swipe.setLoadingMore(true);
        waitForToast("没有更多数据了");
        assertEquals(12, rv.getAdapter().getItemCount());

        // Refreshing starts again from page one, so the count drops from 12 back to 10.
        swipe.setRefreshing(true);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Refreshing for a city with no merchants shows a toast and leaves the 10 rows already
        // listed.
        UserInfoUtils.getInstance().setLocation("北京市");
        swipe.setRefreshing(true);
        waitForToast("本市暂无代理");
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void reloadsAfterALoadMoreStartAtPageOneAndAnEmptySearchBringsBackTheList() {
        RecyclerView rv = clubList();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) clubView(R.id.swipeToLoadLayout);
        // The default city has only four merchants, so the first load-more already reaches the
        // end.
        swipe.setLoadingMore(true);
        waitForToast("没有更多数据了");
        // A search made right after a load-more still finds its single match, so the reload starts
        // at page one.
        search("轮胎");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("二七轮胎快修"), column(rv, R.id.club_item_name));

        // Resetting the toasts makes the next toast checked belong to this load-more and not an
        // earlier one.
        ShadowToast.reset();
        swipe.setLoadingMore(true);
        waitForToast("没有更多数据了");
        // An empty search brings the full list of four merchants back.
        search("");
        waitFor(() -> rv.getAdapter().getItemCount() == 4);

        ShadowToast.reset();
        swipe.setLoadingMore(true);
        waitForToast("没有更多数据了");
        click(clubView(R.id.club_servetype));
        RecyclerView classes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.club_popup1_rv);
        waitFor(() -> classes.getAdapter().getItemCount() > 0);
        layout(classes);
        // Class position 3 narrows the list to the two merchants offering it, again starting from
        // page one after a load-more.
        click(classes.findViewHolderForAdapterPosition(3).itemView);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("中原汽车养护中心", "郑东车美汇"), column(rv, R.id.club_item_name));
    }

    @Test
    public void secondCollectUncollectsAndWithoutAMapAppNavigationSaysSo() {
        String phone = newUser("0");
        loginAs(phone);
        ClubDetailActivity detail = start(ClubDetailActivity.class, new Intent().putExtra("id", "2"));
        waitFor(() -> "中原汽车养护中心".equals(text(detail.findViewById(R.id.businessDetails_name))));
        // The first collect tap adds the merchant and the second removes it. Afterwards the icon
        // is the empty mipmap and no collection record carries this user's id.
        click(detail.findViewById(R.id.clubdetail_collect));
        waitForToast("收藏成功");
        click(detail.findViewById(R.id.clubdetail_collect));
        waitForToast("已取消收藏");
        assertEquals(R.mipmap.club_collection, imageRes(detail.findViewById(R.id.clubdetail_collect_img)));
        String uid = server.userByPhone(phone).get("user_id").getAsString();
        server.collections.forEach(c -> assertFalse(uid.equals(c.getAsJsonObject().get("user_id").getAsString())));

        // With checkActivities(true), Robolectric throws when no activity can handle a started
        // intent. Because no map app is present, the page shows its download-the-map-app toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(detail.findViewById(R.id.person_mysubscribe));
        assertEquals("未检测到高德地图，请先下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingWithAMissingFieldSaysSoBeforeAnyRequest() {
        String phone = newUser("0");
        String uid = server.userByPhone(phone).get("user_id").getAsString();
        // This adds a car for the user through the API. After the personal tab stores it as the
        // default car, the form shows its type name.
        post("addMycar", "user_id=" + uid + "&car_card=豫A12345&car_info=3&sign=123456");
        loginAs(phone);
        // The personal tab stores the default car, which the booking form then shows.
        index = start(IndexActivity.class, null);
        click(index.findViewById(R.id.index_bt4));
        // The wait ends once the personal tab has stored a default car type in UserInfoUtils.
        waitFor(() -> UserInfoUtils.getInstance().getDefaultCarType() != null);
        OrderActivity order = start(OrderActivity.class, new Intent().putExtra("id", "1"));
        assertEquals("奔驰", text(order.findViewById(R.id.order_clfl_t)));

        ((EditText) order.findViewById(R.id.order_et)).setText("备注");
        // Only the remark is filled in, with no services and no time chosen. Submitting must stop
        // at the "请完善信息" toast.
        int before = server.bookings.size();
        click(order.findViewById(R.id.order_bt));
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        // Idling 500 ms and finding the same number of bookings shows that no booking request went
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(before, server.bookings.size());
        assertFalse(order.isFinishing());
    }

    @Test
    public void servicesTickedBeforeTheMerchantDroppedThemAreLeftOut() {
        OrderActivity order = start(OrderActivity.class, new Intent().putExtra("id", "1"));
        // Ticking position 3 of four services shows that service's name.
        chooseServices(order, 4, 3);
        assertEquals("四轮定位", text(order.findViewById(R.id.order_fwzl_t)));
        JsonObject merchant = server.merchants.get(0).getAsJsonObject();
        assertEquals("1", merchant.get("business_id").getAsString());
        // Merchant "1" loses its fourth service on the server. The finally block puts it back,
        // even if an assertion fails.
        JsonElement dropped = merchant.getAsJsonArray("services").remove(3);
        try {
            // Now three services are offered. Ticking position 0 leaves only that service in the
            // label, because the earlier tick is no longer on the merchant's list.
            chooseServices(order, 3, 0);
            assertEquals("精致洗车", text(order.findViewById(R.id.order_fwzl_t)));
        } finally {
            merchant.getAsJsonArray("services").add(dropped);
        }
    }

    @Test
    public void answersThatArriveAfterTheMerchantPageIsLeftAreDropped() {
        loginAs(newUser("0"));
        // A first page for merchant 4 is opened and fully loaded before the second one is built.
        ClubDetailActivity seen = start(ClubDetailActivity.class, new Intent().putExtra("id", "4"));
        waitFor(() -> "郑东车美汇".equals(text(seen.findViewById(R.id.businessDetails_name))));
        // The block opens a second page for merchant 4, taps collect and destroys that page.
        // answeredAfter is given the names of that page's three requests.
        answeredAfter(() -> {
            ActivityController<ClubDetailActivity> page = Robolectric.buildActivity(ClubDetailActivity.class,
                    new Intent().putExtra("id", "4")).setup();
            click(page.get().findViewById(R.id.clubdetail_collect));
            page.pause().stop().destroy();
        }, "businessDetails", "businessLun", "collectGoods");
        // The collect success toast is still the latest toast once the second page is gone.
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Same answer for every Geocoder (Robolectric's own shadow keeps results per object). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * The field is static, so one Address serves every Geocoder object; when it is null,
         * lookups return an empty list.
         */
        static Address place;

        /**
         * Returning true lets the app treat geocoding as available on the device.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return place == null ? Collections.emptyList() : Collections.singletonList(place);
        }
    }

    /** Opens the index, taps the club tab and waits for its merchants. */
    private RecyclerView clubList() {
        // Storing the index in the field lets tests read the intents it starts. index_bt2 is the
        // tab that shows the club fragment.
        index = start(IndexActivity.class, null);
        click(index.findViewById(R.id.index_bt2));
        RecyclerView rv = (RecyclerView) clubView(R.id.swipe_target);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    private static ClubFragment club() {
        // Position 1 of the static fragment list holds the club fragment, which the cast requires.
        return (ClubFragment) IndexActivity.fragmentList.get(1);
    }

    private static View clubView(int id) {
        return club().getView().findViewById(id);
    }

    /** Types into club_search and sends it with the keyboard's send action. */
    private static void search(String text) {
        EditText et = (EditText) clubView(R.id.club_search);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Idling runs whatever the send action posted, so the request has started before the
        // caller waits on the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the order's service list, waits for its count of services, ticks one more and confirms. */
    private static void chooseServices(OrderActivity order, int count, int tick) {
        click(order.findViewById(R.id.order_fwzl));
        ShadowActivity.IntentForResult request = shadowOf(order).getNextStartedActivityForResult();
        ServiceTypeActivity services = start(ServiceTypeActivity.class, request.intent);
        RecyclerView cells = services.findViewById(R.id.servtype_rv);
        // The wait needs the exact count, so callers pass how many services the merchant lists at
        // that moment.
        waitFor(() -> cells.getAdapter().getItemCount() == count);
        layout(cells);
        click(cells.findViewHolderForAdapterPosition(tick).itemView);
        click(services.findViewById(R.id.sertype_qr));
        giveResult(order, request, services);
    }

    /** Hands an activity's result back to the one that started it for that result. */
    private static void giveResult(Activity to, ShadowActivity.IntentForResult request, Activity from) {
        // The source activity must already be finishing when its result code and intent are handed
        // back. The idle then lets the receiver handle the result before the caller asserts.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out on a tall screen so that all its rows are child views. */
    private static void layout(RecyclerView rv) {
        // A fixed 720 by 4000 layout is tall enough for every row of these short lists to become a
        // child view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
    }

    /** The text of the view id in each row of the list. */
    private static List<String> column(RecyclerView rv, int id) {
        // The list is laid out first so getChildCount covers every row; the texts come back in
        // display order.
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), id));
        }
        return out;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static int imageRes(View v) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which callers
        // compare with R.mipmap ids.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }
}

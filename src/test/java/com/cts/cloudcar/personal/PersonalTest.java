package com.cts.cloudcar.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.android.volley.RequestQueue;
import com.cts.cloudcar.AppTest;
import com.cts.cloudcar.utils.HttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Set;

/** Helpers of the personal centre's tests: following the app from screen to screen and reading list rows. */
public abstract class PersonalTest extends AppTest {

    /** The stand-in's balance of the user with this phone. */
    protected static String money(String phone) {
        return server.userByPhone(phone).get("user_money").getAsString();
    }

    /** Starts, with its intent, the screen that the given one has just started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result the finished child set back to the screen that started it. */
    protected static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until every request the app has sent is answered (Volley's queue is empty). */
    protected static void settle() {
        try {
            Field f = RequestQueue.class.getDeclaredField("mCurrentRequests");
            f.setAccessible(true);
            Set<?> current = (Set<?>) f.get(HttpUtils.mQueue);
            waitFor(() -> {
                synchronized (current) {
                    return current.isEmpty();
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The pay popup (or any PopupWindow) shown last. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The view of row i of a list, laid out. */
    protected static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Whether an address or car row shows the default mark. */
    protected static boolean marked(View row) {
        return row.findViewById(com.cts.cloudcar.R.id.car_item_defaultimg).getVisibility() == View.VISIBLE;
    }

    /** Runs the steps with the app's requests going to a port where nothing answers (HttpUtils reads api.host). */
    protected static void offline(Runnable steps) {
        String host = System.getProperty("api.host");
        try {
            System.setProperty("api.host", "http://127.0.0.1:9/");
            newHttpUtils();
            steps.run();
        } finally {
            System.setProperty("api.host", host);
            newHttpUtils();
        }
    }

    /** Drops HttpUtils' instance, so the next request takes its address from api.host again. */
    private static void newHttpUtils() {
        try {
            Field f = HttpUtils.class.getDeclaredField("httpUtils");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

package com.cts.cloudcar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cts.cloudcar.ui.login.LoginActivity;
import com.cts.cloudcar.utils.HttpUtils;

import apistub.ApiServer;
import apistub.RunServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: starts the API stand-in once for the run (on the port of the api.host
 * setting) and waits on the main looper for Volley's answers.
 */
@RunWith(AppRunner.class)
public abstract class AppTest {

    protected static ApiServer server;

    @BeforeClass
    public static synchronized void startServer() throws IOException {
        server = RunServer.get(URI.create(System.getProperty("api.host")).getPort());
    }

    /**
     * Robolectric gives each test a new application but keeps static fields: the app's singletons
     * that hold the old application's preferences, queue or activities start again.
     */
    @Before
    public void resetSingletons() throws ReflectiveOperationException {
        String[][] fields = {
                {"com.cts.cloudcar.utils.UserInfoUtils", "instance"},
                {"com.cts.cloudcar.utils.HttpUtils", "httpUtils", "mQueue", "imageLoader"},
                {"com.cts.cloudcar.ui.base.ActivityManager", "instance"},
                {"com.cts.cloudcar.utils.OpenAppUtils", "instance"},
                {"de.greenrobot.event.EventBus", "defaultInstance"},
        };
        for (String[] f : fields) {
            Class<?> c = Class.forName(f[0]);
            for (int i = 1; i < f.length; i++) {
                Field field = c.getDeclaredField(f[i]);
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /** A phone number that no user has yet. */
    protected static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet());
    }

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() % 10000000));

    /** Registers a new user with the stand-in, as the register screens do, and gives the balance. */
    protected static String newUser(String money) {
        String phone = newPhone();
        post("userRegist", "mobile_phone=" + phone + "&password=123456&sign=123456");
        server.userByPhone(phone).addProperty("user_money", money);
        return phone;
    }

    /** Posts a form to the stand-in, as the app does, and returns the answer. */
    protected static String post(String action, String form) {
        return fetch(System.getProperty("api.host") + "baseapi.php?action=" + action, form);
    }

    /** Gets the page at this address (form null) or posts the form to it, as a web view would. */
    protected static String fetch(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (form != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Logs in through LoginActivity with "remember" ticked, as a user would. */
    protected static void loginAs(String phone) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.login_ck)).setChecked(true);
        click(login.findViewById(R.id.login_enter));
        waitFor(login::isFinishing);
    }

    /** Idles the main looper until the condition holds, at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; latest toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Clicks a view and idles the main looper (ButterKnife ignores a click until then). Toasts
     * shown before the click are forgotten, so a wait for a toast sees only what the click brings.
     */
    protected static void click(View v) {
        ShadowToast.reset();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the latest toast says text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Runs the steps (opening screens and leaving them) while the stand-in, which answers one
     * request at a time, holds its answers back; then waits until these actions are answered.
     */
    protected static void answeredAfter(Runnable steps, String... actions) {
        List<String> answered = new ArrayList<>();
        HttpUtils.mQueue.addRequestFinishedListener(r -> answered.add(r.getUrl().replaceAll(".*action=", "")));
        synchronized (server) {
            steps.run();
        }
        waitFor(() -> answered.containsAll(Arrays.asList(actions)));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The text of the TextView with this id under v. */
    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The stand-in's id of the user with this phone. */
    protected static String userId(String phone) {
        return server.userByPhone(phone).get("user_id").getAsString();
    }

    /** The texts of the TextViews under a view that are on the screen, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

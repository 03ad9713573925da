/*
 * Drives a first launch from start to finish with native graphics. The splash hands off to the
 * three-page guide, the guide's enter button opens the index, and each index tab is opened and
 * awaited until its list or texts arrive. Every hop is checked by reading the next started intent
 * off the current activity's shadow and starting that intent, so screens join only as the app's
 * own intents say. show idles the main looper, draws the decor view into target/screens/NAME.png
 * and prints its texts. A second test stores a not-first flag and expects the splash to go
 * straight to the index.
 */
package com.cts.cloudcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.SplashActivity;
import com.cts.cloudcar.ui.lead.LeadActivity;
import com.cts.cloudcar.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start, as a new user would go: Splash, the guide, then the index with each tab once. Saves a
 * PNG of each screen under target/screens/ and prints its visible texts. The README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void firstLaunchGoesThroughTheGuideToTheIndexAndItsTabs() throws IOException, InterruptedException {
        // The splash starts with no intent, and the isfirst preferences have not been written in
        // this test, so it is expected to go to the guide rather than to the index as in the
        // second test.
        SplashActivity splash = start(SplashActivity.class, null);
        show("splash", splash);
        // One second of looper time lets any hand-off the splash posts with a delay up to that
        // long run before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LeadActivity.class.getName(), next.getComponent().getClassName());

        LeadActivity lead = start(LeadActivity.class, next);
        ViewPager pager = lead.findViewById(R.id.lead_pager);
        // The guide pages are 0, 1 and 2; smoothScroll false jumps without animation, and idle()
        // lays the page out before it is drawn as lead1 to lead3.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            show("lead" + (i + 1), lead);
        }
        click(lead.findViewById(R.id.lead_enter));
        next = shadowOf(lead).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());

        IndexActivity index = start(IndexActivity.class, next);
        RecyclerView hot = index.findViewById(R.id.home_recy);
        // The hot list fills asynchronously, so the screenshot waits for at least one row rather
        // than for a fixed time.
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        show("home", index);

        click(index.findViewById(R.id.index_bt2));
        // fragmentList is static on IndexActivity; index 1 is read only after the second tab
        // button has shown that fragment, so its view can be searched.
        RecyclerView clubs = IndexActivity.fragmentList.get(1).getView().findViewById(R.id.swipe_target);
        waitFor(() -> clubs.getAdapter().getItemCount() > 0);
        show("club", index);

        click(index.findViewById(R.id.index_bt3));
        // The find tab has no list to count, so it counts as ready once the whole window shows
        // more than eight texts.
        waitFor(() -> texts(index.getWindow().getDecorView()).size() > 8);
        show("find", index);

        // The parts list is reached from the home tab's parts button, so the first tab is reopened
        // first; the parts fragment sits at index 4 of fragmentList.
        click(index.findViewById(R.id.index_bt1));
        click(index.findViewById(R.id.home_parts));
        RecyclerView parts = IndexActivity.fragmentList.get(4).getView().findViewById(R.id.swipe_target);
        waitFor(() -> parts.getAdapter().getItemCount() > 0);
        show("parts", index);

        // The personal tab asks a logged-out user to log in; the tour logs in as a seeded user.
        click(index.findViewById(R.id.index_bt4));
        next = shadowOf(index).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, next);
        show("login", login);
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        click(login.findViewById(R.id.login_enter));
        // The login screen finishing means the login succeeded; the fourth tab is clicked again
        // because the first click only opened the login screen.
        waitFor(login::isFinishing);
        click(index.findViewById(R.id.index_bt4));
        waitFor(() -> texts(index.getWindow().getDecorView()).contains("张伟"));
        show("personal", index);
    }

    @Test
    public void laterLaunchGoesStraightToTheIndex() {
        // Storing isFirstIn false in the isfirst preferences marks the app as launched before;
        // commit writes it before the splash is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("isfirst", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", false).commit();
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(IndexActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Besides choosing the index, the splash is asserted to finish itself.
        assertTrue(splash.isFinishing());
    }

    /** Saves the screen as target/screens/NAME.png, once its pictures have had a second to arrive, and prints its visible texts. */
    static void show(String name, Activity activity) throws IOException, InterruptedException {
        // Twenty rounds give 20 × 100 = 2000 ms of looper time, well past the 100 ms delivery
        // delay, and 20 × 50 = 1000 ms of real sleep for background threads to deliver responses.
        for (int i = 0; i < 20; i++) {
            // Volley's image loader hands pictures to their views 100 ms after they arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at xhdpi's density of 2 the 360 by 640
        // dp screen is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the directory already exists; only that it exists matters, so
        // the result is ignored.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(root));
        // An empty text list means the screen drew nothing readable, so each screenshot also
        // checks that something showed.
        assertFalse(texts(root).isEmpty());
    }
}

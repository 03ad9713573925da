package com.cts.cloudcar.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cts.cloudcar.AppTest;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.login.LoginActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Helpers of the account tests: moving between screens as the app joins them.
 */
abstract class AccountBase extends AppTest {

    @After
    public void clearAccounts() {
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.setAccount(SHARE_MEDIA.QQ, null);
    }

    /** Waits until the screen has started another one and gives that one's intent. */
    static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void giveResult(Activity parent, Intent started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static SharedPreferences userinfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    /** The index with the personal tab shown (the user is logged in). */
    static IndexActivity personalTab() {
        IndexActivity index = start(IndexActivity.class, null);
        click(index.findViewById(R.id.index_bt4));
        return index;
    }

    static View personal() {
        return IndexActivity.fragmentList.get(3).getView();
    }

    /** Logs in through the sign-in stand-in with "remember" ticked. */
    static void loginWith(SHARE_MEDIA platform, int button, Map<String, String> account) {
        UMShareAPI.setAccount(platform, account);
        LoginActivity login = start(LoginActivity.class, null);
        ((CheckBox) login.findViewById(R.id.login_ck)).setChecked(true);
        click(login.findViewById(button));
        waitFor(login::isFinishing);
    }

    /** Clicks the view under root that shows this text. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        click(v);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

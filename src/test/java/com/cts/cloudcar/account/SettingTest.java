/*
 * Checks the settings screen through Robolectric: changing the password, logging out and clearing
 * the cache. Each test asserts on toasts and views and also on the records the server object
 * keeps. Password tests first create and log in a user, then use editPassword to go from Settings
 * to the edit screen and fill to submit its three fields.
 */
package com.cts.cloudcar.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.login.LoginActivity;
import com.cts.cloudcar.ui.personal.SettingActivity;
import com.cts.cloudcar.ui.personal.editinfo.EditPasswordActivity;
import com.cts.cloudcar.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Settings: change the password, log out, the cache.
 */
public class SettingTest extends AccountBase {

    @Test
    public void changeThePassword() {
        // newUser returns the new user's phone, and that user's stored password starts as
        // "123456". The successful change below and the unchanged-record check in the next test
        // both depend on that.
        String phone = newUser("0");
        loginAs(phone);
        EditPasswordActivity edit = editPassword();
        fill(edit, "123456", "abc789", "abc789");
        // Saving finishes the screen only after the request is answered, so the toast and the
        // stored password are read after this wait.
        waitFor(edit::isFinishing);
        assertEquals("修改完成", toast());
        assertEquals("abc789", server.userByPhone(phone).get("password").getAsString());
    }

    @Test
    public void changeThePasswordRefusesEmptyFieldsTwoNewOnesAndAWrongOldOne() {
        String phone = newUser("0");
        loginAs(phone);
        EditPasswordActivity edit = editPassword();
        // The three submissions go to one screen in order: an empty confirm field, then a
        // mismatched confirm, then a wrong old password. The first two are refused at once with a
        // toast, while the third must wait for the server's answer.
        fill(edit, "123456", "abc789", "");
        assertEquals("请完善信息", toast());
        fill(edit, "123456", "abc789", "abc788");
        assertEquals("两次输入密码不一致", toast());
        fill(edit, "654321", "abc789", "abc789");
        waitForToast("旧密码不正确");
        // After the wrong old password the screen stays open and the server's record keeps the
        // original password.
        assertFalse(edit.isFinishing());
        assertEquals("123456", server.userByPhone(phone).get("password").getAsString());
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        loginAs(newUser("0"));
        IndexActivity index = personalTab();
        click(personal().findViewById(R.id.person_setting));
        // next(index) returns the intent the settings row started. SettingActivity is started from
        // that same intent, so its result can later be handed back to the index.
        Intent toSetting = next(index);
        SettingActivity setting = start(SettingActivity.class, toSetting);
        click(setting.findViewById(R.id.person_setting_exit));
        // The exit row only opens a confirm dialog; clicking its confirm text is what actually
        // logs out and finishes Settings with RESULT_OK.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals("请重新登录", toast());
        // Logging out empties the userinfo store completely and clears the user id in the
        // UserInfoUtils singleton.
        assertTrue(userinfo().getAll().isEmpty());
        assertNull(UserInfoUtils.getInstance().getUserId());

        // Once the RESULT_OK is handed back, the index turns its pager to page 0 and starts
        // LoginActivity.
        giveResult(index, toSetting, setting);
        assertEquals(0, ((ViewPager) index.findViewById(R.id.index_pagers)).getCurrentItem());
        assertEquals(LoginActivity.class.getName(), next(index).getComponent().getClassName());
    }

    @Test
    public void theCacheSizeIsShownAndCleared() throws IOException {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        try (RandomAccessFile f = new RandomAccessFile(new File(cache, "pictures.bin"), "rw")) {
            // Setting the length gives an exact size: 1536 * 1024 bytes is 1.5 * 1024 * 1024,
            // which the label shows as "1.5MB".
            f.setLength(1536 * 1024);
        }
        SettingActivity setting = start(SettingActivity.class, null);
        assertEquals("1.5MB", text(setting, R.id.person_setting_cleancache_text));
        click(setting.findViewById(R.id.person_setting_cleancache));
        // After clearing, the label reads "0MB" and the cache directory holds no files at all.
        assertEquals("0MB", text(setting, R.id.person_setting_cleancache_text));
        assertEquals("清除成功", toast());
        assertEquals(0, cache.listFiles().length);
    }

    /** Settings, then its change-password row. */
    private static EditPasswordActivity editPassword() {
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting.findViewById(R.id.person_setting_editpass));
        return start(EditPasswordActivity.class, next(setting));
    }

    /**
     * Types the old password, the new one and its repeat into the three fields, in that order,
     * then taps the title bar's save. The caller checks what happens next.
     */
    private static void fill(EditPasswordActivity edit, String old, String new1, String new2) {
        type(edit, R.id.editpassword_oldpass, old);
        type(edit, R.id.editpassword_newpass, new1);
        type(edit, R.id.editpassword_newpass2, new2);
        click(edit.findViewById(R.id.title_save));
    }
}

/*
 * Exercises the login screen against the test server. SMS-code registration and password recovery
 * pass through the code screen and the set-password screen; password login and WeChat or QQ login
 * write the user into the userinfo preferences; each refusal is checked by its toast. Registration
 * and recovery share askCode, resendAfterTheCountdown and enterCode, which open the code panel,
 * wait out the resend countdown and type the code the server recorded for the phone. The tag
 * extra, 1 for register and 2 for recovery, travels from the code screen to the set-password
 * screen. Two tests leave screens before the server answers and check nothing is saved.
 */
package com.cts.cloudcar.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.login.InputVerificationActivity;
import com.cts.cloudcar.ui.login.LoginActivity;
import com.cts.cloudcar.ui.login.SetPasswordActivity;
import com.cts.cloudcar.utils.GetTime;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

/**
 * Register, log in, recover the password and log in with WeChat or QQ, from the login screen.
 */
public class LoginTest extends AccountBase {

    @Test
    public void registerWithTheSmsCode() {
        LoginActivity login = start(LoginActivity.class, null);
        String phone = newPhone();
        InputVerificationActivity verify = askCode(login, R.id.login_toregister, phone);
        // tag 1 marks registration; the recovery test sees 2 on the same screens, and the
        // set-password screen is checked for the same value.
        assertEquals(1, verify.getIntent().getIntExtra("tag", 0));
        resendAfterTheCountdown(verify);

        // enterCode waits for the code screen to finish and opens the set-password screen from the
        // intent it started.
        SetPasswordActivity set = enterCode(verify, phone);
        assertEquals(1, set.getIntent().getIntExtra("tag", 0));
        type(set, R.id.setpass_et, "654321");
        click(set.findViewById(R.id.setpass_bt));
        waitFor(set::isFinishing);
        // After success the login screen switches from the code panel back to the password panel:
        // login1 visible, login2 gone.
        assertEquals("注册成功", toast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login1).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login2).getVisibility());
        // The server record, not just the toast, proves the typed password was sent; the new
        // account is found by its phone.
        assertEquals("654321", server.userByPhone(phone).get("password").getAsString());
    }

    @Test
    public void registerRefusesAnEmptyPhoneAKnownPhoneAWrongCodeAndAnEmptyPassword() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.login_toregister));
        // With the phone field empty the enter button is refused at once, so the toast is read
        // without waiting.
        click(login.findViewById(R.id.login2_enter));
        assertEquals("请输入手机号", toast());
        // newUser gives the phone of a user that already exists, so asking a registration code for
        // it fails and no code screen starts.
        type(login, R.id.login2_phone, newUser("0"));
        click(login.findViewById(R.id.login2_enter));
        waitForToast("发送失败");
        assertNull(shadowOf(login).getNextStartedActivity());

        String phone = newPhone();
        InputVerificationActivity verify = askCode(login, R.id.login_toregister, phone);
        // 0000 stands for a code other than the one the server recorded; the code screen must stay
        // open after the error toast.
        type(verify, R.id.inpVer_input, "0000");
        click(verify.findViewById(R.id.inpVer_submit));
        waitForToast("验证码错误");
        assertFalse(verify.isFinishing());

        SetPasswordActivity set = enterCode(verify, phone);
        // An empty password is refused with the registration-failure toast while the set-password
        // screen stays.
        click(set.findViewById(R.id.setpass_bt));
        waitForToast("注册失败");
        // Registering the phone through the server directly, between the code and the password,
        // makes the next submission meet an existing user and get the already-registered toast.
        post("userRegist", "mobile_phone=" + phone + "&password=111111&sign=123456");
        type(set, R.id.setpass_et, "654321");
        click(set.findViewById(R.id.setpass_bt));
        waitForToast("用户已注册");
        assertFalse(set.isFinishing());
    }

    @Test
    public void leavingTheCodeScreenBeforeTheResendIsAnswered() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.login_toregister));
        type(login, R.id.login2_phone, newPhone());
        click(login.findViewById(R.id.login2_enter));
        // The controller is kept so the code screen can be destroyed later, while its resend
        // request is still unanswered.
        ActivityController<InputVerificationActivity> verify =
                Robolectric.buildActivity(InputVerificationActivity.class, next(login)).setup();
        // 61 seconds of looper time outlast the 60 second countdown, so the resend button can be
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(verify.get().findViewById(R.id.inpVer_resend));
        // The screen is destroyed right after the resend; the success toast still appears, and two
        // more seconds let any late callbacks run against the destroyed screen without the test
        // failing.
        verify.pause().stop().destroy();
        waitForToast("发送成功");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void loginsAnsweredAfterTheLoginScreenIsLeftAreDropped() {
        String phone = newUser("0");
        LoginActivity first = start(LoginActivity.class, null);
        type(first, R.id.login_phone, phone);
        type(first, R.id.login_password, "654321");
        click(first.findViewById(R.id.login_enter));
        // The same phone first gets a wrong-password answer on a live screen, before the dropped
        // case below.
        waitForToast("密码错误");
        UMShareAPI.setAccount(SHARE_MEDIA.QQ, Map.of("screen_name", "QQ车主", "city", "洛阳市",
                "profile_image_url", "http://qq.example/2.png", "openid", "qq" + newPhone()));
        // The block sends both a password login and a QQ login and destroys the screen; the
        // userLogin and UMLogin answers are named so they come only after the block returns.
        answeredAfter(() -> {
            ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, null).setup();
            type(login.get(), R.id.login_phone, phone);
            type(login.get(), R.id.login_password, "123456");
            click(login.get().findViewById(R.id.login_enter));
            // The QQ button uses the QQ account set just above, so a third-party login is pending
            // too when the screen goes.
            click(login.get().findViewById(R.id.login_qq));
            login.pause().stop().destroy();
        }, "userLogin", "UMLogin");
        // The user left: nothing is saved.
        assertNull(userinfo().getString("islogin", null));
    }

    @Test
    public void logInFromThePersonalTabAndSeeTheNameAndBalance() {
        // The value given to newUser is the balance the personal tab is later expected to show.
        String phone = newUser("88.50");
        IndexActivity index = start(IndexActivity.class, null);
        click(index.findViewById(R.id.index_bt4));
        // A logged-out click on the personal tab toasts at once and starts the login screen
        // instead of switching tabs.
        assertEquals("请先登录", toast());
        LoginActivity login = start(LoginActivity.class, next(index));
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, "123456");
        ((CheckBox) login.findViewById(R.id.login_ck)).setChecked(true);
        click(login.findViewById(R.id.login_enter));
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());

        SharedPreferences sp = userinfo();
        // With remember ticked, the preferences hold the user id and phone but no password, and
        // date holds today in GetTime's format 2.
        assertEquals(userId(phone), sp.getString("user_id", null));
        assertEquals(phone, sp.getString("mobile_phone", null));
        assertNull(sp.getString("password", null));
        assertEquals(GetTime.getInstance().FormatTime(2), sp.getString("date", null));
        click(index.findViewById(R.id.index_bt4));
        waitFor(() -> texts(personal()).contains("88.50"));
        // The default display name is 用户 followed by the phone from index 7 on, the last four
        // digits of an 11-digit phone.
        assertTrue(texts(personal()).contains("用户" + phone.substring(7)));
    }

    @Test
    public void logInRefusesEmptyFieldsAndShowsTheServersMessage() {
        String phone = newUser("0");
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.login_enter));
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_phone, phone);
        click(login.findViewById(R.id.login_enter));
        assertEquals("请输入密码", toast());
        type(login, R.id.login_password, "654321");
        click(login.findViewById(R.id.login_enter));
        // A wrong password for an existing phone and an unknown phone each get the server's own
        // message as a toast.
        waitForToast("密码错误");
        type(login, R.id.login_phone, newPhone());
        click(login.findViewById(R.id.login_enter));
        waitForToast("用户不存在");
        assertFalse(login.isFinishing());
        // No attempt here stored a login, so is30day still gives null.
        assertNull(UserInfoUtils.getInstance().is30day());
    }

    @Test
    public void recoverThePasswordWithTheSmsCode() {
        String phone = newUser("0");
        LoginActivity login = start(LoginActivity.class, null);
        InputVerificationActivity verify = askCode(login, R.id.login_forget, phone);
        // tag 2 marks recovery on the code screen and, below, on the set-password screen.
        assertEquals(2, verify.getIntent().getIntExtra("tag", 0));
        // A registration code (codetype 1) would be refused for this registered phone.
        resendAfterTheCountdown(verify);

        SetPasswordActivity set = enterCode(verify, phone);
        assertEquals(2, set.getIntent().getIntExtra("tag", 0));
        // An empty new password is refused with the change-failure toast and the screen stays.
        click(set.findViewById(R.id.setpass_bt));
        waitForToast("修改失败");
        type(set, R.id.setpass_et, "abc789");
        click(set.findViewById(R.id.setpass_bt));
        waitFor(set::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login1).getVisibility());

        // The old password is now refused and the new one accepted, showing the change reached the
        // server.
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, "123456");
        click(login.findViewById(R.id.login_enter));
        waitForToast("密码错误");
        type(login, R.id.login_password, "abc789");
        click(login.findViewById(R.id.login_enter));
        waitFor(login::isFinishing);
    }

    @Test
    public void logInWithWeChatOrQq() {
        String wx = "wx" + newPhone();
        // WeChat gives the display name as name and the avatar as iconurl; the app stores them as
        // real_name and headimg.
        loginWith(SHARE_MEDIA.WEIXIN, R.id.login_wx,
                Map.of("name", "微信车主", "city", "郑州市", "iconurl", "http://wx.example/1.png", "openid", wx));
        assertEquals("登录成功", toast());
        SharedPreferences sp = userinfo();
        assertEquals("微信车主", sp.getString("real_name", null));
        assertEquals("http://wx.example/1.png", sp.getString("headimg", null));
        String id = sp.getString("user_id", null);
        // The server keeps a third-party user under the key um plus its user id, with the openid
        // the sign-in returned.
        assertEquals(wx, server.userByPhone("um" + id).get("openid").getAsString());
        assertEquals(id, UserInfoUtils.getInstance().getUserId());

        // QQ names its fields screen_name and profile_image_url.
        loginWith(SHARE_MEDIA.QQ, R.id.login_qq, Map.of("screen_name", "QQ车主", "city", "洛阳市",
                "profile_image_url", "http://qq.example/2.png", "openid", "qq" + newPhone()));
        // The QQ login replaces the stored name and avatar, so the preferences now hold QQ's
        // values instead of WeChat's.
        assertEquals("QQ车主", userinfo().getString("real_name", null));
        assertEquals("http://qq.example/2.png", userinfo().getString("headimg", null));
    }

    /** Opens the code panel with the button, asks a code for the phone and opens the code screen. */
    private static InputVerificationActivity askCode(LoginActivity login, int button, String phone) {
        click(login.findViewById(button));
        // The button only reveals the code panel login2 inside the login screen; the code screen
        // starts after the send, which next waits for.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login2).getVisibility());
        type(login, R.id.login2_phone, phone);
        click(login.findViewById(R.id.login2_enter));
        return start(InputVerificationActivity.class, next(login));
    }

    /** Waits out the 60 s countdown, resends, and checks that the server sent a new code. */
    private static void resendAfterTheCountdown(InputVerificationActivity verify) {
        Button resend = verify.findViewById(R.id.inpVer_resend);
        // Right after the send the button is locked for the countdown; 61 seconds later it shows
        // its first label again and can be clicked.
        assertFalse(resend.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", resend.getText().toString());
        assertTrue(resend.isClickable());
        click(resend);
        // The resend is done once the button locks for a new countdown; the success toast then
        // confirms the server sent the code.
        waitFor(() -> !resend.isClickable());
        assertEquals("发送成功", toast());
    }

    /** Enters the code the server sent and opens the set-password screen. */
    private static SetPasswordActivity enterCode(InputVerificationActivity verify, String phone) {
        // server.codes holds the latest code the server issued per phone, so after a resend this
        // is the new code.
        type(verify, R.id.inpVer_input, server.codes.get(phone));
        click(verify.findViewById(R.id.inpVer_submit));
        // The code screen finishes on a right code; next then reads the set-password intent it
        // started.
        waitFor(verify::isFinishing);
        return start(SetPasswordActivity.class, next(verify));
    }
}

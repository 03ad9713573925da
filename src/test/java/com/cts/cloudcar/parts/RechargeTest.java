/*
 * Walks the recharge path from the personal tab's 充值 button through the amount screen, the payment
 * screen and the WeChat result screen. Each screen is started from the intent its predecessor
 * recorded, since Robolectric records started activities instead of running them. WXPayAnswer sets
 * the code the result screen receives: the @After method puts it back to -2, which shows as
 * cancelled, and only the paid test sets 0. tapRecharge decides whether the new user is bound to a
 * club, and that choice decides whether 充值 opens the amount screen or only shows a toast.
 */
package com.cts.cloudcar.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cts.cloudcar.AppTest;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.personal.pay.PayActivity;
import com.cts.cloudcar.ui.personal.pay.PaymentActivity;
import com.cts.cloudcar.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXPayAnswer;

import org.junit.After;
import org.junit.Test;

/**
 * Recharge: the personal tab's 充值 (with a club bound) → PayActivity → PaymentActivity → the
 * WeChat billing stand-in → WXPayEntryActivity.
 */
public class RechargeTest extends AppTest {

    /**
     * Runs after every test, so a paid answer set by one test never carries into the next; the
     * first test relies on this -2 answer.
     */
    @After
    public void unpaid() {
        WXPayAnswer.set(-2);
    }

    /** Logs in a new user, bound to a club or not, and taps 充值 on the personal tab. */
    private static IndexActivity tapRecharge(boolean club) {
        String phone = newUser("0");
        // The club fields are written into the server's user record before login, so the app sees
        // a bound club.
        if (club) {
            server.userByPhone(phone).addProperty("supplier_id", "1");
            server.userByPhone(phone).addProperty("supplier_name", "郑州云车俱乐部");
        }
        loginAs(phone);
        IndexActivity index = start(IndexActivity.class, null);
        // index_bt4 opens the personal tab; person_alrelease is its 充值 button.
        click(index.findViewById(R.id.index_bt4));
        click(index.findViewById(R.id.person_alrelease));
        return index;
    }

    /** Enters the amount on PayActivity, pays on PaymentActivity and shows WeChat's answer. */
    private static WXPayEntryActivity recharge(IndexActivity index, String amount) {
        // With a club bound, tapping 充值 records PayActivity as the next screen.
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        PayActivity pay = start(PayActivity.class, next);
        ((EditText) pay.findViewById(R.id.et)).setText(amount);
        click(pay.findViewById(R.id.qr));
        PaymentActivity payment = start(PaymentActivity.class, shadowOf(pay).getNextStartedActivity());
        // The expected text is fixed at 50.00元, so every caller passes "50", shown with two
        // decimals.
        assertEquals("50.00元", ((TextView) payment.findViewById(R.id.payment_money)).getText().toString());
        click(payment.findViewById(R.id.payment_pay));
        return start(WXPayEntryActivity.class, shadowOf(payment).getNextStartedActivity());
    }

    private static String text(WXPayEntryActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargeGoesToWeChatWhichAnswersUnpaid() {
        WXPayEntryActivity result = recharge(tapRecharge(true), "50");
        assertEquals("支付取消", text(result, R.id.wxpay_result_text));
        assertEquals("退出", text(result, R.id.title_save_text));
        // The title button, labeled 退出 on the result screen, finishes it.
        click(result.findViewById(R.id.title_save));
        assertTrue(result.isFinishing());
    }

    @Test
    public void rechargePaidWhenWeChatSaysSo() {
        // Code 0 is shown as a paid result.
        WXPayAnswer.set(0);
        assertEquals("支付成功", text(recharge(tapRecharge(true), "50"), R.id.wxpay_result_text));
    }

    @Test
    public void emptyAmountAndNoClub() {
        PayActivity pay = start(PayActivity.class, shadowOf(tapRecharge(true)).getNextStartedActivity());
        // An empty amount is refused with a toast.
        click(pay.findViewById(R.id.qr));
        waitForToast("请输入充值金额");
        ((EditText) pay.findViewById(R.id.et)).setText(".");
        click(pay.findViewById(R.id.qr));
        waitForToast("请输入正确的充值金额");
        // Neither refusal starts the payment screen.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());

        // Without a club, tapping 充值 only shows a toast asking the user to bind one.
        tapRecharge(false);
        waitForToast("请先绑定会所");
    }
}

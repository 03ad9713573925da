/*
 * Drives IndexActivity under Robolectric through its tab buttons and the back key. The tests check
 * which ViewPager page shows, which tab label carries the highlight color, which toast appears and
 * whether the activity finishes. The login-date test writes user_id and date straight into the
 * userinfo preferences, so the thirty-day rule in UserInfoUtils is exercised without a server
 * login.
 */
package com.cts.cloudcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.login.LoginActivity;
import com.cts.cloudcar.utils.GetTime;
import com.cts.cloudcar.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The index shell: its tabs, the login the personal tab asks for, the back key, the login date. */
public class IndexTest extends AppTest {

    /**
     * BUTTONS and LABELS pair up by index, so button i should color LABELS[i]. index_bt4 is left
     * out because it needs a login.
     */
    private static final int[] BUTTONS = {R.id.index_bt1, R.id.index_bt2, R.id.index_bt3};
    private static final int[] LABELS = {R.id.index_te1, R.id.index_te2, R.id.index_te3};

    @Test
    public void tabsSwitchPagesAndHighlightOnlyTheirTab() {
        IndexActivity index = start(IndexActivity.class, null);
        ViewPager pager = index.findViewById(R.id.index_pagers);
        int on = index.getResources().getColor(R.color.find_rg);
        // The order 1, 2, 0 ends on the first tab, and each step checks that exactly one label
        // carries the find_rg color.
        for (int tab : new int[] {1, 2, 0}) {
            click(index.findViewById(BUTTONS[tab]));
            assertEquals(tab, pager.getCurrentItem());
            for (int i = 0; i < LABELS.length; i++) {
                assertEquals(i == tab, ((TextView) index.findViewById(LABELS[i])).getCurrentTextColor() == on);
            }
        }
    }

    @Test
    public void personalTabAsksALoggedOutUserToLogIn() {
        IndexActivity index = start(IndexActivity.class, null);
        ViewPager pager = index.findViewById(R.id.index_pagers);
        click(index.findViewById(R.id.index_bt4));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());

        // A fresh user with a zero balance logs in, and then the same IndexActivity instance lets
        // the personal tab open page 3.
        loginAs(newUser("0.00"));
        click(index.findViewById(R.id.index_bt4));
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void backReturnsHomeAndTwiceWithinTwoSecondsOnHomeCloses() {
        IndexActivity index = start(IndexActivity.class, null);
        ViewPager pager = index.findViewById(R.id.index_pagers);
        click(index.findViewById(R.id.index_bt3));
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, pager.getCurrentItem());
        assertFalse(index.isFinishing());

        // No time passes between presses, so the second and third presses fall inside the
        // two-second window: the second only warns, and the third finishes.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(index.isFinishing());
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(index.isFinishing());
    }

    @Test
    public void aLoginDateCountsForThirtyDaysAcrossAMonthsEnd() {
        // FormatTime(2) must yield yyyyMMdd, the format setLoginDate writes, so the stored and
        // current dates compare in the same form.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), GetTime.getInstance().FormatTime(2));
        assertNull("never logged in", UserInfoUtils.getInstance().is30day());
        IndexActivity index = start(IndexActivity.class, null);
        ViewPager pager = index.findViewById(R.id.index_pagers);

        // 17 days back, or further back into the month before when today is later than the 17th.
        setLoginDate(daysBack(Math.min(30, Math.max(17, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)))));
        // A date 17 to 30 days old is inside the limit, so the tab opens and user id 7 reads back.
        // For example, on the 25th, min(30, max(17, 25)) = 25 days back lands in the previous
        // month.
        click(index.findViewById(R.id.index_bt4));
        assertEquals(3, pager.getCurrentItem());
        assertEquals("7", UserInfoUtils.getInstance().getUserId());

        // Returning to page 0 first lets the refused click below be seen as leaving page 0.
        click(index.findViewById(R.id.index_bt1));
        // At 31 days back the date is past the limit, so the tab refuses and the stored user id is
        // cleared.
        setLoginDate(daysBack(31));
        click(index.findViewById(R.id.index_bt4));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());
        assertNull(UserInfoUtils.getInstance().getUserId());
    }

    private static String daysBack(int days) {
        Calendar past = Calendar.getInstance();
        // Calendar.add rolls the month and year, so 31 days back from the 5th lands in the
        // previous month.
        past.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyyMMdd").format(past.getTime());
    }

    private static void setLoginDate(String date) {
        // commit writes synchronously, so UserInfoUtils reads the new date on the next click.
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("user_id", "7").putString("date", date).commit();
    }
}

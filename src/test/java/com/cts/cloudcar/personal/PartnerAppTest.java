/*
 * Registers one package with a launcher activity in Robolectric's package manager, then opens the
 * personal tab of the index screen. Its shortcut for that package must start exactly that
 * activity. Three other shortcuts, whose apps are not registered, must only show the install toast
 * and start nothing.
 */
package com.cts.cloudcar.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 8: the personal tab's partner apps start the installed app, or ask to install it. */
public class PartnerAppTest extends PersonalTest {

    @Test
    public void startsTheInstalledPartnerAppOrAsksToInstallIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName pay = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.AlipayLogin");
        // The activity together with the MAIN/LAUNCHER filter makes a lookup of the package's
        // launcher activity find it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(pay);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pay, launcher);

        loginAs(newUser("0"));
        IndexActivity index = start(IndexActivity.class, null);
        click(index.findViewById(R.id.index_bt4));
        // Index 3 of fragmentList is the fourth tab, the personal one opened by index_bt4.
        View personal = IndexActivity.fragmentList.get(3).getView();
        click(personal.findViewById(R.id.person_hfcz));
        assertEquals(pay, shadowOf(app).getNextStartedActivity().getComponent());

        for (int id : new int[]{R.id.person_wzcx, R.id.person_mtwm, R.id.person_ddda}) {
            // Resetting the toasts before each click means each check sees only the toast from its
            // own click.
            ShadowToast.reset();
            click(personal.findViewById(id));
            assertEquals("未检测到该应用，请安装", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}

/*
 * Tests the address list opened from Settings: adding, editing, the default mark, refusing an
 * incomplete form, and deleting. open logs in a fresh user with no addresses and returns the list
 * screen. add takes the list's add button to the form, saves, waits for the form to finish,
 * returns, and waits for exactly one more row. Results are checked both on screen and in the
 * server's stored addresses, and the first address added to an empty list is expected to be the
 * default.
 */
package com.cts.cloudcar.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.personal.SettingActivity;
import com.cts.cloudcar.ui.personal.myaddress.AddAddressActivity;
import com.cts.cloudcar.ui.personal.myaddress.MyAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the user's addresses, from Settings. */
public class AddressTest extends PersonalTest {

    /** Fills the address form and saves it. */
    private static void fill(AddAddressActivity form, String name, String phone, String door, String address) {
        ((EditText) form.findViewById(R.id.addadd_name)).setText(name);
        ((EditText) form.findViewById(R.id.addadd_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.addadd_mph)).setText(door);
        ((EditText) form.findViewById(R.id.addadd_address)).setText(address);
        // editinfo_save is the save button on both the form and the list, where it opens the add
        // form.
        click(form.findViewById(R.id.editinfo_save));
    }

    /** Adds an address from the list's add button and comes back to the list. */
    private static void add(MyAddressActivity list, String name, String address) {
        RecyclerView rv = list.findViewById(R.id.myaddress_rv);
        // Counts the rows before adding, so the wait below passes only when this address is
        // listed.
        int n = rv.getAdapter().getItemCount();
        click(list.findViewById(R.id.editinfo_save));
        AddAddressActivity form = next(list);
        fill(form, name, "13912345678", "3单元101", address);
        // The form finishes only once the save succeeds; the list shows the new row only after the
        // test returns to it.
        waitFor(form::isFinishing);
        back(list, form);
        waitFor(() -> rv.getAdapter().getItemCount() == n + 1);
    }

    private static MyAddressActivity open() {
        loginAs(newUser("0"));
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting.findViewById(R.id.person_setting_myaddress));
        return next(setting);
    }

    @Test
    public void addsAndEditsAddressesWithTheDefaultMarked() {
        MyAddressActivity list = open();
        // A user with no addresses sees the 暂无数据 toast.
        waitForToast("暂无数据");
        add(list, "李雷", "北京市朝阳区建国路1号");
        add(list, "韩梅梅", "北京市海淀区中关村大街2号");
        RecyclerView rv = list.findViewById(R.id.myaddress_rv);
        // The row shows name and phone joined by a space in car_item_clxx, and the address in
        // car_item_cph.
        assertEquals("李雷 13912345678", text(row(rv, 0), R.id.car_item_clxx));
        assertEquals("北京市海淀区中关村大街2号", text(row(rv, 1), R.id.car_item_cph));
        // The first address saved becomes the default; the second does not.
        assertTrue(marked(row(rv, 0)));
        assertFalse(marked(row(rv, 1)));

        click(row(rv, 1).findViewById(R.id.car_item_edit));
        AddAddressActivity form = next(list);
        assertEquals("韩梅梅", ((EditText) form.findViewById(R.id.addadd_name)).getText().toString());
        assertEquals("3单元101", ((EditText) form.findViewById(R.id.addadd_mph)).getText().toString());
        // The edit form opens with sex1 checked. The test picks sex2, which the server stores as
        // "2", checked on the last stored address below.
        assertTrue(((RadioButton) form.findViewById(R.id.addadd_sex1)).isChecked());
        ((RadioButton) form.findViewById(R.id.addadd_sex2)).setChecked(true);
        fill(form, "韩梅", "13987654321", "5单元202", "北京市海淀区中关村大街2号");
        waitForToast("修改成功");
        back(list, form);
        waitFor(() -> text(row(rv, 1), R.id.car_item_clxx).equals("韩梅 13987654321"));
        assertEquals("2", server.addresses.get(server.addresses.size() - 1).getAsJsonObject().get("sex").getAsString());
    }

    @Test
    public void missingFieldIsRefusedAndDefaultAndDeleteShowAfterReload() {
        MyAddressActivity list = open();
        int stored = server.addresses.size();
        click(list.findViewById(R.id.editinfo_save));
        AddAddressActivity form = next(list);
        // An empty door number is refused before anything reaches the server, so the stored count
        // stays the same.
        fill(form, "李雷", "13912345678", "", "北京市朝阳区建国路1号");
        // Read right after the click, because the refusal toast shows without a server round trip.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, server.addresses.size());

        add(list, "李雷", "北京市朝阳区建国路1号");
        add(list, "韩梅梅", "北京市海淀区中关村大街2号");
        RecyclerView rv = list.findViewById(R.id.myaddress_rv);
        // Making the second address the default moves the mark off the first.
        click(row(rv, 1).findViewById(R.id.myaddress_default));
        waitForToast("设置默认地址成功");
        waitFor(() -> marked(row(rv, 1)));
        assertFalse(marked(row(rv, 0)));

        // Deleting the default leaves the other one as the default.
        click(row(rv, 1).findViewById(R.id.car_item_delete));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("李雷 13912345678", text(row(rv, 0), R.id.car_item_clxx));
        assertTrue(marked(row(rv, 0)));
        click(row(rv, 0).findViewById(R.id.car_item_delete));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // Once the last address is deleted, the empty list shows 暂无数据 again.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the car screens: adding a car with type, plate, VIN, mileage and purchase date; editing
 * it; the personal tab's default car; refusing incomplete or unchanged forms; the default mark;
 * deletion; and the type list's letter strip. form opens the add form from the car manage screen
 * and optionally picks a type row. save submits and waits for one more car in the list. The last
 * two tests delete a car on the server behind the app's back, so setting it as default fails with
 * 设置失败. In the final test the screens that made the requests are destroyed first, and the outcome
 * toast must still appear.
 */
package com.cts.cloudcar.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.personal.mycar.AddCarActivity;
import com.cts.cloudcar.ui.personal.mycar.CarManageActivity;
import com.cts.cloudcar.ui.personal.mycar.CarTypeActivity;
import com.cts.cloudcar.ui.personal.mycar.XslcActivity;
import com.cts.cloudcar.utils.grouprecycler.LetterView;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the user's cars, from the personal tab and back to it. */
public class CarTest extends PersonalTest {

    /** Opens the add-car form, picks the type in row i of CarTypeActivity (none if i < 0) and types the plate. */
    private static AddCarActivity form(CarManageActivity manage, int i, String plate) {
        click(manage.findViewById(R.id.person_carmanager_add));
        AddCarActivity form = next(manage);
        // A negative i skips the type, so the missing-type refusal can be tested.
        if (i >= 0) {
            click(form.findViewById(R.id.addcar_clxx));
            CarTypeActivity types = next(form);
            RecyclerView rv = types.findViewById(R.id.swipe_target);
            waitFor(() -> rv.getAdapter().getItemCount() > 0);
            // The type list is grouped by letter, and its first row is the A header.
            assertEquals("A", text(row(rv, 0), R.id.character));
            click(row(rv, i));
            // Returning from the type list brings the chosen type back into the form.
            back(form, types);
        }
        ((EditText) form.findViewById(R.id.addcar_e_cph)).setText(plate);
        return form;
    }

    /** Saves the form and waits for the car list to show one more car. */
    private static void save(CarManageActivity manage, AddCarActivity form) {
        RecyclerView rv = manage.findViewById(R.id.persona_carmanager_rv);
        int n = rv.getAdapter().getItemCount();
        // The form's save button shares the id person_carmanager_add with the manage screen's add
        // button.
        click(form.findViewById(R.id.person_carmanager_add));
        waitFor(form::isFinishing);
        back(manage, form);
        waitFor(() -> rv.getAdapter().getItemCount() == n + 1);
    }

    @Test
    public void addsAndEditsACarAndThePersonalTabShowsTheDefault() {
        loginAs(newUser("0"));
        IndexActivity index = start(IndexActivity.class, null);
        click(index.findViewById(R.id.index_bt4));
        View personal = IndexActivity.fragmentList.get(3).getView();
        // A new user has no car, so the personal tab shows its empty-car view.
        waitFor(() -> personal.findViewById(R.id.person_carinfo_null).getVisibility() == View.VISIBLE);
        click(personal.findViewById(R.id.person_addcar));
        CarManageActivity manage = next(index);

        // Type row 1 is listed as 奥迪.
        AddCarActivity form = form(manage, 1, "豫A12345");
        ((EditText) form.findViewById(R.id.addcar_e_cjh)).setText("LFV123456789");
        click(form.findViewById(R.id.addcar_xslc));
        XslcActivity mileage = next(form);
        ((EditText) mileage.findViewById(R.id.edittext)).setText("5000");
        click(mileage.findViewById(R.id.title_save));
        back(form, mileage);
        // The form shows the mileage with 公里 appended, while the list shows the bare number.
        assertEquals("5000公里", text(form.getWindow().getDecorView(), R.id.addcar_t_kilometer));
        click(form.findViewById(R.id.addcar_gmsj));
        // The picker is found by its "datepicker" tag and answered directly. The month argument
        // counts from zero, so 4 is listed as month 5.
        form.onDateSet((DatePickerDialog) form.getSupportFragmentManager().findFragmentByTag("datepicker"), 2020, 4, 1);
        save(manage, form);

        RecyclerView rv = manage.findViewById(R.id.persona_carmanager_rv);
        View car = row(rv, 0);
        assertEquals("奥迪", text(car, R.id.car_item_clxx));
        assertEquals("LFV123456789", text(car, R.id.car_item_cjh));
        assertEquals("2020-5-1", text(car, R.id.car_item_gmsj));
        assertEquals("5000", text(car, R.id.car_item_zgl));
        // A user's first car is the default, labeled 默认 and marked.
        assertEquals("默认", text(car, R.id.car_item_default));
        assertTrue(marked(car));

        click(car.findViewById(R.id.car_item_edit));
        form = next(manage);
        assertEquals("豫A12345", ((EditText) form.findViewById(R.id.addcar_e_cph)).getText().toString());
        ((EditText) form.findViewById(R.id.addcar_e_cph)).setText("豫A54321");
        click(form.findViewById(R.id.person_carmanager_add));
        waitForToast("修改成功");
        back(manage, form);
        waitFor(() -> text(row(rv, 0), R.id.car_item_cph).equals("豫A54321"));

        click(manage.findViewById(R.id.title_back));
        back(index, manage);
        // Back on the index, the personal tab shows the edited default car's plate and type.
        waitFor(() -> "豫A54321".equals(text(personal, R.id.person_cph)));
        assertEquals("奥迪", text(personal, R.id.person_carname));
        assertEquals(View.VISIBLE, personal.findViewById(R.id.person_carinfo).getVisibility());
    }

    @Test
    public void refusesMissingPlateOrTypeAndUnchangedEditsThenSetsDefaultAndDeletes() {
        String phone = newUser("0");
        loginAs(phone);
        CarManageActivity manage = start(CarManageActivity.class, null);
        RecyclerView rv = manage.findViewById(R.id.persona_carmanager_rv);
        int stored = server.cars.size();
        // An empty plate is refused first; with no type, the refusal below names the car
        // information. Neither refusal stores a car.
        click(form(manage, 1, "").findViewById(R.id.person_carmanager_add));
        assertEquals("车牌号不可为空", ShadowToast.getTextOfLatestToast());
        click(form(manage, -1, "豫A11111").findViewById(R.id.person_carmanager_add));
        assertEquals("车辆信息不可为空", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, server.cars.size());

        save(manage, form(manage, 1, "豫A11111"));
        // Type row 13 is listed as 丰田, as the check after the default change shows.
        save(manage, form(manage, 13, "豫B22222"));
        click(row(rv, 1).findViewById(R.id.car_item_edit));
        AddCarActivity form = next(manage);
        // Saving an edit with nothing changed shows 未修改 and keeps the form open.
        click(form.findViewById(R.id.person_carmanager_add));
        assertEquals("未修改", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        assertEquals("设为默认", text(row(rv, 1), R.id.car_item_default));
        click(row(rv, 1).findViewById(R.id.car_item_default));
        waitFor(() -> marked(row(rv, 1)));
        assertFalse(marked(row(rv, 0)));
        assertEquals("丰田", text(row(rv, 1), R.id.car_item_clxx));

        // Deleting the default car makes the other one the default.
        click(row(rv, 1).findViewById(R.id.car_item_delete));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("豫A11111", text(row(rv, 0), R.id.car_item_cph));
        assertTrue(marked(row(rv, 0)));

        // Deleted elsewhere, the car can't be made the default: the loading view goes away again.
        String uid = userId(phone);
        // Keeps the last of this user's cars in server.cars; after the deletion above, that is the
        // one car still listed.
        String carId = null;
        for (JsonElement c : server.cars) {
            if (c.getAsJsonObject().get("user_id").getAsString().equals(uid)) {
                carId = c.getAsJsonObject().get("car_id").getAsString();
            }
        }
        // Deleted on the server only, so the app still lists the car.
        post("mycarDelete", "user_id=" + uid + "&car_id=" + carId + "&sign=123456");
        click(row(rv, 0).findViewById(R.id.car_item_default));
        waitForToast("设置失败");
        // The failed default request still hides the loading view.
        assertEquals(View.INVISIBLE, manage.findViewById(R.id.loadView).getVisibility());
    }

    @Test
    public void theLetterStripJumpsToALetterAndTheArrowBackToTheTop() {
        CarTypeActivity types = start(CarTypeActivity.class, null);
        RecyclerView rv = types.findViewById(R.id.swipe_target);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        LetterView strip = types.findViewById(R.id.cartype_letter);
        // The strip's last child scrolls the list away from the top; its first child brings
        // position 0 back into view.
        click(strip.getChildAt(strip.getChildCount() - 1));
        waitFor(() -> lm.findFirstVisibleItemPosition() > 0);
        click(strip.getChildAt(0));
        waitFor(() -> lm.findFirstVisibleItemPosition() == 0);
    }

    @Test
    public void carScreensLeftBeforeTheirAnswersDropThemAndStillTellTheOutcome() {
        String phone = newUser("0");
        loginAs(phone);
        String uid = userId(phone);
        // Stores a car with type 1 directly on the server, so the manage screen opens with one
        // row.
        post("addMycar", "user_id=" + uid + "&car_card=A11111&car_info=1&sign=123456");
        ActivityController<CarManageActivity> manage = Robolectric.buildActivity(CarManageActivity.class, null).setup();
        RecyclerView rv = manage.get().findViewById(R.id.persona_carmanager_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Deleted elsewhere, the car can't be made the default: the list is left before that answer, whose
        // toast still shows.
        String carId = server.cars.get(server.cars.size() - 1).getAsJsonObject().get("car_id").getAsString();
        post("mycarDelete", "user_id=" + uid + "&car_id=" + carId + "&sign=123456");
        // Names the requests the block's screens make: setting the default, loading the car list
        // and loading the types. The block finishes each screen before those answers are checked.
        answeredAfter(() -> {
            click(row(rv, 0).findViewById(R.id.car_item_default));
            manage.pause().stop().destroy();
            // Extra manage and type screens are built and destroyed at once, so their list and
            // type requests are also left while pending.
            Robolectric.buildActivity(CarManageActivity.class, null).setup().pause().stop().destroy();
            Robolectric.buildActivity(CarTypeActivity.class, null).setup().pause().stop().destroy();
        }, "mycarDefault", "myCar", "getAcartype");
        // The late failure of the default request still shows its toast after every screen is
        // gone.
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
    }
}

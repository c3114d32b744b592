/*
 * Tests the address book opened from the profile tab: adding an address through the region picker,
 * the form's input checks, editing, and moving the default. Each test opens MyAddressActivity
 * through addresses() and keeps its controller, so the screen can be paused and resumed to reload
 * its list. Results are checked on the screen and again on the server, through call() to the
 * endpoints the app uses. Member 1 starts with two addresses, and the first of them is the
 * default.
 */
package com.garteno.card.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garteno.card.R;
import com.garteno.card.http.Http;
import com.garteno.card.ui.mine.activity.person.AddAddressActivity;
import com.garteno.card.ui.mine.activity.person.MyAddressActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends PersonBase {

    @Test
    public void addedAddressSetAsDefaultIsTheOneOrdersPick() throws Exception {
        ActivityController<MyAddressActivity> mine = addresses();
        RecyclerView list = mine.get().findViewById(R.id.recyclerView);
        // Waits for the two starting rows. Row 0 starts ticked, which makes the later check that
        // it loses the tick meaningful.
        waitRows(list, 2);
        assertTrue(checked(list, 0));
        AddAddressActivity add = add(mine, "王五", "13700000003");
        // Tapping the region field opens a list dialog. Each pick replaces that dialog with the
        // next level, so the latest dialog is looked up again on every pass.
        click(add, R.id.tv_address);
        // Three picks, at indexes 2, 0 and 1, one per level. Idling the main looper after each
        // pick lets the next dialog show before it is clicked.
        for (int i : new int[]{2, 0, 1}) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the picked region is shown here. The detail typed into et_mark is joined to it only
        // in the list row checked below.
        assertEquals("浙江省杭州市西湖区", text(add, R.id.tv_address));
        click(add, R.id.btn_commit);
        // The form closes only after the server has accepted the new address.
        waitFor(add::isFinishing);
        // Pausing and resuming the list screen is what makes it fetch its rows again, so the third
        // row can appear.
        mine.pause().resume();
        waitRows(list, 3);
        assertEquals("浙江省杭州市西湖区文三路8号", text(row(list, 2), R.id.tv_address));
        assertFalse(checked(list, 2));
        // Tapping the default area of the new row makes it the default. Row 0 must then lose its
        // tick, so only one address is default at a time.
        row(list, 2).findViewById(R.id.ll_default_addr).performClick();
        waitFor(() -> checked(list, 2));
        assertFalse(checked(list, 0));
        // The order confirmation reply must offer the new default first, which ties the address
        // book to the address an order picks.
        JsonObject order = call(Http.ConfirmSingleOrder, "memberId", "1", "twoId", "1").getAsJsonObject("data");
        assertEquals("王五", order.getAsJsonArray("address").get(0).getAsJsonObject().get("linkMan").getAsString());
    }

    @Test
    public void formRefusesEmptyNameBadPhoneAndNoRegion() throws Exception {
        ActivityController<MyAddressActivity> mine = addresses();
        AddAddressActivity add = add(mine, "", "13700000003");
        // Each case holds a name, a phone and the expected toast. The cases are met in the order
        // name, phone, region. The third case has a valid name and phone, but add() never picks a
        // region.
        for (String[] c : new String[][]{{"", "13700000003", "请填写收货人姓名"}, {"王五", "1370000", "请输入正确电话号码"}, {"王五", "13700000003", "请选择所在地区"}}) {
            ((EditText) add.findViewById(R.id.et_name)).setText(c[0]);
            ((EditText) add.findViewById(R.id.et_phone)).setText(c[1]);
            click(add, R.id.btn_commit);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the three commits closed the form or stored anything, so the server still holds
        // two addresses.
        assertFalse(add.isFinishing());
        assertEquals(2, call(Http.AddressList, "memberId", "1").getAsJsonArray("data").size());
    }

    @Test
    public void editKeepsTheRegionAndDeletingTheDefaultPassesItOn() throws Exception {
        ActivityController<MyAddressActivity> mine = addresses();
        RecyclerView list = mine.get().findViewById(R.id.recyclerView);
        waitRows(list, 2);
        row(list, 0).findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = next(mine.get());
        // The edit form opens with the stored region already filled in.
        assertEquals("广东省广州市天河区", text(edit, R.id.tv_address));
        ((EditText) edit.findViewById(R.id.et_name)).setText("张三丰");
        click(edit, R.id.btn_commit);
        waitFor(edit::isFinishing);
        mine.pause().resume();
        // The row count does not change after an edit, so the wait is on the name text instead.
        waitFor(() -> text(row(list, 0), R.id.tv_name).equals("收货人：张三丰"));
        assertEquals("广东省广州市天河区体育西路1号", text(row(list, 0), R.id.tv_address));
        // Deletes the default. The one address left must carry isDefault "1".
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        waitRows(list, 1);
        JsonArray left = call(Http.AddressList, "memberId", "1").getAsJsonArray("data");
        assertEquals(1, left.size());
        assertEquals("1", left.get(0).getAsJsonObject().get("isDefault").getAsString());
    }

    /**
     * Logs in, taps the address entry, and builds the screen it starts with its controller kept.
     */
    private ActivityController<MyAddressActivity> addresses() throws Exception {
        profile().findViewById(R.id.ll_address).performClick();
        return screen(main);
    }

    /** Opens the form for a new address and fills in all but the region. */
    private static AddAddressActivity add(ActivityController<MyAddressActivity> mine, String name, String phone) throws Exception {
        // The add button starts the form; next() builds that form from the started intent.
        click(mine.get(), R.id.tv_add_adr);
        AddAddressActivity add = next(mine.get());
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_mark)).setText("文三路8号");
        return add;
    }

    /**
     * row() scrolls the position into view first, so rows off screen can be read too.
     */
    private static boolean checked(RecyclerView list, int position) throws Exception {
        return ((CheckBox) row(list, position).findViewById(R.id.checkbox)).isChecked();
    }
}

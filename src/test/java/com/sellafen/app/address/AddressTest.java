/*
 * Drives the delivery-address screens in Robolectric against a backend started before each test:
 * the address list, the add/edit screen, the chained three-screen area picker and the single
 * three-page area picker. Activities are built one at a time. When one starts another, the test
 * reads the started intent from the caller's shadow, builds the next activity from it, and later
 * hands the result back by hand with returnResult, because Robolectric does not chain activities
 * itself. Each test first stores a token for a seeded mobile number, which decides whose addresses
 * the backend returns. Loads that finish later are awaited with AppTestSupport.waitFor before
 * asserting.
 */
package com.sellafen.app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.R;
import com.sellafen.app.activity.AddAdressActivity;
import com.sellafen.app.activity.AdressListActivity;
import com.sellafen.app.activity.City1Activity;
import com.sellafen.app.activity.City2Activity;
import com.sellafen.app.activity.CityActivity;
import com.sellafen.app.activity.SeleAreaActivity;
import com.sellafen.app.activity.SettingActivity;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.AreaBean;
import com.sellafen.app.req.InfoReq;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Delivery addresses: the list, the add/edit screen and the area pickers against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AddressTest {

    @Before
    public void setUp() {
        // Runs before every test. The first test expects two starting rows and ends with three, so
        // it relies on each test getting the backend's starting data.
        AppTestSupport.startBackend();
    }

    @Test
    public void addEditDefaultDeleteAndPick() {
        // This account starts with two addresses, which is why the list is awaited at exactly 2
        // rows below.
        login("13800138000");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // rl1 on the settings screen opens the address list. The list is then built from the
        // intent that click started, so this also checks the entry point.
        setting.findViewById(R.id.rl1).performClick();
        AdressListActivity list = Robolectric.buildActivity(AdressListActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The rows arrive from the backend after setup, so the wait keeps the assertions from
        // running on an empty adapter.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // The varargs area is province, city and district, in the order the three pickers ask for
        // them.
        add(list, "李雷", "13912345678", "深南大道1号", "广东省", "深圳市", "福田区");
        add(list, "韩梅梅", "13912345679", "文三路2号", "浙江省", "杭州市", "西湖区");
        // Two seeded rows plus two added ones give 4 once the list has reloaded from the returned
        // results.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        List<String> texts = AppTestSupport.texts(rows);
        // A row joins the area parts and the street with single spaces, so the area is followed by
        // the street as one string.
        assertTrue(texts.toString(), texts.contains("广东省 深圳市 福田区 深南大道1号"));
        assertTrue(texts.toString(), texts.contains("浙江省 杭州市 西湖区 文三路2号"));

        // Edit 李雷: a new street, and make it the default.
        AddAdressActivity edit = openEdit(list, "李雷");
        ((EditText) edit.findViewById(R.id.ed4)).setText("深南大道8号");
        ((CheckBox) edit.findViewById(R.id.cb)).setChecked(true);
        // tv_com submits. The edit screen finishes itself only on success, and that is what the
        // wait detects.
        edit.findViewById(R.id.tv_com).performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        // Passing the edit screen's result back to the list is what makes the list reload. Without
        // it the row text would stay stale and the next wait would time out.
        returnResult(list, edit);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(rows).contains("广东省 深圳市 福田区 深南大道8号"));
        // Queries the backend directly through the data helper, not through the UI, to confirm
        // that the checked box was saved as the default.
        AddressListBean.ListBean def = MyApplication.getAppComponent().getDataHelper()
                .defAddress(new InfoReq()).blockingFirst().getBody();
        assertEquals("李雷", def.getReceiveName());

        // Delete 韩梅梅 from its edit screen.
        AddAdressActivity del = openEdit(list, "韩梅梅");
        // The title bar's right action deletes, but only after an AlertDialog is confirmed with
        // its positive button.
        del.findViewById(R.id.tv_right_base_activity).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(del::isFinishing);
        returnResult(list, del);
        // The count must be exactly 3, which is 4 minus the deleted row, so pending work is run to
        // completion before asserting.
        AppTestSupport.settle();
        assertEquals(3, rows.getAdapter().getItemCount());
        // texts() returns each text separately, so this checks that no row text equals the deleted
        // receiver's name.
        assertFalse(AppTestSupport.texts(rows).contains("韩梅梅"));

        // Type 2 (the cashier's address pick) returns the tapped row with result 100.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), AdressListActivity.class).putExtra("type", 2);
        // With type 2 the list acts as a picker. Tapping a row sets result code 100 and puts the
        // row's bean under "address".
        AdressListActivity picker = Robolectric.buildActivity(AdressListActivity.class, pick).setup().get();
        RecyclerView pickRows = picker.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> pickRows.getAdapter().getItemCount() == 3);
        // Position 0 is expected to be the address made default above, as the assertion on the
        // receiver name shows.
        pickRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(100, shadowOf(picker).getResultCode());
        assertEquals("李雷", ((AddressListBean.ListBean) shadowOf(picker).getResultIntent()
                .getSerializableExtra("address")).getReceiveName());
    }

    @Test
    public void emptyListFieldChecksAndServerRefusal() {
        // An account with no addresses, so the list shows its empty-state text as a row.
        login("13800138002");
        AdressListActivity list = Robolectric.buildActivity(AdressListActivity.class).setup().get();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(list.findViewById(R.id.recyclerView)).contains("暂无收货地址"));

        list.findViewById(R.id.tv_add).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddAdressActivity add = Robolectric.buildActivity(AddAdressActivity.class, addIntent).setup().get();
        // Each step gives name, mobile and area, presses submit and expects the toast in the
        // fourth column. Each row fixes one more field, so the toasts follow the screen's check
        // order: name, mobile present, mobile format, area, street. The third row's mobile has ten
        // digits.
        String[][] steps = {
                {"", "", "", "请输入收件人名字"},
                {"李雷", "", "", "请输入收件人电话"},
                {"李雷", "1391234567", "", "手机号格式不正确"},
                {"李雷", "13912345678", "", "请选择所在区域"},
                {"李雷", "13912345678", "广东省 深圳市 南山区", "请输入详细地址"},
        };
        for (String[] step : steps) {
            ((EditText) add.findViewById(R.id.ed)).setText(step[0]);
            ((EditText) add.findViewById(R.id.ed1)).setText(step[1]);
            // An empty area column skips the picker, so the area field keeps whatever it held
            // before.
            if (!step[2].isEmpty()) {
                // The area comes back from the city picker as its district with the full name.
                add.findViewById(R.id.ed3).performClick();
                // A hand-built district bean skips the picker screens. Its name carries the whole
                // joined area text, because the add screen displays that name as given.
                AreaBean.ListBeanX.ListBean area = new AreaBean.ListBeanX.ListBean();
                area.setCode("440305");
                area.setName(step[2]);
                // Result code 3 with the bean under "data" is the same shape the three-page picker
                // returns in the last test.
                shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 3, new Intent().putExtra("data", area));
            }
            add.findViewById(R.id.tv_com).performClick();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // No step passed every check, so the screen must still be open.
        AppTestSupport.settle();
        assertFalse(add.isFinishing());
        // Eleven characters pass the screen's check; the server's refusal is shown and the screen stays.
        ((EditText) add.findViewById(R.id.ed1)).setText("23912345678");
        ((EditText) add.findViewById(R.id.ed4)).setText("深南大道1号");
        add.findViewById(R.id.tv_com).performClick();
        // The backend rejects this mobile number, and its message is shown as the latest toast.
        AppTestSupport.waitFor(() -> "手机号码错误,或者手机号码为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // The backend list for this account is still empty, so the refused submit stored nothing.
        assertTrue(MyApplication.getAppComponent().getDataHelper().adddressList(new InfoReq())
                .blockingFirst().getBody().getList().isEmpty());
    }

    @Test
    public void threePageAreaPickerReturnsJoinedName() {
        login("13800138000");
        // SeleAreaActivity holds province, city and district pages in one activity. Each page has
        // its own back button and list, and page() finds a page's list through its back button.
        SeleAreaActivity picker = Robolectric.buildActivity(SeleAreaActivity.class).setup().get();
        // Tapping a province shows the city page, and tapping a city shows the district page.
        tapRow(page(picker, R.id.ic_back), "广东省");
        tapRow(page(picker, R.id.ic_back1), "深圳市");
        AppTestSupport.waitFor(() -> AppTestSupport.texts(page(picker, R.id.ic_back2)).contains("南山区"));
        // Back to the provinces after the districts were shown: each page keeps its own level.
        picker.findViewById(R.id.ic_back2).performClick();
        picker.findViewById(R.id.ic_back1).performClick();
        tapRow(page(picker, R.id.ic_back), "浙江省");
        tapRow(page(picker, R.id.ic_back1), "杭州市");
        // Choosing a district finishes the picker with result code 3.
        tapRow(page(picker, R.id.ic_back2), "西湖区");
        assertTrue(picker.isFinishing());
        assertEquals(3, shadowOf(picker).getResultCode());
        AreaBean.ListBeanX.ListBean area = (AreaBean.ListBeanX.ListBean) shadowOf(picker).getResultIntent()
                .getSerializableExtra("data");
        // The returned name joins the three chosen names with spaces, while the code belongs to
        // the district alone.
        assertEquals("浙江省 杭州市 西湖区", area.getName());
        assertEquals("330106", area.getCode());
    }

    /** The area list of the picker page whose back button has this id. */
    private static RecyclerView page(SeleAreaActivity picker, int backId) {
        // Treats the back button's grandparent as the page container and looks up its RecyclerView
        // there, so this depends on that layout nesting.
        return ((View) picker.findViewById(backId).getParent().getParent()).findViewById(R.id.recyclerView);
    }

    private static void login(String mobile) {
        // Sets the session by writing the backend's token for this mobile under the SPUtils key
        // "token". The login screen is never used.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor(mobile));
    }

    /** Adds an address from the list's add button, picking the area through the three pickers. */
    private static void add(AdressListActivity list, String name, String mobile, String street, String... area) {
        list.findViewById(R.id.tv_add).performClick();
        AddAdressActivity add = Robolectric.buildActivity(AddAdressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.ed)).setText(name);
        ((EditText) add.findViewById(R.id.ed1)).setText(mobile);
        ((EditText) add.findViewById(R.id.ed4)).setText(street);
        // ed3 opens the first area screen, and each level starts the next when a row is tapped.
        add.findViewById(R.id.ed3).performClick();
        // caller always points at the activity whose shadow holds the next started intent.
        Activity caller = add;
        Class<?>[] levels = {CityActivity.class, City1Activity.class, City2Activity.class};
        Activity[] pickers = new Activity[3];
        for (int i = 0; i < 3; i++) {
            Intent next = shadowOf(caller).getNextStartedActivity();
            // The levels must open CityActivity, then City1Activity, then City2Activity.
            assertEquals(levels[i].getName(), next.getComponent().getClassName());
            pickers[i] = (Activity) Robolectric.buildActivity(levels[i].asSubclass(Activity.class), next).setup().get();
            tapRow(pickers[i], area[i]);
            caller = pickers[i];
        }
        // Results are handed back in reverse order of opening, so each level has received its
        // child's result before its own result code is read.
        for (int i = 2; i > 0; i--) {
            returnResult(pickers[i - 1], pickers[i]);
        }
        returnResult(add, pickers[0]);
        // The area field shows the three names joined with single spaces.
        assertEquals(String.join(" ", area), ((TextView) add.findViewById(R.id.ed3)).getText().toString());
        add.findViewById(R.id.tv_com).performClick();
        // Finishing confirms the backend accepted the address before the list is given the result.
        AppTestSupport.waitFor(add::isFinishing);
        returnResult(list, add);
    }

    /** Waits for the picker's rows and taps the one showing the name. */
    private static void tapRow(Activity picker, String name) {
        tapRow((RecyclerView) picker.findViewById(R.id.recyclerView), name);
    }

    private static void tapRow(RecyclerView rv, String name) {
        // Only rows currently laid out as children are searched. The first one containing the name
        // is clicked, and nothing happens if none matches.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(rv).contains(name));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (AppTestSupport.texts(row).contains(name)) {
                row.performClick();
                return;
            }
        }
    }

    /** Taps the edit icon of the row showing the name, and starts the edit screen it opens. */
    private static AddAdressActivity openEdit(AdressListActivity list, String name) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (AppTestSupport.texts(row).contains(name)) {
                tap(rv, row.findViewById(R.id.iv));
                break;
            }
        }
        AddAdressActivity edit = Robolectric.buildActivity(AddAdressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The edit screen loads its fields from the backend. Waiting for the receiver name ensures
        // later edits overwrite the loaded values, not the other way round.
        AppTestSupport.waitFor(() -> name.equals(((EditText) edit.findViewById(R.id.ed)).getText().toString()));
        return edit;
    }

    /** A finger tap on the view, through the list's touch handling. */
    private static void tap(RecyclerView rv, View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        rv.getLocationInWindow(origin);
        // Coordinates are relative to the list, because the events go to it. For example, an icon
        // at window x 300 and 40 wide, in a list at window x 20, gives 300 − 20 + 20 = 300.0.
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share one down time. The up comes 50 ms later at the same point, so it reads
        // as a tap, not a drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Hands the finished activity's result to the activity that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // Robolectric matches the result to the pending request by intent, so this must be the
        // same intent the caller started.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }
}

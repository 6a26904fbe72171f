/*
 * Exercises terminal transfers under Robolectric through the transfer screen's three ViewPager
 * pages, each found by its fragment class: ticking terminals, a serial range, and the records.
 * Every transfer goes through the partner picker: the test builds the picker from the started
 * intent, taps a partner, confirms the dialog and checks the picker's result code. Counts read
 * after each transfer show the backend's holdings shrink, and the device list's search confirms
 * which serials remain. RecyclerViews are laid out by hand at a fixed size, so view holders exist
 * before rows are clicked or read.
 */
package com.sellafen.app.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.R;
import com.sellafen.app.activity.HuaboActivity;
import com.sellafen.app.activity.ListActivity;
import com.sellafen.app.activity.SeletctInsActivity;
import com.sellafen.app.activity.TerminalGuanActivity;
import com.sellafen.app.fragment.Page1Fragment;
import com.sellafen.app.fragment.Page2Fragment;
import com.sellafen.app.fragment.PageFragment;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Terminal management: transfers from the transfer screen's tabs through the partner
 * picker, the device list's search, and the transfer records, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalTransferTest {

    @Before
    public void setUp() {
        // Starts the backend and stores the agent's token in preferences before each test.
        AppTestSupport.startBackend();
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
    }

    @Test
    public void transfersLeaveTheDeviceListAndShowInTheRecords() {
        TerminalGuanActivity guan = Robolectric.buildActivity(TerminalGuanActivity.class).setup().get();
        // Once loaded, the management screen's total reads 32; its second entry then opens the
        // transfer screen.
        AppTestSupport.waitFor(() -> "32".equals(text(guan.getWindow().getDecorView(), R.id.tv_total)));
        guan.findViewById(R.id.tv_guan2).performClick();
        // The controller is kept so the transfer screen can be destroyed after the records are
        // checked.
        ActivityController<HuaboActivity> controller =
                Robolectric.buildActivity(HuaboActivity.class, shadowOf(guan).getNextStartedActivity()).setup();
        HuaboActivity huabo = controller.get();

        // Select tab: tick the first two transferable terminals and give them to 晨光通讯.
        View page = fragment(huabo, PageFragment.class).getView();
        // 12 transferable terminals plus the load-more row.
        AppTestSupport.waitFor(() -> count(page) == 12 + 1);
        clickRow(page, 0);
        clickRow(page, 1);
        assertEquals("已选2台", text(page, R.id.tv_selected));
        page.findViewById(R.id.tv_transfer).performClick();
        Intent pick = shadowOf(huabo).getNextStartedActivity();
        // The ticked serials reach the picker comma-joined, in row order.
        assertEquals("DQ202600011,DQ202600012", pick.getStringExtra("serialNos"));
        confirmPartner(pick, 0);
        assertEquals("划拨成功，共2台", ShadowToast.getTextOfLatestToast());
        // 12 - 2 = 10 left on the select page.
        AppTestSupport.waitFor(() -> "可划拨终端：10台".equals(text(page, R.id.tv_total)));

        // Range tab: its count loads when it shows; DQ202600013..14 go to 北辰支付服务.
        ViewPager pager = huabo.findViewById(R.id.viewPager);
        // Showing the second page creates its fragment and loads its count.
        pager.setCurrentItem(1);
        View page1 = fragment(huabo, Page1Fragment.class).getView();
        AppTestSupport.waitFor(() -> "10".equals(text(page1, R.id.tv_num)));
        ((EditText) page1.findViewById(R.id.ed)).setText("DQ202600013");
        ((EditText) page1.findViewById(R.id.ed1)).setText("DQ202600014");
        page1.findViewById(R.id.tv_huabo).performClick();
        // The picker opens only after an asynchronous step, hence the wait; its intent carries
        // type 3.
        AppTestSupport.waitFor(() -> shadowOf(huabo).peekNextStartedActivity() != null);
        pick = shadowOf(huabo).getNextStartedActivity();
        assertEquals(3, pick.getIntExtra("type", 0));
        confirmPartner(pick, 1);
        assertEquals("划拨成功，共2台", ShadowToast.getTextOfLatestToast());
        // 10 - 2 = 8 on the range page.
        AppTestSupport.waitFor(() -> "8".equals(text(page1, R.id.tv_num)));

        // Records tab: newest first.
        pager.setCurrentItem(2);
        View page2 = fragment(huabo, Page2Fragment.class).getView();
        AppTestSupport.waitFor(() -> AppTestSupport.texts(page2).contains("划拨给：北辰支付服务"));
        List<String> records = AppTestSupport.texts(page2.findViewById(R.id.recyclerView));
        // The records list is newest first, and the older record's texts start at index 4.
        assertEquals(Arrays.asList("划拨给：北辰支付服务", "2台"), records.subList(0, 2));
        assertEquals(Arrays.asList("划拨给：晨光通讯", "2台"), records.subList(4, 6));
        controller.pause().stop().destroy();

        // Device list: a serial search finds what the agent still holds.
        guan.findViewById(R.id.tv_guan1).performClick();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(guan).getNextStartedActivity())
                .setup().get();
        AppTestSupport.settle();
        EditText search = list.findViewById(R.id.ed);
        // A prefix search: DQ202600011 to DQ202600014 were transferred above, so three rows remain
        // plus the load-more row.
        search.setText("DQ20260001");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitFor(() -> count(list.getWindow().getDecorView()) == 3 + 1);
        assertEquals(Arrays.asList("DQ202600010", "DQ202600015", "DQ202600016"), serials(list));
        // A full serial narrows the result to one row.
        search.setText("DQ202600015");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitFor(() -> count(list.getWindow().getDecorView()) == 1 + 1);
        assertEquals(Arrays.asList("DQ202600015"), serials(list));
    }

    /**
     * The checks before a transfer; a range without transferable terminals leaves the range tab a
     * plain counter for the reload after a later transfer; a transfer the server refuses.
     */
    @Test
    public void transferChecksAndRefusal() {
        // Built without an intent; the select page still loads.
        ActivityController<HuaboActivity> controller =
                Robolectric.buildActivity(HuaboActivity.class).setup();
        HuaboActivity huabo = controller.get();
        View page = fragment(huabo, PageFragment.class).getView();
        AppTestSupport.waitFor(() -> count(page) > 0);
        // With nothing ticked, the only result is a toast.
        page.findViewById(R.id.tv_transfer).performClick();
        assertEquals("请选择要划拨的终端", ShadowToast.getTextOfLatestToast());

        ((ViewPager) huabo.findViewById(R.id.viewPager)).setCurrentItem(1);
        View page1 = fragment(huabo, Page1Fragment.class).getView();
        AppTestSupport.waitFor(() -> "12".equals(text(page1, R.id.tv_num)));
        // With the start field empty, the only result is a toast.
        page1.findViewById(R.id.tv_huabo).performClick();
        assertEquals("请输入起始编号", ShadowToast.getTextOfLatestToast());
        // Only activated terminals lie in this range.
        ((EditText) page1.findViewById(R.id.ed)).setText("DQ202600001");
        ((EditText) page1.findViewById(R.id.ed1)).setText("DQ202600010");
        // The answer that no terminal in the range can be transferred is toasted, and the picker
        // never opens.
        page1.findViewById(R.id.tv_huabo).performClick();
        AppTestSupport.waitFor(() -> "该区间内没有可划拨的终端".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(huabo).getNextStartedActivity());

        // A transfer from the select page also lowers the range page's count, from 12 to 11.
        clickRow(page, 0);
        page.findViewById(R.id.tv_transfer).performClick();
        confirmPartner(shadowOf(huabo).getNextStartedActivity(), 0);
        AppTestSupport.waitFor(() -> "11".equals(text(page1, R.id.tv_num)));
        assertEquals("划拨成功，共1台", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();

        // The picker is opened directly for a terminal the server refuses; on the refusal it shows
        // a toast and stays open.
        SeletctInsActivity pick = confirm(new Intent().putExtra("type", 0).putExtra("serialNos", "DQ202600001"), 0);
        AppTestSupport.waitFor(() -> "终端DQ202600001不可划拨".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pick.isFinishing());
    }

    /**
     * Requires the picker to close with result code 1001, then settles so the caller's result
     * handling and reloads run.
     */
    private static void confirmPartner(Intent intent, int row) {
        SeletctInsActivity pick = confirm(intent, row);
        AppTestSupport.waitFor(pick::isFinishing);
        assertEquals(1001, shadowOf(pick).getResultCode());
        AppTestSupport.settle();
    }

    /** Opens the partner picker, taps a partner and confirms the dialog. */
    private static SeletctInsActivity confirm(Intent intent, int row) {
        // Waits for more than the load-more row, that is, at least one partner, before tapping.
        SeletctInsActivity pick = Robolectric.buildActivity(SeletctInsActivity.class, intent).setup().get();
        View root = pick.getWindow().getDecorView();
        AppTestSupport.waitFor(() -> count(root) > 1);
        clickRow(root, row);
        // Tapping a partner raises the confirmation dialog; its positive button sends the
        // transfer.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return pick;
    }

    /**
     * Returns the first of the activity's fragments that has this class; a page not yet created
     * fails with an AssertionError.
     */
    private static <F extends Fragment> F fragment(HuaboActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Items in the screen's list, the load-more row included. */
    private static int count(View root) {
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static void clickRow(View root, int position) {
        // Lays out before the click so the holder at this position exists, and again after it so
        // rows rebound by the click are in place for the next lookup.
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        layout(rv);
    }

    private static void layout(View view) {
        // An exact 1080 x 1920 measure and layout, so the RecyclerView binds holders for the rows
        // that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Keeps only the texts starting with "DQ", in display order, dropping the rows' other labels.
     */
    private static List<String> serials(ListActivity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        layout(rv);
        List<String> out = new ArrayList<>();
        for (String t : AppTestSupport.texts(rv)) {
            if (t.startsWith("DQ")) {
                out.add(t);
            }
        }
        return out;
    }
}

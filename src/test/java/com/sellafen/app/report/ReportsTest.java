/*
 * Drives the earnings, transaction, share and terminal report screens as real activities under
 * Robolectric and checks their totals, chart entries and list rows against the seeded data.
 * Screens are either built directly or reached from a home card, and follow turns each started
 * intent into the next activity. Every wait goes through AppTestSupport.waitFor, which the helpers
 * treat as throwing AssertionError when its condition never comes true. The stored session token
 * is the shared state: setUp puts in a valid one, and several tests swap in "expired" to make the
 * next request fail, then restore it. Lists are read through their BaseQuickAdapter and laid out
 * before any row is touched or clicked, because laying out is also what asks for the next page.
 */
package com.sellafen.app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.sellafen.app.AppTestSupport;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.DirProfitActivity;
import com.sellafen.app.activity.DirectActivity;
import com.sellafen.app.activity.EarningActivity;
import com.sellafen.app.activity.EarningDetailActivity;
import com.sellafen.app.activity.LoginActivity;
import com.sellafen.app.activity.ProfitActivity;
import com.sellafen.app.activity.ShareActivity;
import com.sellafen.app.activity.ShareDetailActivity;
import com.sellafen.app.activity.TerminalActivity;
import com.sellafen.app.activity.TerminalSubActivity;
import com.sellafen.app.card.CardPagerAdapter;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.utils.TimeUtils;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Earnings, transaction and profit-share reports against the backend stand-in. The seeded trades
 * run from 2026-11-01 to 2026-12-11; ranges are picked in the screens' date dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void setUp() {
        // The backend has to run before a token for the seeded account can be issued and stored;
        // the stored token is the session every screen's request carries.
        AppTestSupport.startBackend();
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
    }

    @Test
    public void earningScreenEndsItsRangeAtTheMaxDate() {
        // Built directly rather than from a home card, so the screen's first request fixes the end
        // label before anything is picked.
        Activity a = Robolectric.buildActivity(EarningActivity.class).setup().get();
        awaitText(a, R.id.tv2, "2026/12/11");
        a.findViewById(R.id.tv_total).performClick();
        // Consumes the started intent; the start extra is whatever TimeUtils.getStartTime gives,
        // while the end extra uses dashes where the label above uses slashes.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(EarningDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(TimeUtils.getStartTime(), detail.getStringExtra("start"));
        assertEquals("2026-12-11", detail.getStringExtra("end"));

        // 40 days: two full pages, then a page past the end that adds nothing.
        Activity days = Robolectric.buildActivity(EarningDetailActivity.class, detail).setup().get();
        awaitLoaded(days, R.id.tv_total);
        // The 40-day range gives 40 rows; with 20 rows a page, page one holds rows 0 to 19, page
        // two rows 20 to 39, and page three returns nothing.
        AppTestSupport.pickRange(days.findViewById(R.id.bt), "2026-11-01", "2026-12-10");
        awaitRows(days, 20);
        // The second page fails on an expired session; its row asks for it again when tapped.
        AppTestSupport.settle();
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        loadMore(days);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(layout(days)).contains("加载失败，请点我重试"));
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
        // Position 20 is the first one past the 20 loaded rows, which is the load-more footer
        // showing the retry text; tapping it, with the valid token back, allows the next layout to
        // ask for page two again.
        rowView(days, 20).performClick();
        loadMore(days);
        awaitRows(days, 40);
        // A third page comes back empty, so the footer switches to its no-more-data text and the
        // count stays at 40.
        loadMore(days);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(layout(days)).contains("没有更多数据"));
        assertEquals(40, rows(days));
        // Rows run newest first, so the last of the 40 holds the range's first day.
        assertEquals("2026-11-01", dateOfRow(days, 39));
    }

    @Test
    public void transactionsByRangeAndChannel() throws Exception {
        // Card 0 opens the transaction screen; the class check below fails fast if the cards were
        // reordered.
        Activity a = fromHomeCard(0);
        assertEquals(ProfitActivity.class, a.getClass());
        awaitLoaded(a, R.id.tv_total);
        AppTestSupport.pickRange(a.findViewById(R.id.bt), "2026-11-01", "2026-11-20");
        // The total is the own-shops part plus the partners' part: 215543.14 + 45315.49 =
        // 260858.63.
        awaitText(a, R.id.tv_total, "260858.63");
        assertEquals("2026/11/01", shown(a, R.id.tv1));
        assertEquals("2026/11/20", shown(a, R.id.tv2));
        assertEquals("215543.14", shown(a, R.id.tv));
        assertEquals("45315.49", shown(a, R.id.tv_sub_count));
        LineChart chart = a.findViewById(R.id.chart1);
        // The chart keeps one entry for each of the 20 days, a day without trades included, while
        // the list below keeps only trading days.
        assertEquals(20, chart.getData().getEntryCount());
        Entry last = chart.getData().getDataSetByIndex(0).getEntryForIndex(19);
        // The chart's x for a day is the value TimeUtils.ge gives for it, compared as an int after
        // truncating the float.
        assertEquals(TimeUtils.ge("2026-11-20"), (int) last.getX());
        assertEquals(39710.17f, last.getY(), 0.001f);
        // One row per trading day, newest first: 2026-11-03 had no trades.
        assertEquals(19, rows(a));
        assertEquals("2026-11-20", dateOfRow(a, 0));

        // The channel picker opens as a dialog; clickRow's index 2 is the third channel in its
        // list, after any header.
        a.findViewById(R.id.tv_select).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.pop_recyclerView), 2);
        // Picking a channel reloads the same range for that channel only, so both the total and
        // the own part shrink.
        awaitText(a, R.id.tv_total, "75598.43");
        assertEquals("蓝牙MPOS", shown(a, R.id.tv_select));
        assertEquals("47653.07", shown(a, R.id.tv));

        // The own shops' screen queries the range and channel it was opened with.
        a.findViewById(R.id.rl1).performClick();
        Activity shops = follow(a);
        awaitText(shops, R.id.tv_total, "47653.07");
        assertEquals("蓝牙MPOS", shown(shops, R.id.tv_select));
        // This screen shows its range as month/day pairs joined by a dash rather than two full
        // dates.
        assertEquals("11/01-11/20", shown(shops, R.id.tv2));
    }

    @Test
    public void ownShopsDrillDownToTheShopsTrades() {
        Activity profit = fromHomeCard(0);
        profit.findViewById(R.id.rl1).performClick();
        Activity shops = follow(profit);
        // The title is checked before anything loads, since it comes from the screen itself.
        assertEquals("直营交易", shown(shops, R.id.tv_title));
        awaitLoaded(shops, R.id.tv_total);
        AppTestSupport.pickRange(shops.findViewById(R.id.bt), "2026-11-01", "2026-11-20");
        // The same total as the own-shops part on the transaction screen for this range, so both
        // screens agree.
        awaitText(shops, R.id.tv_total, "215543.14");
        assertEquals("秦记餐馆", ((TextView) rowView(shops, 0).findViewById(R.id.tv)).getText().toString());

        // Row 0 is the shop with the largest total, the one checked above.
        clickRow(shops.findViewById(R.id.recyclerView), 0);
        Activity trades = follow(shops);
        assertEquals(DirectActivity.class, trades.getClass());
        awaitRows(trades, 15);
        // The shop's 15 trades add up to this total.
        assertEquals("56860.50", shown(trades, R.id.tv_total));
        // Trade types arrive as codes: 2 is a debit card, 1 a credit card.
        assertEquals("借记卡", ((TextView) rowView(trades, 0).findViewById(R.id.tip)).getText().toString());
        assertEquals("贷记卡", ((TextView) rowView(trades, 1).findViewById(R.id.tip)).getText().toString());

        EditText search = trades.findViewById(R.id.ed);
        // The field starts out holding the chosen shop's query; it is kept so the later search can
        // put it back.
        String shop = search.getText().toString();
        search.setText("无此商户");
        // Firing the search action stands in for the keyboard's search key, which is what starts a
        // query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name matching no shop gives a zero total, no rows and the empty-view text.
        awaitText(trades, R.id.tv_total, "0.00");
        assertEquals(0, rows(trades));
        assertTrue(AppTestSupport.texts(layout(trades)).contains("暂无任何数据"));

        // A search that fails on an expired session doesn't block the next one.
        AppTestSupport.settle();
        // Settling first keeps any earlier request from picking up the expired token below.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        search.setText(shop);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitFor(() -> "登录超时，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
        // The same search, rerun with the valid token, must load the 15 trades again; a screen
        // stuck on the failed search would leave the wait timing out.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(trades, 15);

        // The filter confirmed twice with the first trade type and no channel picked.
        for (int i = 0; i < 2; i++) {
            trades.findViewById(R.id.tv_select).performClick();
            // The filter is a popup window rather than a dialog, so it is read from the
            // application's shadow.
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // Laying the first list out binds its items, so confirming sees the trade type list as
            // the screen built it.
            AppTestSupport.layout((RecyclerView) pop.findViewById(R.id.pop_recyclerview1));
            pop.findViewById(R.id.tv_comfirm).performClick();
            AppTestSupport.settle();
        }
        // Passing only needs the activity to stay open after both confirms.
        assertFalse(trades.isFinishing());
    }

    @Test
    public void partnerSharesByDayAndOneDaysEntries() {
        // Card 1 opens the partner share screen.
        Activity share = fromHomeCard(1);
        assertEquals(ShareActivity.class, share.getClass());
        awaitLoaded(share, R.id.tv_total);
        AppTestSupport.pickRange(share.findViewById(R.id.bt), "2026-11-01", "2026-11-30");
        // The total is the direct part plus the affiliate part: 603.69 + 202.12 = 805.81.
        awaitText(share, R.id.tv_total, "805.81");
        assertEquals("603.69", shown(share, R.id.tv_dir_benefit));
        assertEquals("202.12", shown(share, R.id.tv_aff_benefit));
        // One chart entry for each of the 30 days in the range.
        assertEquals(30, ((LineChart) share.findViewById(R.id.chart1)).getData().getEntryCount());

        // This row leads to the affiliate share days: the next screen's total, 202.12, matches the
        // affiliate part above, and it gets the picked range's end as its extra.
        share.findViewById(R.id.rl2).performClick();
        Activity days = follow(share);
        assertEquals("2026-11-30", days.getIntent().getStringExtra("end"));
        // 19 of the 30 days have entries, listed newest first.
        awaitRows(days, 19);
        assertEquals("￥202.12", shown(days, R.id.tv_total));
        assertEquals("2026-11-30", dateOfRow(days, 0));

        // Row 0 is the newest day, the range's last.
        clickRow(days.findViewById(R.id.recyclerView), 0);
        Activity entries = follow(days);
        assertEquals(ShareDetailActivity.class, entries.getClass());
        awaitText(entries, R.id.tv_total, "13.62");
        // One entry per partner with trades that day, largest first.
        assertEquals(2, rows(entries));
        // Entries are ordered largest first, so the row with 7.94 of the day's 13.62 comes first.
        assertEquals("北辰支付服务", ((TextView) rowView(entries, 0).findViewById(R.id.tv)).getText().toString());
        assertEquals("7.94", ((TextView) rowView(entries, 0).findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void terminalActivationsOpenWithTheirRange() {
        // Card 2 opens the terminal activation screen.
        Activity terminals = fromHomeCard(2);
        assertEquals(TerminalActivity.class, terminals.getClass());
        awaitLoaded(terminals, R.id.tv);
        AppTestSupport.pickRange(terminals.findViewById(R.id.bt), "2026-11-01", "2026-11-30");
        awaitText(terminals, R.id.tv2, "2026/11/30");
        // Settling after the end label changes lets the direct count in tv catch up with the new
        // range before it is read.
        AppTestSupport.settle();
        String direct = shown(terminals, R.id.tv);

        terminals.findViewById(R.id.rl1).performClick();
        Activity sub = follow(terminals);
        assertEquals(TerminalSubActivity.class, sub.getClass());
        // The sub screen is opened with the range, so its total has to equal the direct count read
        // above.
        awaitText(sub, R.id.tv_total, direct);
        assertEquals("11/01-11/30", shown(sub, R.id.tv2));
    }

    @Test
    public void rangeEndingBeforeItStartsIsRefused() {
        // Opened with type "aff", the screen needs no home card.
        Activity a = Robolectric.buildActivity(DirProfitActivity.class,
                new Intent().putExtra("type", "aff")).setup().get();
        awaitLoaded(a, R.id.tv_total);
        String label = shown(a, R.id.tv2);
        // The end comes before the start here, so the picker must refuse it.
        AppTestSupport.pickRange(a.findViewById(R.id.bt), "2026-11-20", "2026-11-01");
        assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());
        // The refused picker stays open, so the user can fix the range.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No request goes out for a refused range, so the label keeps the first answer's range.
        assertEquals(label, shown(a, R.id.tv2));
    }

    @Test
    public void expiredSessionSendsToLogin() {
        Activity a = fromHomeCard(0);
        awaitLoaded(a, R.id.tv_total);
        // Swapped only after the first answer, so only the range's request fails.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        AppTestSupport.pickRange(a.findViewById(R.id.bt), "2026-11-01", "2026-11-20");
        AppTestSupport.waitFor(() -> "登录超时，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Read from the application's record of started activities rather than the screen's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- helpers ----

    /** Opens the main screen and taps the home card at the position once the home data shows. */
    private static Activity fromHomeCard(int position) {
        // The main screen loads the home data that fills the cards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cards are only touched once a dialog has been shown on the main screen.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ViewPager cards = main.findViewById(R.id.viewPager);
        // Switching without smooth scrolling makes the page current at once, and settling lets the
        // pager create its card.
        cards.setCurrentItem(position, false);
        AppTestSupport.settle();
        View card = ((CardPagerAdapter) cards.getAdapter()).getCardViewAt(position);
        // A card still showing the placeholder has not got its data yet, and tapping it then would
        // test nothing.
        assertFalse(AppTestSupport.texts(card).contains("--"));
        card.performClick();
        return follow(main);
    }

    private static Activity follow(Activity from) {
        // Takes and removes the next intent; only one with an explicit component can be followed
        // here.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup runs the new activity through create, start and resume with the intent, as a
            // real launch would.
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            // Wrapped unchecked so the helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static void awaitText(Object screen, int id, String want) {
        try {
            // On time-out, the assert below fails again with the wanted and shown texts side by
            // side, which the wait's own failure would not give.
            AppTestSupport.waitFor(() -> want.equals(shown(screen, id)));
        } catch (AssertionError e) {
            assertEquals(want, shown(screen, id));
        }
    }

    /** The text of a view of an activity or under a view; null while the view is not attached. */
    private static String shown(Object screen, int id) {
        // An activity is searched from its decor view, so any view in its window is found; a view
        // passed in is searched as it is.
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Waits for the screen's first answer, so a picked range is not overtaken by it. */
    private static void awaitLoaded(Object screen, int id) {
        // A non-empty text marks the first answer; an empty or missing view keeps the wait going.
        AppTestSupport.waitFor(() -> shown(screen, id) != null && !shown(screen, id).isEmpty());
    }

    private static void awaitRows(Activity a, int want) {
        try {
            AppTestSupport.waitFor(() -> rows(a) == want);
        } catch (AssertionError e) {
            assertEquals(want, rows(a));
        }
    }

    private static BaseQuickAdapter adapter(Activity a) {
        // Every list read by these helpers uses the id recyclerView.
        return (BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static int rows(Activity a) {
        int n = 0;
        // BaseQuickAdapter.getItem gives null past the last data item, so the count is the data
        // size without headers or footers.
        while (adapter(a).getItem(n) != null) {
            n++;
        }
        return n;
    }

    /** Lays the list out tall enough to bind every item, as scrolling to its end would. */
    private static RecyclerView layout(Activity a) {
        // Needed before any view holder lookup, which finds only rows that are laid out.
        return AppTestSupport.layout((RecyclerView) a.findViewById(R.id.recyclerView));
    }

    private static void loadMore(Activity a) {
        // Laying the list out to its end is what asks the adapter for the next page; settling lets
        // that request's answer arrive.
        layout(a);
        AppTestSupport.settle();
    }

    private static View rowView(Activity a, int row) {
        RecyclerView list = layout(a);
        // Adapter positions count the header views, so the header count is added to reach the
        // row's holder.
        return list.findViewHolderForAdapterPosition(adapter(a).getHeaderLayoutCount() + row).itemView;
    }

    private static String dateOfRow(Activity a, int row) {
        // A row's tv holds its date on the lists where this is used.
        return ((TextView) rowView(a, row).findViewById(R.id.tv)).getText().toString();
    }

    private static void clickRow(RecyclerView list, int position) {
        AppTestSupport.layout(list);
        // Only a BaseQuickAdapter can carry headers, so any other adapter starts counting at 0.
        int header = list.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount() : 0;
        list.findViewHolderForAdapterPosition(header + position).itemView.performClick();
    }
}

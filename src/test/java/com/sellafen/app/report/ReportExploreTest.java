package com.sellafen.app.report;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.*;
import com.sellafen.app.fragment.TwoFragment;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.server.BackendServer;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportExploreTest {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        SPUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
    }

    private void dump(Activity a) {
        AppTestSupport.settle();
        System.out.println("== " + a.getClass().getSimpleName() + ": " + AppTestSupport.texts(a.getWindow().getDecorView()));
        System.out.println("   toast " + ShadowToast.getTextOfLatestToast());
        LineChart c = a.findViewById(R.id.chart1);
        if (c != null && c.getData() != null) System.out.println("   chart " + c.getData().getDataSetByIndex(0).getValues());
    }

    private Activity follow(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("   started " + next + " " + (next == null ? "" : next.getExtras()));
        if (next == null) return null;
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity b = Robolectric.buildActivity(cls, next).setup().get();
            dump(b);
            return b;
        } catch (ClassNotFoundException e) { throw new RuntimeException(e); }
    }

    @Test public void profit() {
        Activity a = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        dump(a);
        a.findViewById(R.id.rl1).performClick();
        Activity d = follow(a);
        androidx.recyclerview.widget.RecyclerView rv = d.findViewById(R.id.recyclerView);
        System.out.println("rv items " + rv.getAdapter().getItemCount());
    }
    @Test public void profitAff() {
        Activity a = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        dump(a);
        a.findViewById(R.id.rl2).performClick();
        follow(a);
    }
    @Test public void share() {
        Activity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        dump(a);
        a.findViewById(R.id.rl1).performClick();
        follow(a);
    }
    @Test public void earning() {
        Activity a = Robolectric.buildActivity(EarningActivity.class).setup().get();
        dump(a);
        a.findViewById(R.id.tv_total).performClick();
        follow(a);
    }
    @Test public void stat() {
        Activity a = Robolectric.buildActivity(StatisticalActivity.class).setup().get();
        dump(a);
    }
    @Test public void two() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        TwoFragment f = new TwoFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, "two").commitNow();
        AppTestSupport.settle();
        System.out.println("two: " + AppTestSupport.texts(f.getView()));
        LineChart c = f.getView().findViewById(R.id.chart1);
        System.out.println("chart " + (c.getData() == null ? null : c.getData().getDataSetByIndex(0).getValues()));
        f.getView().findViewById(R.id.tv3).performClick();
        follow(a);
    }

    static void pick(Activity a, android.view.View bt, String start, String end) {
        bt.performClick();
        AppTestSupport.settle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String[] s = start.split("-"), e = end.split("-");
        int[] ids = {R.id.wv_start_year, R.id.wv_start_month, R.id.wv_start_day, R.id.wv_end_year, R.id.wv_end_month, R.id.wv_end_day};
        String[] v = {s[0], s[1], s[2], e[0], e[1], e[2]};
        for (int i = 0; i < 6; i++) {
            com.sellafen.app.doubledatepicker.WheelView w = d.findViewById(ids[i]);
            for (int j = 0; j < w.getAdapter().getItemsCount(); j++) if (w.getAdapter().getItem(j).equals(v[i])) w.setCurrentItem(j);
        }
        d.findViewById(R.id.tv_date_confirm).performClick();
        AppTestSupport.settle();
    }
    static androidx.recyclerview.widget.RecyclerView layout(Activity a) {
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(40000, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        AppTestSupport.settle();
        return rv;
    }
    static int rows(Activity a) {
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.recyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter ad = (com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter();
        int n = 0; while (ad.getItem(n) != null) n++; return n;
    }
    void clickRow(Activity a, int i) {
        androidx.recyclerview.widget.RecyclerView rv = layout(a);
        com.chad.library.adapter.base.BaseQuickAdapter ad = (com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter();
        rv.findViewHolderForAdapterPosition(ad.getHeaderLayoutCount() + i).itemView.performClick();
    }

    @Test public void profitDeep() {
        Activity a = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        AppTestSupport.settle();
        System.out.println("rows initial " + rows(a));
        android.view.View head = a.getWindow().getDecorView();
        pick(a, head.findViewById(R.id.bt), "2026-11-01", "2026-11-20");
        dump(a);
        System.out.println("rows " + rows(a));
        layout(a); AppTestSupport.settle(); layout(a);
        System.out.println("rows after more " + rows(a));
        dump(a);
        pick(a, head.findViewById(R.id.bt), "2025-01-01", "2025-01-05");
        dump(a);
        System.out.println("rows " + rows(a));
    }
    @Test public void direct() {
        Activity a = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        AppTestSupport.settle();
        a.findViewById(R.id.rl1).performClick();
        Activity d = follow(a);
        clickRow(d, 0);
        Activity e = follow(d);
        System.out.println("rows " + rows(e));
        layout(e); dump(e);
        e.findViewById(R.id.tv_select).performClick();
        AppTestSupport.settle();
        android.widget.PopupWindow pw = org.robolectric.shadows.ShadowApplication.getInstance().getLatestPopupWindow();
        System.out.println("popup " + pw + " " + (pw == null ? "" : AppTestSupport.texts(pw.getContentView())));
        if (pw != null) { pw.getContentView().findViewById(R.id.tv_comfirm).performClick(); AppTestSupport.settle(); dump(e); System.out.println("rows " + rows(e)); }
        android.widget.EditText ed = e.findViewById(R.id.ed);
        ed.setText("NOPE");
        ed.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.settle(); layout(e); dump(e);
    }
    @Test public void aff() {
        Activity a = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        AppTestSupport.settle();
        a.findViewById(R.id.rl2).performClick();
        Activity d = follow(a);
        clickRow(d, 0);
        Activity e = follow(d);
        System.out.println("rows " + rows(e));
        layout(e); dump(e);
    }
    @Test public void shareDeep() {
        Activity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        AppTestSupport.settle();
        a.findViewById(R.id.rl2).performClick();
        Activity d = follow(a);
        clickRow(d, 0);
        Activity e = follow(d);
        System.out.println("rows " + rows(e));
        layout(e); dump(e);
    }
    @Test public void twoTabs() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        TwoFragment f = new TwoFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, "two").commitNow();
        AppTestSupport.settle();
        com.androidkun.xtablayout.XTabLayout t = f.getView().findViewById(R.id.xTab);
        t.getTabAt(2).select();
        LineChart c = f.getView().findViewById(R.id.chart1);
        System.out.println("chart tab2 " + c.getData().getDataSetByIndex(0).getValues());
        pick(a, f.getView().findViewById(R.id.bt), "2026-11-01", "2026-11-03");
        System.out.println("two: " + AppTestSupport.texts(f.getView()));
        System.out.println("chart " + c.getData().getDataSetByIndex(0).getValues());
        f.getView().findViewById(R.id.rl1).performClick();
        follow(a);
    }
}

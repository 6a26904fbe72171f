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
}

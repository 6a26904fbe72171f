package com.sellafen.app.terminal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.R;
import com.sellafen.app.activity.*;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TerminalExploreTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
    }

    private void show(android.app.Activity a) {
        AppTestSupport.settle();
        System.out.println("== " + a.getClass().getSimpleName() + ": " + AppTestSupport.texts(a.getWindow().getDecorView()));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guan() {
        TerminalGuanActivity g = Robolectric.buildActivity(TerminalGuanActivity.class).setup().get();
        show(g);
        g.findViewById(R.id.tv_guan1).performClick();
        Intent i = shadowOf(g).getNextStartedActivity();
        ListActivity l = Robolectric.buildActivity(ListActivity.class, i).setup().get();
        show(l);
        g.findViewById(R.id.tv_guan2).performClick();
        i = shadowOf(g).getNextStartedActivity();
        HuaboActivity h = Robolectric.buildActivity(HuaboActivity.class, i).setup().get();
        show(h);
    }

    @Test
    public void terminal() {
        TerminalActivity t = Robolectric.buildActivity(TerminalActivity.class).setup().get();
        show(t);
        t.findViewById(R.id.rl1).performClick();
        Intent i = shadowOf(t).getNextStartedActivity();
        TerminalSubActivity s = Robolectric.buildActivity(TerminalSubActivity.class, i).setup().get();
        show(s);
        t.findViewById(R.id.rl2).performClick();
        i = shadowOf(t).getNextStartedActivity();
        s = Robolectric.buildActivity(TerminalSubActivity.class, i).setup().get();
        show(s);
        DateTerminalActivity d = Robolectric.buildActivity(DateTerminalActivity.class,
                new Intent().putExtra("date", "2026年12月02日").putExtra("channel", "")).setup().get();
        show(d);
    }
}

package com.sellafen.app.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.FragmentTabHost;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @Test
    public void explore() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        System.out.println("LOGGED OUT: " + AppTestSupport.texts(a.getWindow().getDecorView()));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        Intent next;
        while ((next = shadowOf(a).getNextStartedActivity()) != null) System.out.println("started " + next);
        a.findViewById(R.id.tv1).performClick();
        System.out.println("tv1 -> " + shadowOf(a).getNextStartedActivity());

        SPUtils.put(a, "token", BackendServer.tokenFor("13800138000"));
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        System.out.println("LOGGED IN home: " + AppTestSupport.texts(b.getWindow().getDecorView()));
        while ((next = shadowOf(b).getNextStartedActivity()) != null) System.out.println("started " + next);
        FragmentTabHost th = b.findViewById(R.id.fragmentTabHost);
        th.setCurrentTabByTag("tag3");
        AppTestSupport.settle();
        System.out.println("team: " + AppTestSupport.texts(b.getSupportFragmentManager().findFragmentByTag("tag3").getView()));
        th.setCurrentTabByTag("tag5");
        AppTestSupport.settle();
        System.out.println("me: " + AppTestSupport.texts(b.getSupportFragmentManager().findFragmentByTag("tag5").getView()));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }
}

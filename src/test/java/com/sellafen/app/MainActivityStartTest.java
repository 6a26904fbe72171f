package com.sellafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.sellafen.app.widget.FragmentTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

import java.util.List;

/**
 * The program's start: the launcher activity comes up with its three bottom tabs. Run alone, it
 * is also the start command and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Before
    public void setUp() {
        // The backend must be up before the activity starts, because starting it sends requests.
        AppTestSupport.startBackend();
    }

    @Test
    public void startsWithThreeTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the startup requests come back before anything is read.
        AppTestSupport.settle();

        // Robolectric's TabHost keeps the tab specs itself rather than in the TabWidget.
        FragmentTabHost tabHost = activity.findViewById(R.id.fragmentTabHost);
        ShadowTabHost host = shadowOf(tabHost);
        // Tags homeFragment, tag3 and tag5 name the home, team and me tabs.
        assertEquals("首页", tabText(host.getSpecByTag("homeFragment")));
        assertEquals("团队", tabText(host.getSpecByTag("tag3")));
        assertEquals("我的", tabText(host.getSpecByTag("tag5")));
        assertEquals("homeFragment", tabHost.getCurrentTabTag());

        List<String> texts = AppTestSupport.texts(activity.getWindow().getDecorView());
        // This printout is the run's visible output; nothing below depends on it.
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // The home fragment must be added and shown, not just selected as the current tab.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("homeFragment").isVisible());
        // The tab content takes the screen above the bottom bar.
        assertTrue(activity.findViewById(R.id.main_fl).getHeight() > 0);
    }

    private static String tabText(TabHost.TabSpec spec) {
        // Each tab's indicator view carries its label in tab_tv.
        View indicator = shadowOf(spec).getIndicatorAsView();
        return ((TextView) indicator.findViewById(R.id.tab_tv)).getText().toString();
    }
}

/*
 * Checks the main screen and its tabs in Robolectric. It covers logged-out entries leading to
 * login, seeded figures on the home, team and me tabs, the pay-password and real-name prompts, the
 * upgrade dialog and the double-back exit. A backend is started before each test, and a session
 * exists only where logIn stores the backend's token for a seeded mobile number. Tabs are
 * fragments looked up by tag in the activity's fragment manager. Started activities are read from
 * the activity's shadow one by one, each call taking the next intent.
 */
package com.sellafen.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.LoginActivity;
import com.sellafen.app.activity.MyWebActivity;
import com.sellafen.app.activity.PayPsdActivity;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.FragmentTabHost;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main screen and its three tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @Test
    public void loggedOutHomeShowsAndGatedEntriesOpenLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab fills from the backend even without a session, and the awaited text comes
        // from that data.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(tab(activity, "homeFragment").getView()).contains("年终冲刺"));

        // The cover over the team and me tabs, and every gated home entry, lead to login.
        int[] gated = {R.id.myTextView, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6,
                R.id.tv7, R.id.tv8, R.id.tv_detail, R.id.iv_mess};
        // Each click must start LoginActivity. next() takes one intent per click, so a click that
        // starts nothing leaves a null intent and the check fails on it.
        for (int id : gated) {
            activity.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        }
        // The third ad slot opens the third start ad from adList.
        activity.findViewById(R.id.iv2).performClick();
        // The intent carries the ad's target address under "data".
        Intent ad = next(activity);
        assertEquals(MyWebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://www.app.example/school", ad.getStringExtra("data"));
    }

    @Test
    public void loggedInTabsShowSeededFigures() {
        logIn("13800138000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A logged-in home shows the pop-up ad as a dialog, so its appearance marks that the first
        // home load is done.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        View home = tab(activity, "homeFragment").getView();
        // Today's figures are those of the latest trading day, 2026-12-11.
        assertEquals("68880.90", text(home, R.id.tv_new));
        assertEquals("分润金额 ￥66.52", text(home, R.id.tv_new1));
        assertTrue(AppTestSupport.texts(home).contains("年终冲刺奖励活动开启"));

        // The pop-up ad closes, and the server then leaves it out of homeInfo.
        Dialog pop = ShadowDialog.getLatestDialog();
        pop.findViewById(R.id.iv_close).performClick();
        AppTestSupport.settle();
        // A second main screen is built. Had the backend still sent the ad, a new dialog would now
        // be the latest, so equality with the old one shows it was left out.
        waitForHome(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(pop, ShadowDialog.getLatestDialog());

        FragmentTabHost tabHost = activity.findViewById(R.id.fragmentTabHost);
        // Tabs are switched by tag, with tag3 the team tab and tag5 the me tab. Each tab fills its
        // views only after a load, hence the waits on the name.
        tabHost.setCurrentTabByTag("tag3");
        AppTestSupport.waitFor(() -> "李强".equals(text(tab(activity, "tag3").getView(), R.id.tv_name)));
        View team = tab(activity, "tag3").getView();
        assertEquals("13900000000", text(team, R.id.tv_phone));
        assertEquals("5", text(team, R.id.tv_total));
        assertEquals("20", text(team, R.id.tv1));

        tabHost.setCurrentTabByTag("tag5");
        AppTestSupport.waitFor(() -> "张伟".equals(text(tab(activity, "tag5").getView(), R.id.tv_name)));
        View me = tab(activity, "tag5").getView();
        assertEquals("ID:SLF001", text(me, R.id.tv_id_code));
        assertEquals("￥12880.50", text(me, R.id.tv_balance));
        // For this real-name-verified account, tv_rl is hidden.
        assertEquals(View.GONE, me.findViewById(R.id.tv_rl).getVisibility());
        // Loading the me tab also stores the phone and the pay-password and real-name flags in
        // SPUtils.
        assertEquals("13800138000", SPUtils.get(activity, "phone", ""));
        assertEquals(true, SPUtils.get(activity, "pwd", false));
        assertEquals(true, SPUtils.get(activity, "isReal", false));
    }

    @Test
    public void realNameAndPayPasswordGates() {
        // 刘洋 has neither real-name authentication nor a pay password.
        logIn("13800138002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForHome(activity);

        // tv2 is gated on having a pay password. Accepting with the dialog's tv1 opens
        // PayPsdActivity with isHavePwd false.
        activity.findViewById(R.id.tv2).performClick();
        assertEquals("您还未设置支付密码，是否前往？", dialogText(R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv1).performClick();
        Intent setPwd = next(activity);
        assertEquals(PayPsdActivity.class.getName(), setPwd.getComponent().getClassName());
        assertFalse(setPwd.getBooleanExtra("isHavePwd", true));

        FragmentTabHost tabHost = activity.findViewById(R.id.fragmentTabHost);
        tabHost.setCurrentTabByTag("tag5");
        AppTestSupport.waitFor(() -> "刘洋".equals(text(tab(activity, "tag5").getView(), R.id.tv_name)));
        // Withdrawal without a pay password gives a toast, not a dialog.
        activity.findViewById(R.id.tv_tixian).performClick();
        assertEquals("请先去设置提现密码", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_ll).performClick();
        assertEquals("您还未进行实名认证，是否前往？", dialogText(R.id.tv_title));
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        logIn("13800138000");
        // An older build is installed: the seeded upgrade record is newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 5;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Another dialog may be the latest first, so the wait also needs the upgrade dialog's
        // tv_des.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_des) != null);
        assertEquals("1. 修复已知问题\n2. 优化体验", dialogText(R.id.tv_des));

        // Download ends by starting an ACTION_VIEW intent with the APK MIME type, the platform's
        // install request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download).performClick();
        Intent install = next(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows the toast. A second press before the timer clears the flag
        // finishes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        // Let the 2 s timer clear the static exit flag for later tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void logIn(String mobile) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor(mobile));
    }

    /** Waits until homeInfo has filled the home tab (and any pop-up ad is up). */
    private static void waitForHome(MainActivity activity) {
        // An empty tv_new means the home data has not arrived yet.
        AppTestSupport.waitFor(() -> !text(tab(activity, "homeFragment").getView(), R.id.tv_new).isEmpty());
    }

    private static Fragment tab(MainActivity activity, String tag) {
        // Gives null until the tab's fragment has been added under that tag.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** The next activity the screen started. */
    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

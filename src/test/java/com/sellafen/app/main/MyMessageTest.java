package com.sellafen.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellafen.app.AppTestSupport;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.MyMessageActivity;
import com.sellafen.app.activity.PayActivity;
import com.sellafen.app.fragment.MessageFragment;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.FragmentTabHost;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message centre: announcements and personal messages, paged, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the backend's seeded data; the token
        // stored in openFromHome decides whose messages come back.
        AppTestSupport.startBackend();
    }

    @Test
    public void messagesPageAndOpenTheirDetail() {
        MyMessageActivity activity = openFromHome("13800138000");
        // GONE rather than INVISIBLE: the message screen removes the base activity's toolbar from
        // layout entirely.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_base_activity).getVisibility());
        RecyclerView news = list(activity, 0);
        // waitFor is needed because rows arrive from a background request; settle alone might
        // check before the response is bound.
        AppTestSupport.waitFor(() -> rows(news) == 2);
        // Row 0's R.id.tv holds the title, so this checks both content and order of the
        // announcements.
        assertEquals("年终冲刺奖励活动开启", ((TextView) news.getChildAt(0).findViewById(R.id.tv)).getText().toString());

        // Personal messages: 11 seeded, a page of 10 and then the last one.
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        // list() settles first, so the fragment for page 1 has been created and attached after the
        // ViewPager switch.
        RecyclerView mine = list(activity, 1);
        // With 11 messages and pages of 10, the first load stops at 10 rows; the eleventh needs
        // the load-more request.
        AppTestSupport.waitFor(() -> rows(mine) == 10);
        // The second page fails on an expired session; its row asks for it again when tapped.
        AppTestSupport.settle();
        // The settle above lets the first page finish with the valid token; only then is the token
        // broken, so only the load-more request fails.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        // The last adapter position is the load-more item (position 10 after 10 rows); binding it
        // fires the next-page request.
        mine.scrollToPosition(mine.getAdapter().getItemCount() - 1);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(mine).contains("加载失败，请点我重试"));
        // The valid token goes back before the retry tap, so the repeated request succeeds.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
        // Position 10 is the load-more item showing the failure text; tapping its view asks for
        // the page again.
        mine.findViewHolderForAdapterPosition(10).itemView.performClick();
        // 10 + 1 = 11 rows shows the second page appended just the remaining message, with no
        // duplicate of the first page.
        AppTestSupport.waitFor(() -> rows(mine) == 11);

        // A row opens its detail, which noticeNewsDetail fills in.
        mine.scrollToPosition(0);
        // Lets the scroll lay out row 0 again; without it findViewHolderForAdapterPosition(0)
        // could return null.
        AppTestSupport.settle();
        mine.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records started intents instead of launching them, so the detail screen is
        // built from this intent below.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // Personal-message rows open their detail with the "notice" type.
        assertEquals("notice", detail.getStringExtra("type"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, detail).setup().get();
        // The title is set only when the detail request returns, so the test waits for it rather
        // than reading it at once.
        AppTestSupport.waitFor(() -> "系统维护通知".equals(((TextView) pay.findViewById(R.id.toolbar_title)).getText().toString()));

        // The page asks to open content by its id: no screen answers that, so nothing starts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView page = pay.findViewById(R.id.webView);
        shadowOf(page).getWebChromeClient().onJsPrompt(page, "", "js://webview?type=content&target=5", "",
                new JsPromptResult(result -> { }));
        // No intent was recorded on the detail screen, so the content request started nothing.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /**
     * The empty-view case uses a second account whose personal list is empty.
     */
    @Test
    public void noMessagesShowsEmptyView() {
        // 王芳 has no personal messages of her own.
        MyMessageActivity activity = openFromHome("13800138001");
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView mine = list(activity, 1);
        // texts() only gathers visible TextViews, so this holds only once the adapter's empty view
        // is actually shown.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(mine).contains("暂无个人消息"));
    }

    @Test
    public void readingTheLastUnreadNewsClearsTheMeTabMark() {
        // 王芳's list holds no notices of hers; news 11 is its only unread message.
        assertEquals(R.drawable.ic_me_message_new, meMessageIcon("13800138001"));
        // The icon is read first (above) with a fresh MainActivity, so the unread mark is known to
        // be on before the detail opens.
        MyMessageActivity activity = openFromHome("13800138001");
        RecyclerView news = list(activity, 0);
        // Both announcements must be bound before position 0 can be tapped.
        AppTestSupport.waitFor(() -> rows(news) == 2);
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail intent recorded by the row tap is built into a PayActivity, as the app would
        // launch it.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Waiting for the title means the detail request has returned before the icon is checked
        // again.
        AppTestSupport.waitFor(() -> "年终冲刺奖励活动开启".equals(
                ((TextView) pay.findViewById(R.id.toolbar_title)).getText().toString()));
        // meMessageIcon builds a new MainActivity, so the "我的" tab reloads its unread state; the
        // plain icon means nothing unread is left.
        assertEquals(R.drawable.ic_me_message, meMessageIcon("13800138001"));
    }

    /** Logs in, opens the "我的" tab and gives the resource of the icon on its message entry. */
    private static int meMessageIcon(String mobile) {
        // The token is stored before setup, because MainActivity's requests read it while it is
        // being created.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor(mobile));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.fragmentTabHost)).setCurrentTabByTag("tag5");
        // Lets the tab switch's fragment transaction run, so findFragmentByTag("tag5") finds the
        // fragment with its view.
        AppTestSupport.settle();
        View me = main.getSupportFragmentManager().findFragmentByTag("tag5").getView();
        // A filled name shows the tab's data request has returned, so the icon is read after the
        // tab has loaded.
        AppTestSupport.waitFor(() -> ((TextView) me.findViewById(R.id.tv_name)).length() > 0);
        // rl1 is a TextView whose icon is a compound drawable, not a separate ImageView.
        TextView entry = me.findViewById(R.id.rl1);
        // getCompoundDrawables() returns left, top, right, bottom, so index 1 is the icon above
        // the text; Robolectric reports the resource it was created from.
        return shadowOf(entry.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /** Logs in, opens the main screen and taps the home tab's message icon. */
    private static MyMessageActivity openFromHome(String mobile) {
        // The token must be set before MainActivity is built, for the same reason as in
        // meMessageIcon.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor(mobile));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home screen's startup requests finish before the message icon is tapped.
        AppTestSupport.settle();
        main.findViewById(R.id.iv_mess).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building from the recorded intent passes along whatever extras the home screen put on
        // it.
        return Robolectric.buildActivity(MyMessageActivity.class, intent).setup().get();
    }

    /**
     * Finds the message tab by its fragment's "type" argument rather than by pager position.
     */
    private static RecyclerView list(MyMessageActivity activity, int type) {
        // Settles first so the ViewPager has created and attached the tab's fragments and their
        // views.
        AppTestSupport.settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment && f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Failing loudly here gives a clear message instead of a NullPointerException further on.
        throw new AssertionError("no message tab " + type);
    }

    /** The message rows the adapter holds (the load-more item not counted). */
    private static int rows(RecyclerView rv) {
        // The cast gives access to getItem, which reads the adapter's data list rather than its
        // bound views.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        int n = 0;
        // BaseQuickAdapter.getItem returns null past the data, and the load-more item is not in
        // the data, so counting stops there: with 10 messages getItem(10) is null and the result
        // is 10.
        while (adapter.getItem(n) != null) {
            n++;
        }
        return n;
    }
}

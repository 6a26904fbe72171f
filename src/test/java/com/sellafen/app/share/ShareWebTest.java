/*
 * Tests sharing a poster, sharing a link through the web page's JavaScript bridge, the bridge's
 * payment round trip and token hand-out, and the text pages for the agreement and a push message,
 * all as Robolectric activities. A screen is reached by taking the intent the previous one started
 * and building that activity with it. ShareAction's static lastShared and lastPlatform record what
 * the share screens handed on, which is how each test sees a share happen. Storage permissions
 * decide whether a poster share is allowed, so tests grant them through the application's shadow
 * where a share must go through.
 */
package com.sellafen.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.LoginActivity;
import com.sellafen.app.activity.MyShareActivity;
import com.sellafen.app.activity.MyTestActivity;
import com.sellafen.app.activity.MyWebActivity;
import com.sellafen.app.activity.WebActivity;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.server.BackendServer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/** Sharing the posters, the web page with its JavaScript bridge, and the text pages. */
@RunWith(RobolectricTestRunner.class)
public class ShareWebTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // Cleared before each test, so a share left by an earlier test cannot pass a null check or
        // a wait for a share here.
        ShareAction.lastShared = null;
    }

    @Test
    public void shareSecondPosterBridgeShareAndAgreement() {
        // A signed-in session lets the home page load and fetch the posters.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
        // Without these grants the poster share is refused, as the next test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();

        // The home page's share entry fetches the posters and opens the share screen with them.
        main.findViewById(R.id.tv4).performClick();
        // The posters are fetched before the share screen starts, so the started intent is waited
        // for; peeking leaves it queued for the next line.
        AppTestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView strip = share.findViewById(R.id.recyclerView);
        // The seeded posters fill the strip with 3 items.
        assertEquals(3, strip.getAdapter().getItemCount());
        // Tapping the second poster selects it, so the share below carries that poster's address.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        share.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        AppTestSupport.settle();
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastPlatform);
        assertEquals("https://img.app.example/share/2.png", ((UMImage) ShareAction.lastShared).toUrl());
        // The poster's address can't be fetched on this machine, so the share reports an error.
        AppTestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败"));

        // The income page opens by its URL; the page asks the bridge to share a link to WeChat.
        main.findViewById(R.id.tv5).performClick();
        MyWebActivity web = Robolectric.buildActivity(MyWebActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        WebView page = web.findViewById(R.id.webView);
        // The page is loaded by URL; the shadow records the last one loaded.
        assertEquals("https://www.app.example/income", shadowOf(page).getLastLoadedUrl());
        // The bridge is registered under the name "android", the one the page's script calls.
        MyWebActivity.JSHook bridge = (MyWebActivity.JSHook) shadowOf(page).getJavascriptInterface("android");
        // Calling the bridge method directly does what the page's script would; it opens the share
        // dialog for the given link, title and description.
        bridge.share("https://www.app.example/invite", "邀请你加入", "一起做合伙人", "https://img.app.example/logo.png", true);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        AppTestSupport.settle();
        UMWeb link = (UMWeb) ShareAction.lastShared;
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastPlatform);
        assertEquals("https://www.app.example/invite", link.toUrl());
        assertEquals("邀请你加入", link.getTitle());
        assertEquals("一起做合伙人", link.getDescription());

        // The login screen's agreement link shows the seeded agreement.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Settling lets the login screen finish its start-up before the queue of started screens
        // is drained.
        AppTestSupport.settle();
        // Each call removes one queued intent, so the empty body is enough to empty the queue.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // Screens started by the steps above are not the one looked for here.
        }
        login.findViewById(R.id.TextView2).performClick();
        // The agreement is fetched before its screen starts, so the wait is on the started intent.
        AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        WebActivity text = Robolectric.buildActivity(WebActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("用户注册协议", AppTestSupport.texts(text.findViewById(R.id.toolbar_title)).get(0));
        // The agreement arrives as HTML passed to loadDataWithBaseURL, not as a URL, so the loaded
        // data is searched.
        String html = shadowOf((WebView) text.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("注册即表示您同意遵守本协议的全部条款。"));
    }

    @Test
    public void shareRefusedWithoutPermissionOrPosters() {
        // No permissions are granted in this test, and Robolectric reports an ungranted permission
        // as denied.
        ArrayList<String> posters = new ArrayList<>();
        posters.add("https://img.app.example/share/1.png");
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class,
                new Intent().putStringArrayListExtra("imgs", posters)).setup().get();
        share.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        AppTestSupport.settle();
        assertEquals("图片分享失败，缺少权限", ShadowToast.getTextOfLatestToast());
        // The refused share never reaches the share call.
        assertNull(ShareAction.lastShared);

        // No posters from the server: save and share only show the tip.
        MyShareActivity empty = Robolectric.buildActivity(MyShareActivity.class,
                new Intent().putStringArrayListExtra("imgs", new ArrayList<String>())).setup().get();
        // The latest dialog before the tap; with no posters, no share dialog may open, so it must
        // stay the same.
        Dialog before = ShadowDialog.getLatestDialog();
        // Cleared so the toast checked below can only come from this tap.
        ShadowToast.reset();
        empty.findViewById(R.id.tv_share).performClick();
        assertEquals("暂无分享图", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sharePosterImageToWechatAndByAddressToQq() throws IOException {
        // A poster Glide can load offline, so WeChat receives the decoded image.
        File poster = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.png");
        try (OutputStream out = new FileOutputStream(poster)) {
            // A 40 by 60 bitmap written as PNG is a real image Glide can decode from disk.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> posters = new ArrayList<>();
        // The same file is listed twice: as a plain path first and as a file URI second, so the
        // two shares take different routes.
        posters.add(poster.getAbsolutePath());
        posters.add(poster.toURI().toString());
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class,
                new Intent().putStringArrayListExtra("imgs", posters)).setup().get();
        // No poster is tapped before this share.
        share.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        // Loading the image runs off the main thread, so the test waits for the share to be handed
        // on.
        AppTestSupport.waitFor(() -> ShareAction.lastShared != null);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastPlatform);
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());

        // The image goes to the share sheet through the media store.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream extra carries the media store entry holding the image.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // QQ gets the poster's address: the image is fetched from it and shared as a picture too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((RecyclerView) share.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Cleared so the wait below cannot match the success toast from the WeChat share.
        ShadowToast.reset();
        share.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        AppTestSupport.waitFor(() -> "成功了".equals(ShadowToast.getTextOfLatestToast()));
        // The first chooser was consumed above, so this is the one started by the QQ share.
        send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void bridgePayResultGoesBackToThePage() {
        // The data extra is the page to load; the home extra is passed as well.
        MyWebActivity web = Robolectric.buildActivity(MyWebActivity.class, new Intent()
                .putExtra("data", "https://www.app.example/shop").putExtra("home", "home")).setup().get();
        WebView page = web.findViewById(R.id.webView);
        MyWebActivity.JSHook bridge = (MyWebActivity.JSHook) shadowOf(page).getJavascriptInterface("android");
        // Set after the screen is built; sendMsg reads the stored token when it is called.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "session");
        // The web view reports each page it starts to its client; Robolectric's doesn't.
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Called by hand so the activity learns which page is current, which decides whether
        // sendMsg hands out the token.
        client.onPageStarted(page, "https://www.app.example/shop", null);
        // The app's own site gets the stored token.
        assertEquals("session", bridge.sendMsg());
        bridge.toPay("<form action=\"pay\"></form>");
        Intent pay = shadowOf(web).getNextStartedActivity();
        // The payment form is handed to the payment SDK's web pay screen as its data extra.
        assertEquals("com.alipay.sdk.app.H5PayActivity", pay.getComponent().getClassName());
        assertEquals("<form action=\"pay\"></form>", pay.getStringExtra("data"));
        // Feeding back a result for request code 101 with result "9000" makes the activity call
        // the page's getResultCode with that code.
        shadowOf(web).receiveResult(pay, 101, new Intent().putExtra("result", "9000"));
        assertEquals("javascript:getResultCode('9000')", shadowOf(page).getLastLoadedUrl());

        // A link to another site opens in place, and that page doesn't get the session token.
        client.shouldOverrideUrlLoading(page, "https://other.example/");
        client.onPageStarted(page, "https://other.example/", null);
        // Another site gets an empty string instead of the token.
        assertEquals("", bridge.sendMsg());

        bridge.finish();
        // Settling runs the finish the bridge call posted.
        AppTestSupport.settle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void pushNotificationShowsItsMessage() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", BackendServer.tokenFor("13800138000"));
        // The intent carries the push title, alert and extra JSON as the push SDK delivers them to
        // the screen.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MyTestActivity.class)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "系统维护通知")
                .putExtra(JPushInterface.EXTRA_ALERT, "12月20日凌晨2点至4点系统维护")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"notice\",\"sid\":\"1\",\"linkUrl\":\"\"}");
        MyTestActivity screen = Robolectric.buildActivity(MyTestActivity.class, push).setup().get();
        WebView page = screen.findViewById(R.id.webView);
        // The body loads asynchronously, so the test waits until data has been loaded into the web
        // view.
        AppTestSupport.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals("系统维护通知", AppTestSupport.texts(screen.findViewById(R.id.toolbar_title)).get(0));
        // The asserted text is not in the alert extra, so the body comes from the notice fetched
        // for sid 1, not from the push itself.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("期间暂停提现与划拨"));
    }
}

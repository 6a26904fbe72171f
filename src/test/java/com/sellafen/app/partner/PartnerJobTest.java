package com.sellafen.app.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.R;
import com.sellafen.app.activity.EditActivity;
import com.sellafen.app.activity.EditInsInfoActivity;
import com.sellafen.app.activity.InsActivity;
import com.sellafen.app.activity.NewInsActivity;
import com.sellafen.app.activity.SeletctInsActivity;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AreaBean;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registering a partner (NewInsActivity with its partner picker), finding it in the partner
 * screens and editing a partner's email from the partner list (EditInsInfoActivity with
 * EditActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobTest {

    /**
     * Controllers of the screens opened in one test, in opening order; JUnit makes a new instance
     * per test method, so the list never spans tests.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // Every test here acts as the account 13800138000; the partner list and picker show that
        // account's organisations.
        SPUtils.put(MyApplication.mContext, "token", BackendServer.tokenFor("13800138000"));
    }

    @Test
    public void registerFindAndEditPartner() {
        // An empty intent: the registration screen needs no extras to start.
        NewInsActivity reg = open(NewInsActivity.class, new Intent());
        // requestSms answers the image captcha with the code the backend last issued, so the SMS
        // request goes through.
        requestSms(reg, "13912345678");
        assertEquals("短信验证码已发送", ShadowToast.getTextOfLatestToast());
        // lastSmsCode is the code the backend issued for the request just made; ed1 and ed2 take
        // the password twice, ed3 the SMS code.
        fillAccount(reg, "abc123", "abc123", BackendServer.lastSmsCode());
        reg.findViewById(R.id.tv_next).performClick();
        // The pager reaches page 1 only once the first step passes, which involves a request,
        // hence waitFor.
        AppTestSupport.waitFor(() -> page(reg) == 1);

        // Parent organisation through the partner picker; the area as CityActivity returns it.
        reg.findViewById(R.id.tv).performClick();
        // The intent is kept so the picker's result can be matched to this start in returnResult.
        Intent pick = shadowOf(reg).getNextStartedActivityForResult().intent;
        SeletctInsActivity picker = open(SeletctInsActivity.class, pick);
        // More than one laid-out row means the list has loaded; row 0 becomes the parent
        // organisation.
        AppTestSupport.waitFor(() -> rows(picker).getChildCount() > 1);
        rows(picker).getChildAt(0).performClick();
        // returnResult asserts the picker finished after the tap, then delivers its result code
        // and intent to the registration screen.
        returnResult(reg, pick, picker);
        reg.findViewById(R.id.tv1).performClick();
        // The area screen is not built; its result is delivered directly below.
        Intent city = shadowOf(reg).getNextStartedActivityForResult().intent;
        AreaBean.ListBeanX.ListBean area = new AreaBean.ListBeanX.ListBean();
        area.setCode("440305");
        area.setName("广东省 深圳市 南山区");
        // The area comes back as result code 3 with an AreaBean.ListBeanX.ListBean under "data",
        // the shape the registration screen reads.
        shadowOf(reg).receiveResult(city, 3, new Intent().putExtra("data", area));
        setText(reg, R.id.ed_name, "新星伙伴");
        setText(reg, R.id.ed_address, "南山大道1号");
        setText(reg, R.id.ed_emil, "star@app.example");
        reg.findViewById(R.id.tv_build).performClick();
        // isFinishing means the build request succeeded and the screen closed itself.
        AppTestSupport.waitFor(reg::isFinishing);
        assertEquals("伙伴注册成功", ShadowToast.getTextOfLatestToast());

        // The partner list counts it under its parent, 晨光通讯 (SLF000002).
        InsActivity list = open(InsActivity.class, new Intent());
        AppTestSupport.waitFor(() -> rows(list).getChildCount() > 0);
        // The first row shows the parent's number SLF000002 with one new partner, the one
        // registered above.
        assertTrue(AppTestSupport.texts(rows(list).getChildAt(0)).containsAll(
                Arrays.asList("SLF000002", "新增伙伴: 1")));

        // The partner picker's search finds it by name.
        SeletctInsActivity search = open(SeletctInsActivity.class, new Intent().putExtra("type", 1));
        // Lets the picker's initial load finish first, so it cannot overwrite the search results
        // afterwards.
        AppTestSupport.settle();
        EditText key = search.findViewById(R.id.ed);
        key.setText("新星");
        // Sending IME_ACTION_SEARCH mimics the keyboard's search key, which starts the search.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitFor(() -> AppTestSupport.texts(rows(search).getChildAt(0)).contains("新星伙伴"));

        // The parent's row opens its details. Edit its email: saving before a child screen
        // returned sends nothing.
        EditInsInfoActivity edit = openInfo(list);
        // The parent's email before any edit; later checks compare against it.
        assertEquals("wangfang@app.example", text(edit, R.id.tv6));
        // The area text is kept so the final check can show that editing the email left the area
        // unchanged.
        String areaText = text(edit, R.id.tv4);
        // Counting toasts shows that saving with no change produces no response toast, meaning no
        // request was sent.
        int toasts = ShadowToast.shownToastCount();
        edit.findViewById(R.id.tv_right_base_activity).performClick();
        AppTestSupport.settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        edit.findViewById(R.id.rl6).performClick();
        // The email row starts EditActivity for a result; its intent is kept for returnResult.
        Intent emailIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        EditActivity email = open(EditActivity.class, emailIntent);
        // Whitespace-only input: the save below leaves EditActivity open, so blank emails are
        // refused.
        setText(email, R.id.ed, "  ");
        email.findViewById(R.id.tv_right_base_activity).performClick();
        assertFalse(email.isFinishing());
        setText(email, R.id.ed, "new@app.example");
        // A real address makes EditActivity finish with its result, which returnResult then checks
        // and delivers.
        email.findViewById(R.id.tv_right_base_activity).performClick();
        returnResult(edit, emailIntent, email);
        // Now that a child screen has returned a value, saving sends it; the toast confirms the
        // response.
        edit.findViewById(R.id.tv_right_base_activity).performClick();
        AppTestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh details screen reloads from the backend, so its values show what was stored.
        EditInsInfoActivity again = openInfo(list);
        assertEquals("new@app.example", text(again, R.id.tv6));
        // The address is unchanged, so only the edited email was altered by the save.
        assertEquals("华强北路1002号", text(again, R.id.tv5));
        assertEquals(areaText, text(again, R.id.tv4));
    }

    @Test
    public void takenPhoneDoesNotReachDetails() {
        // Registration again, this time with numbers the backend already knows.
        NewInsActivity reg = open(NewInsActivity.class, new Intent());
        // The SMS for a registered phone is refused.
        requestSms(reg, "13800138001");
        AppTestSupport.waitFor(() -> "账号已存在,无法重新注册".equals(ShadowToast.getTextOfLatestToast()));
        // startBackend clears the last SMS code, so null here means the refused request issued
        // none.
        assertNull(BackendServer.lastSmsCode());

        // A phone changed to a registered one after the SMS: accountExist stops the next step.
        ShadowDialog.getLatestDialog().dismiss();
        // A free number gets an SMS code, which is then reused with a changed phone.
        requestSms(reg, "13912345678");
        AppTestSupport.waitFor(() -> BackendServer.lastSmsCode() != null);
        // The phone field changes after the SMS was sent, to a number that is already registered.
        setText(reg, R.id.ed, "13800138001");
        fillAccount(reg, "abc123", "abc123", BackendServer.lastSmsCode());
        reg.findViewById(R.id.tv_next).performClick();
        // settle, not waitFor: the test proves the page does not change, so it lets all requests
        // finish and then checks.
        AppTestSupport.settle();
        // Page 0 means the registered phone kept the form on the account step despite a valid
        // code.
        assertEquals(0, page(reg));

        // Restoring the number the code was sent to lets the same step pass.
        setText(reg, R.id.ed, "13912345678");
        reg.findViewById(R.id.tv_next).performClick();
        AppTestSupport.waitFor(() -> page(reg) == 1);
    }

    @Test
    public void wrongCaptchaRefreshesTheOpenDialog() {
        NewInsActivity reg = open(NewInsActivity.class, new Intent());
        setText(reg, R.id.ed, "13912345678");
        // The count button checks the phone, then opens the image captcha dialog.
        reg.findViewById(R.id.count).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The captcha issued with the dialog, kept so a refreshed one can be detected.
        String first = BackendServer.lastCaptchaCode();
        ((EditText) dialog.findViewById(R.id.ed_tu)).setText("abcd");
        dialog.findViewById(R.id.tv_next_dialog).performClick();
        // A new captcha code on the backend shows the wrong answer made the dialog fetch a fresh
        // image.
        AppTestSupport.waitFor(() -> !first.equals(BackendServer.lastCaptchaCode()));
        AppTestSupport.settle();
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        // Only one dialog was ever shown, so the refresh reused the open dialog rather than
        // opening another.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The wrong captcha sent no SMS.
        assertNull(BackendServer.lastSmsCode());
        ((EditText) dialog.findViewById(R.id.ed_tu)).setText(BackendServer.lastCaptchaCode());
        // Answering with the refreshed captcha now sends the SMS and closes the dialog.
        dialog.findViewById(R.id.tv_next_dialog).performClick();
        AppTestSupport.waitFor(() -> BackendServer.lastSmsCode() != null);
        AppTestSupport.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void inputChecksSendNothing() {
        NewInsActivity reg = open(NewInsActivity.class, new Intent());
        // Ten digits fail the phone format check; the toast is asserted at once because the check
        // sends nothing.
        setText(reg, R.id.ed, "1391234567");
        reg.findViewById(R.id.count).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        setText(reg, R.id.ed, "13912345678");
        // The passwords differ, so the next step is refused before the SMS code is checked.
        fillAccount(reg, "abc123", "abc124", "123456");
        reg.findViewById(R.id.tv_next).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        setText(reg, R.id.ed_name, "新星伙伴");
        // Building without a parent organisation is refused before any request.
        reg.findViewById(R.id.tv_build).performClick();
        assertEquals("请选择所属机构", ShadowToast.getTextOfLatestToast());
        AppTestSupport.settle();
        // After settling, no dialog was ever shown and the pager never moved, so none of the
        // checks above sent anything.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, page(reg));
    }

    /** Destroys the screens as leaving them does; NewInsActivity then leaves the event bus. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // The calls follow the lifecycle order pause, stop, destroy, so each screen's teardown
            // callbacks run as they would on leaving it.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void partnerListSortsAfterAFailedSort() {
        InsActivity list = open(InsActivity.class, new Intent());
        AppTestSupport.waitFor(() -> rows(list).getChildCount() > 0);
        // Lets the initial list load finish, so the failing sort is the only request in flight.
        AppTestSupport.settle();
        // A sort that fails on an expired session doesn't block the next one: newest first.
        SPUtils.put(MyApplication.mContext, "token", "expired");
        // The same option is used for the failed sort and the retry, so the retry cannot pass
        // merely because the option changed.
        sortBy(list, 3);
        AppTestSupport.waitFor(() -> "登录超时，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        SPUtils.put(MyApplication.mContext, "token", BackendServer.tokenFor("13800138000"));
        sortBy(list, 3);
        // The newest partner, SLF000004, heading the list shows the retried sort was applied.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(rows(list).getChildAt(0)).contains("SLF000004"));
    }

    /** Opens the sort dialog and taps its option at the position. */
    private static void sortBy(InsActivity list, int position) {
        // Opening the sort dialog; settle lets it show before its list is read.
        list.findViewById(R.id.tv_sort).performClick();
        AppTestSupport.settle();
        // The dialog's RecyclerView has no size under Robolectric until laid out, so without this
        // no view holders exist.
        RecyclerView options = AppTestSupport.layout(ShadowDialog.getLatestDialog().findViewById(R.id.pop_recyclerView));
        // Position 3 of the options list, as passed by the test.
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume, so its first requests begin
        // here.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // Recorded so tearDown destroys it; screens built outside open(), such as the city screen,
        // are never created.
        opened.add(c);
        return c.get();
    }

    /** Types the phone, asks for the SMS and answers the image captcha dialog. */
    private static void requestSms(NewInsActivity reg, String phone) {
        setText(reg, R.id.ed, phone);
        reg.findViewById(R.id.count).performClick();
        // The dialog appears after the captcha fetch, so the test waits for it to be showing, not
        // just created.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_tu)).setText(BackendServer.lastCaptchaCode());
        // Submits the captcha with the backend's own code, so the SMS request proceeds.
        dialog.findViewById(R.id.tv_next_dialog).performClick();
        // Lets the SMS request finish, so callers can check the toast or the code straight after.
        AppTestSupport.settle();
    }

    private static void fillAccount(Activity a, String pwd, String again, String code) {
        // The password goes in ed1 and its repeat in ed2; registration compares the two.
        setText(a, R.id.ed1, pwd);
        setText(a, R.id.ed2, again);
        // ed3 holds the SMS code.
        setText(a, R.id.ed3, code);
    }

    /** Taps the partner list's first row and opens the details screen it starts. */
    private EditInsInfoActivity openInfo(InsActivity list) {
        // Row 0 is the parent organisation, SLF000002, in the list's default order.
        rows(list).getChildAt(0).performClick();
        EditInsInfoActivity a = open(EditInsInfoActivity.class, shadowOf(list).getNextStartedActivity());
        // A filled R.id.tv means the details request has returned, so callers can read the fields.
        AppTestSupport.waitFor(() -> text(a, R.id.tv).length() > 0);
        return a;
    }

    /** Hands a finished child screen's result back to the screen that started it. */
    private static void returnResult(Activity caller, Intent started, Activity child) {
        ShadowActivity c = shadowOf(child);
        // The child must already be finishing; its result code and intent are only final once it
        // has.
        assertTrue(child.isFinishing());
        // receiveResult matches the result to the start by its intent, as returned from
        // getNextStartedActivityForResult.
        shadowOf(caller).receiveResult(started, c.getResultCode(), c.getResultIntent());
    }

    private static int page(NewInsActivity reg) {
        // Page 0 is the account step, page 1 the organisation details step.
        return ((ViewPager) reg.findViewById(R.id.cvp)).getCurrentItem();
    }

    private static RecyclerView rows(Activity a) {
        // Every screen used here keeps its list under the same R.id.recyclerView.
        return a.findViewById(R.id.recyclerView);
    }

    private static void setText(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        // Reads the text as shown, which is empty until the screen's data has loaded.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

package com.sellafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.LoginActivity;
import com.sellafen.app.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @Test
    public void logsInFromTheCover() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        Intent i;
        while ((i = shadowOf(main).getNextStartedActivity()) != null) System.out.println("main started " + i);
        System.out.println("main toast " + ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        View cover = main.findViewById(R.id.myTextView);
        assertTrue(cover.isClickable());
        cover.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        AppTestSupport.settle();
        System.out.println(AppTestSupport.texts(login.getWindow().getDecorView()));
        ((EditText) login.findViewById(R.id.ed_name)).setText("13800138000");
        ((EditText) login.findViewById(R.id.ed_psd)).setText("654321");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        AppTestSupport.settle();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + ShadowToast.shownToastCount());
        ((EditText) login.findViewById(R.id.ed_psd)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        AppTestSupport.waitFor(() -> login.isFinishing());
        System.out.println("token " + SPUtils.get(login, "token", ""));
        Intent started = shadowOf(login).getNextStartedActivity();
        System.out.println(started);
        assertFalse(cover.isClickable());
    }
}

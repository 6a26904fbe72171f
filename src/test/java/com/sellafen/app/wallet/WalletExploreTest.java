package com.sellafen.app.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.TixianActivity;
import com.sellafen.app.activity.TixianDetailActivity;
import com.sellafen.app.activity.TixianRecordActivity;
import com.sellafen.app.widget.FragmentTabHost;
import com.sellafen.app.widget.PassWordLayout;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletExploreTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @Test
    public void explore() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        SPUtils.put(a, "token", BackendServer.tokenFor("13800138000"));
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle();
        FragmentTabHost th = b.findViewById(R.id.fragmentTabHost);
        th.setCurrentTabByTag("tag5");
        AppTestSupport.settle();
        Fragment four = b.getSupportFragmentManager().findFragmentByTag("tag5");
        System.out.println("me: " + AppTestSupport.texts(four.getView()));
        four.getView().findViewById(R.id.tv_tixian).performClick();
        Intent next = shadowOf(b).getNextStartedActivity();
        System.out.println("started " + next + " toast " + ShadowToast.getTextOfLatestToast());
        TixianActivity t = Robolectric.buildActivity(TixianActivity.class, next).setup().get();
        AppTestSupport.settle();
        System.out.println("tixian: " + AppTestSupport.texts(t.getWindow().getDecorView()));
        t.findViewById(R.id.tv_need).performClick();
        AppTestSupport.settle();
        System.out.println("need -> " + shadowOf(t).getNextStartedActivity());
        ((EditText) t.findViewById(R.id.ed)).setText("100");
        t.findViewById(R.id.tv_tixian).performClick();
        AppTestSupport.settle();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d + " texts " + AppTestSupport.texts(d.getWindow().getDecorView()));
        PassWordLayout p = d.getWindow().findViewById(R.id.passLayout);
        for (char c : "123456".toCharArray()) {
            p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        AppTestSupport.waitFor(() -> t.isFinishing());
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        next = shadowOf(t).getNextStartedActivity();
        System.out.println("started " + next);
        TixianDetailActivity det = Robolectric.buildActivity(TixianDetailActivity.class, next).setup().get();
        AppTestSupport.settle();
        System.out.println("detail: " + AppTestSupport.texts(det.getWindow().getDecorView()));
        TixianRecordActivity r = Robolectric.buildActivity(TixianRecordActivity.class).setup().get();
        AppTestSupport.settle();
        System.out.println("records: " + AppTestSupport.texts(r.getWindow().getDecorView()));
        androidx.recyclerview.widget.RecyclerView rv = r.findViewById(R.id.recyclerView);
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920);
        System.out.println("children " + rv.getChildCount());
        if (rv.getChildCount() > 0) {
            rv.getChildAt(0).performClick();
            AppTestSupport.settle();
            next = shadowOf(r).getNextStartedActivity();
            System.out.println("started " + next);
            TixianDetailActivity det2 = Robolectric.buildActivity(TixianDetailActivity.class, next).setup().get();
            System.out.println("detail2: " + AppTestSupport.texts(det2.getWindow().getDecorView()));
        }
        Intent i2 = new Intent().putExtra("type", 2).putExtra("id", 4);
        TixianDetailActivity det3 = Robolectric.buildActivity(TixianDetailActivity.class, i2).setup().get();
        AppTestSupport.settle();
        System.out.println("detail3: " + AppTestSupport.texts(det3.getWindow().getDecorView()));
        b.getSupportFragmentManager();
        System.out.println("me after: " + AppTestSupport.texts(four.getView()));
    }
}

package com.sellafen.app.partner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.R;
import com.sellafen.app.activity.*;
import com.sellafen.app.base.MyApplication;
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
public class ExploreTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        SPUtils.put(MyApplication.mContext, "token", BackendServer.tokenFor("13800138000"));
    }

    private static void dump(Activity a) {
        AppTestSupport.settle();
        System.out.println("== " + a.getClass().getSimpleName() + ": " + AppTestSupport.texts(a.getWindow().getDecorView()));
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lists() {
        DirMerActivity d = Robolectric.buildActivity(DirMerActivity.class).setup().get();
        dump(d);
        RecyclerView rv = d.findViewById(R.id.recyclerView);
        rv.getChildAt(0).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        System.out.println("started " + i + " " + i.getExtras());
        DirMerDetailActivity dd = Robolectric.buildActivity(DirMerDetailActivity.class, i).setup().get();
        dump(dd);
        dd.findViewById(R.id.tv_mer).performClick();
        Intent j = shadowOf(dd).getNextStartedActivity();
        System.out.println("started " + j + " " + j.getExtras());
        InsActivity ins = Robolectric.buildActivity(InsActivity.class).setup().get();
        dump(ins);
        EditInsInfoActivity e = Robolectric.buildActivity(EditInsInfoActivity.class, new Intent().putExtra("id", 2)).setup().get();
        dump(e);
        PartnerActivity p = Robolectric.buildActivity(PartnerActivity.class).setup().get();
        dump(p);
        SeleAreaActivity s = Robolectric.buildActivity(SeleAreaActivity.class).setup().get();
        dump(s);
    }

    @Test
    public void register() {
        NewInsActivity n = Robolectric.buildActivity(NewInsActivity.class).setup().get();
        dump(n);
        EditText ed = n.findViewById(R.id.ed);
        ed.setText("13912345678");
        n.findViewById(R.id.count).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dlg = ShadowDialog.getLatestDialog();
        ((EditText) dlg.findViewById(R.id.ed_tu)).setText(BackendServer.lastCaptchaCode());
        dlg.findViewById(R.id.tv_next_dialog).performClick();
        dump(n);
        ((EditText) n.findViewById(R.id.ed1)).setText("abc123");
        ((EditText) n.findViewById(R.id.ed2)).setText("abc123");
        ((EditText) n.findViewById(R.id.ed3)).setText(BackendServer.lastSmsCode());
        n.findViewById(R.id.tv_next).performClick();
        dump(n);
        n.findViewById(R.id.tv).performClick();
        Intent i = shadowOf(n).getNextStartedActivityForResult().intent;
        SeletctInsActivity s = Robolectric.buildActivity(SeletctInsActivity.class, i).setup().get();
        dump(s);
    }
}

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
    public void area() {
        SeleAreaActivity s = Robolectric.buildActivity(SeleAreaActivity.class).setup().get();
        AppTestSupport.settle();
        androidx.viewpager.widget.ViewPager vp = s.findViewById(R.id.vp);
        for (int level = 0; level < 3; level++) {
            RecyclerView rv = vp.getChildAt(level).findViewById(R.id.recyclerView);
            System.out.println("level " + level + " page " + vp.getCurrentItem() + " " + AppTestSupport.texts(rv));
            rv.getChildAt(1).performClick();
            AppTestSupport.settle();
        }
        System.out.println("finished " + s.isFinishing() + " " + shadowOf(s).getResultCode() + " "
            + ((com.sellafen.app.bean.AreaBean.ListBeanX.ListBean) shadowOf(s).getResultIntent().getSerializableExtra("data")).getName());
    }

    @Test
    public void paging() {
        DirMerActivity d = Robolectric.buildActivity(DirMerActivity.class).setup().get();
        AppTestSupport.settle();
        RecyclerView rv = d.findViewById(R.id.recyclerView);
        rv.scrollToPosition(20);
        AppTestSupport.settle();
        rv.scrollToPosition(20);
        AppTestSupport.settle();
        System.out.println("count " + rv.getAdapter().getItemCount() + " last " + AppTestSupport.texts(rv.getChildAt(rv.getChildCount()-1)));
        InsActivity ins = Robolectric.buildActivity(InsActivity.class).setup().get();
        AppTestSupport.settle();
        ins.findViewById(R.id.tv_sort).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        RecyclerView options = sort.findViewById(R.id.pop_recyclerView);
        AppTestSupport.settle();
        System.out.println("opts " + AppTestSupport.texts(options));
        options.getChildAt(2).performClick();
        dump(ins);
        ins.findViewById(R.id.bt).performClick();
        Dialog dd = ShadowDialog.getLatestDialog();
        dd.findViewById(R.id.tv_date_confirm).performClick();
        dump(ins);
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
        System.out.println("page " + ((androidx.viewpager.widget.ViewPager) n.findViewById(R.id.cvp)).getCurrentItem());
        ((RecyclerView) s.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        System.out.println("finished " + s.isFinishing() + " " + shadowOf(s).getResultCode());
        shadowOf(n).receiveResult(i, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        com.sellafen.app.bean.AreaBean.ListBeanX.ListBean area = new com.sellafen.app.bean.AreaBean.ListBeanX.ListBean();
        area.setCode("440305"); area.setName("广东省 深圳市 南山区");
        n.findViewById(R.id.tv1).performClick();
        Intent ci = shadowOf(n).getNextStartedActivityForResult().intent;
        System.out.println("city " + ci);
        shadowOf(n).receiveResult(ci, 3, new Intent().putExtra("data", area));
        ((EditText) n.findViewById(R.id.ed_name)).setText("新星伙伴");
        ((EditText) n.findViewById(R.id.ed_address)).setText("南山大道1号");
        ((EditText) n.findViewById(R.id.ed_emil)).setText("x@app.example");
        n.findViewById(R.id.tv_build).performClick();
        dump(n);
        System.out.println("finishing " + n.isFinishing());
        InsActivity ins = Robolectric.buildActivity(InsActivity.class).setup().get();
        dump(ins);
        SeletctInsActivity s2 = Robolectric.buildActivity(SeletctInsActivity.class, new Intent().putExtra("type", 1)).setup().get();
        AppTestSupport.settle();
        EditText sed = s2.findViewById(R.id.ed);
        sed.setText("新星");
        sed.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        dump(s2);
    }
}

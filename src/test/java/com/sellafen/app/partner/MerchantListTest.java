package com.sellafen.app.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.R;
import com.sellafen.app.activity.DirMerActivity;
import com.sellafen.app.activity.DirMerDetailActivity;
import com.sellafen.app.activity.DirectActivity;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The merchant list sorted by the dictionary's order types, a row's detail and its link on. */
@RunWith(RobolectricTestRunner.class)
public class MerchantListTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        SPUtils.put(MyApplication.mContext, "token", BackendServer.tokenFor("13800138000"));
    }

    @Test
    public void sortOpenDetailAndItsTransactions() {
        DirMerActivity list = Robolectric.buildActivity(DirMerActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> rows.getChildCount() > 0);
        assertEquals("商户数量：20", ((TextView) list.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("韩记茶饮店", AppTestSupport.texts(rows.getChildAt(0)).get(0));

        list.findViewById(R.id.tv_sort).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        RecyclerView options = sort.findViewById(R.id.pop_recyclerView);
        AppTestSupport.settle();
        assertEquals("交易额从低到高", AppTestSupport.texts(options.getChildAt(1)).get(0));
        options.getChildAt(1).performClick();
        AppTestSupport.waitFor(() -> !"韩记茶饮店".equals(AppTestSupport.texts(rows.getChildAt(0)).get(0)));
        assertEquals("交易额从低到高", ((TextView) list.findViewById(R.id.tv_sort)).getText().toString());
        List<String> first = AppTestSupport.texts(rows.getChildAt(0));
        System.out.println(first);

        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        DirMerDetailActivity detail = Robolectric.buildActivity(DirMerDetailActivity.class, open).setup().get();
        AppTestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.tv)).length() > 0);
        System.out.println(AppTestSupport.texts(detail.getWindow().getDecorView()));
        assertEquals(first.get(0), ((TextView) detail.findViewById(R.id.tv)).getText().toString());

        detail.findViewById(R.id.tv_mer).performClick();
        Intent trans = shadowOf(detail).getNextStartedActivity();
        assertEquals(DirectActivity.class.getName(), trans.getComponent().getClassName());
        assertTrue(trans.getStringExtra("shopNo").startsWith("M82000"));
        assertEquals("direct", trans.getStringExtra("type"));
    }
}

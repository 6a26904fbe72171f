/*
 * Walks the merchant screens for one seeded account: the list with its count and sort dialog, a
 * row's detail, and the detail's link to the transactions screen. setUp stores the session token
 * through the context held in MyApplication.mContext. Each later screen is built from the intent
 * the previous one started.
 */
package com.sellafen.app.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // At least two laid-out rows are needed to compare the first two amounts.
        AppTestSupport.waitFor(() -> rows.getChildCount() > 1);
        assertEquals("商户数量：20", ((TextView) list.findViewById(R.id.tv_total)).getText().toString());
        // Before any choice the list is ordered by amount, highest first.
        assertTrue(amount(rows, 0) >= amount(rows, 1));

        list.findViewById(R.id.tv_sort).performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.pop_recyclerView);
        // Lets the dialog's option list lay out before its children are read.
        AppTestSupport.settle();
        assertEquals("交易额从低到高", AppTestSupport.texts(options.getChildAt(1)).get(0));
        // Choosing this option relabels tv_sort and reloads the list in ascending order, so the
        // first amount becomes strictly smaller.
        options.getChildAt(1).performClick();
        AppTestSupport.settle();
        assertEquals("交易额从低到高", ((TextView) list.findViewById(R.id.tv_sort)).getText().toString());
        assertTrue(amount(rows, 0) < amount(rows, 1));

        // The first text of the row is the shop name the detail must show.
        String name = AppTestSupport.texts(rows.getChildAt(0)).get(0);
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        DirMerDetailActivity detail = Robolectric.buildActivity(DirMerDetailActivity.class, open).setup().get();
        TextView shopName = detail.findViewById(R.id.tv);
        AppTestSupport.waitFor(() -> shopName.length() > 0);
        assertEquals(name, shopName.getText().toString());

        detail.findViewById(R.id.tv_mer).performClick();
        Intent trans = shadowOf(detail).getNextStartedActivity();
        assertEquals(DirectActivity.class.getName(), trans.getComponent().getClassName());
        // shopNo is "M82000" followed by the id the list passed. For example, id 7 gives
        // "M820007".
        assertEquals("M82000" + open.getIntExtra("id", 0), trans.getStringExtra("shopNo"));
        assertEquals("direct", trans.getStringExtra("type"));
    }

    /** The "交易金额: x" of a row. */
    private static double amount(RecyclerView rows, int row) {
        // Takes the first text with the amount prefix and parses the rest. The prefix is six
        // characters, so "交易金额: 12.50" gives 12.5. A row without it fails the test.
        for (String t : AppTestSupport.texts(rows.getChildAt(row))) {
            if (t.startsWith("交易金额: ")) {
                return Double.parseDouble(t.substring(6));
            }
        }
        throw new AssertionError("no amount in row " + row);
    }
}

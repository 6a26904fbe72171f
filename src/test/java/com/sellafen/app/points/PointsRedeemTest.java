package com.sellafen.app.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.AppTestSupport;
import com.sellafen.app.R;
import com.sellafen.app.activity.CashierInActivity;
import com.sellafen.app.activity.InProductActivity;
import com.sellafen.app.activity.IntegralActivity;
import com.sellafen.app.activity.IntegralBillActivity;
import com.sellafen.app.activity.MyIntegralActivity;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.PassWordLayout;
import com.sellafen.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointsRedeemTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @Test
    public void explore() {
        MyIntegralActivity my = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        SPUtils.put(my, "token", BackendServer.tokenFor("13800138000"));
        my = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        AppTestSupport.settle();
        System.out.println("MY: " + AppTestSupport.texts(my.getWindow().getDecorView()));
        my.findViewById(R.id.tv_dui).performClick();
        Intent next = shadowOf(my).getNextStartedActivity();
        IntegralActivity in = Robolectric.buildActivity(IntegralActivity.class, next).setup().get();
        AppTestSupport.settle();
        System.out.println("IN: " + AppTestSupport.texts(in.getWindow().getDecorView()));
        RecyclerView rv = in.findViewById(R.id.recyclerView);
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        next = shadowOf(in).getNextStartedActivity();
        System.out.println("next " + next + " " + next.getExtras());
        InProductActivity pd = Robolectric.buildActivity(InProductActivity.class, next).setup().get();
        AppTestSupport.settle();
        System.out.println("PD: " + AppTestSupport.texts(pd.getWindow().getDecorView()));
        pd.findViewById(R.id.tv_buy_now).performClick();
        next = shadowOf(pd).getNextStartedActivity();
        CashierInActivity ca = Robolectric.buildActivity(CashierInActivity.class, next).setup().get();
        AppTestSupport.settle();
        System.out.println("CA: " + AppTestSupport.texts(ca.getWindow().getDecorView()));
        ca.findViewById(R.id.tv_pay).performClick();
        AppTestSupport.settle();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        PassWordLayout pl = d.findViewById(R.id.passLayout);
        for (char c : "123456".toCharArray()) {
            pl.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        AppTestSupport.settle();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("next " + shadowOf(ca).getNextStartedActivity());
        AppTestSupport.settle();
        System.out.println("MY: " + AppTestSupport.texts(my.getWindow().getDecorView()));
        my.findViewById(R.id.tv_more).performClick();
        next = shadowOf(my).getNextStartedActivity();
        IntegralBillActivity bill = Robolectric.buildActivity(IntegralBillActivity.class, next).setup().get();
        AppTestSupport.settle();
        System.out.println("BILL: " + AppTestSupport.texts(bill.getWindow().getDecorView()));
    }
}

package com.sellafen.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.doubledatepicker.WheelView;
import com.sellafen.server.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the backend stand-in started once per JVM (the app's Retrofit keeps its base URL
 * for the whole JVM), and waiting for background requests to reach the paused main looper.
 */
public final class AppTestSupport {
    private static String host;

    private AppTestSupport() {
    }

    /**
     * Starts the backend stand-in once, points the app at it, and resets its data. EventBus's
     * default instance is dropped too, so screens left over from earlier tests in this JVM don't
     * receive this test's events.
     */
    public static synchronized void startBackend() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            if (host == null) {
                host = System.getProperty("app.host");
                if (host == null) {
                    host = BackendServer.start();
                    System.setProperty("app.host", host);
                }
            }
            BackendServer.reset();
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, letting background requests finish. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** Lets pending requests settle, then idles the main looper. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the range dialog with the button, turns its wheels to the two dates and confirms. */
    public static void pickRange(View button, String start, String end) {
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] wheels = {R.id.wv_start_year, R.id.wv_start_month, R.id.wv_start_day,
                R.id.wv_end_year, R.id.wv_end_month, R.id.wv_end_day};
        String[] values = (start + "-" + end).split("-");
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = dialog.findViewById(wheels[i]);
            for (int j = 0; j < wheel.getAdapter().getItemsCount(); j++) {
                if (wheel.getAdapter().getItem(j).equals(values[i])) {
                    wheel.setCurrentItem(j);
                }
            }
        }
        dialog.findViewById(R.id.tv_date_confirm).performClick();
    }

    /** Lays the list out tall enough to bind every item, as scrolling to its end would. */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60000);
        return list;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

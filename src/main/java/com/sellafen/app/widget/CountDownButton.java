package com.sellafen.app.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The "get SMS code" button, a text button styled by its layout. start() disables it and counts
 * down the seconds on it ("60s后重发", "59s后重发", ...); when the time is up, or on cancel(), it
 * shows its own text again and can be clicked.
 */
public class CountDownButton extends AppCompatTextView {

    private static final long COUNT_DOWN = 60 * 1000L;
    private static final long INTERVAL = 1000L;

    private CountDownTimer mTimer;
    private boolean mFinish = true;
    private CharSequence mNormalText;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the countdown; does nothing while one is running.
     */
    public void start() {
        if (!mFinish) {
            return;
        }
        mFinish = false;
        // Saved on every start; because start() returns early while running, this is always the
        // idle text.
        mNormalText = getText();
        setEnabled(false);
        setText(countText(COUNT_DOWN));
        mTimer = new CountDownTimer(COUNT_DOWN, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(countText(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    /**
     * Stops a running countdown and makes the button clickable again.
     */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        reset();
    }

    /**
     * True unless a countdown is running.
     */
    public boolean isFinish() {
        return mFinish;
    }

    private void reset() {
        // Guarded so that cancel() before any start() keeps the text instead of setting it to
        // null.
        if (!mFinish) {
            mFinish = true;
            setText(mNormalText);
        }
        mTimer = null;
        setEnabled(true);
    }

    private String countText(long millis) {
        // Rounds up: ticks arrive a little under whole seconds, so 59990ms shows 60s, not 59s, and
        // 999ms or less still shows 1s.
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.CHINA, "%ds后重发", seconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks from reaching a view that has left the window.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }
}

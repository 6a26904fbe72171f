/*
 * Collects a six-digit pay password without an EditText. The layout declares itself a text editor
 * and hands the keyboard a number-password input connection. That connection turns committed text,
 * deletions and key events into addPwd and removePwd calls. Both calls change the one
 * StringBuilder of digits, redraw the six boxes from its length, then notify the listener. showKey
 * asks for focus before it asks for the keyboard, and a tap on the row calls it.
 */
package com.sellafen.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a 6-digit pay password, typed on the number keyboard. Each digit shows as a dot.
 * The listener hears every change, an emptied entry (onNull) and the sixth digit (onFinished).
 */
public class PassWordLayout extends LinearLayout {

    /**
     * The cap that addPwd enforces and the number of boxes built; onFinished fires when the entry
     * reaches this length.
     */
    private static final int PWD_LENGTH = 6;
    private static final String DOT = "●";

    /**
     * The digits typed so far, the only entry state; the boxes show dots derived from its length
     * and never the digits themselves.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mBoxes = new TextView[PWD_LENGTH];
    private pwdChangeListener mPwdChangeListener;

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Focusable in touch mode, so requestFocus in showKey also succeeds after a touch.
        setFocusable(true);
        setFocusableInTouchMode(true);
        int boxSize = dp(44);
        int gap = dp(6);
        for (int i = 0; i < PWD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // Math.max keeps the border at least one pixel wide: at density 0.75, dp(1) truncates
            // 0.75 to 0.
            border.setStroke(Math.max(1, dp(1)), Color.parseColor("#DDDDDD"));
            border.setCornerRadius(dp(2));
            box.setBackground(border);
            // Width 0 with weight 1 splits the row's width equally among the six boxes, while the
            // height stays fixed at 44dp.
            LayoutParams params = new LayoutParams(0, boxSize, 1);
            // Only boxes after the first get a left margin, giving five 6dp gaps between six boxes
            // and none at the edges.
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(box, params);
            mBoxes[i] = box;
        }
        // A tap anywhere on the row reopens the keyboard, for example after Enter closed it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKey();
            }
        });
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        mPwdChangeListener = listener;
    }

    /**
     * The digits typed so far.
     */
    public String getPassString() {
        return mPassword.toString();
    }

    /**
     * Clears every digit, e.g. after a wrong password.
     */
    public void removeAllPwd() {
        // Reports onNull even when the entry was already empty, unlike removePwd.
        mPassword.setLength(0);
        refreshBoxes();
        if (mPwdChangeListener != null) {
            mPwdChangeListener.onNull();
        }
    }

    /**
     * Takes focus and opens the number keyboard.
     */
    public void showKey() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the keyboard.
     */
    public void noKey() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Declaring itself a text editor lets the input method treat this plain layout as an input
     * target and ask it for an input connection.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Number-password type asks the keyboard for a digit pad; an Enter key, which the Done
        // action can produce, closes the keyboard in dispatchKeyEvent.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new PwdInputConnection(this);
    }

    /**
     * Gets both hardware keys and keys sent through the input connection. Digits and delete act on
     * ACTION_DOWN only, so one press changes one digit, but both actions are consumed. Enter
     * closes the keyboard on release, and all other keys fall through.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean isDigit = keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9;
        if (isDigit || keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isDigit) {
                    // Key codes 0 to 9 are consecutive: KEYCODE_7 minus KEYCODE_0 gives 7, and '0'
                    // plus 7 gives '7'.
                    addPwd((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                } else {
                    removePwd();
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                noKey();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void addPwd(char digit) {
        // A seventh digit is dropped silently, with no callback, and the entry stays at six.
        if (mPassword.length() >= PWD_LENGTH) {
            return;
        }
        mPassword.append(digit);
        refreshBoxes();
        // onChange comes before onFinished, so the sixth digit is heard twice: first as a change,
        // then as the finished password. With no listener set, nothing is reported.
        if (mPwdChangeListener != null) {
            mPwdChangeListener.onChange(mPassword.toString());
            if (mPassword.length() == PWD_LENGTH) {
                mPwdChangeListener.onFinished(mPassword.toString());
            }
        }
    }

    private void removePwd() {
        // Deleting from an empty entry does nothing and repeats no onNull.
        if (mPassword.length() == 0) {
            return;
        }
        mPassword.deleteCharAt(mPassword.length() - 1);
        refreshBoxes();
        if (mPwdChangeListener != null) {
            // The deletion that empties the entry reports onNull instead of onChange; deleting the
            // only digit of "5" gives onNull.
            if (mPassword.length() == 0) {
                mPwdChangeListener.onNull();
            } else {
                mPwdChangeListener.onChange(mPassword.toString());
            }
        }
    }

    private void refreshBoxes() {
        for (int i = 0; i < PWD_LENGTH; i++) {
            // Box i shows a dot while i is below the length: with 3 digits the first three boxes
            // show dots and the last three are blank.
            mBoxes[i].setText(i < mPassword.length() ? DOT : "");
        }
    }

    private int dp(float value) {
        // The float result is truncated to whole pixels; 44dp at density 2.625 gives 115.5, stored
        // as 115.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Digits committed by the keyboard are typed one by one; deleting removes the last digit.
     */
    private class PwdInputConnection extends BaseInputConnection {

        /**
         * false builds a connection without a full editable buffer, so committed text is routed
         * into the digits instead.
         */
        PwdInputConnection(View targetView) {
            super(targetView, false);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Digits are added in order, so committing "123456" at once fills all six boxes and
            // fires onFinished. Non-digits are skipped, and digits past six are dropped by addPwd.
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c >= '0' && c <= '9') {
                    addPwd(c);
                }
            }
            return true;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // At least one digit is removed even when zero characters are asked for; a request for
            // 3 removes the last three.
            for (int i = 0; i < Math.max(1, beforeLength); i++) {
                removePwd();
            }
            return true;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Key events from the keyboard take the same path as hardware keys.
            return dispatchKeyEvent(event);
        }
    }

    /**
     * Hears the entry change: onChange after each digit typed or removed, onNull when it becomes
     * empty, onFinished with all six digits.
     */
    public interface pwdChangeListener {
        void onChange(String pwd);

        void onNull();

        void onFinished(String pwd);
    }
}

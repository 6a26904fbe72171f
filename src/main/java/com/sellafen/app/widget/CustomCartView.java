/*
 * A quantity stepper built entirely in code: a minus label, a digits-only edit box and a plus
 * label in a row inside a white rounded border. mGoodsQuantity is the single value every path
 * works on. Minus and plus clicks, the done key or losing focus in the box, and setGoodsQuantity
 * each change it first and then call showQuantity to rewrite the box and the minus state. Only the
 * user paths call notifyListener, so binding a row does not echo a change back.
 */
package com.sellafen.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "- count +" control of a cart row. The quantity is at least 1. Each change is shown at
 * once and reported to the listener with how it was made: -1 for minus, 2 for plus, 1 for a
 * number typed into the box (reported when the typing is done).
 */
public class CustomCartView extends LinearLayout {

    private static final int MIN_QUANTITY = 1;
    /**
     * Upper bound shared by plus clicks, typed numbers and setGoodsQuantity.
     */
    private static final int MAX_QUANTITY = 9999;

    private final TextView mMinus;
    private final TextView mPlus;
    private final EditText mCount;
    /**
     * Starts at 1, so the box shows "1" and minus is disabled until a row is bound.
     */
    private int mGoodsQuantity = MIN_QUANTITY;
    /**
     * May stay null; notifyListener then skips the call.
     */
    private UpdateGoodsQuantityListener mListener;

    public CustomCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        // Half a dp but never under one pixel: at density 1.5 dp(1) is 1 and 1/2 is 0, so max
        // gives 1; at density 3 it is 3/2 = 1.
        border.setStroke(Math.max(1, dp(1) / 2), Color.parseColor("#DDDDDD"));
        border.setCornerRadius(dp(2));
        setBackground(border);

        mMinus = makeButton(context, "-");
        mCount = new EditText(context);
        mCount.setBackground(null);
        mCount.setGravity(Gravity.CENTER);
        mCount.setPadding(0, 0, 0, 0);
        mCount.setMinWidth(dp(36));
        mCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mCount.setTextColor(Color.parseColor("#333333"));
        // A plain number class without the signed or decimal flags, so the keyboard offers digits
        // only.
        mCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        mCount.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mCount.setSingleLine(true);
        mPlus = makeButton(context, "+");

        addView(mMinus, new LayoutParams(dp(28), dp(28)));
        addView(mCount, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(28)));
        addView(mPlus, new LayoutParams(dp(28), dp(28)));
        // The box would otherwise start empty, so this writes "1" and greys minus before any click
        // can happen.
        showQuantity();

        mMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the click does nothing and reports nothing; showQuantity also disables
                // minus at this value.
                if (mGoodsQuantity <= MIN_QUANTITY) {
                    return;
                }
                mGoodsQuantity--;
                showQuantity();
                notifyListener(-1);
            }
        });
        mPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 9999 the click is ignored silently; plus is never disabled, unlike minus.
                if (mGoodsQuantity >= MAX_QUANTITY) {
                    return;
                }
                mGoodsQuantity++;
                showQuantity();
                notifyListener(2);
            }
        });
        mCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the framework's own handling of the action in place; if
                // focus leaves the box afterwards, the second applyTypedQuantity sees the same
                // number and reports nothing.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    applyTypedQuantity();
                    return false;
                }
                return false;
            }
        });
        mCount.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the box commits what was typed, so a number counts even without the done
                // key.
                if (!hasFocus) {
                    applyTypedQuantity();
                }
            }
        });
    }

    public void setUpdateGoodsQuantityListener(UpdateGoodsQuantityListener listener) {
        mListener = listener;
    }

    public int getGoodsQuantity() {
        return mGoodsQuantity;
    }

    /**
     * Shows the quantity without telling the listener (used when a row is bound).
     */
    public void setGoodsQuantity(int goodsQuantity) {
        // Clamped the same way as typed input, e.g. 0 shows 1 and 12000 shows 9999.
        mGoodsQuantity = Math.max(MIN_QUANTITY, Math.min(MAX_QUANTITY, goodsQuantity));
        showQuantity();
    }

    /**
     * Takes the typed number; an empty box or the same number changes nothing, and the number is
     * kept between 1 and 9999.
     */
    private void applyTypedQuantity() {
        String text = mCount.getText().toString().trim();
        // An empty box is not read as zero; the last quantity is written back.
        if (TextUtils.isEmpty(text)) {
            showQuantity();
            return;
        }
        int typed;
        try {
            typed = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // A digit string too long for an int, e.g. "12345678901", fails to parse and becomes
            // 9999.
            typed = MAX_QUANTITY;
        }
        // For example, "0" becomes 1, and "00012" parses to 12.
        typed = Math.max(MIN_QUANTITY, Math.min(MAX_QUANTITY, typed));
        // Typing "05" while the quantity is 5 rewrites the box as "5" and reports nothing.
        if (typed == mGoodsQuantity) {
            showQuantity();
            return;
        }
        mGoodsQuantity = typed;
        showQuantity();
        notifyListener(1);
    }

    private void notifyListener(int btnOperation) {
        if (mListener != null) {
            // The quantity is stored before this call, so the listener reads the new value.
            mListener.updateGoodsQuantity(mGoodsQuantity, btnOperation);
        }
    }

    private void showQuantity() {
        mCount.setText(String.valueOf(mGoodsQuantity));
        // Puts the caret after the last digit, so further typing appends.
        mCount.setSelection(mCount.getText().length());
        // Only minus depends on the value; plus keeps its state at 9999.
        mMinus.setEnabled(mGoodsQuantity > MIN_QUANTITY);
        mMinus.setTextColor(mGoodsQuantity > MIN_QUANTITY ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
    }

    private TextView makeButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#333333"));
        return button;
    }

    private int dp(float value) {
        // Pixels are truncated toward zero, e.g. 28dp at density 1.5 gives 42.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Hears a new quantity and how it came: -1 minus, 2 plus, 1 typed.
     */
    public interface UpdateGoodsQuantityListener {
        void updateGoodsQuantity(int goodsQuantity, int btnOperation);
    }
}

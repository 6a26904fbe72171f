/*
 * Shows a full-width dialog at the bottom of the screen. Five buttons from dialog_share_select
 * share one click handler, which maps the tapped button to a position for the listener given at
 * construction. The dialog closes itself on cancel or on a touch outside; after a target tap it
 * stays open until the listener dismisses it.
 */
package com.sellafen.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sellafen.app.R;

/**
 * Bottom sheet with the share targets. A tap reports the target's position to the listener: 1
 * WeChat, 2 WeChat Moments, 3 QQ, 4 Qzone; the listener closes the dialog. Cancel just closes it.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private final SelectDialogListener mListener;

    public ShareDialog(Activity activity, int theme, SelectDialogListener listener) {
        super(activity, theme);
        mListener = listener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_select);
        // The window is checked for null before bottom gravity and the layout are applied;
        // MATCH_PARENT width stretches the sheet across the screen, and its height wraps the
        // buttons.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_moments).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_qzone).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int position;
        if (id == R.id.share_wechat) {
            position = 1;
        } else if (id == R.id.share_moments) {
            position = 2;
        } else if (id == R.id.share_qq) {
            position = 3;
        } else if (id == R.id.share_qzone) {
            position = 4;
        } else {
            dismiss();
            return;
        }
        // Nothing dismisses the dialog here, so a listener that doesn't dismiss leaves it open.
        mListener.onItemClick(position);
    }

    public interface SelectDialogListener {
        void onItemClick(int position);
    }
}

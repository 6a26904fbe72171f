/*
 * Shows a bottom-anchored input dialog as a DialogFragment. The argument constructor stores the
 * hint, initial text and a SendListener, and onCreateDialog then builds a borderless, full-width
 * window from soft_dialog_layout. The send view's clicks are routed back through this class's
 * onClick into checkContent.
 */
package com.sellafen.app.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sellafen.app.R;

public class SoftDialog extends DialogFragment implements View.OnClickListener{
    private String hintText;
    private ImageView iv_emoji;

    private TextView tv_send;

    private Dialog dialog;
    private Context mContext;
    private ClickListener mClickListener;

    public SendListener sendListener;
    private Handler mHandler;
    private String text;

    public SoftDialog() {
    }

    /**
     * This constructor keeps its values only in fields. A fragment the system recreates through
     * the no-argument constructor therefore starts with a null hint, text and listener.
     */
    @SuppressLint("ValidFragment")
    public SoftDialog(String hintText, SendListener sendListener, String text) {
        this.hintText = hintText;
        this.sendListener = sendListener;
        this.text=text;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the hosting activity as the context unless mContext already holds one.
        if (mContext == null) {
            mContext = getActivity();
        }
        dialog = new Dialog(mContext, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView=View.inflate(mContext,R.layout.soft_dialog_layout,null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;// 设置显示在底部
        params.alpha = 1.0f;// 设置透明度
        params.dimAmount = 0.0f; // 设置昏暗度为0
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度持平
        window.setAttributes(params);
        // The dim-behind flag is set, but because dimAmount is 0 the content behind the dialog is
        // not darkened.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        tv_send = contentView.findViewById(R.id.dialog_comment_send);
        tv_send.setOnClickListener(this);
        // The Handler binds to the thread running onCreateDialog, which is the main thread in the
        // normal fragment lifecycle.
        mHandler=new Handler();


        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the send view's id is acted on, and any other id falls through the switch with no
        // effect.
        switch (v.getId()){
            case R.id.dialog_comment_send:
                checkContent();
                break;
        }
    }

    private void checkContent() {

    }

    public interface SendListener {
        void sendComment(String inputText);
    }

    public interface ClickListener {
        public void onItemClick(int pos);
    }

}

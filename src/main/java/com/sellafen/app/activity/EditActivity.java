/*
 * Collects one line of text and returns it to the caller as the "text" extra of the result. The
 * "type" extra picks the prompt and the result code: 0 gives the address prompt with code 1, and 1
 * gives the institution prompt with code 2. Any other value sets no label, title or hint and keeps
 * code 1.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseActivity;

public class EditActivity extends BaseActivity {

    private EditText mEd;
    /**
     * The result code sent with the text, so the caller can tell which prompt produced it.
     */
    private int res = 1;

    @Override
    protected void initView() {
        super.initView();
        int type = getIntent().getIntExtra("type", 0);
        TextView tv = findViewById(R.id.tv);
        mEd = findViewById(R.id.ed);
        mEd.setFocusable(true);
        mEd.setFocusableInTouchMode(true);
        mEd.requestFocus();
        // Keeps the keyboard open on entry so the focused field can be typed in at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initToolbar(true, true, true);
        TextView tv_r = findViewById(R.id.tv_right_base_activity);
        tv_r.setText("保存");
        tv_r.setTextColor(getResources().getColor(R.color.red));
        if (type == 0) {
            tv.setText("详细地址:");
            setTitles("请输入详细地址");
            mEd.setHint("请输入详细地址");
            res = 1;
        } else if (type == 1) {
            tv.setText("邮箱机构:");
            setTitles("请输入邮箱机构");
            mEd.setHint("请输入邮箱机构");
            res = 2;
        }
        setOnClick(new int[]{R.id.toolbar_back, R.id.tv_right_base_activity});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_right_base_activity:
                String s = mEd.getText().toString().trim();
                // Blank or whitespace-only input does nothing: no result is set and the screen
                // stays open.
                if (TextUtils.isEmpty(s)) return;
                Intent intent = new Intent();
                intent.putExtra("text", s);
                setResult(res, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit;
    }
}

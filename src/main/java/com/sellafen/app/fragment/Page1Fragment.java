/*
 * Shows how many terminals can be transferred for the host activity's channel, and starts the
 * transfer flow for a numbered range. Each QueryNum request carries channelName1 plus startPos and
 * endPos. While startPos is empty, setNum shows the reply as a count. After the button fills the
 * range, setNum takes the reply as the range's count and opens SeletctInsActivity if it is
 * positive. An "init1" EventBus message reloads the count.
 */
package com.sellafen.app.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.activity.HuaboActivity;
import com.sellafen.app.activity.SeletctInsActivity;
import com.sellafen.app.base.BaseMvpFragment;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.dagger.contact.Page1Contact;
import com.sellafen.app.dagger.presenter.Page1Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 划拨经营
 */
public class Page1Fragment extends BaseMvpFragment<Page1Presenter> implements Page1Contact.IView {


    /**
     * Set in init by casting the host, which must be HuaboActivity; its channelName1 is read on
     * every load.
     */
    private HuaboActivity mActivity;
    private String mChannelName="";
    /**
     * An empty startPos marks a plain count query; a non-empty one marks a pending range query
     * that setNum checks.
     */
    private String startPos="";
    private String endPos="";
    private EditText mEd;
    private EditText mEd1;
    private TextView mTv_num;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();

        EventBus.getDefault().register(this);
        mActivity = (HuaboActivity) getActivity();

        mEd = (EditText) findViewById(R.id.ed);
        mEd1 = (EditText) findViewById(R.id.ed1);
        mTv_num = (TextView) findViewById(R.id.tv_num);
        setOnClick(R.id.tv_huabo);
        loadData();
    }

    private void loadData() {
        basePresenter.QueryNum(mActivity.channelName1, startPos, endPos);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_huabo:
                startPos = mEd.getText().toString().trim();
                endPos = mEd1.getText().toString().trim();
                // A missing start number shows a prompt and sends no request.
                if (TextUtils.isEmpty(startPos)) {
                    showTipMsg("请输入起始编号");
                    return;
                }
                if (TextUtils.isEmpty(endPos)) {
                    // Clears startPos so any later reply is shown as a plain count and not taken
                    // as a range result.
                    startPos = "";
                    showTipMsg("请输入终端编号");
                    return;
                }
                loadData();
                break;
        }
    }

    @Override
    public void setNum(String num) {
        if (!TextUtils.isEmpty(startPos)) {
            // num must be a decimal integer string, or parseInt throws NumberFormatException.
            if (Integer.parseInt(num) > 0) {
                Intent intent = new Intent(getContext(), SeletctInsActivity.class);
                intent.putExtra("startPos", startPos);
                intent.putExtra("endPos", endPos);
                intent.putExtra("type",3);
                startActivity(intent);
            } else {
                showTipMsg("该区间内没有可划拨的终端");
            }
            // Resetting the range makes the next reply, such as an "init1" reload, display as a
            // count again.
            startPos="";
            endPos="";
        } else {

            mTv_num.setText(num);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage msg) {
        if ("init1".equals(msg.getMessage())) {
            Log.d("init1", "onPostEventBus: ");
            loadData();
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, so destroying the fragment does not fail if init never
        // ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}

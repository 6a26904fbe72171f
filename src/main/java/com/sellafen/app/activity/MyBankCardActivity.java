/*
 * Lists the user's bank cards 20 at a time and lets the user delete a card once a six-digit
 * payment password is entered. initView builds the list and starts the first load, and the
 * presenter answers through setData or loadDataFailed. Tapping a row's delete view opens a
 * password dialog that stores the card id and the digits in fields. Completing the password asks
 * the presenter for an RSA key, setRsa encrypts the digits and requests the deletion, and
 * setDeleteBank closes the dialog and reloads page 1. EventBus messages can also trigger a reload
 * or clear the entered digits.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.CardListBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.dagger.contact.MyBankCardContact;
import com.sellafen.app.dagger.presenter.MyBankCardPresenter;
import com.sellafen.app.utils.RSAUtils;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.PassWordLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBankCardActivity extends BaseMvpActivity<MyBankCardPresenter> implements MyBankCardContact.IView {

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list for the adapter; the same instance is passed to setNewData, so clearing or
     * appending here changes the rows shown.
     */
    private ArrayList<CardListBean.ListBean> mShowItem = new ArrayList<>();
    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;
    private PassWordLayout mPassWordLayout;
    /**
     * 1-based page sent to the presenter: incremented before a load-more, decremented when that
     * load fails, and reset to 1 for every full reload.
     */
    private int page = 1;
    /**
     * Id of the card picked for deletion, set when its delete view is tapped and read later in
     * setRsa.
     */
    private String mId;
    /**
     * Digits captured once six are entered; setRsa encrypts them.
     */
    private String mPassString;
    /**
     * Stored "pwd" flag read on the add-card tap, forwarded to PayPsdActivity as "isHavePwd".
     */
    private Boolean mPwd;

    /**
     * NONE is idle, LOADING is a reload that replaces the list, and MORE appends the next page.
     */
    private enum LOADSTATE {
        NONE, LOADING, MORE
    }

    /**
     * Guards every request. A new load starts only from NONE, so a scroll and a refresh cannot
     * overlap, and setData or loadDataFailed puts it back to NONE.
     */
    private LOADSTATE mcurrentState = LOADSTATE.NONE;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tv_title = findViewById(R.id.toolbar_title);
        tv_title.setText("我的银行卡");
        // Registered here and unregistered in onDestroy, so onPostEventBus only receives messages
        // while this screen exists.
        EventBus.getDefault().register(this);

        mRecyclerView = findViewById(R.id.recyclerView);

        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        );
        // Each row shows the bank name and card number, and tv2 is registered as a child click so
        // the touch listener below receives taps on it.
        mAdapter = new BaseQuickAdapter<CardListBean.ListBean, BaseViewHolder>(R.layout.item_card, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, CardListBean.ListBean item) {
                helper.setText(R.id.tv, item.getBankName());
                helper.setText(R.id.tv1, item.getBankCardNo());
                helper.addOnClickListener(R.id.tv2);
            }
        };

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {

            private boolean isSix = false;

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.tv2) {
                    // The stored "pwd" flag defaults to false, so the dialog opens only after a
                    // payment password has been set; otherwise a tip is shown.
                    Boolean pwd = (Boolean) SPUtils.get(MyBankCardActivity.this, "pwd", false);
                    if (pwd) {
                        // The card id is saved before the dialog opens because the password
                        // callback and setRsa do not receive the position.
                        mId = mShowItem.get(i).getId();
                        showAlertDialog();
                    } else {
                        showTipMsg("请先去设置支付密码");
                    }
                }
            }

            private void showAlertDialog() {
                // A new dialog is built for each tap and kept in mAlertDialog so setDeleteBank can
                // close it. Because it is not cancelable, only iv_close or a completed deletion
                // dismisses it.
                mAlertDialog = new AlertDialog.Builder(MyBankCardActivity.this, R.style.alert_dialog)
                        .create();
                mAlertDialog.show();
                mAlertDialog.setCancelable(false);
                Window window = mAlertDialog.getWindow();
                // Clearing these flags lets the dialog window take focus and bring up the soft
                // keyboard, and SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();
                // The dialog is 90% of the screen width; for example, 1080 px gives (int) 972.0 =
                // 972 px.
                lp.width = (int) (display.getWidth() * 0.9);
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
                View inflate = getLayoutInflater().inflate(R.layout.dialog_delete_bank, null);
                mPassWordLayout = inflate.findViewById(R.id.passLayout);
                // showKey runs 200 ms after the dialog is shown, not immediately.
                mPassWordLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPassWordLayout.showKey();
                    }
                }, 200);
                mPassWordLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
                    @Override
                    public void onChange(String password) {
                        isSix = false;
                    }

                    @Override
                    public void onNull() {
                        isSix = false;
                    }

                    @Override
                    public void onFinished(String password) {
                        isSix = true;
                        mPassString = mPassWordLayout.getPassString();
                        if (!isSix) {
                            showTipMsg("请输入6位支付密码");
                            return;
                        }
                        mPassWordLayout.noKey();
                        basePresenter.getRsa();
                    }
                });
                // The dialog's content is replaced by the inflated layout, so iv_close can only be
                // looked up on the window after this call.
                window.setContentView(inflate);
                window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                });
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A page is requested only while idle. The page number goes up first, and
                // loadDataFailed takes it back down if the request fails.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.MORE;
                    page++;
                    loadData();
                }
            }
        });
        // The first load runs in state LOADING, so picks and reloads wait for it.
        mcurrentState = LOADSTATE.LOADING;
        loadData();
        setOnClick(R.id.tv_add_card,
                R.id.toolbar_back);
    }

    private void loadData() {
        // Page size 20 is the same threshold setData uses to detect the last page.
        basePresenter.loadData(page, 20);
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        int i = v.getId();
        // Adding a card opens ChangBankActivity with type "list" when a payment password exists;
        // otherwise a prompt offers to set one first.
        if (i == R.id.tv_add_card) {
            mPwd = (Boolean) SPUtils.get(MyBankCardActivity.this, "pwd", false);
            if (mPwd) {
                Intent intent = new Intent(this, ChangBankActivity.class);
                intent.putExtra("type","list");
                startActivity(intent);
            } else {
                showDialog();
            }
        } else if (i == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void setData(CardListBean data) {
        List<CardListBean.ListBean> list = data.getList();
        // A LOADING response replaces the list and a MORE response appends to it. A page with
        // fewer than 20 items ends paging, so for pages of 20, 20 and 7 the third call reaches
        // loadMoreEnd.
        if (mcurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        if (list.size() < 20) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mcurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void loadDataFailed() {
        if (mcurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setRsa(RsaBean data) throws Exception {
        // The stored digits are encrypted with the public key from the response and Base64-encoded
        // with NO_WRAP into one line, then sent with mId to deleteBank. Any encryption error
        // propagates to the caller.
        byte[] bytes = RSAUtils.encryptDataPublic(mPassString.getBytes(),
                RSAUtils.loadPublicKey(data.getPublicKey()));
        String encode = Base64.encodeToString(bytes, Base64.NO_WRAP);
        basePresenter.deleteBank(mId, encode);
    }

    @Override
    public void setDeleteBank(NoDataBean data) {
        // After a deletion reply the dialog is closed and the server message shown. Page 1 is
        // reloaded only when idle, so a load already running is not overlapped.
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        showTipMsg(data.getMsg());
        if (mcurrentState == LOADSTATE.NONE) {
            mcurrentState = LOADSTATE.LOADING;
            page = 1;
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage msg) {
        if ("list".equals(msg.getMessage())) {
            if (mcurrentState == LOADSTATE.NONE) {
                mcurrentState = LOADSTATE.LOADING;
                page = 1;
                loadData();
            }
        } else if ("20008".equals(msg.getMessage())) {
            Log.d("tag", "onPostEventBus: "+msg.getMessage());
            if (mPassWordLayout != null) {
                mPassWordLayout.removeAllPwd();
                mPassWordLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPassWordLayout.showKey();
                    }
                },300);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Prompt dialog at 85% of the screen width: tv cancels, and tv1 opens PayPsdActivity with mPwd
     * as "isHavePwd" and then closes the dialog.
     */
    public void showDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.alert_dialog)
                .create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 0.85);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_ios_style);
        TextView cancle = window.findViewById(R.id.tv);
        View determine = window.findViewById(R.id.tv1);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyBankCardActivity.this, PayPsdActivity.class);
                intent.putExtra("isHavePwd",mPwd);
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
    }
}

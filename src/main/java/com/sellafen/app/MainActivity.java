/*
 * Hosts the app's main screen. It shows a bottom bar of three fragment tabs built from TabEnum,
 * and a cover view that opens LoginActivity while it is clickable. Login and logout arrive as
 * SizeMessage events on EventBus, which is registered in initView and unregistered in onDestroy,
 * and they switch the cover on or off. Real-name checks go through the presenter: showDialog asks
 * it to start one, and setAuth runs the check with the returned token. A pass sends the ticket id
 * back to the presenter, and setAuthResult then stores "isReal". Back must be pressed twice within
 * two seconds to finish.
 */
package com.sellafen.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellafen.app.activity.LoginActivity;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.AliCodeBean;
import com.sellafen.app.bean.AliTokenBean;
import com.sellafen.app.dagger.contact.MainContact;
import com.sellafen.app.dagger.presenter.MainPresenter;
import com.sellafen.app.fragment.FourFragment;
import com.sellafen.app.fragment.HomeFragment;
import com.sellafen.app.fragment.ThreeFragment;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.widget.FragmentTabHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContact.IView {

    /**
     * Static, so the double-press state is shared by every MainActivity instance. The first back
     * press in exit() sets it, and mHandler clears it two seconds later.
     */
    private static boolean isExit = false;
    private FragmentTabHost mFragmentTabHost;
    private static final String TAG = "MainActivity";
    /**
     * Clickable only while logged out, so a tap starts LoginActivity. initView sets its starting
     * state, and onPostEventBus flips it on login and logout.
     */
    private View mCover_view;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setData(String result) {

    }

    /**
     * Each constant describes one bottom tab: its label, the fragment class to create, the
     * indicator drawable, the fragment arguments (null for all three) and the tag the tab host
     * knows it by.
     */
    public enum TabEnum {
        Home("首页", HomeFragment.class, R.drawable.tab_indicator_one, null, "homeFragment"),
        release("团队", ThreeFragment.class, R.drawable.tab_indicator_three, null, "tag3"),
        me("我的", FourFragment.class, R.drawable.tab_indicator_four, null, "tag5");

        public String text;
        public Class mClass;
        public int image;
        public Bundle args;
        public String tag;

        TabEnum(String text, Class clz, int image, Bundle args, String tag) {
            this.text = text;
            this.mClass = clz;
            this.image = image;
            this.args = args;
            this.tag = tag;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        noState();

        // Each part of the launching URI is only written to the log; nothing here routes on it.
        Uri data = getIntent().getData();
        if (data != null) {
            // 通过外部链接打开时携带的数据
            final String scheme = data.getScheme();
            final String host = data.getHost();
            final int port = data.getPort();
            final String path = data.getPath();
            final String query = data.getQuery();
            final String title = data.getQueryParameter("title");
            Log.d(TAG, "scheme:" + scheme + ",host:" + host + ",port:" + port + ",path:" + path + ",query:" + query + ",title:" + title);
        }

        double mobile = Math.log(1000) / Math.log(10);
        Log.d("mobile", "main: " + mobile);

        // request() emits one boolean, which is true only when all three permissions are granted;
        // the outcome is only logged.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Log.d(TAG, "yes: ");

                    } else {
                        Log.d(TAG, "no: ");
                    }
                });

        // On Android 6.0 and later, the first child of the content view stops fitting system
        // windows unless full-screen mode is on. This runs before the base class's status bar
        // helpers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            View childView = contentView.getChildAt(0);
            if (childView != null && !isUseFullScreenMode()) {
                childView.setFitsSystemWindows(false);
            }
        }
        transparencyBar(this);
        setAndroidNativeLightStatusBar(this, true);
        mFragmentTabHost = (FragmentTabHost) findViewById(R.id.fragmentTabHost);
        EventBus.getDefault().register(this);

        // setup must run before any addTab; tab fragments are placed in R.id.main_fl through the
        // support fragment manager.
        mFragmentTabHost.setup(getApplicationContext(), getSupportFragmentManager(), R.id.main_fl);
        mFragmentTabHost.getTabWidget().setDividerDrawable(null);

        TabEnum[] values = TabEnum.values();
        // The bound of 3 matches the three TabEnum constants. A fourth constant would get no tab,
        // and with fewer constants values[i] would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            // The tab tag comes from TabEnum.tag, for example "homeFragment" for the first tab,
            // and the inflated indicator gets that constant's image and text.
            TabHost.TabSpec spec = mFragmentTabHost.newTabSpec(values[i].tag);
            View view_bottom = View.inflate(getApplicationContext(), R.layout.tab_indicator, null);
            spec.setIndicator(view_bottom);
            ImageView iv = (ImageView) view_bottom.findViewById(R.id.tab_iv);
            iv.setImageResource(values[i].image);
            TextView tv = (TextView) view_bottom.findViewById(R.id.tab_tv);
            tv.setText(values[i].text);
            spec.setIndicator(view_bottom);
            Class clz = values[i].mClass;
            Bundle args = values[i].args;
            mFragmentTabHost.addTab(spec, clz, args);
        }

        mCover_view = findViewById(R.id.myTextView);
        mCover_view.setOnClickListener(this);
        if (isLogin()) {
            mCover_view.setClickable(false);
        } else {
            mCover_view.setClickable(true);
        }


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.myTextView:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

        basePresenter.loadData();
    }

    @Override
    public void setAuth(AliTokenBean bean) {
        // Copied to a final local so the anonymous callback can still read the ticket id when the
        // check ends.
        final AliTokenBean aliTokenBean = bean;
        // Starts the identity check with the server token; onAuditResult runs when it ends. Only
        // AUDIT_PASS calls the presenter again, passing the ticket id.
        CloudRealIdentityTrigger.start(MainActivity.this, bean.getToken(), new ALRealIdentityCallback() {
            @Override
            public void onAuditResult(ALRealIdentityResult auditResult, String s) {
                if (auditResult == ALRealIdentityResult.AUDIT_PASS) {
                    basePresenter.authResult(aliTokenBean.getTicketId());
                } else if (auditResult == ALRealIdentityResult.AUDIT_FAIL) {
                    // 审核失败时不提示
                } else if (auditResult == ALRealIdentityResult.AUDIT_NOT) {
                    // When the audit is not completed, the error code picks the message. Codes
                    // not listed here show nothing.
                    if ("-1".equals(s)) {
                        showTipMsg("认证被取消了");
                    } else if ("3001".equals(s)) {
                        showTipMsg("认证token无效或已过期");
                    } else if ("3101".equals(s)) {
                        showTipMsg("用户姓名身份证实名校验不匹配");
                    } else if ("3102".equals(s)) {
                        showTipMsg("实名校验身份证号不存在");
                    } else if ("3103".equals(s)) {
                        showTipMsg("实名校验身份证号不合法");

                    } else if ("3104".equals(s)) {
                        showTipMsg("认证已通过，重复提交");
                    } else if ("3204".equals(s)) {
                        showTipMsg("非本人操作");
                    } else if ("3206".equals(s)) {
                        showTipMsg("非本人操作");
                    }
                }
            }
        });
    }

    @Override
    public void setAuthResult(AliCodeBean result) {

        // Shows the status text from the reply, then stores isReal as true through SPUtils.
        showTipMsg(result.getStatus());
        SPUtils.put(MainActivity.this, "isReal", true);
    }


    /**
     * POSTING delivers on the thread that posted the event. Only the messages "login" and "logout"
     * act here; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage event) {
        if ("login".equals(event.getMessage())) {
            mCover_view.setClickable(false);

        } else if ("logout".equals(event.getMessage())) {
            mCover_view.setClickable(true);
            // The switch back to the first tab is queued 200 ms later on the tab host, not done
            // inside the event call.
            mFragmentTabHost.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFragmentTabHost.setCurrentTab(0);
                }
            }, 200);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // exit() alone handles back. super is skipped for this key, so the default back handling
        // does not finish the activity here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built without a Looper, so it runs on the thread that constructs the activity. Any message
     * it receives only clears isExit, which closes the two-second window.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }

    };

    /**
     * The first press sets the flag, shows the hint and schedules the reset for 2000 ms later. A
     * second press before that reset finds isExit true, stores "bottom" as 1L and finishes. For
     * example, presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s only show the hint again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_SHORT)
                    .show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            SPUtils.put(MainActivity.this, "bottom", 1L);
            finish();
        }
    }
    /**
     * Shows the prompt to start real-name verification. The dialog is shown first, then its window
     * is resized to 85% of the display width and centred; a 1080-pixel display gives 918 px. Its
     * content is then set to dialog_ios_style. tv only closes it; tv1 asks the presenter to begin
     * verification and closes it.
     */
    public void showDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this, R.style.alert_dialog).create();
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth()*0.85);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        window.setContentView(R.layout.dialog_ios_style);
        TextView title = (TextView) window.findViewById(R.id.tv_title);
        title.setText("您还未进行实名认证，是否前往？");
        TextView tv = (TextView) window.findViewById(R.id.tv);
        View tv1 = (View) window.findViewById(R.id.tv1);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePresenter.auth();
                alertDialog.dismiss();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearCaches empties EventBus's static caches of subscriber methods and event types.
        // unregister then stops delivery to this destroyed activity, pairing with register in
        // initView.
        EventBus.clearCaches();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Runs the app's home screen: it lays out placeholder summary cards, ad images, a scrolling news
 * ticker and pull-to-refresh, then fills them when the presenter calls back setHome with a
 * HomeBean. Each successful home load also asks the presenter for an upgrade check and shows the
 * pop-up ads one after another. An upgrade reply with a newer version code downloads the APK on a
 * worker thread, then offers it for install through a dialog. Visibility callbacks (hint changes,
 * hide/show, resume) reload the data, and mcurrentState keeps a pull-to-refresh from starting a
 * second load while one is outstanding. Click handlers read mAdList, mNewsList and the URL fields
 * by index, so they only act after a load has filled them.
 */
package com.sellafen.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.sellafen.app.MainActivity;
import com.sellafen.app.R;
import com.sellafen.app.activity.CirculateActivity;
import com.sellafen.app.activity.DirMerActivity;
import com.sellafen.app.activity.InsActivity;
import com.sellafen.app.activity.IntegralActivity;
import com.sellafen.app.activity.LoginActivity;
import com.sellafen.app.activity.MyMessageActivity;
import com.sellafen.app.activity.MyShareActivity;
import com.sellafen.app.activity.MyWebActivity;
import com.sellafen.app.activity.NewbuyActivity;
import com.sellafen.app.activity.PayActivity;
import com.sellafen.app.activity.PayPsdActivity;
import com.sellafen.app.activity.ProfitActivity;
import com.sellafen.app.activity.ShareActivity;
import com.sellafen.app.activity.TerminalActivity;
import com.sellafen.app.activity.TerminalGuanActivity;
import com.sellafen.app.base.BaseMvpFragment;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.HomeBean;
import com.sellafen.app.bean.MyAdListBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.StrListBean;
import com.sellafen.app.bean.UpGradeBean;
import com.sellafen.app.card.CardFragmentPagerAdapter;
import com.sellafen.app.card.CardItem;
import com.sellafen.app.card.CardPagerAdapter;
import com.sellafen.app.card.ShadowTransformer;
import com.sellafen.app.dagger.contact.HomeContact;
import com.sellafen.app.dagger.presenter.HomePresenter;
import com.sellafen.app.utils.AppUtils;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.utils.SPUtils;
import com.sellafen.app.utils.ScreenUtils;
import com.youth.banner.Banner;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view through HomeContact.IView (setHome, setAdList, setUp,
 * setShareImgs, loadDataFailed) and as the card pager's tap target through
 * CardPagerAdapter.Clicklisten, whose onClick(int) receives the tapped card's position.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContact.IView, CardPagerAdapter.Clicklisten {

    private static final String TAG = "HomeFragment";
    private CardPagerAdapter mCardAdapter;
    private ViewPager mViewPager;
    private ShadowTransformer mShadowTransformer;
    private CardFragmentPagerAdapter mCardFragmentAdapter;
    /**
     * The three summary cards in display order, mirrored into mCardAdapter each time they are
     * rebuilt, so card positions 0, 1 and 2 match the branches of onClick(int).
     */
    private ArrayList<CardItem> mShowItem = new ArrayList<>();
    /**
     * Ads behind the three image slots: index 0, 1 and 2 belong to mIv, mIv1 and mIv2 through
     * goLink. setHome replaces the list and setAdList appends to it.
     */
    private List<HomeBean.AdListBean> mAdList = new ArrayList<>();

    /**
     * Set from the upgrade reply's constraint flag; when true the update dialog cannot be
     * cancelled.
     */
    private boolean mUpgrade;
    private int mVersionCode;
    private int mVersion;
    private String mDowUrl;
    private File mApkFile;
    /**
     * Private app directory created in init; DownApk writes the downloaded APK into it.
     */
    private File mDir;
    private MainActivity mActivity;
    /**
     * Holds only the pop-up ad dialog currently open, so the lifecycle methods can close it.
     */
    private AlertDialog mAlertDialog;
    private String mBuSchoolUrl;
    private String mLeaderboardUrl;
    private String mIncomeUrl;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CardItem mCardItem;
    private CardItem mCardItem1;
    private CardItem mCardItem2;
    private List<HomeBean.TerminalDataBean> mTerminalData;
    private List<HomeBean.TransDataBean> mTransData;
    private TextView mTv_new;
    private TextView mTv_new1;
    private TextView mTv_new2;
    private ImageView mIv;
    private ImageView mIv1;
    private ImageView mIv2;
    /**
     * Index into mPopAdListBeans of the pop-up ad on screen; mSize below is that list's size, and
     * the close button compares the two.
     */
    private int num = 0;
    private Banner mBanner;
    private String mContent;
    private List<HomeBean.PopAdListBean> mPopAdListBeans;
    private int mSize;
    private ViewFlipper mViewFlipper;
    private List<HomeBean.NewsListBean> mNewsList;
    /**
     * LOADING while a pull-to-refresh load is outstanding. setHome, loadDataFailed and the "err"
     * event return it to NONE, and the refresh listener only starts a load from NONE.
     */
    private LOADSTATE mcurrentState = LOADSTATE.NONE;       //设置当前状态
    private enum LOADSTATE {
        NONE, LOADING, MORE
    }
    /**
     * Holds the text titles for the ticker, one entry per child view it gets.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * Taken from each home load; tapping tv2 opens CirculateActivity only when this is true.
     */
    private boolean mHavePwd;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();
        Log.d(TAG, "init: ");
        // The cast requires the host activity to be MainActivity; mActivity is later used from the
        // download thread to post back to the UI thread.
        mActivity = (MainActivity) getActivity();
        mDir = mActivity.getDir("aaa",Context.MODE_PRIVATE);
        System.out.println(mDir.getPath());
        mTv_new = (TextView) findViewById(R.id.tv_new);
        // init can run again from onVisible, and EventBus rejects registering the same subscriber
        // twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIv = (ImageView) findViewById(R.id.iv);
        mIv1 = (ImageView) findViewById(R.id.iv1);
        mIv2 = (ImageView) findViewById(R.id.iv2);

        // Clips all three ad images to 6dp rounded corners, converted to pixels for the current
        // screen density.
        ScreenUtils.setClipViewCornerRadius(mIv,ScreenUtils.dip2px(getContext(),6));
        ScreenUtils.setClipViewCornerRadius(mIv1,ScreenUtils.dip2px(getContext(),6));
        ScreenUtils.setClipViewCornerRadius(mIv2,ScreenUtils.dip2px(getContext(),6));

        mTv_new1 = (TextView) findViewById(R.id.tv_new1);
        mTv_new2 = (TextView) findViewById(R.id.tv_new2);

        // The adapter outlives repeated init calls; it is cleared and refilled below rather than
        // replaced.
        if (mCardAdapter == null) {
            mCardAdapter = new CardPagerAdapter();
        }

        // Placeholder "--" values shown until setHome supplies real figures.
        mCardItem = new CardItem("交易金额", "--", "--");
        mCardItem1 = new CardItem("交易分润", "--", "--");
        mCardItem2 = new CardItem("终端激活", "--", "--");


        mShowItem.clear();

        mShowItem.add(mCardItem);
        mShowItem.add(mCardItem1);
        mShowItem.add(mCardItem2);

        mCardAdapter.clear();
        for (int i = 0; i < mShowItem.size(); i++) {
            mCardAdapter.addCardItem(mShowItem.get(i));
        }
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(mCardAdapter);

        mViewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        // The ticker's displayed child index matches mNewsList because setHome adds one child per
        // news item in order. The guard covers taps before the first load and a ticker built by
        // setAdList from ad titles, whose count can differ from mNewsList.
        mViewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = mViewFlipper.getDisplayedChild();
                if (mNewsList == null || index >= mNewsList.size()) {
                    return;
                }
                String linkUrl = mNewsList.get(index).getLinkUrl();
                // An empty link opens PayActivity with the item's content; any other value, null
                // included since "".equals(null) is false, opens MyWebActivity with the link as
                // data.
                if ("".equals(linkUrl)) {
                    Log.d(TAG, "linkUrl: " + linkUrl);
                    Log.d(TAG, "data: " + mNewsList.get(index).getContent());
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    intent.putExtra("data",mNewsList.get(index).getContent());
                    intent.putExtra("title",mNewsList.get(index).getTitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), MyWebActivity.class);
                    intent.putExtra("data", linkUrl);
                    intent.putExtra("title",mNewsList.get(index).getTitle());
                    intent.putExtra("home","home");
                    startActivity(intent);
                }
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mSwipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.chart_color));
        // A pull while a load is already outstanding starts nothing; the spinner is stopped when
        // setHome, loadDataFailed or the "err" event arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.LOADING;
                    initData();
                }
            }
        });

        // Routes taps on these views to onClick(View) below.
        setOnClick(R.id.tv1, R.id.tv3, R.id.tv5, R.id.tv6,R.id.tv2,R.id.iv,R.id.iv1,R.id.iv2,R.id.tv7,R.id.tv8,R.id.tv4,R.id.tv_detail,R.id.iv_mess);

        // A logged-out user only gets the ad list, delivered to setAdList; the full home data
        // comes through initData from the visibility callbacks.
        if (!isLogin()) {
            basePresenter.adList();
        }

        Log.d("token", "token: " + SPUtils.get(getActivity(), "token", ""));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        switch (v.getId()) {
            // The three ad images map to ad indexes 0 to 2.
            case R.id.iv:
                goLink(0);
                break;
            case R.id.iv1:
                goLink(1);
                break;
            case R.id.iv2:
                goLink(2);
                break;
            case R.id.tv7:
                if (isLogin()) {
                    intent.setClass(getActivity(), NewbuyActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.tv8:
                if (isLogin()) {
                    // Uses the URL saved by the last setHome, so before the first load the extra
                    // is null.
                    startActivity(new Intent(getContext(), MyWebActivity.class).putExtra("data",mLeaderboardUrl).putExtra("home","home"));
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl1:
                //积分兑换
                if (isLogin()) {
                    intent.setClass(getActivity(), IntegralActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rl:
                if (isLogin()) {
                    intent.setClass(getActivity(), NewbuyActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.tv_detail:
                if (isLogin()) {
                    startActivity(new Intent(getContext(), MyWebActivity.class).putExtra("data",mIncomeUrl).putExtra("home","home"));
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_login:
                break;
            case R.id.tv1:
                //代理商进件
                if (isLogin()) {
                    intent.setClass(getActivity(), InsActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.tv2:
                // Needs a pay password as well as a login; without one it shows the setup dialog
                // and returns before startActivity, since the intent has no target.
                if (isLogin()) {
                    if (mHavePwd) {
                        intent.setClass(getActivity(), CirculateActivity.class);
                    }else {
                        //未设置支付密码弹出弹窗
                        showPwdDialog();
                        return;
                    }

                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.tv3:
                if (isLogin()) {
                    intent.setClass(getActivity(), DirMerActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.tv5:
                if (isLogin()) {
                    startActivity(new Intent(getContext(), MyWebActivity.class).putExtra("data",mIncomeUrl).putExtra("home","home"));
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv4:
                if (isLogin()) {
                    // The presenter answers with setShareImgs, which opens the share screen.
                    basePresenter.shareImgs();
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent.setClass(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv6:
                //终端管
                if (isLogin()) {
                    intent.setClass(getActivity(), TerminalGuanActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.iv_mess:
                if (isLogin()) {
                    startActivity(new Intent(getContext(),MyMessageActivity.class));
                } else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Leaves a slot without an ad inert: with two ads loaded, tapping mIv2 asks for index 2, which
     * fails 2 >= 2 fails the check... the check 2 >= 2 holds and the method returns.
     */
    private void goLink(int index) {
        if (index >= mAdList.size()) {
            return;
        }
        String linkUrl = mAdList.get(index).getLinkUrl();
        if ("".equals(linkUrl)) {
            Log.d(TAG, "linkUrl: " + linkUrl);
            Log.d(TAG, "data: " + mAdList.get(index).getContent());
            Intent intent = new Intent(getContext(), PayActivity.class);
            intent.putExtra("data",mAdList.get(index).getContent());
            intent.putExtra("title",mAdList.get(index).getTitle());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), MyWebActivity.class);
            intent.putExtra("data", linkUrl);
            intent.putExtra("title",mAdList.get(index).getTitle());
            intent.putExtra("home","home");
            startActivity(intent);
        }
    }

    /**
     * The result arrives in setHome on success or loadDataFailed on failure.
     */
    private void initData() {
        basePresenter.loadData();
    }

    @Override
    public void setHome(HomeBean bean) {
        mShowItem.clear();
        mCardAdapter.clear();

        mBuSchoolUrl = bean.getBuSchoolUrl();
        mLeaderboardUrl = bean.getLeaderboardUrl();
        mIncomeUrl = bean.getIncomeUrl();
        mTv_new.setText(bean.getTransAmount());
        // The labels prefix the amounts, e.g. a benefit of "12.50" shows after the profit-amount
        // caption and ￥ sign.
        mTv_new1.setText("分润金额 ￥" + bean.getTransBenefit());
        mTv_new2.setText("返现金额 ￥" + bean.getReturnAmount());

        mCardItem = new CardItem("交易金额", bean.getTransAmount(), "");
        mCardItem1 = new CardItem("交易分润", bean.getTransBenefit(), "");
        // The third card shows the total activation count and the direct activation count, turned
        // into strings by concatenation with "".
        mCardItem2 = new CardItem("终端激活", "" + bean.getTotalActiveNum(), "" + bean.getD0DirectActiveNum());

        mShowItem.add(mCardItem);
        mShowItem.add(mCardItem1);
        mShowItem.add(mCardItem2);

        mCardAdapter.addCardItem(mCardItem);
        mCardAdapter.addCardItem(mCardItem1);
        mCardAdapter.addCardItem(mCardItem2);

        mCardAdapter.setOnClickListen(this);
        // Setting the adapter again rebuilds the cards with the new figures.
        mViewPager.setAdapter(mCardAdapter);
        boolean newMessage = bean.isHasNewMessage();

        mTransData = bean.getTransData();
        setTransData(0);
        mTerminalData = bean.getTerminalData();
        setTerminalData(0);

        // Only the first three ads get images; with fewer, the unused slots keep what they last
        // showed and goLink ignores taps on them.
        mAdList = bean.getAdList();
        if (mAdList.size() > 0) GlideUtil.loadImg(getContext(), mIv, mAdList.get(0).getImgUrl());
        if (mAdList.size() > 1) GlideUtil.loadImg(getContext(), mIv1, mAdList.get(1).getImgUrl());
        if (mAdList.size() > 2) GlideUtil.loadImg(getContext(), mIv2, mAdList.get(2).getImgUrl());

        // The ticker is emptied before refilling so it holds exactly one child per news item, in
        // list order, which the ticker's click handler depends on.
        mNewsList = bean.getNewsList();
        imgs.clear();
        for (int i = 0; i < mNewsList.size(); i++) {
            imgs.add(mNewsList.get(i).getTitle());
        }
        mViewFlipper.removeAllViews();
        for (int i = 0; i < imgs.size(); i++) {
            View inflate = getLayoutInflater().inflate(R.layout.item_flipper, null);
            TextView viewById = (TextView) inflate.findViewById(R.id.tv);
            viewById.setText(imgs.get(i));
            mViewFlipper.addView(inflate);
        }

        mViewFlipper.setFlipInterval(2000); //以毫秒为单位 这里指的是2秒切换一次
        mViewFlipper.startFlipping();       //开始切换

        // Ends a pull-to-refresh cycle so the next pull can load again.
        if (mcurrentState == LOADSTATE.LOADING) {
            mcurrentState = LOADSTATE.NONE;
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        boolean realAuth = bean.isIsRealAuth();
        // Persists the real-name-auth flag in shared preferences under "isReal".
        SPUtils.put(getActivity(),"isReal",realAuth);

        mHavePwd = bean.isHavePwd();

        // Every successful home load triggers an upgrade check; the reply arrives in setUp.
        basePresenter.up();

        // Each load restarts the pop-up sequence at the first ad; the close button in showPopAd
        // advances num to the next one.
        mPopAdListBeans = bean.getPopAdList();
        mSize = mPopAdListBeans.size();
        num = 0;
        if(mSize != 0) {
            showPopAd(mPopAdListBeans.get(num));
        }
    }

    /**
     * A failed request leaves later ones open.
     */
    @Override
    public void loadDataFailed() {
        mSwipeRefreshLayout.setRefreshing(false);
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setAdList(MyAdListBean bean) {
        List<MyAdListBean.ListBean> list = bean.getList();
        Log.d("setAdList", "setAdList: " + list.size());
        for (int i = 0; i < list.size(); i++) {
            MyAdListBean.ListBean listBean = list.get(i);
            HomeBean.AdListBean adListBean = new HomeBean.AdListBean();
            adListBean.setImgUrl(listBean.getImgUrl());
            adListBean.setLinkUrl(listBean.getLinkUrl());
            adListBean.setTitle(listBean.getTitle());
            mAdList.add(adListBean);
        }
        imgs.clear();
        imgs.clear();
        for (int i = 0; i < mAdList.size(); i++) {
            imgs.add(mAdList.get(i).getTitle());
        }
        mViewFlipper.removeAllViews();
        for (int i = 0; i < imgs.size(); i++) {
            View inflate = getLayoutInflater().inflate(R.layout.item_flipper, null);
            TextView viewById = (TextView) inflate.findViewById(R.id.tv);
            viewById.setText(imgs.get(i));
            mViewFlipper.addView(inflate);
        }

        mViewFlipper.setFlipInterval(2000); //以毫秒为单位 这里指的是2秒切换一次
        mViewFlipper.startFlipping();       //开始切换
    }

    @Override
    public void setMac(String mac) {

    }

    @Override
    public void setUp(UpGradeBean bean) {
        mVersionCode = AppUtils.getVersionCode(mActivity, mActivity.getPackageName());
        mVersion = bean.getVersionCode();
        mDowUrl = bean.getUrl();
        mContent = bean.getContent();
        mUpgrade = bean.isConstraint();
        if (mVersion > mVersionCode) {
            downApk(mContent,mDowUrl);
        }
    }

    @Override
    public void setClose(NoDataBean bean) {

    }

    @Override
    public void setShareImgs(StrListBean bean) {
        ArrayList<String> imgs = (ArrayList<String>) bean.getList();
        Intent intent = new Intent(getContext(),MyShareActivity.class);
        intent.putStringArrayListExtra("imgs",imgs);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage message) {
        if ("login".equals(message.getMessage())) {
            initData();
        } else if ("logout".equals(message.getMessage())) {
            showTipMsg("退出登录");
        } else if ("err".equals(message.getMessage())) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
                mcurrentState = LOADSTATE.NONE;
                mTv_new.setText("￥0.00");
            }
        }
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent();
        if (position == 0) {
            if (isLogin()) {
                intent.setClass(getActivity(), ProfitActivity.class);
            } else {
                intent.setClass(getActivity(), LoginActivity.class);
            }
        } else if (position == 1) {
            if (isLogin()) {
                intent.setClass(getActivity(), ShareActivity.class);
            } else {
                intent.setClass(getActivity(), LoginActivity.class);
            }

        } else if (position == 2) {
            if (isLogin()) {
                intent.setClass(getActivity(), TerminalActivity.class);
            } else {
                intent.setClass(getActivity(), LoginActivity.class);
            }
        }
        startActivity(intent);
    }
    //------------------------------------------------------------------------------apk
    private void downApk(String desc,String url) {
        // OkHttp's execute blocks, and Android rejects network calls on the main thread, so the
        // download runs on its own thread.
        new Thread(new DownApk(desc,url)).start();
    }

    /**
     * Inner, non-static class: it reads mDir, mVersion and mUpgrade and assigns mApkFile on the
     * fragment, which the install button later uses.
     */
    public class DownApk implements Runnable {
        private String mDesc;
        private String mApkUrl;

        public DownApk(String desc, String apkUrl) {
            mDesc = desc;
            mApkUrl = apkUrl;
        }

        @Override
        public void run() {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                Request request = new Request.Builder().get().url(mApkUrl).build();
                Response response = new OkHttpClient().newCall(request).execute();
                is = response.body().byteStream();
                Log.d("maxProgress", "" + response.body().contentLength());
                // The file name carries the server version, so each version gets its own file in
                // mDir.
                mApkFile = new File(mDir.getPath(), "tyhb" + mVersion + ".apk");
                // Skips the download when a file of the same size already exists, e.g. 10,485,760
                // bytes on disk and in the header. contentLength returns -1 when the size is
                // unknown, so the check then never matches.
                if (mApkFile.exists() && mApkFile.length() == response.body().contentLength()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showUpdataDialog(mDesc,mApkUrl,mUpgrade);
                        }
                    });
                    return;
                }
                // Opening the stream truncates any earlier file before the 1 KB chunks are
                // written; total only feeds the log.
                fos = new FileOutputStream(mApkFile);
                byte[] b = new byte[1024];
                int len;
                int total = 0;
                while ((len = is.read(b)) != -1) {
                    fos.write(b, 0, len);
                    total += len;
                    Log.d("down", "" + total);
                }
                fos.flush();

                // Views may only be touched on the UI thread, so the dialog is posted through the
                // activity.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUpdataDialog(mDesc,mApkUrl,mUpgrade);
                    }
                });


            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on the early return above too, closing the response stream and, if opened,
                // the file stream.
                closeIo(is, fos);
            }
        }
    }

    /**
     * A mandatory upgrade makes the dialog non-cancelable, so back and outside taps cannot close
     * it and only the download button leaves it. The width is 85% of the display, e.g. 1080 px
     * gives 918 px, and the content is replaced once the shown dialog has its window.
     */
    private void showUpdataDialog(String desc,String url, boolean upgrade) {
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.alert_dialog).create();
        if (upgrade) {
            alertDialog.setCancelable(false);
        }
        alertDialog.show();
        Window window = alertDialog.getWindow();
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.getWidth() * 0.85);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        window.setContentView(R.layout.dialog_updata);

        TextView tvDes = (TextView) window.findViewById(R.id.tv_des);
        tvDes.setText(desc);

        window.findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Installs the file named in mApkFile, not the url passed to this dialog.
                installApk(mApkFile);

            }
        });
    }


    private void installApk(File result) {
        Log.d("home", "installApk: ");
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(getContext(), "com.sellafen.app.fileprovider", result);
            Log.d("home", "installApk: " + uri.toString());
        } else {
            uri = Uri.fromFile(result);
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        startActivity(intent);
    }

    /**
     * Null entries are skipped, and a failing close is only logged so the later closeables are
     * still closed.
     */
    private void closeIo(Closeable... closeables) {
        for (int i = 0; i < closeables.length; i++) {
            Closeable closeable = closeables[i];
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //fragment 显示 刷新
    private boolean isUserVisible = false;  //fragment是否可见

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean flag = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && flag) {
            if (getUserVisibleHint()) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    private void onInvisible() {
    }

    /**
     * Runs init first when injection has not yet supplied a presenter, then reloads the home data.
     */
    private void onVisible() {
        Log.d(TAG, "setUserVisibleHint: " + isUserVisible);
        isUserVisible = true;
        Log.d(TAG, "onVisible: 可见");
        if (basePresenter == null) {
            Log.d(TAG, "onVisible: init()");
            init();
        }
        initData();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @RequiresApi(api = 21)
    @Override
    public void onResume() {
        // Reloads on return to the screen, but only when this fragment is the one showing.
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        // Dismissing the pop-up ad here keeps its window from outliving the paused screen.
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) {
            onInvisible();
        }
        Log.d(TAG, "onPause: ");
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pop-up still open and drops the reference with the fragment.
        super.onDestroy();
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.cancel();
            mAlertDialog = null;
        }
    }

    private void setTransData(int index) {
    }

    private void setTerminalData(int index) {
    }

    /**
     * Builds a new dialog on each call and stores it in mAdList... in mAlertDialog; outside taps
     * do not close it.
     */
    private void showPopAd(HomeBean.PopAdListBean bean) {
        mAlertDialog = new AlertDialog.Builder(getActivity(),R.style.alert_dialog).create();
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.dialog_three_share);
        mAlertDialog.setCanceledOnTouchOutside(false);
        ImageView iv = (ImageView) window.findViewById(R.id.iv);

        GlideUtil.loadImg(getContext(),iv,bean.getImgUrl());

        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the ad's sid before closing, then moves on. With mSize 3: num 0 passes 0
                // < 2 and shows index 1, num 1 passes 1 < 2 and shows index 2, and at num 2 the
                // test 2 < 2 fails, leaving num at 3 and nothing more shown.
                basePresenter.close(bean.getSid());
                mAlertDialog.dismiss();
                mAlertDialog.cancel();
                mAlertDialog = null;
                if (num++ < mSize - 1) {
                    Log.d(TAG, "num: " + num + "mSize:" + mSize);
                    showPopAd(mPopAdListBeans.get(num));
                }
            }
        });

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the ticker: an empty link opens PayActivity with the ad's
                // content, any other opens it in MyWebActivity. It reports the sid and closes the
                // dialog but does not advance to the next ad.
                String linkUrl = bean.getLinkUrl();
                if ("".equals(linkUrl)) {
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    intent.putExtra("data",bean.getContent());
                    intent.putExtra("title",bean.getTitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), MyWebActivity.class);
                    intent.putExtra("data", linkUrl);
                    intent.putExtra("title",bean.getTitle());
                    intent.putExtra("home","home");
                    startActivity(intent);
                }
                basePresenter.close(bean.getSid());
                mAlertDialog.dismiss();
                mAlertDialog.cancel();
            }
        });


    }

    /**
     * The left button only closes the dialog; the right one opens PayPsdActivity with isHavePwd
     * false, then closes it. Same 85% width as the update dialog.
     */
    public void showPwdDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.alert_dialog).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.getWidth() * 0.85);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        window.setContentView(R.layout.dialog_ios_style);

        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setText("您还未设置支付密码，是否前往？");
        TextView tv = (TextView) window.findViewById(R.id.tv);
        View tv1 = window.findViewById(R.id.tv1);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //设置支付密码
                Intent intent = new Intent(getContext(), PayPsdActivity.class);
                intent.putExtra("isHavePwd",false);
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
    }
}

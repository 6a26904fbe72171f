/*
 * Shows one product's detail screen and lets the user buy it directly. initView reads the product
 * id from the launching intent and sets up the views. initData passes that id to the presenter.
 * The presenter answers through setData, which stores the product fields, fills the header views
 * and loads the description HTML into the WebView after getNewContent rewrites it. The buy-now
 * click builds a one-item order from those stored fields and opens CashierInActivity, so it relies
 * on setData having run first; before that, the fields are still null or 0.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.GoosDetailBean;
import com.sellafen.app.dagger.contact.GoodsInDetailContact;
import com.sellafen.app.dagger.presenter.GoodsInDetailPresenter;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.utils.ScreenUtils;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class InProductActivity extends BaseMvpActivity<GoodsInDetailPresenter> implements GoodsInDetailContact
        .IView {


    /**
     * Id taken from the launching intent, defaulting to 0 when the extra is missing; it is sent to
     * the presenter as the load key.
     */
    private int mId;
    private ImageView mIv;
    private TextView mTv;
    private TextView mTv1;
    private TextView mTv_price;
    private WebView mWebView;
    private String mPrice;
    /**
     * Id reported by the loaded bean; this, not the intent id, is put on the order sent to the
     * cashier.
     */
    private int mId1;
    private String mGoodsName;
    private String mSubTitle;
    private String mTopicImgUrl;
    /**
     * One list reused for every buy-now click; it is cleared before each click's single item is
     * added.
     */
    private ArrayList<CartDataBean.ListBean> mGoods = new ArrayList<>();
    private TextView mTv2;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * Parses the HTML with Jsoup and returns the whole re-serialised document, so the result comes
     * with html, head and body wrappers. Each paragraph that holds an image has its style
     * attribute replaced by centring, which drops any inline style it had. Each img gets style
     * "max-width:100%;height:auto". For example, with a 1080-pixel screen, "<p><img src=a></p>"
     * becomes a p with style text-align:center, max-width="1080px" and height="auto", wrapping an
     * img with those width rules.
     */
    public static String getNewContent(String htmltext) {

        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.select("p:has(img)");
        for (Element element : elements) {
            element.attr("style", "text-align:center");
            element.attr("max-width", ScreenUtils.getScreenWidth(MyApplication
                    .mContext) +
                    "px").attr("height", "auto");
        }

        // Runs after the paragraph pass and selects every img, including ones outside paragraphs.
        Elements elements1 = doc.select("img");
        for (Element element : elements1) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style","max-width:100%;height:auto");
        }
        return doc.toString();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setMyTitle("商品详情");
        mId = getIntent().getIntExtra("id", 0);

        mIv = (ImageView) findViewById(R.id.iv);
        // The main image is set to a square, screen width by screen width: for example, 720 by 720
        // on a 720-pixel-wide screen.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (screenWidth, screenWidth);
        mIv.setLayoutParams(params);
        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv_price = (TextView) findViewById(R.id.tv_price);
        mWebView = (WebView) findViewById(R.id.webView);
        // These ids route their clicks to onClick below.
        setOnClick(new int[]{R.id.toolbar_back, R.id.add_cart, R.id.tv_buy_now,
                R.id.rl_cart});
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_buy_now:
                //点击购买,讲商品的价格和id传入!
                mGoods.clear();
                Intent intent = new Intent(this, CashierInActivity.class);
                intent.putExtra("isCart", false);
                intent.putExtra("type", 3);
                Parcel obtain = Parcel.obtain();
                // The item is made from a freshly obtained empty Parcel, and every field the
                // cashier needs is then set through setters.
                CartDataBean.ListBean listBean = new CartDataBean.ListBean(obtain);
                // Total and unit price are the same value because the quantity is fixed at 1.
                listBean.setTotalAmount(mPrice);
                listBean.setPrice(mPrice);
                listBean.setGoodsId(mId1);
                listBean.setGoodsName(mGoodsName);
                listBean.setQuantity(1);
                listBean.setSubTitle(mSubTitle);
                listBean.setTopicImgUrl(mTopicImgUrl);
                mGoods.add(listBean);
                intent.putParcelableArrayListExtra("goods", mGoods);
                startActivity(intent);
                break;
        }


    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_in_product;
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.loadData(mId);
    }

    @Override
    public void setData(GoosDetailBean bean) {
        // Kept in fields so that a later buy-now click can build the order without another
        // request.
        mPrice = bean.getPrice();
        mId1 = bean.getId();
        mGoodsName = bean.getGoodsName();
        mSubTitle = bean.getSubTitle();
        mTopicImgUrl = bean.getTopicImgUrl();
        GlideUtil.loadImg(this, mIv, mTopicImgUrl);
        mTv.setText(mGoodsName);
        mTv1.setText(mSubTitle);
        // The price is shown with a fixed text suffix appended.
        mTv_price.setText(mPrice + "积分");


        //Web视图
        WebSettings webSettings = mWebView.getSettings();
        //设置渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //允许js代码
        webSettings.setJavaScriptEnabled(true);
        //禁止保存密码
        webSettings.setSavePassword(false);
        //设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //调大最小字号
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);
        //禁止访问文件
        webSettings.setAllowFileAccess(false);
        //设置文本的缩放大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        // 竖直滚动条覆盖在内容上
        mWebView.setVerticalScrollbarOverlay(true);

        //html内容载入
        String newContent = getNewContent(bean.getContent());
        // With a null base URL, relative links in the content have no site to resolve against.
        mWebView.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause before initView has found the WebView.
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //网页重新启动，刷新数据
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
            mWebView.reload();
        }
    }
}

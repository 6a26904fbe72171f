/*
 * Shows one product's details. initView sizes a square image and wires the buttons. initData loads
 * the product by its "id" extra through the presenter, and setData fills the image, texts, price
 * and a WebView whose HTML getNewContent first rewrites to fit images to the screen. Add to cart
 * sends the id to the presenter. Buy now builds a single cart entry with quantity 1 and passes it
 * to CashierActivity. The cart icon opens CartActivity.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.AddCartBean;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.GoosDetailBean;
import com.sellafen.app.dagger.contact.GoodsDetailContact;
import com.sellafen.app.dagger.presenter.GoodsDetailPresenter;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.utils.ScreenUtils;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ProductDetailActivity extends BaseMvpActivity<GoodsDetailPresenter> implements GoodsDetailContact.IView {
    private int mId;
    private ImageView mIv;
    private TextView mTv;
    private TextView mTv1;
    private TextView mTv_price;
    private WebView mWebView;
    private String mPrice;
    private int mId1;
    private String mGoodsName;
    private String mSubTitle;
    private String mTopicImgUrl;
    /**
     * Reused across taps and cleared before each buy-now, so exactly one item is ever passed.
     */
    private ArrayList<CartDataBean.ListBean> mGoods = new ArrayList<>();
    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,true);
        setMyTitle("商品详情");
        TextView viewById = (TextView) findViewById(R.id.tv_right_base_activity);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_cart);
        viewById.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        viewById.setCompoundDrawablePadding(4);
        // Falls back to 0 when the extra is absent; this id is what loadData and adCart use.
        mId = getIntent().getIntExtra("id",0);
        mIv = (ImageView) findViewById(R.id.iv);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Width and height are both the screen width, giving a square image, e.g. 1080 x 1080 on a
        // 1080-pixel-wide screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth,screenWidth);
        mIv.setLayoutParams(layoutParams);
        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv_price = (TextView) findViewById(R.id.tv_price);
        mWebView = (WebView) findViewById(R.id.webView);
        setOnClick(R.id.toolbar_back,R.id.add_cart,R.id.tv_buy_now,R.id.tv_right_base_activity);
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.add_cart:
                basePresenter.adCart(mId);
                break;
            // The price, id and names come from setData; a tap before it runs passes null strings
            // and id 0.
            case R.id.tv_buy_now:
                mGoods.clear();
                Intent intent = new Intent(this, CashierActivity.class);
                intent.putExtra("isCart",false);
                // The bean is built from a freshly obtained empty Parcel and then filled through
                // setters.
                Parcel parcel = Parcel.obtain();
                CartDataBean.ListBean listBean = new CartDataBean.ListBean(parcel);
                // Total amount equals the unit price because quantity is fixed at 1.
                listBean.setTotalAmount(mPrice);
                listBean.setPrice(mPrice);
                listBean.setGoodsId(mId1);
                listBean.setGoodsName(mGoodsName);
                listBean.setQuantity(1);
                listBean.setSubTitle(mSubTitle);
                listBean.setTopicImgUrl(mTopicImgUrl);
                mGoods.add(listBean);
                intent.putParcelableArrayListExtra("goods",mGoods);
                startActivity(intent);
                break;
            case R.id.tv_right_base_activity:
                startActivity(new Intent(this, CartActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.loadData(mId);
    }

    @Override
    public void setData(GoosDetailBean goosDetailBean) {
        mPrice = goosDetailBean.getPrice();
        mId1 = goosDetailBean.getId();
        mGoodsName = goosDetailBean.getGoodsName();
        mSubTitle = goosDetailBean.getSubTitle();
        mTopicImgUrl = goosDetailBean.getTopicImgUrl();
        GlideUtil.loadImg(this,mIv,mTopicImgUrl);
        mTv.setText(mGoodsName);
        mTv1.setText(mSubTitle);
        mTv_price.setText("￥"+ mPrice);
        WebSettings settings = mWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptEnabled(true); // 设置是否支持javaScript //支持js
        settings.setSavePassword(false);// 关闭保存密码
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 above the WebView's current setting.
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
        settings.setAllowFileAccess(false); // 设置是否允许webview使用File协议
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.setVerticalScrollbarOverlay(true);
        String content = getNewContent(goosDetailBean.getContent());
        String url = null;
        // A null base URL with inline HTML; the text is declared as UTF-8 text/html.
        mWebView.loadDataWithBaseURL(url, content, "text/html", "utf-8", null);
    }

    @Override
    public void setAddCart(AddCartBean addCartBean) {
        showTipMsg(addCartBean.getMsg());
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_detail;
    }

    /**
     * Centres paragraphs that contain images and caps every image at the container width. Setting
     * "style" replaces any inline style already present, e.g. <img style="width:800px"> becomes
     * style="max-width:100%;height:auto". Jsoup wraps a fragment in html and body elements, so the
     * returned string is a full document.
     */
    public static String getNewContent(String htmltext){
        Document doc= Jsoup.parse(htmltext);
        Elements elements= doc.select("p:has(img)");
        for (Element element:elements){
            element.attr("style","text-align:center");
            // Sets a plain max-width attribute in pixels from the screen width, e.g. "1080px",
            // plus height auto.
            element.attr("max-width",String.valueOf(ScreenUtils.getScreenWidth(MyApplication.mContext)+"px")).attr("height","auto");
        }
        Elements imgs=doc.select("img");
        for (Element img:imgs){
            img.attr("max-width","100%").attr("height","auto");
            img.attr("style","max-width:100%;height:auto");
        }
        Log.i("newData:",doc.toString());
        return doc.toString();
    }
    @Override
    protected void onPause() {
        super.onPause();
        if( mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if( mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
            // The current page is reloaded every time the activity resumes.
            mWebView.reload();
        }
    }
}

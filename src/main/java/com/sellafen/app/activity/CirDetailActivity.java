/*
 * Shows one redeemable product: the "id" extra goes to the presenter, and setDetail then fills the
 * views, the lot size and the HTML description. The lot size drives both the picker, whose entries
 * are multiples of it, and the redeem check, which compares the chosen unit count with the
 * redeemable count before the cashier screen starts. The steps share state through fields, chiefly
 * number (lots chosen), mS (units chosen, as text) and cardItem (picker entries). The WebView is
 * paused and resumed along with the activity.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.MyApplication;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.CycDetailBean;
import com.sellafen.app.dagger.contact.DetailContact;
import com.sellafen.app.dagger.presenter.DetailPresenter;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.utils.ScreenUtils;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CirDetailActivity extends BaseMvpActivity<DetailPresenter> implements DetailContact.IView {

    private ImageView mIv;
    private TextView mTv;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    /**
     * Product id from the launching intent, or -1 when the extra is missing; it is sent unchanged
     * to the presenter.
     */
    private int mId;
    private WebView mWebView;
    /**
     * Picker entries, filled in setDetail with 40 multiples of the lot size; index k holds the
     * unit count for k+1 lots.
     */
    private ArrayList<String> cardItem = new ArrayList<>();
    private TextView mTv4;
    private OptionsPickerView pvCustomOptions;
    /**
     * Lots chosen, from 1 to 40; it starts at one lot, matching the first text of mTv4 and mS.
     */
    private int number = 1;
    /**
     * Goods id as returned with the details; checkout receives this one, not mId.
     */
    private int mId1;
    private String mTopicImgUrl;
    private String mGoodsName;
    private int mCanBuyNum;
    private int mDetailNum;
    private String mS;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cir_detail;
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,false);
        setMyTitle("产品详情");

        mId = getIntent().getIntExtra("id", -1);
        mIv = (ImageView) findViewById(R.id.iv);
        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv3 = (TextView) findViewById(R.id.tv3);
        mTv4 = (TextView) findViewById(R.id.tv4);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Square frame as wide as the screen for the product image.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        mIv.setLayoutParams(layoutParams);
        mWebView = (WebView) findViewById(R.id.webView);

        setOnClick(R.id.tv_dui, R.id.ll);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_dui:
                // mS starts as one lot (mDetailNum) in setDetail and becomes a picker entry
                // afterwards, so it is always a decimal integer string once details have loaded;
                // before that it is null and the tap is ignored.
                if(mS==null){
                    return;
                }
                // mS counts units, not lots, so the limit applies to lot size times lots; with a
                // lot size of 5 and 3 lots chosen, 15 is checked against mCanBuyNum.
                if(Integer.parseInt(mS)>mCanBuyNum){
                    showTipMsg("您提交的数量超过可兑换数量");
                    return;
                }
                Intent intent =new Intent(CirDetailActivity.this,CirCashierActivity.class);
                // The list item is built from a newly obtained, empty Parcel and then filled field
                // by field through setters.
                Parcel obtain = Parcel.obtain();
                CartDataBean.ListBean listBean = new CartDataBean.ListBean(obtain);
                listBean.setGoodsId(mId1);
                listBean.setGoodsName(mGoodsName);
                // Quantity is the lot count, not the unit count; the lot size goes along
                // separately as detailNum.
                listBean.setQuantity(number);
                listBean.setTopicImgUrl(mTopicImgUrl);
                intent.putExtra("goods",listBean);
                intent.putExtra("detailNum",mDetailNum);
                startActivity(intent);
                break;
            case R.id.ll:
                initCustomOptionPicker();
                break;
            default:
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Nothing is shown until the presenter answers through setDetail.
        basePresenter.cycDetail(mId);
    }

    @Override
    public void setDetail(final CycDetailBean bean) {

        mId1 = bean.getId();
        mTopicImgUrl = bean.getTopicImgUrl();
        GlideUtil.loadImg(this, mIv, mTopicImgUrl);
        mGoodsName = bean.getGoodsName();
        mTv.setText(mGoodsName);
        mTv1.setText(bean.getCyclePresentNum() + "");
        mTv2.setText(bean.getFailNum() + "");
        mCanBuyNum = bean.getCanBuyNum();
        mTv3.setText(mCanBuyNum + "");
        mDetailNum = bean.getDetailNum();
        // Before any pick, one lot counts as the selection, so mS holds the lot size itself.
        mS = ""+mDetailNum;
        // Builds the picker choices; with a lot size of 5 they read 5, 10, and so on up to 200.
        for (int i = 1; i <=40 ; i++) {

            cardItem.add(mDetailNum*i+"");
        }
        mTv4.setText(mDetailNum+"台");

        WebSettings settings = mWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 over the WebView's current setting.
        settings.setMinimumFontSize(settings.getMinimumFontSize() +8);
        settings.setAllowFileAccess(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.setVerticalScrollbarOverlay(true);

        // The description HTML is rewritten by getNewContent before loading; with a null base URL,
        // relative links in it have no page origin to resolve against.
        mWebView.loadDataWithBaseURL(null, getNewContent(bean.getContent()), "text/html", "utf-8", null);
    }

    /**
     * Builds a new picker on each tap of the row and shows it over cardItem; only the finish
     * button passes the selection on, through returnData, while cancel and a tap outside just
     * dismiss it.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker index is zero-based, so index 2 means 3 lots and mS becomes the third
                // entry, for example "15" for a lot size of 5.
                number = options1+1;
                Log.d("number", "onOptionsSelect: "+number);
                mS = cardItem.get(options1);
                mTv4.setText(mS+"台");
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel selection to onOptionsSelect
                                // above before the picker closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        pvCustomOptions.setPicker(cardItem);//条件选择器
        pvCustomOptions.show();
    }
    /**
     * Rewrites the product HTML so images fit the screen: paragraphs holding an image are
     * centered, and every img gets max-width 100% and auto height. Setting the style attribute
     * replaces any inline style the element had. The result is the whole Jsoup document, including
     * its html, head and body wrapper.
     */
    private String getNewContent(String htmltext){
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.select("p:has(img)");//处理p元素
        for(Element element : elements){
            element.attr("style","text-align:center");//居中
            element.attr("max-width", String.valueOf(ScreenUtils.getScreenWidth(MyApplication.mContext)+"px")).attr("height","auto");//自身宽度占满屏幕
        }

        Elements elements1 = doc.select("img");//处理img元素
        for(Element element : elements1){
            element.attr("max-width", "100%").attr("height","auto");
            element.attr("style","max-width:100%;height:auto");
        }

        return doc.toString();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //把 onPause 调用后无法继续执行的代码 放在这里
        if(mWebView!=null){
            mWebView.onPause();
            // In WebView, pauseTimers applies to the whole process and pauses JavaScript timers in
            // every WebView, so it is paired with resumeTimers in onResume.
            mWebView.pauseTimers();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        if(mWebView!=null){
            mWebView.onResume();
            mWebView.resumeTimers();
            // Reloads the loaded description each time the screen comes back.
            mWebView.reload();
        }
    }
}

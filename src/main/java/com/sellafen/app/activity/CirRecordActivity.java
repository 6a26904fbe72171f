/*
 * Shows redemption records on two pages, each a CirRecordFragment told its page by index and
 * switched by two text buttons. The toolbar's right button opens a channel filter dialog whose
 * options come from the presenter's dictionary reply. Picking one stores it in channel, shows its
 * label and posts SizeMessage("dui") on EventBus so subscribers can react. initData requests the
 * dictionary, and setDict keeps only the channel entries.
 */
package com.sellafen.app.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.CycleListbean;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.dagger.contact.CirRecordContact;
import com.sellafen.app.dagger.presenter.CirRecordPresenter;
import com.sellafen.app.fragment.CirRecordFragment;
import com.sellafen.app.listen.ComListener;
import com.sellafen.app.listen.CustomListener;
import com.sellafen.app.listen.OnDismissListener;
import com.sellafen.app.widget.MyDialogBuilder;
import com.sellafen.app.widget.MyDialogView;
import com.sellafen.app.widget.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CirRecordActivity extends BaseMvpActivity<CirRecordPresenter> implements CirRecordContact.IView {
    private TabLayout mXTabLayout;
    private TextView mTv_right;
    private NoScrollViewPager mVp;
    private TextView mTv;
    private TextView mTv1;
    private int page=1;
    private int pageSize=20;
    /**
     * Page titles; their count also sets the adapter's page count and the offscreen limit.
     */
    private ArrayList<String> titels = new ArrayList<>();
    /**
     * Channel options for the filter dialog, refilled by setDict.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> list1 = new ArrayList<>();
    private MyDialogView mMyDialogView;
    /**
     * Value of the last chosen channel, null until the user picks one; it is public, so code
     * outside this class can read it.
     */
    public String channel;
    private String startTime;
    private String endTime;
    private String brand;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cir_record;
    }



    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,true);
        setMyTitle("兑换记录");

        mTv_right = (TextView) findViewById(R.id.tv_right_base_activity);
        Drawable right = getResources().getDrawable(R.drawable.ic_choice);

        // The icon sits to the left of the label, and clickCom later replaces the label with the
        // chosen channel's name.
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(right,null,null,null);
        mTv_right.setCompoundDrawablePadding(4);

        titels.add("兑换记录");
        titels.add("失效记录");

        mVp = (NoScrollViewPager) findViewById(R.id.vp);
        mVp.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With two titles the limit is 1, so the other page's fragment stays alive while the user
        // switches.
        mVp.setOffscreenPageLimit(titels.size()-1);

        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);

        setOnClick(R.id.tv_right_base_activity,R.id.tv,R.id.tv1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_right_base_activity:

                // A new dialog is built on every tap with whatever list1 holds at that moment, so
                // before the dictionary arrives it has no options.
                mMyDialogView = new MyDialogBuilder(CirRecordActivity.this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View view, String value) {

                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String brand, String comp) {
                                // The brand parameter shadows the field of the same name; the
                                // chosen value goes into channel, not into the brand field.
                                mTv_right.setText(comp);

                                channel = brand;
                                // The message is posted after channel is set, so a subscriber that
                                // reads channel sees the new value.
                                EventBus.getDefault().post(new SizeMessage("dui")); //通知列表页更改数据
                                mMyDialogView.dismiss();
                            }

                        }, new OnDismissListener() {
                            @Override
                            public void onDismiss(Object returnCode) {

                            }
                        })
                        .setData(list1)
                        .builder();
                if (!mMyDialogView.isShowing()) {
                    mMyDialogView.show();
                }
                break;
            case R.id.tv:
                // A tap on the page already showing does nothing; otherwise the buttons swap
                // highlight, so the current page's button carries shape_login and white text.
                if(mVp.getCurrentItem()==0){
                    return;
                }
                mVp.setCurrentItem(0,false);
                mTv.setBackground(getResources().getDrawable(R.drawable.shape_login));
                mTv.setTextColor(getResources().getColor(R.color.white));
                mTv1.setBackground(null);
                mTv1.setTextColor(getResources().getColor(R.color.tv_3));
                break;
            case R.id.tv1:
                if(mVp.getCurrentItem()==0){
                    mVp.setCurrentItem(1,false);
                    mTv1.setBackground(getResources().getDrawable(R.drawable.shape_login));
                    mTv1.setTextColor(getResources().getColor(R.color.white));
                    mTv.setBackground(null);
                    mTv.setTextColor(getResources().getColor(R.color.tv_3));
                }else{
                    return;
                }
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.dict();
    }

    @Override
    public void setDict(DictBean bean) {//渠道字典
        ArrayList<DictBean.ListBeanX> list = (ArrayList<DictBean.ListBeanX>) bean.getList();
        list1.clear();
        for(DictBean.ListBeanX listBeanX1 : list){
            // Entries from every group named "dict_channel" are gathered; equals is called on the
            // name, so each group needs a non-null name.
            if(listBeanX1.getName().equals("dict_channel")){
                list1.addAll(listBeanX1.getList());
            }
        }
        if (!list1.isEmpty()) {
            // The first channel starts selected so the dialog opens with a choice marked; with no
            // channels, nothing is marked.
            list1.get(0).setSelect(true);
        }
    }

    @Override
    public void setCirList(CycleListbean bean) {

    }

    @Override
    public void cirListFailed() {

    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager does not already hold that
     * page; positions 0 and 1 reach the fragment as the strings "0" and "1".
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return CirRecordFragment.newInstance(position + "");
        }

        @NonNull
        @Override
        public CharSequence getPageTitle(int position) {
            return titels.get(position);
        }

        @Override
        public int getCount() {
            return titels.size();
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }

}

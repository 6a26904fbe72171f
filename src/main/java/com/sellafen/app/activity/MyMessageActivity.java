/*
 * Two-tab message screen whose ViewPager shows one MessageFragment per title, with the fragment
 * created from its position. The XTabLayout is bound to the pager and takes its tab labels from
 * the adapter's page titles. The iv view closes the screen.
 */
package com.sellafen.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.dagger.contact.MyMessageContact;
import com.sellafen.app.dagger.presenter.MyMessagePresenter;
import com.sellafen.app.fragment.MessageFragment;

public class MyMessageActivity extends BaseMvpActivity<MyMessagePresenter> implements MyMessageContact.IView {
    /**
     * The titles array sets both the tab labels and the page count, so adding a title adds a tab.
     */
    private String[] titles = {"系统公告", "个人消息"};

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initView() {
        super.initView();
        noState();
        XTabLayout xTabLayout = findViewById(R.id.xTab);
        ViewPager vp = findViewById(R.id.vp);
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // The adapter is set before binding, so the tab layout can read the titles and count from
        // it.
        xTabLayout.setupWithViewPager(vp);
        setOnClick(R.id.iv);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.iv){
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void setData(String data) {

    }

    public class MyAdapter extends FragmentPagerAdapter {
        private int mCount = 2;
        private int[] mColors = new int[]{
                android.R.color.holo_orange_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark
        };

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when a page's fragment is first created;
            // after that the fragment manager keeps it.
            return MessageFragment.newInstance(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The count comes from titles, so two pages with positions 0 and 1.
            return titles.length;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);


        }
    }
}

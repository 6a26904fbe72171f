/*
 * Shows the user's orders as a tabbed pager. initView binds the toolbar, tab strip and ViewPager,
 * and initData asks the injected presenter for dictionary data. The presenter's setDict callback
 * fills titels and only then attaches MyAdapter. Each tab is one order-status entry: its code
 * selects the OrderPageFragment and its description labels the tab. Because the adapter reads
 * titels on every call, the list must be filled before setAdapter runs.
 */
package com.sellafen.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.dagger.contact.MyOrderContact;
import com.sellafen.app.dagger.presenter.MyOrderPresenter;
import com.sellafen.app.fragment.OrderPageFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseMvpActivity<MyOrderPresenter> implements MyOrderContact.IView {
    private XTabLayout mXTabLayout;
    private ViewPager mVp;
    /**
     * Tab entries in display order; MyAdapter indexes into this list for fragments, titles and
     * count.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> titels = new ArrayList<>();
    private List<DictBean.ListBeanX> mList;


    @Override
    protected void initView() {
        super.initView();
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText("我的订单");
        mXTabLayout = findViewById(R.id.xTab);
        mXTabLayout.setTabMode(0);
        mVp = findViewById(R.id.vp);
        setOnClick(R.id.toolbar_back);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The response arrives through setDict, so the pager stays empty until then.
        basePresenter.dict();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }


    @Override
    public void setDict(DictBean dictBean) {
        // Every dictionary group named dict_order_status adds up to five entries after any already
        // in titels; a group with 7 statuses, for example, yields tabs for its first 5.
        mList = dictBean.getList();
        for (DictBean.ListBeanX listBeanX : mList) {
            if (listBeanX.getName().equals("dict_order_status")) {
                List<DictBean.ListBeanX.ListBean> mlist1 = listBeanX.getList();
                // Only the first five order statuses get a tab
                for (int i = 0; i < Math.min(5, mlist1.size()); i++) {
                    titels.add(mlist1.get(i));
                }
            }
        }

        mVp.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mXTabLayout.setupWithViewPager(mVp);
        // Keeps all but the current page alive, so with 5 tabs the limit is 4 and every page stays
        // loaded; ViewPager raises values below 1 to 1, so an empty list gives 1.
        mVp.setOffscreenPageLimit(titels.size() - 1);
    }


    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet,
            // so each status code builds its fragment once.
            return OrderPageFragment.newInstance(titels.get(position).getCode());
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return titels.get(position).getCodeDesc();
        }

        @Override
        public int getCount() {
            return titels.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }
}

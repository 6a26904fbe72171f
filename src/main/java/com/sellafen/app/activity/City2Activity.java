package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.R;
import com.sellafen.app.adpter.ContactsListAdapter;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.AreaBean;
import com.sellafen.app.dagger.contact.CityContact;
import com.sellafen.app.dagger.presenter.CityPresenter;
import com.sellafen.app.widget.FloatingBarItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Third level of the area picker (province, city, district): lists the districts of the city
 * whose code it is given. A tap returns the district with result code 3, its name replaced by the
 * full "province city district" text passed down as "pre".
 */
public class City2Activity extends BaseMvpActivity<CityPresenter> implements CityContact.IView {
    private RecyclerView mRecyclerView;
    private String code;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private ArrayList<AreaBean.ListBeanX.ListBean> mContactList = new ArrayList<>();
    private ContactsListAdapter mContactsListAdapter;
    /**
     * Maps a list position to the initial drawn as a floating header above it. The decoration
     * holds this same map, so it too is only cleared and refilled.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    /**
     * "province city" of the levels above, e.g. "广东省 深圳市".
     */
    private String mPre;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setTitles("区");
        code = getIntent().getStringExtra("code");
        mPre = getIntent().getStringExtra("pre");
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        mContactsListAdapter = new ContactsListAdapter(LayoutInflater.from(this), mContactList, this);
        mRecyclerView.setAdapter(mContactsListAdapter);
        mContactsListAdapter.setOnContactsBeanClickListener(new ContactsListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(AreaBean.ListBeanX.ListBean bean) {
                // The caller shows the name as the whole address, so the levels above go in front.
                bean.setName(mPre + " " + bean.getName());
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                setResult(3, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // BaseActivity runs initData after initView, so code and the adapter are set before the
        // request goes out.
        basePresenter.city(code);
    }

    @Override
    public void setCity(AreaBean bean) {
        List<AreaBean.ListBeanX> list = bean.getList();
        // Groups are flattened in server order. preOperation then adds a header wherever the
        // initial changes between neighbours.
        mContactList.clear();
        for (AreaBean.ListBeanX b : list) {
            mContactList.addAll(b.getList());
        }
        preOperation();
    }

    /**
     * A header goes wherever the initial differs from the previous entry's, e.g. initials A, A, B
     * give headers at 0 and 2.
     */
    private void preOperation() {
        mHeaderList.clear();
        // With no areas, the cleared headers and the empty list still need a redraw.
        if (mContactList.size() == 0) {
            mContactsListAdapter.notifyDataSetChanged();
            return;
        }
        // The first entry always starts a header.
        mHeaderList.put(0, mContactList.get(0).getInitial());
        for (int i = 1; i < mContactList.size(); i++) {
            // Compared ignoring case, so "a" after "A" starts no new header.
            if (!mContactList.get(i - 1).getInitial().equalsIgnoreCase(mContactList.get(i).getInitial())) {
                mHeaderList.put(i, mContactList.get(i).getInitial());
            }
        }
        mContactsListAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_city;
    }
}

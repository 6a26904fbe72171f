/*
 * Shows the top level of the area picker: it asks CityPresenter for the areas under code "1" and
 * lists them under initial-letter headers. setCity flattens the grouped response into
 * mContactList, keeps the raw groups and their letters, and then preOperation derives the header
 * positions before the adapter is refreshed. Tapping an item starts City1Activity with the item's
 * code and name, and a result code 3 from that chain is forwarded to this screen's caller before
 * it closes.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellafen.app.R;
import com.sellafen.app.adpter.ContactsListAdapter;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.AreaBean;
import com.sellafen.app.dagger.contact.CityContact;
import com.sellafen.app.dagger.presenter.CityPresenter;
import com.sellafen.app.widget.FloatingBarItemDecoration;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CityActivity extends BaseMvpActivity<CityPresenter> implements CityContact.IView {
    private RecyclerView mRecyclerView;
    /**
     * Unlike City1Activity, this screen never reads a "code" extra, so the request always uses
     * this "1".
     */
    private String code = "1";
    private ArrayList<AreaBean.ListBeanX.ListBean> mContactList = new ArrayList<>();
    private ContactsListAdapter mContactsListAdapter;
    /**
     * Position-to-initial map, filled only by preOperation; the same instance is passed to
     * FloatingBarItemDecoration, so it is cleared and refilled rather than replaced.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    private BaseQuickAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private List<String> mShowItem = new ArrayList<>();
    private int j;
    private List<String> letter = new ArrayList<>();
    private List<AreaBean.ListBeanX> mList;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setTitles("省");
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        mContactsListAdapter = new ContactsListAdapter(LayoutInflater.from(this), mContactList, this);
        mRecyclerView.setAdapter(mContactsListAdapter);
        mContactsListAdapter.setOnContactsBeanClickListener(new ContactsListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(AreaBean.ListBeanX.ListBean bean) {
                Intent intent = new Intent(CityActivity.this, City1Activity.class);
                // The "code" and "p" keys match the extras City1Activity reads in its initView;
                // request code 200 is the one checked in onActivityResult.
                intent.putExtra("code",bean.getCode());
                intent.putExtra("p",bean.getName());
                startActivityForResult(intent, 200);
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        basePresenter.city(code);
    }

    @Override
    public void setCity(AreaBean bean) {
        mList = bean.getList();
        // Each group contributes its items to the flat list in order and its letter to letter, so
        // letter holds one entry per group while mContactList holds every item.
        for (AreaBean.ListBeanX b : mList) {
            mContactList.addAll(b.getList());
            letter.add(b.getLetter());
        }
        preOperation();
    }


    /**
     * Marks position 0 and each position whose initial differs, ignoring case, from the one
     * before: initials B, B, c, C, D give {0=B, 2=c, 4=D}. An empty list returns early with the
     * map cleared and no adapter refresh.
     */
    private void preOperation() {
        mHeaderList.clear();
        if (mContactList.size() == 0) {
            return;
        }
        addHeaderToList(0, mContactList.get(0).getInitial());
        for (int i = 1; i < mContactList.size(); i++) {
            if (!mContactList.get(i - 1).getInitial().equalsIgnoreCase(mContactList.get(i).getInitial()))
                addHeaderToList(i, mContactList.get(i).getInitial());
        }
        // Logs the computed map, for example {0=B, 2=c, 4=D}, under the tag "mHeaderList".
        Log.d("mHeaderList", "preOperation: " + mHeaderList.toString());
        mContactsListAdapter.notifyDataSetChanged();
    }

    private void addHeaderToList(int i, String initial) {
        mHeaderList.put(i, initial);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored; on a match the "data" bean from
        // City1Activity is sent back with result code 3 and this screen finishes.
        if (requestCode == 200 && resultCode == 3) {
            AreaBean.ListBeanX.ListBean bean = (AreaBean.ListBeanX.ListBean) data.getSerializableExtra("data");
            Intent intent = new Intent();
            intent.putExtra("data",bean);
            setResult(3,intent);
            finish();
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_city;
    }
}

/*
 * Drives a three-page area picker, where each page lists one level of areas under a floating
 * header for each initial. Every request goes through the presenter's area call. setArea flattens
 * the grouped response into mContactList, and preOperation builds the header positions for it.
 * copyLevel then copies both into the list and header map of the page chosen by index, and the
 * pager moves to that page. A click on the first page sets index 1 and a click on the second sets
 * index 2, before the next request is made. A click on the third page returns the item with result
 * code 3.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.R;
import com.sellafen.app.adpter.ContactsListAdapter;
import com.sellafen.app.adpter.MyPagerAdapter;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.AreaBean;
import com.sellafen.app.dagger.contact.SeleAreaContact;
import com.sellafen.app.dagger.presenter.SeleAreaPresenter;
import com.sellafen.app.widget.CustomViewPager;
import com.sellafen.app.widget.FloatingBarItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SeleAreaActivity extends BaseMvpActivity<SeleAreaPresenter> implements SeleAreaContact.IView {

    /**
     * Area code that initData sends for the first page's request.
     */
    private String code = "1";
    private RecyclerView mRecyclerView,mRecyclerView1,mRecyclerView2;
    private CustomViewPager mVp;
    private ContactsListAdapter mContactsListAdapter,mContactsListAdapter1,mContactsListAdapter2;
    /**
     * Holds the latest response; it is copied into the list of the current level, whose adapter
     * is then notified.
     */
    private ArrayList<AreaBean.ListBeanX.ListBean> mContactList = new ArrayList<>(); //地区列表
    /**
     * Lists backing pages 0, 1 and 2, given to the matching adapters at setup. copyLevel refills
     * them in place, so the same instances stay in use for the life of the screen.
     */
    private ArrayList<AreaBean.ListBeanX.ListBean> mContactList0 = new ArrayList<>(), mContactList1 = new ArrayList<>(), mContactList2 = new ArrayList<>();
    /**
     * Maps a list position to the initial shown as its floating header; rebuilt on every response
     * and copied to the current level's map.
     */
    private LinkedHashMap<Integer,String> mHeaderList = new LinkedHashMap<>(); //存储需要显示头部信息的位置与对应头部内容
    /**
     * Per-page header maps given to the FloatingBarItemDecoration of pages 0, 1 and 2. Like the
     * lists, they are refilled in place rather than replaced.
     */
    private LinkedHashMap<Integer,String> mHeaderList0 = new LinkedHashMap<>(), mHeaderList1 = new LinkedHashMap<>(), mHeaderList2 = new LinkedHashMap<>();
    /**
     * Page that the next response fills. It starts at 0, so the first response fills page 0. Only
     * the click listeners change it, and nothing sets it back.
     */
    private int index;
    /**
     * Names kept from earlier clicks so that the final pick can be labelled with its full path.
     */
    private String province;
    private String city;

    private enum LOADSTATE{
        NONE,LOADING,MORE
    }
    /**
     * Only initData sets LOADING. Requests made from list clicks leave the state at NONE, so
     * touches are blocked only during the first load.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mVp = findViewById(R.id.vp);
        // Each page layout holds its own back icon and a RecyclerView with the same id, so each
        // view is looked up through its own page.
        View view1 = View.inflate(this, R.layout.sele_area, null);
        View view2 = View.inflate(this, R.layout.sele_area1, null);
        View view3 = View.inflate(this, R.layout.sele_area2, null);
        View ic_back = view1.findViewById(R.id.ic_back);
        View ic_back1 = view2.findViewById(R.id.ic_back1);
        View ic_back2 = view3.findViewById(R.id.ic_back2);
        ic_back.setOnClickListener(this);
        ic_back1.setOnClickListener(this);
        ic_back2.setOnClickListener(this);

        mRecyclerView =  view1.findViewById(R.id.recyclerView);
        mRecyclerView1 =  view2.findViewById(R.id.recyclerView);
        mRecyclerView2 =  view3.findViewById(R.id.recyclerView);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView1.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView2.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mContactsListAdapter = new ContactsListAdapter(LayoutInflater.from(this),mContactList0,this);
        mContactsListAdapter.setOnContactsBeanClickListener(new ContactsListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(AreaBean.ListBeanX.ListBean contactsBean) {
                // Index is set before the request so that setArea sends the response to the second
                // page and moves the pager there.
                index = 1;
                province = contactsBean.getName();
                basePresenter.area(contactsBean.getCode());
            }
        });

        mContactsListAdapter1 = new ContactsListAdapter(LayoutInflater.from(this),mContactList1,this);
        mContactsListAdapter1.setOnContactsBeanClickListener(new ContactsListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(AreaBean.ListBeanX.ListBean contactsBean) {
                index = 2;
                city = contactsBean.getName();
                basePresenter.area(contactsBean.getCode());
            }
        });

        mContactsListAdapter2 = new ContactsListAdapter(LayoutInflater.from(this),mContactList2,this);
        mContactsListAdapter2.setOnContactsBeanClickListener(new ContactsListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(AreaBean.ListBeanX.ListBean contactsBean) {
                // The item's name is overwritten in place with the province, city and district
                // names joined by spaces. For example, "A", "B" and "C" become "A B C". The item
                // is then returned as the "data" extra and the screen finishes.
                String name = contactsBean.getName();
                contactsBean.setName(province+" "+city+" "+name);
                Intent intent = new Intent();
                intent.putExtra("data", contactsBean);
                setResult(3, intent);
                finish();

            }
        });

        //添加悬浮栏通用Decoration
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this,mHeaderList0));
        mRecyclerView1.addItemDecoration(new FloatingBarItemDecoration(this,mHeaderList1));
        mRecyclerView2.addItemDecoration(new FloatingBarItemDecoration(this,mHeaderList2));
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() { //添加触摸监听，加载时屏蔽列表触摸
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list ignores input until a response
                // or a failure resets the state to NONE.
                return mCurrentState == LOADSTATE.LOADING;
            }
        });

        mRecyclerView1.setOnTouchListener(new View.OnTouchListener() { //添加触摸监听，加载时屏蔽列表触摸
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mCurrentState == LOADSTATE.LOADING;
            }
        });

        mRecyclerView2.setOnTouchListener(new View.OnTouchListener() { //添加触摸监听，加载时屏蔽列表触摸
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mCurrentState == LOADSTATE.LOADING;
            }
        });

        mRecyclerView.setAdapter(mContactsListAdapter);
        mRecyclerView1.setAdapter(mContactsListAdapter1);
        mRecyclerView2.setAdapter(mContactsListAdapter2);

        // The page order here has to match the values of index and the setCurrentItem positions
        // used in onClick and preOperation.
        ArrayList<View> objects = new ArrayList<>();
        objects.add(view1);
        objects.add(view2);
        objects.add(view3);

        MyPagerAdapter adapter = new MyPagerAdapter(objects);
        mVp.setAdapter(adapter);
        // A limit of 2 keeps all three pages alive, so their RecyclerViews stay attached while the
        // lists change.
        mVp.setOffscreenPageLimit(2);




    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // The first page's back icon closes the screen. The other two icons step the pager
            // back by one page.
            case R.id.ic_back:
                finish();
                break;
            case R.id.ic_back1:
                // Going back only moves the pager; it does not reload the previous level, so the
                // page shows that level's last contents.
                mVp.setCurrentItem(0, true);
                break;
            case R.id.ic_back2:
                mVp.setCurrentItem(1, true);
                break;
            default:
                break;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // The request is sent even when the state is not NONE. Only the switch to LOADING depends
        // on the state.
        if(mCurrentState == LOADSTATE.NONE)
            mCurrentState = LOADSTATE.LOADING;
        basePresenter.area(code);

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sele_area;
    }

    @Override
    public void setArea(AreaBean areaBean) {
        // Groups are appended in order. For example, groups of 2 and 1 items give a flat list of
        // 3, so the positions run across group boundaries.
        mContactList.clear();
        for(AreaBean.ListBeanX listBeanX:areaBean.getList()){
            mContactList.addAll(listBeanX.getList());
        }
        // The state is reset before preOperation runs, so the lists take touches again once the
        // new data is shown.
        if(mCurrentState == LOADSTATE.LOADING) //数据回来时重置加载状态
            mCurrentState = LOADSTATE.NONE;
        preOperation(); //预处理操作

    }

    /**
     * A failed request leaves the lists open to touches again.
     */
    @Override
    public void areaFailed() {
        mCurrentState = LOADSTATE.NONE;
    }
    /**
     * Headers are computed by position, so the list must already be grouped by initial; an empty
     * list clears the headers.
     */
    private void preOperation(){
        // A header goes at position 0 and at each position where the initial differs from the one
        // before. For example, initials A, A, B, B, C give {0:A, 2:B, 4:C}. The check ignores
        // case, so "a" after "A" adds no header.
        mHeaderList.clear();
        if(mContactList.size() != 0)
            addHeaderToList(0,mContactList.get(0).getInitial());


        for(int i = 1;i<mContactList.size();i++){
            if(!mContactList.get(i-1).getInitial().equalsIgnoreCase(mContactList.get(i).getInitial())){
                addHeaderToList(i,mContactList.get(i).getInitial());

            }
        }
        Log.d("mHeaderList", "preOperation: "+mHeaderList.toString());
        // Index 0 fills the first page without moving the pager. Index 1 or 2 fills that page and
        // scrolls to it.
        if (index==1){
            copyLevel(mContactList1, mHeaderList1, mContactsListAdapter1);
            mVp.setCurrentItem(1, true);
        } else if (index==2){
            copyLevel(mContactList2, mHeaderList2, mContactsListAdapter2);
            mVp.setCurrentItem(2, true);
        }else {
            copyLevel(mContactList0, mHeaderList0, mContactsListAdapter);

        }


    }

    /**
     * The parameter index shadows the field of the same name. Only the map is written here.
     */
    private void addHeaderToList(int index,String header){
        mHeaderList.put(index,header);

    }

    /**
     * The list and header map are cleared before they are filled, so nothing from the page's
     * earlier contents is left. The adapter is notified last, after both hold the new data, so the
     * redraw sees the new headers.
     */
    private void copyLevel(ArrayList<AreaBean.ListBeanX.ListBean> list, LinkedHashMap<Integer,String> headers, ContactsListAdapter adapter){
        list.clear();
        list.addAll(mContactList);
        headers.clear();
        headers.putAll(mHeaderList);
        adapter.notifyDataSetChanged();
    }




}

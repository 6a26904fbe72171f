/*
 * Shows a paged, searchable list of partner organisations, fetched through the presenter's queIns
 * call with page, pageSize and keywords. The type extra decides what a tap does. Types 1 and 2
 * return the tapped item with result 2. Other types ask for confirmation in a dialog and then call
 * huaBoIn or huaBo. sethuaBo handles the success by posting refresh events and returning result
 * 1001. mCurrentState lets only one query run at a time: LOADING replaces the list and MORE
 * appends to it.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.QueInsBean;
import com.sellafen.app.dagger.contact.SelectInsContact;
import com.sellafen.app.dagger.presenter.SelectInsPresenter;
import com.sellafen.app.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeletctInsActivity extends BaseMvpActivity<SelectInsPresenter> implements SelectInsContact.IView{

    private String organNum;
    /**
     * A response with fewer items than this ends paging.
     */
    private int pageSize = 20;
    /**
     * One-based page number. A new search or a clear sets it back to 1.
     */
    private int page = 1;
    private BaseQuickAdapter mAdapter;
    private ArrayList<QueInsBean.ListBean> mShowitem = new ArrayList<>();
    private int mType;
    private String mSerialNos;
    private String mStartPos;
    private String mEndPos;
    private int isInclude;

    private enum LOADSTATE{
        NONE,LOADING,MORE
    }
    /**
     * Starts as LOADING, so the first response replaces the list, and search or load-more is
     * ignored until that response arrives.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;
    private EditText mEd;
    private String keywords;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getIntent().getIntExtra("type",1);
        mStartPos = getIntent().getStringExtra("startPos");
        mEndPos = getIntent().getStringExtra("endPos");
        // Only type 0 reads serialNos. startPos and endPos are read for every type, but only the
        // type 3 transfer uses them.
        if (mType==0){
            isInclude = 0;
            mSerialNos = getIntent().getStringExtra("serialNos");
        }else if (mType == 2){
            isInclude = 0;
        }else {
            isInclude = 0;
        }

        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("选择归属伙伴");

        mEd = findViewById(R.id.ed);
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // A search made while a request is pending is dropped, yet still returns true,
                    // so the keyboard action is consumed.
                    if(mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        keywords = mEd.getText().toString().trim();
                        page = 1;
                        initData();
                    }

                    return true;
                }
                return false;
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.shape_line_divider));
        recyclerView.addItemDecoration(myDividerItemDecoration);

        // Each row shows the organisation name and its number.
        mAdapter = new BaseQuickAdapter<QueInsBean.ListBean, BaseViewHolder>(R.layout.itme_select_ins,mShowitem) {
            @Override
            protected void convert(BaseViewHolder helper, QueInsBean.ListBean item) {
                helper.setText(R.id.tv,item.getOrganName());
                helper.setText(R.id.tv1,item.getOrganNum());
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(mCurrentState == LOADSTATE.NONE) {
                    // MORE makes the response append; page is incremented before the request and
                    // rolled back if the request fails.
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private AlertDialog.Builder mBuilder;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mShowitem directly, which is the list given both to the
                // adapter and to setNewData.
                QueInsBean.ListBean listBean = mShowitem.get(position);
                if (mType==1 || mType == 2){
                    Intent intent = new Intent();
                    intent.putExtra("data", listBean);
                    setResult(2,intent);
                    finish();
                }else {
                    mBuilder = new AlertDialog.Builder(SeletctInsActivity.this);
                    mBuilder.setMessage("确认将所选终端划拨给"+listBean.getOrganName())
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Type 3 sends the start and end positions. Any other type
                                    // that reaches this point sends the serial numbers.
                                    if (mType==3){
                                        basePresenter.huaBoIn(listBean.getSid(),mStartPos,mEndPos);
                                    }else {
                                        basePresenter.huaBo(listBean.getSid(),mSerialNos);
                                    }
                                    dialog.dismiss();
                                    dialog.cancel();
                                }
                            });
                    mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();

                        }
                    });

                    mBuilder.show();
                }
            }
        });

        setOnClick(R.id.toolbar_back,R.id.iv_clear);



    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing acts only when there is text and no request is pending. It reloads from
                // page 1 with empty keywords.
                if ((!TextUtils.isEmpty(mEd.getText().toString())) && mCurrentState == LOADSTATE.NONE){
                    mEd.setText("");
                    keywords = "";
                    mCurrentState = LOADSTATE.LOADING;
                    page = 1;
                    initData();
                }
                break;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.queIns(isInclude,"",organNum,page,pageSize, keywords);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_seletct_ins;
    }

    @Override
    public void setQueIns(QueInsBean queInsBean) {
        List<QueInsBean.ListBean> list = queInsBean.getList();
        // A LOADING response replaces the list. A MORE response appends to it: for example, a
        // second page of 20 after 20 items gives 40.
        if(mCurrentState == LOADSTATE.LOADING){
            mShowitem.clear();
        }
        mShowitem.addAll(list);
        mAdapter.setNewData(mShowitem);
        // For example, 20 items means more may follow, while 7 items ends load-more. A last page
        // of exactly 20 leads to one more request, whose shorter reply ends paging.
        if (list.size()<pageSize)
            mAdapter.loadMoreEnd();
        else
            mAdapter.loadMoreComplete();
        mCurrentState = LOADSTATE.NONE;

    }

    /**
     * A failed request leaves later ones open, and a failed page may be asked for again.
     */
    @Override
    public void queInsFailed() {
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void sethuaBo(NoDataBean noDataBean) {
        // After a successful transfer, the server message is shown, three refresh events are
        // posted, and the screen closes with result 1001 and data true.
        showTipMsg(noDataBean.getMsg());
        EventBus.getDefault().post(new SizeMessage("init"));
        EventBus.getDefault().post(new SizeMessage("init1"));
        EventBus.getDefault().post(new SizeMessage("initData"));
        Intent intent = new Intent();
        intent.putExtra("data",true);
        setResult(1001, intent);
        finish();
    }
}

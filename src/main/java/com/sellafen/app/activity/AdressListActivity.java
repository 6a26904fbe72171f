/*
 * Shows the user's shipping addresses in a vertical list and sends the user to AddAdressActivity
 * to add an entry (request 88) or edit one (request 9). initData asks the presenter for the list.
 * The reply arrives in setList, which fills the adapter or shows an empty placeholder. Results
 * from the edit screen either reload the list or remove the edited row, and a new address triggers
 * a reload only when none is pending. When opened with extra type 2, tapping a row returns that
 * address to the caller with result code 100 and closes the screen.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.dagger.contact.AdressListContact;
import com.sellafen.app.dagger.presenter.AdressListPresenter;

import java.util.ArrayList;
import java.util.List;

public class AdressListActivity extends BaseMvpActivity<AdressListPresenter> implements AdressListContact.IView {

    private BaseQuickAdapter adapter;
    private ArrayList<AddressListBean.ListBean> mShowItem;
    private View mView;
    private RecyclerView mRecyclerView;
    /**
     * Adapter position of the row sent for editing; onActivityResult uses it to remove that row
     * when the edit screen answers with result 89.
     */
    private int replace;
    /**
     * Mode read from the "type" intent extra, defaulting to 1; only the value 2 makes a row tap
     * return the address.
     */
    private int mType;
    private enum LOADSTATE {
        NONE,//正常
        LOADING,//正在加载
        MORE,//刷新
    }

    /**
     * Set to LOADING only before the reload that follows adding an address, so that setList clears
     * the old rows first; setList and loadDataFailed put it back to NONE.
     */
    private LOADSTATE mcurrentState = LOADSTATE.NONE;
    public AdressListActivity() {
        mShowItem = new ArrayList<>();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getIntent().getIntExtra("type", 1);
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText("收货地址");
        mRecyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        // Binds each address row with the receiver name, mobile and content, shows the tv2 marker
        // only when isDefaultX is true, and registers the iv icon as a child click target.
        adapter = new BaseQuickAdapter<AddressListBean.ListBean, BaseViewHolder>(R.layout.item_adress, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, AddressListBean.ListBean item) {
                Log.d(TAG, "convert: "+item);
                helper.setText(R.id.tv, item.getReceiveName());
                helper.setText(R.id.tv1, item.getMobile());
                helper.setText(R.id.tv3, item.getContent());
                View view  = helper.getView(R.id.tv2);
                if (item.isDefaultX()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.iv);
            }
        };

        mRecyclerView.setAdapter(adapter);
        // A child click on the iv icon opens AddAdressActivity in edit mode (type 0) with the
        // address id under request code 9, and keeps the row position for a later removal.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListBean.ListBean item = (AddressListBean.ListBean) adapter.getItem(position);
                if (view.getId() == R.id.iv) {
                    Intent intent = new Intent(AdressListActivity.this, AddAdressActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("addressId", item.getId());
                    startActivityForResult(intent, 9);
                    replace = position;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside picker mode (type 2) a row tap does nothing.
                if (mType == 2) {
                    AddressListBean.ListBean item = (AddressListBean.ListBean) adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("address", item);
                    //返回所选地址
                    setResult(100,intent);
                    finish();
                }
            }
        });

        // Placeholder inflated once here and attached by setList whenever a reply holds no
        // addresses.
        mView = View.inflate(this, R.layout.empty_place, null);
        ImageView imageView = mView.findViewById(R.id.iv);
        TextView textView = mView.findViewById(R.id.tv);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_emp_address));
        textView.setText("暂无收货地址");


        setOnClick(new int[]{R.id.toolbar_back, R.id.tv_add});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, AddAdressActivity.class);
                intent.putExtra("type", 1);
                // Type 1 opens the add screen; its result comes back under request code 88.
                startActivityForResult(intent, 88);
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.loadData();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_adress_list;
    }

    @Override
    public void setList(AddressListBean beans) {
        // An empty page only swaps in the placeholder; the data is still applied below, so the
        // list ends up empty.
        List<AddressListBean.ListBean> pager = beans.getList();
        if (pager.isEmpty())
            adapter.setEmptyView(mView);
        // Only a reload after adding an address (state LOADING) drops the previous rows; in every
        // other case the page is appended to mShowItem.
        if (mcurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(pager);
        // setNewData hands the adapter this page's list as its data.
        adapter.setNewData(pager);
        mcurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed request leaves later ones open.
     */
    @Override
    public void loadDataFailed() {
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "requestCode: " + requestCode + "resultCode:" + resultCode);
        switch (requestCode) {
            case 9:
                // From the edit screen, result 10 requests the list again and result 89 removes
                // the row at the saved position; any other result changes nothing.
                if (resultCode == 10)
                    initData();
                else if (resultCode == 89) {
                    adapter.remove(replace);
                }
                break;
            case 100:

                break;
            case 88:
                // An add result starts a reload only when none is pending, and LOADING makes
                // setList replace the rows instead of appending.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.LOADING;
                    initData();
                }
                break;
        }
    }

}

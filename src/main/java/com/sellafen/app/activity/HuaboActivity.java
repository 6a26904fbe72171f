/*
 * Hosts a three-tab ViewPager screen and a "筛选" filter popup that picks a channel code for each
 * tab separately. initData asks the presenter for dictionaries, and setDict fills the shared
 * mPop_ShowItem list with the "dict_channel" entries. When the popup opens it re-marks the row
 * saved for the current tab. Confirming stores the chosen code in channelName, channelName1 or
 * channelName2 and posts an EventBus message so that tab refreshes. The class also offers a
 * date-range picker and reads an organisation pick in onActivityResult.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.base.SizeMessage;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.QueInsBean;
import com.sellafen.app.dagger.contact.HuaboContact;
import com.sellafen.app.dagger.presenter.HuaboPresenter;
import com.sellafen.app.doubledatepicker.DoubleDateSelectDialog;
import com.sellafen.app.fragment.Page1Fragment;
import com.sellafen.app.fragment.Page2Fragment;
import com.sellafen.app.fragment.PageFragment;
import com.sellafen.app.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HuaboActivity extends BaseMvpActivity<HuaboPresenter> implements HuaboContact.IView {


    public String mOrganId;
    public String mStartNo;
    public String mEndNo;
    private View mLl;
    private int page = 1;
    private int pageSize = 20;
    private ViewPager mViewPager;
    private MyAdapter mMyAdapter;
    /**
     * Confirmed channel codes for tabs 0, 1 and 2. They stay null until a confirm tap sets them,
     * so the first confirm always counts as a change.
     */
    public String channelName;
    public String channelName1;
    public String channelName2;
    private TextView mTvOrganNum;
    private TextView mTvOrganName;
    private TextView mTv_title;
    private TextView mTv_end;
    private TextView mTv_start;
    public String mStartTime1;
    public String mEndTime1;
    private BaseQuickAdapter pop_mAdapter;
    /**
     * Selected row index in mPop_ShowItem for tabs 0, 1 and 2. All start at 0, which matches the
     * row setDict pre-selects.
     */
    private int pos;
    private int pos1;
    private int pos2;
    public String activeStatus;
    private String defaultChooseDate;
    private String allowedBiggestTime;
    private String allowedSmallestTime;
    private DoubleDateSelectDialog mDoubleDateSelectDialog;
    private String mOrganName;
    private String mStartTime;
    private String mEndTime;
    /**
     * A single list shared by all three tabs and every popup instance; its select flags are
     * rewritten each time the popup opens or a row is clicked.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> mPop_ShowItem = new ArrayList<>();


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.dict();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, true);
        mLl = findViewById(R.id.toolbar_base_activity);

        setTitles("终端管理");
        TextView tv_right = findViewById(R.id.tv_right_base_activity);
        tv_right.setText("筛选");
        tv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_choice), null, null,
                null);
        tv_right.setCompoundDrawablePadding(4);


        XTabLayout mTabLayout = (XTabLayout) findViewById(R.id.tabLayout);
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);

        // 给TabLayout添加XTab
        XTabLayout.Tab tab1 = mTabLayout.newTab().setText("选择划拨");
        XTabLayout.Tab tab2 = mTabLayout.newTab().setText("区间划拨");
        XTabLayout.Tab tab3 = mTabLayout.newTab().setText("划拨记录");
        mTabLayout.addTab(tab1);
        mTabLayout.addTab(tab2);
        mTabLayout.addTab(tab3);

        // ViewPager前置工作
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mMyAdapter = new MyAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMyAdapter);
        // TabLayout和ViewPager联动,必须在ViewPager.setAdapter()之后
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 2 with three pages keeps every page alive, so switching tabs does not
        // recreate fragments.
        mViewPager.setOffscreenPageLimit(2);

        setOnClick(R.id.tv_right_base_activity, R.id.toolbar_back);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_base_activity:

                // Because the list is shared, the flags are reset from the current tab's saved
                // index. Example: on tab 1 with pos1 = 2, only row 2 is marked selected.
                if (mViewPager.getCurrentItem() == 0) {
                    for (int j = 0; j < mPop_ShowItem.size(); j++) {
                        if (j == pos) {
                            mPop_ShowItem.get(j).setSelect(true);
                        } else {
                            mPop_ShowItem.get(j).setSelect(false);
                        }
                    }
                } else if (mViewPager.getCurrentItem() == 1) {
                    for (int j = 0; j < mPop_ShowItem.size(); j++) {
                        if (j == pos1) {
                            mPop_ShowItem.get(j).setSelect(true);
                        } else {
                            mPop_ShowItem.get(j).setSelect(false);
                        }
                    }
                } else {
                    for (int j = 0; j < mPop_ShowItem.size(); j++) {
                        if (j == pos2) {
                            mPop_ShowItem.get(j).setSelect(true);
                        } else {
                            mPop_ShowItem.get(j).setSelect(false);
                        }
                    }
                }

                Log.d("getCurrentItem", "onClick: " + mViewPager.getCurrentItem());
                // A new popup, with its own mCode and adapter, is built on every tap of the filter
                // button.
                CommonPopupWindow mCommonPopupWindow = new CommonPopupWindow(this,
                        R.layout.layout_pop_hua0,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View contentView = getContentView();
                        // pop 控件init
                        contentView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                            }
                        });
                        contentView.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mCode == null) {
                                    dismiss();
                                    return;
                                }
                                if (mViewPager.getCurrentItem() == 0) {
                                    // mCode is set only when convert() binds a selected row. If no
                                    // row was bound as selected, mCode is null and the popup just
                                    // closes. A tab's refresh event is posted only when its code
                                    // actually changes.
                                    if (!mCode.equals(channelName)) {
                                        channelName = mCode;
                                        EventBus.getDefault().post(new SizeMessage("init"));
                                    }
                                } else if (mViewPager.getCurrentItem() == 1) {
                                    if (!mCode.equals(channelName1)) {
                                        channelName1 = mCode;
                                        EventBus.getDefault().post(new SizeMessage("init1"));
                                    }
                                } else {
                                    if (!mCode.equals(channelName2)) {
                                        channelName2 = mCode;
                                        EventBus.getDefault().post(new SizeMessage("initData"));
                                    }
                                }
                                dismiss();
                            }
                        });
                        RecyclerView pop_recyclerview = (RecyclerView) contentView.findViewById(R.id.pop_recyclerview);
                        pop_recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
                        // convert runs as rows bind and records the code of a selected row in
                        // mCode. Rows are single-select, so mCode ends up holding that row's code.
                        pop_mAdapter = new BaseQuickAdapter<DictBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_select_product, mPop_ShowItem) {

                            @Override
                            protected void convert(BaseViewHolder helper, DictBean.ListBeanX.ListBean item) {
                                TextView tv = helper.getView(R.id.tv);
                                if (item.isSelect()) {
                                    tv.setEnabled(true);
                                    mCode = item.getCode();
                                } else {
                                    tv.setEnabled(false);
                                }
                                helper.setText(R.id.tv, item.getCodeDesc());
                            }
                        };
                        pop_mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (mViewPager.getCurrentItem() == 0) {
                                    // The clicked index is saved for the current tab straight
                                    // away, so reopening the popup shows it even if the popup was
                                    // closed without confirming. channelName* changes only on
                                    // confirm.
                                    pos = position;
                                } else if (mViewPager.getCurrentItem() == 1) {
                                    pos1 = position;
                                } else {
                                    pos2 = position;
                                }
                                // Marks exactly one row selected. notifyDataSetChanged then
                                // rebinds the rows, which re-runs convert and updates mCode to the
                                // clicked row's code.
                                for (int i = 0; i < mPop_ShowItem.size(); i++) {
                                    DictBean.ListBeanX.ListBean listBean =
                                            (DictBean.ListBeanX.ListBean) adapter.getItem(i);
                                    if (i == position) {
                                        listBean.setSelect(true);
                                    } else {
                                        listBean.setSelect(false);
                                    }
                                }
                                pop_mAdapter.notifyDataSetChanged();

                            }
                        });
                        pop_recyclerview.setAdapter(pop_mAdapter);
                        pop_mAdapter.setNewData(mPop_ShowItem);

                    }

                    @Override
                    protected void initEvent() {

                    }
                };
                PopupWindow popupWindow = mCommonPopupWindow.getPopupWindow();
                // A transparent background combined with outside touches disabled means the popup
                // closes only through its own view or confirm button.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setOutsideTouchable(false);
                popupWindow.setTouchable(true);
                // Anchored under the toolbar with no offset.
                mCommonPopupWindow.showAsDropDown(mLl, 0, 0);
                break;
            case R.id.tv_hua:
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }


    @Override
    public void setDict(DictBean bean) {
        // Clears and refills the list. Entries from every group named "dict_channel" are appended
        // in order. If no group matches, the list stays empty and get(0) below throws.
        List<DictBean.ListBeanX> dictBeanXList = bean.getList();
        mPop_ShowItem.clear();
        for (DictBean.ListBeanX dictBeanX : dictBeanXList) {
            if (dictBeanX.getName().equals("dict_channel")) {
                mPop_ShowItem.addAll(dictBeanX.getList());
            }
        }
        mPop_ShowItem.get(0).setSelect(true);
    }

    /**
     * The dialog is built once and reused. Its callback stores the chosen start and end and shows
     * them in mTv_start and mTv_end when those views exist. show() is skipped if the dialog is
     * already visible.
     */
    public void showCustomTimePicker() {
        if (mDoubleDateSelectDialog == null) {
            mDoubleDateSelectDialog = new DoubleDateSelectDialog(HuaboActivity.this, allowedSmallestTime,
                    allowedBiggestTime, defaultChooseDate);
            //注册选择完毕以后的回调
            mDoubleDateSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String start, String end) {
                    mStartTime = start;
                    mEndTime = end;

                    if (mTv_start != null) {
                        mTv_start.setText(mStartTime);
                    }
                    if (mTv_end != null) {
                        mTv_end.setText(mEndTime);
                    }
                }
            });

            mDoubleDateSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }
            });
        }

        if (!mDoubleDateSelectDialog.isShowing()) {
            mDoubleDateSelectDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to request 8 returning result 2. It reads the "data" extra as a
        // QueInsBean.ListBean and shows its organisation number and name.
        if (requestCode == 8 && resultCode == 2) {
            QueInsBean.ListBean listBean = (QueInsBean.ListBean) data.getSerializableExtra("data");
            mTvOrganNum.setText(listBean.getOrganNum());
            mTvOrganName.setText(listBean.getOrganName());
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_huabo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Supplies the three tab pages. getCount is fixed at 3, and getPageTitle returns the same
     * texts as the tabs added in initView, keyed by index.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        private int mCount = 2;

        private int[] mColors = {android.R.color.holo_orange_dark, android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark};

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {


            // Index 1 gives Page1Fragment and index 2 gives Page2Fragment. Any other index, which
            // in practice is only 0, gives PageFragment.newInstance(position).
            switch (position) {
                case 1:
                    return new Page1Fragment();
                case 2:
                    return new Page2Fragment();
                default:
                    return PageFragment.newInstance(position);
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            //这个方法返回TabLayout的Title显示
            return position == 2 ? "划拨记录" : (position == 0 ? "选择划拨" : "区间划拨");
        }
    }
}

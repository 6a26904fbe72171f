/*
 * Shows a bottom sheet that lists DictBean entries by their code description and reports the
 * tapped row's index to a SelectDialogListener. A constructor stores the activity, the listener,
 * the list and an optional title or cancel listener. onCreate then inflates popup_sort, sizes,
 * positions and animates the window, and calls initViews to bind the list into a RecyclerView.
 * Tapping a row passes its position to the listener and closes the dialog. The list reference
 * reaches the adapter only when onCreate runs, not at construction.
 */
package com.sellafen.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellafen.app.R;
import com.sellafen.app.bean.DictBean;

import java.util.List;

public class SortDialog extends Dialog implements View.OnClickListener {

    private SelectDialogListener mListener;
    private Button mMBtn_Cancel;
    private BaseQuickAdapter mAdapter;
    private Activity mActivity;
    private List<DictBean.ListBeanX.ListBean> mName;
    private TextView mTv_Title;
    private String mTitle;
    private SelectDialogCancelListener mCancelListener;
    private boolean mUseCustomColor = false;
    private int mFirstItemColor;
    private int mOtherItemColor;
    private SelectDialogListener mSelectDialogListener;

    /**
     * Only this constructor turns off cancel-on-touch-outside; the other three turn it on.
     */
    public SortDialog(Activity activity, int theme, SelectDialogListener listener, SelectDialogCancelListener mCancelListener,List<DictBean.ListBeanX.ListBean> dictBean) {
        super(activity, theme);
        this.mActivity = activity;
        this.mListener = listener;
        this.mCancelListener = mCancelListener;
        this.mName = dictBean;
        setCanceledOnTouchOutside(false);
    }

    public SortDialog(Activity activity, int theme, SelectDialogListener listener, SelectDialogCancelListener mCancelListener,List<DictBean.ListBeanX.ListBean> dictBean, String titile) {
        super(activity, theme);
        this.mActivity = activity;
        this.mListener = listener;
        this.mCancelListener = mCancelListener;
        this.mName = dictBean;
        this.mTitle = titile;
        setCanceledOnTouchOutside(true);
    }

    public SortDialog(Activity activity, int theme, SelectDialogListener listener,List<DictBean.ListBeanX.ListBean> dictBean) {
        super(activity, theme);
        this.mActivity = activity;
        this.mListener = listener;
        this.mName = dictBean;
        setCanceledOnTouchOutside(true);
    }

    public SortDialog(Activity activity, int theme, SelectDialogListener listener, List<DictBean.ListBeanX.ListBean> dictBean,String titile) {
        super(activity, theme);
        this.mActivity = activity;
        this.mListener = listener;
        this.mName = dictBean;
        this.mTitle = titile;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = getLayoutInflater().inflate(R.layout.popup_sort, null);
        // Bottom gravity pins the full-width, wrap-height content to the lower edge of the
        // dialog's window.
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        setContentView(contentView, mLayoutParams);

        Window dialogWindow = getWindow();
        // Turning off outline clipping lets content extend past the decor view's outline without
        // being cut.
        dialogWindow.getDecorView().setClipToOutline(false);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        // The window is offset by the display height minus 100 pixels. For example, on a
        // 1920-pixel-tall display lp.y becomes 1820.
        lp.y = mActivity.getWindowManager().getDefaultDisplay().getHeight() - 100;// 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // lp is the window's own attributes object, so the edits above are already in place; this
        // call reports them to the Dialog as changed.
        onWindowAttributesChanged(lp);
        initViews();
    }

    private void initViews() {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.pop_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter wraps mName directly and puts each item's getCodeDesc into item_sort's tv
        // view, so click positions index into this same list.
        mAdapter= new BaseQuickAdapter<DictBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_sort, mName) {
            @Override
            protected void convert(BaseViewHolder helper, DictBean.ListBeanX.ListBean item) {
                helper.setText(R.id.tv, item.getCodeDesc());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null listener is tolerated, and the dialog still closes without reporting
                // anything.
                if (mListener!=null){
                    mListener.onItemClick(position);
                }
                // cancel also notifies any OnCancelListener set on the Dialog itself; the second
                // dismissal it triggers has no further effect.
                dismiss();
                cancel();

            }
        });
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Records one colour for the first row and one for the rest, and marks custom colours as in
     * use.
     */
    public void setItemColor(int first, int other) {
        this.mFirstItemColor = first;
        this.mOtherItemColor = other;
        mUseCustomColor = true;
    }

    /**
     * Receives the zero-based adapter position of the tapped row.
     */
    public interface SelectDialogListener {
        public void onItemClick(int pos);
    }

    /**
     * The constructors that accept this callback keep it in mCancelListener.
     */
    public interface SelectDialogCancelListener {
        public void onCancelClick(View v);
    }

}

/*
 * Shows one withdrawal's progress: three step dots, a status label, the amount, the account and
 * the fee. For success, failure or type 1 it also shows a block with the time, order number and
 * the mMyCs value. The "type" extra decides where the data comes from: types 0 and 1 read a
 * TixianDetailBean from the "data" extra in initView, and type 2 fetches by the "id" extra, with
 * setTixianDetail filling the views. rl_kefu shows mMyCs in a dialog and passes it to
 * AppUtils.call. The record-list callbacks of the shared contract are left empty.
 */
package com.sellafen.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.TixianDetailBean;
import com.sellafen.app.bean.TixianRecordBean;
import com.sellafen.app.dagger.contact.TixianRecordContact;
import com.sellafen.app.dagger.presenter.TixianRecordPresenter;
import com.sellafen.app.utils.AppUtils;

public class TixianDetailActivity extends BaseMvpActivity<TixianRecordPresenter> implements TixianRecordContact.IView {
    private View mViewById1;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;
    private AlertDialog.Builder mBuilder;
    /**
     * Shown in tv5 and passed to AppUtils.call. It is set only for type 1, or when setTixianDetail
     * gets status 2 or -1.
     */
    private String mMyCs;
    private TixianDetailBean mData;
    /**
     * 0 comes from TixianActivity, 1 also shows the ll block at once, and 2 loads by id. Any other
     * value uses mData just as 0 does.
     */
    private int mType;
    private TextView mTv_tip;
    private TextView mTv_tip1;
    private TextView mTv_tip3;
    private ImageView mIv;
    private ImageView mIv1;
    private ImageView mIv2;
    private TextView mTv;
    private TextView mTv1;
    private TextView mTv2;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_tixian_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        //title
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText("提现信息");

        //intent
        mData = (TixianDetailBean) getIntent().getSerializableExtra("data");
        mType = getIntent().getIntExtra("type", 0);

        mViewById1 = findViewById(R.id.ll);
        mTv3 = (TextView) findViewById(R.id.tv3);
        mTv4 = (TextView) findViewById(R.id.tv4);
        mTv5 = (TextView) findViewById(R.id.tv5);
        mTv6 = (TextView) findViewById(R.id.tv6);


        // Type 0 changes nothing here, so ll and tv_finish keep the visibility the layout gives
        // them.
        if (mType == 0) {

        } else if (mType == 1) {
            mViewById1.setVisibility(View.VISIBLE);
            mMyCs = mData.getMyCs();
            mTv3.setText(mData.getCreateTime());
            mTv4.setText(mData.getOrderNo());
            mTv5.setText(mMyCs);
            mTv6.setText(mData.getRemark());
            View viewById = findViewById(R.id.tv_finish);
            viewById.setVisibility(View.GONE);
        }

        mTv_tip = (TextView) findViewById(R.id.tv_tip);
        mTv_tip1 = (TextView) findViewById(R.id.tv_tip1);

        mTv_tip3 = (TextView) findViewById(R.id.tv_tip3);

        mIv = (ImageView) findViewById(R.id.iv);
        mIv1 = (ImageView) findViewById(R.id.iv1);
        mIv2 = (ImageView) findViewById(R.id.iv2);

        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);

        // Must run after the findViewById calls above. Statuses 0 and 1 draw the same waiting
        // state, 2 and -1 draw the success and failure ends, and any other status leaves the
        // layout's icons and label.
        if (mType != 2) {
            int status = mData.getStatus();
            //状态: 2提现成功 -1提现失败
            if (status == 0) {
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_wait));
                mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_nor));

                mTv_tip3.setTextColor(getResources().getColor(R.color.tv_9));

            } else if (status == 1) {
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_wait));
                mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_nor));

                mTv_tip3.setTextColor(getResources().getColor(R.color.tv_9));

            } else if (status == 2) {
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_ok));

                mTv_tip3.setTextColor(getResources().getColor(R.color.tv_3));
                mTv_tip3.setText("提现成功");
            } else if (status == -1) {
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_no));

                mTv_tip3.setTextColor(getResources().getColor(R.color.tv_3));
                mTv_tip3.setText("提现失败");

            }

            mTv_tip.setText(mData.getStartTime() + "申请");
            mTv_tip1.setText("预计" + mData.getJobDay() + "工作日前到账");

            mTv.setText("￥" + mData.getAmount());
            // Bank name and card number are joined with no separator, unlike the " 尾号" form in
            // setTixianDetail.
            mTv1.setText(mData.getBankName() + mData.getBankCardNo());
            mTv2.setText("￥" + mData.getFee());

        }

        setOnClick(new int[]{R.id.toolbar_back, R.id.tv_finish, R.id.rl_kefu});
    }

    @Override
    protected void initData() {
        super.initData();
        // Only type 2 fetches; a missing "id" extra sends 0.
        if (mType == 2) {
            int intExtra = getIntent().getIntExtra("id", 0);
            basePresenter.tiXianDetail(intExtra);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_finish:
                //完成
                finish();
                break;
            case R.id.rl_kefu:
                //客服
                mBuilder = new AlertDialog.Builder(this);
                // The dialog shows mMyCs and dials it. It may be null if no status 2, status -1 or
                // type 1 data has set it.
                mBuilder.setMessage(mMyCs).setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.call(mMyCs, TixianDetailActivity.this);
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
                break;
        }
    }

    /**
     * Required by TixianRecordContact.IView; this screen does nothing with record results.
     */
    @Override
    public void setRecord(TixianRecordBean tixianRecordBean) {

    }

    @Override
    public void tiXianRecordFailed() {

    }

    /**
     * Fills the screen for type 2 with the same status mapping as initView. Status 2 also shows ll
     * with the time, order number and mMyCs. Status -1 adds the remark with a failure prefix and
     * hides the finish button.
     */
    @Override
    public void setTixianDetail(TixianDetailBean tixianDetailBean) {
        int status = tixianDetailBean.getStatus();
        //状态: 2提现成功 -1提现失败

        if (status == 0) {
            mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_wait));
            mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_nor));

            mTv_tip3.setTextColor(getResources().getColor(R.color.tv_9));

        } else if (status == 1) {
            mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_wait));
            mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_nor));

            mTv_tip3.setTextColor(getResources().getColor(R.color.tv_9));


        } else if (status == 2) {

            mViewById1.setVisibility(View.VISIBLE);

            mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_ok));

            mTv3.setText(tixianDetailBean.getCreateTime());
            mTv4.setText(tixianDetailBean.getOrderNo());
            // mMyCs is set here, in the -1 branch, or for type 1.
            mMyCs = tixianDetailBean.getMyCs();
            mTv5.setText(mMyCs);

            mTv_tip3.setTextColor(getResources().getColor(R.color.tv_3));
            mTv_tip3.setText("提现成功");
        } else if (status == -1) {
            mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_no));

            mTv_tip3.setTextColor(getResources().getColor(R.color.tv_3));
            mTv_tip3.setText("提现失败");
            mViewById1.setVisibility(View.VISIBLE);
            mMyCs = tixianDetailBean.getMyCs();

            mTv3.setText(tixianDetailBean.getCreateTime());
            mTv4.setText(tixianDetailBean.getOrderNo());
            mTv5.setText(mMyCs);
            mTv6.setText("失败原因：" + tixianDetailBean.getRemark());

            View viewById = findViewById(R.id.tv_finish);
            viewById.setVisibility(View.GONE);
        }

        mTv_tip.setText(tixianDetailBean.getStartTime() + "申请");
        mTv_tip1.setText("预计" + tixianDetailBean.getJobDay() + "工作日前到账");

        mTv.setText("￥" + tixianDetailBean.getAmount());
        // Formats the account as the bank name, a space, "尾号" and the card number.
        mTv1.setText(tixianDetailBean.getBankName() + " 尾号" + tixianDetailBean.getBankCardNo());
        mTv2.setText("￥" + tixianDetailBean.getFee());
    }
}

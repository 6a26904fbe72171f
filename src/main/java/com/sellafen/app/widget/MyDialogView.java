/*
 * The dialog keeps its state in the list it was given: each item's select flag is what the grid
 * draws and what the dismiss hook and customListener read. The list the caller passed to the
 * builder therefore ends up holding the last choice. The constructor inflates the builder's layout
 * and makes the window full width, transparent and pinned to the top. It then sets up the
 * three-column grid, registers the dismiss hook, and finally hands the layout to customListener.
 */
package com.sellafen.app.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.R;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.listen.ComListener;

import java.util.List;

/**
 * Channel filter dialog at the top of the screen, made by MyDialogBuilder. The channels are shown
 * three to a row (R.layout.item_select_product, the chosen one enabled) in the layout's
 * RecyclerView (id pop_recyclerView). A tap marks the channel and hands its (code, name) to the
 * ComListener, which closes the dialog.
 */
public class MyDialogView extends Dialog {

    /**
     * The same list object as the builder's, so flag changes made here are visible to the caller.
     */
    private final List<DictBean.ListBeanX.ListBean> mData;
    private final ComListener mComListener;
    // Qualified: Dialog inherits DialogInterface.OnDismissListener under the same simple name.
    private final com.sellafen.app.listen.OnDismissListener mOnDismissListener;
    private final ChannelAdapter mAdapter = new ChannelAdapter();

    MyDialogView(MyDialogBuilder builder) {
        super(builder.context);
        mData = builder.data;
        mComListener = builder.comListener;
        mOnDismissListener = builder.onDismissListener;

        // Android requires a window feature to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With no parent, the layout root's own size parameters are dropped; setLayout below sizes
        // the window instead.
        View contentView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null, false);
        setContentView(contentView);
        // A touch outside also dismisses, which runs the dismiss hook below.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Replaces the default dialog frame, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.pop_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(builder.context, 3));
        recyclerView.setAdapter(mAdapter);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reports the code marked at the moment of closing, or null when nothing is
                // marked.
                mOnDismissListener.onDismiss(getSelectedCode());
            }
        });

        // Called last, once the grid and dismiss hook exist, with the code already marked in the
        // list before any tap.
        builder.customListener.customLayout(contentView, getSelectedCode());
    }

    /**
     * The code of the marked channel, or null.
     */
    private String getSelectedCode() {
        // The first flagged item wins.
        for (DictBean.ListBeanX.ListBean item : mData) {
            if (item.isSelect()) {
                return item.getCode();
            }
        }
        return null;
    }

    private void select(int position) {
        // Clears every other flag, so at most one item stays marked.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(i == position);
        }
        // Redraws every cell because the previous choice could be anywhere in the grid.
        mAdapter.notifyDataSetChanged();
        DictBean.ListBeanX.ListBean item = mData.get(position);
        // The flags are already updated, so a dismissal triggered from this call reports this
        // code.
        mComListener.clickCom(item.getCode(), item.getCodeDesc());
    }

    private class ChannelAdapter extends RecyclerView.Adapter<ChannelHolder> {

        @NonNull
        @Override
        public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_product, parent, false);
            return new ChannelHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ChannelHolder holder, int position) {
            DictBean.ListBeanX.ListBean item = mData.get(position);
            holder.tv.setText(item.getCodeDesc());
            // The enabled state draws the chosen channel, as in the other channel grids.
            holder.tv.setEnabled(item.isSelect());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time, because the one given to onBindViewHolder
                    // can be stale; NO_POSITION means the holder is no longer tied to an item.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        select(pos);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    private static class ChannelHolder extends RecyclerView.ViewHolder {
        final TextView tv;

        ChannelHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}

/*
 * The dialog is built with a listener and a card list. onCreate places it at the bottom at full
 * width, and an inner adapter binds each card's bank name and number into a row. Rows report their
 * positions through SelectDialogListener, so each position indexes the list that was passed in.
 */
package com.sellafen.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.R;
import com.sellafen.app.bean.CardListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for choosing the card to withdraw to. Tapping a card reports its index in the list
 * and closes the sheet; "add a card" reports -1 and leaves the sheet open (the caller closes it
 * when the card list is reloaded).
 */
public class AboutUsDialog extends Dialog {

    private final SelectDialogListener mListener;
    private final List<CardListBean.ListBean> mCards;

    public AboutUsDialog(Activity activity, int theme, SelectDialogListener listener, List<CardListBean.ListBean> cards) {
        super(activity, theme);
        mListener = listener;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder can use mCards
        // without null checks; a given list is kept as the same object, not copied.
        mCards = cards == null ? new ArrayList<CardListBean.ListBean>() : cards;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_select);
        Window window = getWindow();
        // getWindow may return null, so gravity and size are set only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_cards);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CardAdapter());

        findViewById(R.id.tv_add_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 cannot clash with a card index, which starts at 0.
                mListener.onItemClick(-1);
            }
        });
        findViewById(R.id.tv_card_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface SelectDialogListener {
        void onItemClick(int position);
    }

    private class CardAdapter extends RecyclerView.Adapter<CardHolder> {

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_select, parent, false);
            return new CardHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final CardHolder holder, int position) {
            CardListBean.ListBean card = mCards.get(position);
            holder.name.setText(card.getBankName());
            holder.number.setText(card.getBankCardNo());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured during binding, so
                    // it stays right if rows move; NO_POSITION during a layout change makes the
                    // click do nothing.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener runs before dismiss, while the dialog is still showing.
                    mListener.onItemClick(pos);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCards.size();
        }
    }

    /**
     * Keeps the two text views looked up once per inflated row, so binding does not repeat
     * findViewById.
     */
    private static class CardHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView number;

        CardHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_bank_name);
            number = (TextView) itemView.findViewById(R.id.tv_bank_no);
        }
    }
}

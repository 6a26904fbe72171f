/*
 * Feeds a ViewPager with one card per CardItem, inflating each page on demand, filling it from its
 * item and recording its CardView so the card can be reached by position. mData and mViews stay
 * the same length: addCardItem appends a null view slot with each item, instantiateItem fills the
 * slot and destroyItem empties it. The base elevation is read from the first inflated card and
 * reused for every card's maximum elevation, and page clicks are forwarded by index to an optional
 * listener.
 */
package com.sellafen.app.card;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.sellafen.app.R;
import com.sellafen.app.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<CardItem> mData;
    /**
     * Holds null for pages not currently instantiated, so getCardViewAt may return null.
     */
    private List<CardView> mViews;
    private float mBaseElevation;
    private Clicklisten mClicklisten;
    private String mString,mString1,mString2,mString3,mString4,mString5;

    public CardPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);
    }

    /**
     * Empties both lists together so their indices stay aligned.
     */
    public void clear(){
        mViews.clear();
        mData.clear();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Concatenating with an empty string turns a null title into the text "null" instead of
        // returning null.
        return mData.get(position).getTitle() + "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // the third page uses a two-value layout
        if (position != 2) {
            view = View.inflate(MyApplication.mContext, R.layout.adapter, null);


        } else {
            view = View.inflate(MyApplication.mContext, R.layout.adapter2, null);


        }


        // The page is attached before binding; the view itself is returned below as the page key,
        // which isViewFromObject compares by identity.
        container.addView(view);

        bind(mData.get(position), view, position);

        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        // Zero means no elevation has been read yet; if the first card's elevation is itself 0, it
        // is read again on each new page.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    private void bind(CardItem item, View view, int position) {
        TextView contentTextView;
        // Positions 0 and 1 set one title label on the single-value layout; every other position
        // is treated as the two-value card and also fills the second title and the second content
        // from getTextResource1.
        if (position == 1) {
            TextView titleTextView = view.findViewById(R.id.titleTextView);
            contentTextView = view.findViewById(R.id.contentTextView);
            titleTextView.setText("今日交易分润(元)");
        } else if (position == 0) {
            TextView titleTextView = view.findViewById(R.id.titleTextView);
            contentTextView = view.findViewById(R.id.contentTextView);
            titleTextView.setText("今日交易金额（元）");
        } else {
            TextView titleTextView1 = view.findViewById(R.id.titleTextView);
            TextView titleTextView2 = view.findViewById(R.id.titleTextView1);
            titleTextView1.setText("今日激活总数(台)");
            titleTextView2.setText("今日直推激活（台）");
            contentTextView = view.findViewById(R.id.contentTextView);
            TextView textView = view.findViewById(R.id.contentTextView1);
            textView.setText(item.getTextResource1());
        }
        // The main text must be non-null, since contains is called on it.
        String data = item.getText();
        boolean isContains = data.contains(".");
        item.getTextResource1();
        if (isContains) {
            // show the last two characters in a different size
            SpannableStringBuilder builder = new SpannableStringBuilder(data);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(18, true);
            // With data "123.45" (length 6) the span covers indices 4 to 6, so "45" is drawn at 18
            // dp, the true flag meaning the size is in density-independent pixels.
            builder.setSpan(sizeSpan2, data.length() - 2, data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTextView.setText(builder);

        } else {
            contentTextView.setText(data);
        }


        // The listener is read at click time, so one set after the pages were built still receives
        // clicks; position is the page index captured when the page was bound.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClicklisten != null) {
                    mClicklisten.onClick(position);
                }
            }
        });


    }

    private void setMyData(String string, String string1, String string2, String string3, String string4, String string5) {
        mString = string;
        mString1 = string1;
        mString2 = string2;
        mString3 = string3;
        mString4 = string4;
        mString5 = string5;
    }
    public interface Clicklisten {
        void onClick(int position);
    }

    /**
     * Replaces any previous listener; passing null silences clicks.
     */
    public void setOnClickListen(Clicklisten clicklisten) {
        this.mClicklisten = clicklisten;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

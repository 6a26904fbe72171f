package com.sellafen.app.card;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment form of the card pager: one CardFragment per page, each card allowed to rise to
 * MAX_ELEVATION_FACTOR times the base elevation.
 */
public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {

    private final List<CardFragment> mFragments = new ArrayList<>();
    private final float mBaseElevation;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation, int pageCount) {
        super(fm);
        mBaseElevation = baseElevation;
        for (int i = 0; i < pageCount; i++) {
            mFragments.add(new CardFragment());
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    /**
     * Null until the page's fragment has made its view.
     */
    @Override
    public CardView getCardViewAt(int position) {
        return mFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}

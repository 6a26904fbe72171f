/*
 * Hosts a single card: onCreateView inflates the card layout, keeps its CardView and sets that
 * card's maximum elevation to twice its elevation, and getCardView hands the view out afterwards.
 */
package com.sellafen.app.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.sellafen.app.R;

public class CardFragment extends Fragment {

    private CardView mCardView;

    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public CardFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adapter, container, false);

        mCardView = (CardView) view.findViewById(R.id.cardView);
        mCardView.setMaxCardElevation(mCardView.getCardElevation() * CardAdapter.MAX_ELEVATION_FACTOR);

        return view;
    }

    /**
     * Null until onCreateView has run.
     */
    public CardView getCardView() {
        return mCardView;
    }

}

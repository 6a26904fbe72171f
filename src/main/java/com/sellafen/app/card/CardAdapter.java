/*
 * Card pager contract: maximum card elevation is the base elevation times MAX_ELEVATION_FACTOR.
 */
package com.sellafen.app.card;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 2;

    float getBaseElevation();


    CardView getCardViewAt(int position);


    int getCount();
}

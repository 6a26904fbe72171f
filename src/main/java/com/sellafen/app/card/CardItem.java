/*
 * Plain holder of three strings for one pager card: a title, a main text and a second text shown
 * on the two-value card.
 */
package com.sellafen.app.card;

public class CardItem {
    
    private String mTitleResource;
    private String mTextResource;
    private String mTextResource1;

    /**
     * Returns the same field as getText.
     */
    public String getTextResource() {
        return mTextResource;
    }

    public void setTextResource(String mTextResource) {
        this.mTextResource = mTextResource;
    }

    /**
     * Leaves all fields null; the pager adapter calls contains on the main text, so set it before
     * the card is bound.
     */
    public CardItem() {

    }

    public CardItem(String mTitleResource, String mTextResource, String text1) {
        this.mTitleResource = mTitleResource;
        this.mTextResource = mTextResource;
        this.mTextResource1 = text1;
    }

    public String getText() {
        return mTextResource;
    }

    public String getTitle() {
        return mTitleResource;
    }

    public String getTextResource1() {
        return mTextResource1;
    }

    public void setTextResource1(String mTextResource1) {
        this.mTextResource1 = mTextResource1;
    }
}

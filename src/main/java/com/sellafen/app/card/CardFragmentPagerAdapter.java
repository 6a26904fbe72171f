package com.sellafen.app.card;

/**
 * The fragment form of the card pager. HomeFragment only declares a field of this type and never
 * builds one, so it has no members.
 */
public class CardFragmentPagerAdapter {
}

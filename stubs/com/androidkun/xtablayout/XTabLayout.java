// Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout), written for this project from
// its callers. The work is done by material's TabLayout; this adds the XTabLayout types.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

/**
 * A material TabLayout whose tabs are {@link XTabLayout.Tab}s, so a selection listener may take
 * them. Tabs are always created new (never taken from TabLayout's shared pool, which other
 * TabLayouts fill with plain tabs).
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    /** A tab of an XTabLayout. */
    public static class Tab extends TabLayout.Tab {

        @NonNull
        @Override
        public Tab setText(@Nullable CharSequence text) {
            super.setText(text);
            return this;
        }
    }

    /**
     * Listens for tab selection changes with XTabLayout tabs; set with TabLayout's
     * setOnTabSelectedListener.
     */
    public interface OnTabSelectedListener extends TabLayout.BaseOnTabSelectedListener<Tab> {
    }
}

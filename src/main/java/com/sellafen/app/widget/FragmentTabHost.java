package com.sellafen.app.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * A TabHost whose tabs are fragments. setup() names the fragment manager and the container the
 * fragments go in; addTab() pairs each tab with a fragment class and its arguments. A tab's
 * fragment is made the first time the tab is chosen, and afterwards only hidden and shown again,
 * so each tab keeps its state while another one is in front.
 *
 * The layout holds the TabWidget (id android:id/tabs) and an empty FrameLayout with id
 * android:id/tabcontent that TabHost needs.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private TabInfo mLastTab;
    private boolean mAttached;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * The view TabHost wants for each tab's content; the real content is the tab's fragment.
     */
    private static class DummyTabFactory implements TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Links the host to the fragment manager; containerId is the view that shows the current
     * tab's fragment.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        super.setup();
        // The host listens to its own tab changes to swap fragments.
        super.setOnTabChangedListener(this);
    }

    /**
     * Adds a tab whose content is a fragment of class clss, made with args as its arguments.
     */
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // setup must run first: the dummy factory takes mContext, which is set there.
        tabSpec.setContent(new DummyTabFactory(mContext));
        mTabs.add(new TabInfo(tabSpec.getTag(), clss, args));
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        for (TabInfo tab : mTabs) {
            // After recreation the fragment manager may still hold each tab's fragment under its
            // tag. Re-linking it here keeps a second copy from being added.
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isHidden()) {
                // The current tab's shown fragment becomes mLastTab, so doTabChanged neither hides
                // nor re-adds it. Any other shown fragment is hidden.
                if (tab.tag.equals(currentTag)) {
                    mLastTab = tab;
                } else {
                    if (ft == null) {
                        ft = mFragmentManager.beginTransaction();
                    }
                    ft.hide(tab.fragment);
                }
            }
        }
        // Tab changes are only applied from here on. One chosen before attach is applied by the
        // doTabChanged call below, using the current tag.
        mAttached = true;
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commitAllowingStateLoss();
            // Running the transaction now makes the current tab's fragment exist as soon as the
            // host is attached.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (mAttached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                // commitAllowingStateLoss also commits after state was saved; such a change may be
                // missing after a restore.
                ft.commitAllowingStateLoss();
            }
        }
    }

    private FragmentTransaction doTabChanged(String tabId, FragmentTransaction ft) {
        TabInfo newTab = getTabInfoForTag(tabId);
        // Choosing the shown tab again builds no transaction, and the given ft (possibly null) is
        // returned as is.
        if (mLastTab != newTab) {
            if (ft == null) {
                ft = mFragmentManager.beginTransaction();
            }
            if (mLastTab != null && mLastTab.fragment != null) {
                ft.hide(mLastTab.fragment);
            }
            // An unknown tag only hides the old tab's fragment.
            if (newTab != null) {
                if (newTab.fragment == null) {
                    newTab.fragment = mFragmentManager.getFragmentFactory()
                            .instantiate(mContext.getClassLoader(), newTab.clss.getName());
                    newTab.fragment.setArguments(newTab.args);
                    // Added under the tab's tag so findFragmentByTag finds it in
                    // onAttachedToWindow.
                    ft.add(mContainerId, newTab.fragment, newTab.tag);
                } else {
                    ft.show(newTab.fragment);
                }
            }
            mLastTab = newTab;
        }
        return ft;
    }

    private TabInfo getTabInfoForTag(String tabId) {
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                return tab;
            }
        }
        return null;
    }
}

// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportFragment), written for this
// project from its callers: only lazy initialisation and back handling.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * An androidx Fragment that calls {@link #onLazyInitView(Bundle)} once, the first time it becomes
 * visible to the user: resumed, not hidden and with a true user-visible hint. Visibility is
 * checked on onResume, onHiddenChanged and setUserVisibleHint. (The app nests no fragments, so
 * parents are not looked at.)
 */
public class SupportFragment extends Fragment {

    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInitIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyInitIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyInitIfVisible();
    }

    /**
     * Called once, when the fragment first becomes visible. The bundle is the state passed to
     * onCreate.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Back handling: finishes the host activity, as the app keeps no fragment back stack.
     * Returns true, as the back press is always handled.
     */
    public boolean onBackPressedSupport() {
        // Fragmentation's default returns false and leaves the press to the activity. This one
        // finishes the host itself.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    private void lazyInitIfVisible() {
        if (!mLazyInitDone && isResumed() && !isHidden() && getUserVisibleHint()) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
    }
}

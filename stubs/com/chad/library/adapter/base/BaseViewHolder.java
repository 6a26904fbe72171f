// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseViewHolder),
// written for this project from its callers.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A ViewHolder that finds the views of its item and remembers which child views were registered
 * for item-child clicks.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    /** Finds a view of the item by id. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * Registers child views for item-child clicks. A tap on one of them is reported by a
     * {@link com.chad.library.adapter.base.listener.OnItemChildClickListener} added to the
     * RecyclerView. The views are made clickable so the tap does not also count as an item click.
     */
    public BaseViewHolder addOnClickListener(@IdRes int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
            View view = getView(id);
            if (view != null) {
                view.setClickable(true);
            }
        }
        return this;
    }

    /** The ids registered with {@link #addOnClickListener(int...)}. */
    public Set<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }
}

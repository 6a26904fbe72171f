/*
 * Binds the area list that the owning screen fills and refreshes to rows of the area item layout,
 * one name per row. The adapter keeps the list object it was given, so getItemCount and binding
 * always read its current contents. A row tap looks up the entry at the row's position at the
 * moment of the tap and passes that entry to the registered listener.
 */
package com.sellafen.app.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellafen.app.R;
import com.sellafen.app.bean.AreaBean;

import java.util.List;

/**
 * The rows of an area picker level: one area name per row. The list is the caller's own, so the
 * caller refills it and notifies this adapter. A tap hands the area to the click listener.
 */
public class ContactsListAdapter extends RecyclerView.Adapter<ContactsListAdapter.ContactsViewHolder> {

    private final LayoutInflater mInflater;
    private final List<AreaBean.ListBeanX.ListBean> mList;
    private OnContactsBeanClickListener mListener;

    public ContactsListAdapter(LayoutInflater inflater, List<AreaBean.ListBeanX.ListBean> list, Context context) {
        mInflater = inflater;
        // The same list object as the caller's field. City2Activity clears and refills it in
        // setCity, then calls notifyDataSetChanged through preOperation.
        mList = list;
    }

    /**
     * City2Activity registers the listener in initView, before its initData starts the request
     * that fills the list.
     */
    public void setOnContactsBeanClickListener(OnContactsBeanClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactsViewHolder(mInflater.inflate(R.layout.item_area_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ContactsViewHolder holder, int position) {
        // Only the name is bound here. The click handler below finds the entry again at tap time
        // rather than capturing this position.
        holder.name.setText(mList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row can move after it is bound, so its current adapter position is read when
                // the tap happens. NO_POSITION means the row is leaving or the data changed
                // without a new layout pass, and such a tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mListener.onContactsBeanClicked(mList.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnContactsBeanClickListener {
        void onContactsBeanClicked(AreaBean.ListBeanX.ListBean bean);
    }

    static class ContactsViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ContactsViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_area_name);
        }
    }
}

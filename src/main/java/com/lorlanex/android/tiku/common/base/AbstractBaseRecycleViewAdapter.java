/*
 * Base for recycler adapters over a list the adapter owns. setData copies the given items and
 * redraws every row, while getItem and getItemCount read that copy. Subclasses supply the view
 * holders.
 */
package com.lorlanex.android.tiku.common.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items that the screen sets.
 */
public abstract class AbstractBaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    /**
     * Holds copied references, so later changes to the caller's list do not affect the rows shown.
     */
    protected final List<T> data = new ArrayList<>();

    public AbstractBaseRecycleViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<? extends T> list) {
        data.clear();
        // A null list just leaves the adapter empty.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Throws for a position outside the current data.
     */
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

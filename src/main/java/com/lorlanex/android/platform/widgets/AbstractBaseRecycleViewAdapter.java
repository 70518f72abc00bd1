package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items; subclasses create and bind the views.
 */
public abstract class AbstractBaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context mContext;
    /**
     * Starts empty so getItemCount works before setData.
     */
    protected List<T> mDatas = new ArrayList<>();

    public AbstractBaseRecycleViewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list, not a copy. Calling notifyDataSetChanged afterwards redraws the
     * rows.
     */
    public void setData(List<T> datas) {
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}

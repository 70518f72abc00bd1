package com.lorlanex.android.platform.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a sectioned page; bind gets the row's model.
 */
public abstract class SectionViewHolder extends RecyclerView.ViewHolder {

    public SectionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * itemModel is untyped. Each subclass decides which model it accepts.
     */
    public abstract void bind(Object itemModel);
}

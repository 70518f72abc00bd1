/*
 * Holds the tag data and creates one view per item for a TagFlowLayout; getCount treats a null
 * list as empty.
 */
package com.lorlanex.android.platform.widgets.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The tags a {@link TagFlowLayout} shows: one view per item.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * TagFlowLayout attaches a click listener only to enabled tags, and by default no tag is
     * enabled.
     */
    public boolean isEnabled(int position) {
        return false;
    }
}

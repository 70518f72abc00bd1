/*
 * Binds the home_item_entrance_exam layout: inflate() builds the view tree and looks up the
 * marquee view once, so callers reach it through marqueeView and the root through getRoot().
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.android.tiku.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * View binding of home_item_entrance_exam.xml.
 */
public final class HomeItemEntranceExamBinding {

    private final View rootView;
    public final MarqueeView<CharSequence> marqueeView;

    /**
     * The cast to the generic MarqueeView<CharSequence> cannot be checked at runtime, hence the
     * suppression.
     */
    @SuppressWarnings("unchecked")
    private HomeItemEntranceExamBinding(View rootView) {
        this.rootView = rootView;
        this.marqueeView = (MarqueeView<CharSequence>) rootView.findViewById(R.id.marquee_view);
    }

    public View getRoot() {
        return rootView;
    }

    public static HomeItemEntranceExamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params while the inflated
        // root is what gets kept; parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.home_item_entrance_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HomeItemEntranceExamBinding(root);
    }
}

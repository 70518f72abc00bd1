/*
 * Binding for the layout_guide_home_exam_group_weekly layout: inflate() builds a view tree
 * attached to nothing and getRoot() returns its ConstraintLayout root; no child views are looked
 * up or stored.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.tiku.R;

/**
 * View binding of layout_guide_home_exam_group_weekly.xml.
 */
public final class LayoutGuideHomeExamGroupWeeklyBinding {

    private final ConstraintLayout rootView;

    private LayoutGuideHomeExamGroupWeeklyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutGuideHomeExamGroupWeeklyBinding inflate(LayoutInflater inflater) {
        // Inflating against a null parent drops the root's layout_ attributes, and the cast only
        // succeeds when the layout's root element is a ConstraintLayout.
        return new LayoutGuideHomeExamGroupWeeklyBinding(
                (ConstraintLayout) inflater.inflate(R.layout.layout_guide_home_exam_group_weekly, null, false));
    }
}

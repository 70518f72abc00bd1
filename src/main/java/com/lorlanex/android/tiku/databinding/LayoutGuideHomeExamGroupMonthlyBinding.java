/*
 * Binding for the layout_guide_home_exam_group_monthly layout: inflate() creates a view tree with
 * no parent and getRoot() returns its ConstraintLayout root; it keeps no references to child
 * views.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.tiku.R;

/**
 * View binding of layout_guide_home_exam_group_monthly.xml.
 */
public final class LayoutGuideHomeExamGroupMonthlyBinding {

    private final ConstraintLayout rootView;

    private LayoutGuideHomeExamGroupMonthlyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutGuideHomeExamGroupMonthlyBinding inflate(LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes from the XML are not turned into layout
        // params, and the cast fails unless the root is a ConstraintLayout.
        return new LayoutGuideHomeExamGroupMonthlyBinding(
                (ConstraintLayout) inflater.inflate(R.layout.layout_guide_home_exam_group_monthly, null, false));
    }
}

/*
 * Binding for the layout_guide_home_exam_group_mock layout: inflate() builds an unattached view
 * tree and getRoot() returns the ConstraintLayout at its root; it holds no child views.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.tiku.R;

/**
 * View binding of layout_guide_home_exam_group_mock.xml.
 */
public final class LayoutGuideHomeExamGroupMockBinding {

    private final ConstraintLayout rootView;

    private LayoutGuideHomeExamGroupMockBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutGuideHomeExamGroupMockBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no layout params, and the cast
        // requires the layout's root to be a ConstraintLayout.
        return new LayoutGuideHomeExamGroupMockBinding(
                (ConstraintLayout) inflater.inflate(R.layout.layout_guide_home_exam_group_mock, null, false));
    }
}

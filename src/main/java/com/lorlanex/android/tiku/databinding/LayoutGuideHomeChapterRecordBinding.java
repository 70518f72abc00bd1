/*
 * Binding for the layout_guide_home_chapter_record layout: inflate() builds a detached view tree
 * and getRoot() returns its ConstraintLayout root; no child views are looked up.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.tiku.R;

/**
 * View binding of layout_guide_home_chapter_record.xml.
 */
public final class LayoutGuideHomeChapterRecordBinding {

    private final ConstraintLayout rootView;

    private LayoutGuideHomeChapterRecordBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutGuideHomeChapterRecordBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes from the XML get no layout params, and
        // the cast fails unless the root is a ConstraintLayout.
        return new LayoutGuideHomeChapterRecordBinding(
                (ConstraintLayout) inflater.inflate(R.layout.layout_guide_home_chapter_record, null, false));
    }
}

/*
 * Binding for the layout_guide_home_day_exercise layout: inflate() creates a view tree attached to
 * nothing, and getRoot() hands back its ConstraintLayout root; no child references are kept.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.tiku.R;

/**
 * View binding of layout_guide_home_day_exercise.xml.
 */
public final class LayoutGuideHomeDayExerciseBinding {

    private final ConstraintLayout rootView;

    private LayoutGuideHomeDayExerciseBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutGuideHomeDayExerciseBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent leaves the root's layout_ attributes unapplied, and the cast
        // throws if the layout's root is not a ConstraintLayout.
        return new LayoutGuideHomeDayExerciseBinding(
                (ConstraintLayout) inflater.inflate(R.layout.layout_guide_home_day_exercise, null, false));
    }
}

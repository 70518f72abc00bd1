package com.lorlanex.android.tiku.ui.home.index.model;

/**
 * The home page's entrance row: whether it invites the user to the entrance assessment.
 */
public class HomeEntranceExamModel {

    /**
     * True invites the user to the entrance assessment. HomeActivity passes true until it has been
     * entered once.
     */
    public final boolean showAssessment;

    public HomeEntranceExamModel(boolean showAssessment) {
        this.showAssessment = showAssessment;
    }
}

package com.lorlanex.android.tiku.ui.selectcategory;

import com.lorlanex.android.tiku.storage.bean.Categories;

/** Told which exam the user picked in an exam list. */
public interface OnSelectExamListener {
    /**
     * Called from a row click, with the exam of that row.
     */
    void onSelectExam(Categories categories);
}

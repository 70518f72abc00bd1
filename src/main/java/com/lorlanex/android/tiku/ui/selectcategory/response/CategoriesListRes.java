/*
 * A BaseRes response whose data field holds the exam groups, each with its title and its exams.
 */
package com.lorlanex.android.tiku.ui.selectcategory.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory;

import java.util.List;

public class CategoriesListRes extends BaseRes {
    public List<GroupCategory> data;
}

package com.lorlanex.android.tiku.ui.selectcategory.model;

import com.lorlanex.android.tiku.storage.bean.Categories;

import java.util.List;

/**
 * A group of exams under one title, as the exam list shows them.
 */
public class GroupCategory {

    public String name;
    /**
     * Iterated without a null check by the adapters and the presenter, so it must not be null.
     */
    public List<Categories> category_list;
}

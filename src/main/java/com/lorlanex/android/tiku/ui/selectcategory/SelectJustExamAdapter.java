/*
 * Binds a flat list of exams, one inflated item_select_exam TextView per row, taken from the items
 * held by AbstractBaseRecycleViewAdapter. Tapping a row passes its Categories to the listener.
 */
package com.lorlanex.android.tiku.ui.selectcategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

/**
 * One row per exam; when the intended exam is being changed, the current one is marked.
 */
public class SelectJustExamAdapter extends AbstractBaseRecycleViewAdapter<Categories> {

    private final boolean changeIntentExam;
    private final OnSelectExamListener listener;

    public SelectJustExamAdapter(Context context, boolean changeIntentExam, OnSelectExamListener listener) {
        super(context);
        this.changeIntentExam = changeIntentExam;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_select_exam, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Categories categories = getItem(position);
        TextView name = (TextView) holder.itemView;
        name.setText(categories.getName());
        // The stored second category is a string, so the int id is turned into a string before the
        // comparison. It is read from EduPrefStore on each bind, so a saved change shows on the
        // next rebind. For example, id 12 is marked against a stored "12" only when
        // changeIntentExam is true; when it is false, no row is marked.
        name.setSelected(changeIntentExam && String.valueOf(categories.getId())
                .equals(EduPrefStore.getInstance().getSecondCategory(context)));
        name.setOnClickListener(v -> listener.onSelectExam(categories));
    }
}

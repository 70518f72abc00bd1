/*
 * Renders exam groups in a RecyclerView, one vertical LinearLayout card per GroupCategory, built
 * in code rather than from a layout. Binding a card fills it with a title TextView and one
 * inflated item_select_exam row per exam. A row whose id equals selectedId is marked selected, and
 * tapping a row hands its Categories to the listener.
 */
package com.lorlanex.android.tiku.ui.selectcategory;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory;

import java.util.List;

/**
 * One card per group: its title, then its exams; the exam already chosen is marked.
 */
public class SelectExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<GroupCategory> groups;
    private final OnSelectExamListener listener;
    /**
     * Id of the exam shown as already chosen; fixed for the life of the adapter.
     */
    private final int selectedId;

    public SelectExamAdapter(List<GroupCategory> groups, OnSelectExamListener listener, int selectedId) {
        this.groups = groups;
        this.listener = listener;
        this.selectedId = selectedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(card) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupCategory group = groups.get(position);
        LinearLayout card = (LinearLayout) holder.itemView;
        // A recycled card still holds the previous group's rows, so clearing it first keeps old
        // and new exams from stacking up in one card.
        card.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(card.getContext());
        TextView title = new TextView(card.getContext());
        title.setText(group.name);
        card.addView(title);
        for (Categories categories : group.category_list) {
            TextView name = (TextView) inflater.inflate(R.layout.item_select_exam, card, false);
            name.setText(categories.getName());
            // This is an int comparison, so a selectedId that matches no exam leaves every row
            // unmarked.
            name.setSelected(categories.getId() == selectedId);
            name.setOnClickListener(v -> listener.onSelectExam(categories));
            card.addView(name);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}

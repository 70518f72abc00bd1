/*
 * Recycler adapter over one TenThousandExamModel. Row 0 is a bare TextView holding the event name,
 * and each later row binds one mock subject. A subject row's action label and click depend on
 * apply_status (1 means applied) and on a status worked out from the current time. Clicks go to
 * the EventListener given to setEventListener. setData only swaps the model, so the caller must
 * trigger the refresh.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.TenThousandExamModel;

/**
 * The mock exam list: the event's name first (view type 1), then one row per subject (type 2)
 * with sign-up or entry to the paper, and the subject's course to buy.
 */
public class TanThousandSimExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface EventListener {
        void onEnterExam(TenThousandExamModel.MockExam mockExam);

        /**
         * examId is the event's id (model.id), not the subject's.
         */
        void onApply(long examId, TenThousandExamModel.MockExam mockExam);

        /**
         * status is the value computed at bind time, not at click time.
         */
        void onBuyCourse(TenThousandExamModel.MockExam mockExam, int status);
    }

    private final Context context;
    private TenThousandExamModel model;
    private EventListener eventListener;

    public TanThousandSimExamAdapter(Context context) {
        this.context = context;
    }

    /**
     * The click lambdas read this field when tapped, so it must be set before any row is tapped.
     */
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Replaces the model without notifying; call notifyDataSetChanged afterwards.
     */
    public void setData(TenThousandExamModel model) {
        this.model = model;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header (type 1); every other row is a subject (type 2).
        return position == 0 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // With no model there are no rows; otherwise the header plus one row per subject, so 3
        // subjects give 4 rows.
        return model == null ? 0 : model.mock_subject_list.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header is a TextView created in code, which is why binding can cast itemView
        // straight to TextView.
        View view = viewType == 1 ? new TextView(context)
                : LayoutInflater.from(context).inflate(R.layout.item_ten_thousand_exam, parent, false);
        // An empty anonymous holder is enough because binding looks up child views by id each
        // time.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((TextView) holder.itemView).setText(model.name);
            return;
        }
        // Subtracting one skips the header, so position 1 binds subject 0.
        TenThousandExamModel.MockExam exam = model.mock_subject_list.get(position - 1);
        // Computed once per bind, so a row's label stays the same until the row is bound again.
        int status = exam.status(System.currentTimeMillis());
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_exam_name)).setText(exam.name);
        TextView action = item.findViewById(R.id.tv_exam_action);
        // Not applied: status 2 shows 已结束 with no click; any other status shows 报名 and calls
        // onApply.
        if (exam.apply_status != 1) {
            action.setText(status == 2 ? "已结束" : "报名");
            // Setting null clears a listener left over from a recycled row.
            action.setOnClickListener(status == 2 ? null : v -> eventListener.onApply(model.id, exam));
        } else {
            // Applied: status 0 shows 已报名, 1 shows 进入考试 and is the only clickable case, and any
            // other value shows 已结束.
            action.setText(status == 0 ? "已报名" : status == 1 ? "进入考试" : "已结束");
            action.setOnClickListener(status == 1 ? v -> eventListener.onEnterExam(exam) : null);
        }
        View buy = item.findViewById(R.id.tv_buy_course);
        // The buy link shows only for a positive course_id.
        buy.setVisibility(exam.course_id > 0 ? View.VISIBLE : View.GONE);
        // The listener is set even when the link is hidden, and it passes the status from this
        // bind.
        buy.setOnClickListener(v -> eventListener.onBuyCourse(exam, status));
    }
}

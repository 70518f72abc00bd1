/*
 * A centered layout holding a single title TextView. The Builder creates the view and sets the
 * title, and setSelected toggles fake bold on the title's paint.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab of one course schedule: its title, bold while selected.
 */
public class CourseScheduleTabView extends LinearLayout {

    private final TextView titleView;

    public CourseScheduleTabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        addView(titleView);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Fake bold changes only the paint, not the typeface, so invalidate is needed to redraw
        // the text with the new weight.
        titleView.getPaint().setFakeBoldText(selected);
        titleView.invalidate();
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public static class Builder {
        private final Context context;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CourseScheduleTabView build() {
            CourseScheduleTabView view = new CourseScheduleTabView(context);
            // A null title leaves the text empty, since TextView shows null as empty text.
            view.titleView.setText(title);
            return view;
        }
    }
}

/*
 * Wraps an inflated lesson row and looks up its seven child views by id once, in the constructor.
 * Callers then read fields instead of calling findViewById again.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;

/**
 * View binding of goods_detail_course_schedule_item_lesson.xml.
 */
public final class GoodsDetailCourseScheduleItemLessonBinding {

    /**
     * The view bind was given, which getRoot returns unchanged.
     */
    private final View rootView;
    public final ImageView ivType;
    public final TextView tvType;
    public final TextView tvDescription;
    public final View divider;
    public final TextView freeTag;
    public final TextView tvIndex;
    public final TextView tvName;

    private GoodsDetailCourseScheduleItemLessonBinding(View rootView) {
        this.rootView = rootView;
        this.ivType = rootView.findViewById(R.id.iv_type);
        this.tvType = rootView.findViewById(R.id.tv_type);
        this.tvDescription = rootView.findViewById(R.id.tv_description);
        this.divider = rootView.findViewById(R.id.divider);
        this.freeTag = rootView.findViewById(R.id.free_tag);
        this.tvIndex = rootView.findViewById(R.id.tv_index);
        this.tvName = rootView.findViewById(R.id.tv_name);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Does no checks. Any id missing from rootView leaves its field null, and a null rootView
     * throws on the first lookup.
     */
    public static GoodsDetailCourseScheduleItemLessonBinding bind(View rootView) {
        return new GoodsDetailCourseScheduleItemLessonBinding(rootView);
    }
}

/*
 * Wraps an inflated stage group row and caches its name text and arrow image, found by id once
 * when bind runs. It uses the same ids as the stage row binding.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;

/**
 * View binding of goods_detail_course_schedule_item_stage_group.xml.
 */
public final class GoodsDetailCourseScheduleItemStageGroupBinding {

    private final View rootView;
    public final TextView tvName;
    public final ImageView ivArrow;

    private GoodsDetailCourseScheduleItemStageGroupBinding(View rootView) {
        this.rootView = rootView;
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.ivArrow = rootView.findViewById(R.id.iv_arrow);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * An id missing from rootView leaves the matching field null.
     */
    public static GoodsDetailCourseScheduleItemStageGroupBinding bind(View rootView) {
        return new GoodsDetailCourseScheduleItemStageGroupBinding(rootView);
    }
}

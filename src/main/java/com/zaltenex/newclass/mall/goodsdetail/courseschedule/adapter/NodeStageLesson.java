/*
 * Holds one schedule lesson as a leaf of the course schedule tree. Callers set the category id,
 * the lesson's 1-based position in its stage, an optional label and a click listener after
 * construction.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velrono.data.courseschedule.entity.ScheduleLesson;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 阶段子课程数据
 */
public class NodeStageLesson extends AbstractBaseNode {

    /**
     * Item type 3 picks the lesson layout; lessons are leaves, so getChildNode always returns null.
     */
    public static final int TYPE_LESSON = 3;

    /**
     * Both stay 0 until their setters are called. buildNodeTree sets the index to the lesson's
     * position in its stage plus one.
     */
    private int categoryId;
    private int index;

    private ScheduleLesson lesson;

    private String label;

    public NodeStageLesson(ScheduleLesson lesson) {
        this.lesson = lesson;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    /**
     * It is public and also reachable through the getter and setter. It stays null until
     * setClickListener is called.
     */
    public NodeItemClickListener clickListener;

    public NodeItemClickListener getClickListener() {
        return clickListener;
    }

    public ScheduleLesson getLesson() {
        return lesson;
    }

    public String getLessonName() {
        // Returns an empty string rather than null when no lesson is set.
        return lesson != null ? lesson.getName() : "";
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setLesson(ScheduleLesson lesson) {
        this.lesson = lesson;
    }

    public void setClickListener(NodeItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public int getItemType() {
        return TYPE_LESSON;
    }
}

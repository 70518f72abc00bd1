/*
 * A list node for one stage. It holds the stage detail that NodeProviderScheduleStage draws and
 * the child nodes shown when it is expanded. It reports ITEM_TYPE_STAGE, so the adapter routes it
 * to that provider.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velrono.data.courseschedule.entity.StageDetailInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NodeStage extends AbstractBaseNode {

    public static final int ITEM_TYPE_STAGE = 2;

    private List<BaseNode> children;
    private StageDetailInfo detail;

    public NodeStage(List<BaseNode> children, StageDetailInfo detail) {
        this.children = children;
        this.detail = detail;
        // Starts collapsed, so the arrow first binds at 180 degrees and the children stay hidden
        // until the row is tapped.
        setExpanded(false);
    }

    public void setDetail(StageDetailInfo detail) {
        this.detail = detail;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the stored list itself. The adapter reads it to insert or remove the children on
        // expand and collapse.
        return children;
    }

    public StageDetailInfo getDetail() {
        return detail;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_STAGE;
    }
}

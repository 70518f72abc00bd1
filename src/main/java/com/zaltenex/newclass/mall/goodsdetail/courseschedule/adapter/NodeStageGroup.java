/*
 * Wraps one stage group as a collapsible node of the course schedule tree. It holds the group info
 * and its stage child nodes, and reports item type 1 so the adapter can pick the group layout.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velrono.data.courseschedule.entity.StageGroupInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 阶段分组数据
 */
public class NodeStageGroup extends AbstractBaseNode {

    public static final int TYPE_GROUP = 1;

    private List<BaseNode> childNodes;

    private StageGroupInfo stageGroup;

    public NodeStageGroup(List<BaseNode> childNodes, StageGroupInfo stageGroup) {
        this.childNodes = childNodes;
        this.stageGroup = stageGroup;
        // Every group starts collapsed here. buildNodeTree expands it right after construction.
        setExpanded(false);
    }

    public void setStageGroup(StageGroupInfo stageGroup) {
        this.stageGroup = stageGroup;
    }

    @Nullable
    public List<BaseNode> getChildNode() {
        return childNodes;
    }

    public StageGroupInfo getStageGroup() {
        return stageGroup;
    }

    @Override
    public int getItemType() {
        return TYPE_GROUP;
    }
}

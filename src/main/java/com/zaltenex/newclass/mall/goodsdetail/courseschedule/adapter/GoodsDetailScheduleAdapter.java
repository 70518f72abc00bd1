/*
 * An expandable list adapter with three row providers: stage groups, stages and lessons.
 * getItemType casts each node to AbstractBaseNode and uses its type to pick the provider whose
 * getItemViewType matches. So every node given to this adapter must extend that class.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoodsDetailScheduleAdapter extends BaseNodeAdapter {

    public GoodsDetailScheduleAdapter() {
        addNodeProvider(new NodeProviderScheduleStageGroup());
        addNodeProvider(new NodeProviderScheduleStage());
        addNodeProvider(new NodeProviderStageLesson());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int position) {
        return ((AbstractBaseNode)list.get(position)).getItemType();
    }
}

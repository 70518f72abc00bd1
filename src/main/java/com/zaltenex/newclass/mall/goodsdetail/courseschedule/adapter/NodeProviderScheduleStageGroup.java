/*
 * Draws a stage group row: its name, plus an arrow that shows whether the group node is expanded.
 * As with the stage rows, the binding is created once per view holder and kept in the item view's
 * tag. A full bind sets the arrow at once. A rebind carrying payloadType animates it. Its onClick
 * is empty, so tapping a group row neither expands nor collapses it.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrono.data.courseschedule.entity.StageGroupInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.GoodsDetailCourseScheduleItemStageGroupBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NodeProviderScheduleStageGroup extends BaseNodeProvider {

    // payload sent on expand/collapse so only the arrow is animated
    private final int payloadType = 110;

    @Override
    public int getItemViewType() {
        // Group nodes must report 1 as their item type to be routed to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail_course_schedule_item_stage_group;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
        super.onViewHolderCreated(holder, viewType);
        GoodsDetailCourseScheduleItemStageGroupBinding binding = GoodsDetailCourseScheduleItemStageGroupBinding.bind(holder.itemView);
        // Bound once per holder and read back by convert and updateArrow, so no bind has to look
        // the views up again.
        holder.itemView.setTag(R.id.binding_id, binding);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode node) {
        NodeStageGroup nodeStageGroup = (NodeStageGroup) node;
        StageGroupInfo stageGroupInfo = nodeStageGroup.getStageGroup();
        GoodsDetailCourseScheduleItemStageGroupBinding binding = (GoodsDetailCourseScheduleItemStageGroupBinding) helper.itemView.getTag(R.id.binding_id);
        binding.tvName.setText(stageGroupInfo.getName());
        updateArrow(helper, node, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        // Reacts only to payloadType. An empty payload list goes to the full convert instead.
        for (Object obj : payloads) {
            if (obj instanceof Integer && (int) obj == payloadType) {
                updateArrow(helper, item, true);
            }
        }
    }

    private void updateArrow(BaseViewHolder holder, BaseNode item, boolean isAnim) {
        NodeStageGroup nodeStageGroup = (NodeStageGroup) item;
        GoodsDetailCourseScheduleItemStageGroupBinding binding = (GoodsDetailCourseScheduleItemStageGroupBinding) holder.itemView.getTag(R.id.binding_id);
        // Uses the same angles as the stage rows: 0 degrees when expanded, 180 when collapsed.
        // isAnim chooses a 200 ms decelerating turn over an immediate rotation.
        if (nodeStageGroup.isExpanded()) {
            if (isAnim) {
                ViewCompat.animate(binding.ivArrow)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0)
                        .start();
            } else {
                binding.ivArrow.setRotation(0);
            }
        } else {
            if (isAnim) {
                ViewCompat.animate(binding.ivArrow)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180)
                        .start();
            } else {
                binding.ivArrow.setRotation(180);
            }
        }
    }

    /**
     * An empty handler: a tap on a group row changes nothing.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
    }
}

/*
 * Draws a stage row and toggles it open or closed on tap. The row's binding is created once per
 * view holder and kept in the item view's tag, and each bind reuses it. A full bind sets the name
 * and snaps the arrow to the node's expanded state. A tap calls expandOrCollapse with payloadType,
 * and the adapter then rebinds this row with that payload. That rebind only turns the arrow, with
 * an animation, and leaves the rest of the row untouched.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrono.data.courseschedule.entity.StageDetailInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.GoodsDetailCourseScheduleItemStageBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NodeProviderScheduleStage extends BaseNodeProvider {

    // payload sent on expand/collapse so only the arrow is animated
    private final int payloadType = 110;

    @Override
    public int getItemViewType() {
        // Must equal the type NodeStage reports, so the adapter routes stage nodes to this
        // provider.
        return NodeStage.ITEM_TYPE_STAGE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail_course_schedule_item_stage;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
        super.onViewHolderCreated(holder, viewType);
        GoodsDetailCourseScheduleItemStageBinding binding = GoodsDetailCourseScheduleItemStageBinding.bind(holder.itemView);
        // Stored under R.id.binding_id. convert and updateArrow both read the binding back from
        // this tag.
        holder.itemView.setTag(R.id.binding_id, binding);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode node) {
        NodeStage nodeStage = (NodeStage) node;
        StageDetailInfo stage = nodeStage.getDetail();
        GoodsDetailCourseScheduleItemStageBinding binding = (GoodsDetailCourseScheduleItemStageBinding) helper.itemView.getTag(R.id.binding_id);
        binding.tvName.setText(stage.getName());
        updateArrow(helper, node, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        // Only the expand/collapse payload is handled here; other payloads leave the row as it is.
        // A rebind with no payloads goes to the other convert.
        for (Object obj : payloads) {
            if (obj instanceof Integer && (int) obj == payloadType) {
                updateArrow(helper, item, true);
            }
        }
    }

    private void updateArrow(BaseViewHolder holder, BaseNode item, boolean isAnim) {
        NodeStage nodeStage = (NodeStage) item;
        GoodsDetailCourseScheduleItemStageBinding binding = (GoodsDetailCourseScheduleItemStageBinding) holder.itemView.getTag(R.id.binding_id);
        // Expanded rows rest at 0 degrees and collapsed rows at 180. isAnim picks a 200 ms
        // decelerating turn instead of setting the rotation at once.
        if (nodeStage.isExpanded()) {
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

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Both flags are true: animate the change and notify the parent row, passing payloadType
        // as the parent's payload. That payload is what routes the rebind to the payload convert.
        getAdapter().expandOrCollapse(position, true, true, payloadType);
    }
}

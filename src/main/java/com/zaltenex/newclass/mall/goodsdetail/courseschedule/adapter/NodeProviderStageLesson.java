/*
 * Draws a lesson row and opens playback for free video lessons. convert picks the icon, type label
 * and description from the lesson's relation type. video_ware shows its duration and, when
 * flagged, a free tag. live_lesson shows its start and end times, and test_paper shows only its
 * icon and label. onClick acts only on a video_ware lesson with free flag 1. It logs a stat event
 * and opens the trial player with the first non-empty URL in HD, MD, SD order.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrono.data.courseschedule.entity.ScheduleLesson;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.GoodsDetailCourseScheduleItemLessonBinding;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.service.AppRouter;

import org.jetbrains.annotations.NotNull;

public class NodeProviderStageLesson extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Lesson nodes must report 3 as their item type to be routed to this provider.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail_course_schedule_item_lesson;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
        super.onViewHolderCreated(holder, viewType);
        GoodsDetailCourseScheduleItemLessonBinding binding = GoodsDetailCourseScheduleItemLessonBinding.bind(holder.itemView);
        // Kept in the item view's tag, so each convert reuses it without a new lookup.
        holder.itemView.setTag(R.id.binding_id, binding);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode node) {
        NodeStageLesson nodeStageLesson = (NodeStageLesson) node;
        ScheduleLesson lesson = nodeStageLesson.getLesson();
        GoodsDetailCourseScheduleItemLessonBinding binding = (GoodsDetailCourseScheduleItemLessonBinding) helper.itemView.getTag(R.id.binding_id);
        // Visibilities are reset first because holders are recycled. Each branch then turns on
        // only what it needs, so a row that showed a video earlier doesn't keep its duration,
        // divider or free tag.
        binding.ivType.setVisibility(View.VISIBLE);
        binding.tvDescription.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        binding.freeTag.setVisibility(View.GONE);
        if (lesson.getRelationType() != null) {
            if (lesson.getRelationType().equals("video_ware")) {
                binding.ivType.setImageResource(R.mipmap.goods_detail_course_schedule_icon_record_lesson);
                // The duration is multiplied by 1000L before formatting, which makes the product a
                // long. For example, 90 becomes 90000L.
                String duration = "时长：" + TimeUtils.formatDuration(lesson.getDuration() * 1000L);
                binding.tvType.setText("视频");
                binding.tvDescription.setText(duration);
                binding.tvDescription.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                // The free tag shows only for video lessons flagged 1. Every other branch leaves
                // it hidden from the reset above.
                if (lesson.getFreeStudyFlag() == 1){
                    binding.freeTag.setVisibility(View.VISIBLE);
                }
            } else if (lesson.getRelationType().equals("live_lesson")) {
                binding.ivType.setImageResource(R.mipmap.goods_detail_course_schedule_icon_live);
                binding.tvType.setText("直播");
                String subText = "";
                // With no live detail, the description is the empty string but is still made
                // visible along with its divider.
                if(lesson.getLiveDetail() != null) {
                    subText = TimeUtils.formatStartTime(lesson.getLiveDetail().getStartTime())
                            + "-" + TimeUtils.formatEndTime(lesson.getLiveDetail().getEndTime());
                }
                binding.tvDescription.setText(subText);
                binding.tvDescription.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
            } else if (lesson.getRelationType().equals("test_paper")) {
                binding.ivType.setImageResource(R.mipmap.goods_detail_course_schedule_icon_paper);
                binding.tvType.setText("试卷");
            } else {
                binding.ivType.setVisibility(View.INVISIBLE);
                binding.tvType.setText("");
            }
        } else {
            // A null relation type hides the icon as INVISIBLE, keeping its space.
            binding.ivType.setVisibility(View.INVISIBLE);
        }

        // The node's index goes through leftPadZero with width 2 before it is shown.
        String lessonNum = StringUtils.leftPadZero(nodeStageLesson.getIndex(), 2);
        binding.tvIndex.setText(lessonNum);
        binding.tvName.setText(lesson.getName());

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        NodeStageLesson nodeStageLesson = (NodeStageLesson) data;
        ScheduleLesson lesson = nodeStageLesson.getLesson();
        // only free video lessons can be played from the goods detail page
        if (lesson.getRelationType() != null) {
            // Both the type check and free flag 1 must pass. A tap on any other lesson does
            // nothing.
            if(lesson.getRelationType().equals("video_ware") && lesson.getFreeStudyFlag() == 1) {
                // The same lesson name, category id and label are passed twice: first with the
                // product id, then with the lesson id.
                StatAgent.onDemoCourse(view.getContext(), lesson.getHqProductId(), lesson.getName(), nodeStageLesson.getCategoryId(), nodeStageLesson.getLabel(),
                        lesson.getHqLessonId(), lesson.getName(), nodeStageLesson.getCategoryId(), nodeStageLesson.getLabel());
                // Picks the URL by falling through: HD if non-empty, else MD if non-empty, else SD
                // as it is. For example, an empty HD and a non-empty MD play MD.
                String playUrl = !TextUtils.isEmpty(lesson.getHdUrl()) ? lesson.getHdUrl() : !TextUtils.isEmpty(lesson.getMdUrl()) ? lesson.getMdUrl() : lesson.getSdUrl();
                AppRouter.openTrialVideoPlay(view.getContext(), playUrl, lesson.getName(), lesson.getHqLessonId(), lesson.getHqProductId(), 0L);
            }
        }
    }
}

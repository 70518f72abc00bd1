/*
 * Shows a course schedule as an expandable vertical list, and converts schedule data into the node
 * tree its adapter expects. Each constructor runs initView, which creates the adapter and a
 * vertical linear layout manager and turns off nested scrolling. buildNodeTree is static, so
 * callers build the nodes from a CourseScheduleInfo first. They then pass the result to setData,
 * which hands it to the adapter.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.velrono.data.courseschedule.entity.ScheduleLesson;
import com.velrono.data.courseschedule.entity.StageDetailInfo;
import com.velrono.data.courseschedule.entity.StageGroupInfo;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.GoodsDetailScheduleAdapter;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeStage;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeStageGroup;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.NodeStageLesson;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情课程表列表视图
 */
public class GoodsDetailScheduleListView extends RecyclerView {

    /**
     * Every constructor creates this in initView, so it is non-null once construction finishes.
     */
    private GoodsDetailScheduleAdapter adapter;

    public GoodsDetailScheduleListView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GoodsDetailScheduleListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GoodsDetailScheduleListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        adapter = new GoodsDetailScheduleAdapter();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        setAdapter(adapter);
        // With nested scrolling disabled, this RecyclerView takes no part in nested scrolling with
        // a scrolling parent.
        setNestedScrollingEnabled(false);
    }

    /**
     * 将课程表数据转换为节点树，并默认展开第一个有子节点的节点；没有阶段分组时返回null
     */
    public static List<BaseNode> buildNodeTree(CourseScheduleInfo schedule) {
        // schedule must be non-null, since it is read without a check. Example: group A has
        // isGroup 0 and stages S1 (3 lessons) and S2 (none). Group B has isGroup 1 and stage S3 (2
        // lessons). The result is [A{S1{1,2,3}, S2}, S3{1,2}], where A and S1 end expanded and S3
        // stays collapsed.
        List<BaseNode> nodes = null;
        if (schedule.getStageGroups() != null && schedule.getStageGroups().size() > 0) {
            nodes = new ArrayList<>();
            for (int i = 0; i < schedule.getStageGroups().size(); i++) {
                StageGroupInfo stageGroup = schedule.getStageGroups().get(i);
                // isGroup 0 keeps the group as its own top-level node, with its stages as
                // children. Any other value drops the group node and adds its stages straight to
                // the top level.
                if(stageGroup.getIsGroup() == 0){
                    List<BaseNode> stageNodes = new ArrayList<>();
                    if(stageGroup.getStages() != null && stageGroup.getStages().size() > 0){
                        NodeStage stage;
                        for(int k = 0; k < stageGroup.getStages().size();k++){
                            //这个是指一个阶段里面的的具体内容
                            StageDetailInfo stageDetailInfo = stageGroup.getStages().get(k);
                            // A stage with a null or empty lesson list gets null children rather
                            // than an empty list, so the expansion pass below skips it.
                            if(stageDetailInfo.getLessons() != null && stageDetailInfo.getLessons().size() > 0){
                                List<BaseNode> lessonNodes =  new ArrayList<>(stageDetailInfo.getLessons().size());
                                for(int m = 0 ; m <stageDetailInfo.getLessons().size();m++){
                                    ScheduleLesson lesson = stageDetailInfo.getLessons().get(m);
                                    NodeStageLesson nodeStageLesson = new NodeStageLesson(lesson);
                                    // Every lesson carries the schedule's category id.
                                    nodeStageLesson.setCategoryId(schedule.getCategoryId());
                                    int nodeIndex = m + 1;
                                    nodeStageLesson.setIndex(nodeIndex);
                                    lessonNodes.add(nodeStageLesson);
                                }
                                stage = new NodeStage(lessonNodes, stageDetailInfo);
                            }else
                                stage = new NodeStage(null, stageDetailInfo);
                            stage.setExpanded(false);
                            stageNodes.add(stage);
                        }
                    }
                    // A group with no stages still becomes a node, with an empty child list.
                    NodeStageGroup stageGroupNode = new NodeStageGroup(stageNodes, stageGroup);
                    // This overrides the collapsed state set by the NodeStageGroup constructor, so
                    // every isGroup 0 group shows open.
                    stageGroupNode.setExpanded(true);
                    nodes.add(stageGroupNode);
                }else{
                    if(stageGroup.getStages() != null && stageGroup.getStages().size() > 0){
                        for(int k = 0; k < stageGroup.getStages().size();k++){
                            //这个是指一个阶段里面的的具体内容
                            StageDetailInfo stageDetailInfo = stageGroup.getStages().get(k);
                            NodeStage stage;
                            if(stageDetailInfo.getLessons() != null && stageDetailInfo.getLessons().size() > 0){
                                List<BaseNode> lessonNodes =  new ArrayList<>(stageDetailInfo.getLessons().size());
                                for(int m = 0 ; m <stageDetailInfo.getLessons().size();m++){
                                    ScheduleLesson scheduleLesson = stageDetailInfo.getLessons().get(m);
                                    NodeStageLesson nodeStageLesson = new NodeStageLesson(scheduleLesson);
                                    nodeStageLesson.setCategoryId(schedule.getCategoryId());
                                    //课程序号从1开始
                                    int nodeIndex = m + 1;
                                    nodeStageLesson.setIndex(nodeIndex);
                                    lessonNodes.add(nodeStageLesson);
                                }
                                stage = new NodeStage(lessonNodes, stageDetailInfo);
                            }else
                                stage = new NodeStage(null, stageDetailInfo);
                            //设置默认是否显示展开的
                            stage.setExpanded(false);
                            nodes.add(stage);
                        }
                    }
                }
            }
            // Only the first top-level node with children is expanded. The break ends the loop, so
            // later nodes keep the collapsed state set above. The casts assume each top-level node
            // and its first child are BaseExpandNode instances.
            if (nodes.size() > 0) {
                for (BaseNode node : nodes) {
                    //展开第一个有子节点的节点及其第一个子节点
                    if (node.getChildNode() != null && node.getChildNode().size() > 0) {
                        BaseExpandNode expandNode = (BaseExpandNode) node;
                        expandNode.setExpanded(true);
                        // For a group the first child is a stage; for a top-level stage it is a
                        // lesson. Example: if group A had no stages, A would be skipped and S3
                        // expanded, while its first lesson would be left as is.
                        BaseNode baseNode = node.getChildNode().get(0);

                        BaseExpandNode firstExpNode = (BaseExpandNode) baseNode;
                        // A lesson returns null from getChildNode, so only a stage child is
                        // expanded here.
                        if(baseNode.getChildNode() != null)
                            firstExpNode.setExpanded(true);
                        break;
                    }
                }
            }
        }
        // Returns null when the schedule has no stage groups. Otherwise it returns a list, which
        // is empty when every group has a non-zero isGroup and no stages.
        return nodes;
    }

    public void setData(List<BaseNode> scheduleList) {
        // adapter is always set after construction. The list passed in goes straight to the
        // adapter's setList, replacing what the adapter held.
        if(adapter != null)
            adapter.setList(scheduleList);
    }
}

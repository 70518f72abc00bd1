/*
 * Holds one sub-task item. Gson @SerializedName annotations map some JSON keys onto fields, and
 * every other field is matched by its Java name. getCSProSelfTskItemBeanFromReviewListItemBean
 * builds an item from a CSProReviewListItemBean, and geStudyPlanDetail turns an item into a
 * CSProStudyPlanDetailRes.StudyPlanDetail with a newly built CSProResourceLiveInfo. Predicates
 * such as isPaperType and isVideoType read the objType and resourceType codes. getResourceId and
 * getResourceName fall back to objId and objName, and brotherIndex and brotherSize place the item
 * among its siblings for isInMiddle.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 子任务
 */

public class CSProSelfTskItemBean {
    private long objId;                 // 资源Id(专题或者试卷的Id)
    /**
     * The predicates below read these objType codes: 1 for isKnowLedgeType, 2 for isPaperType, and
     * 3 together with resourceType 8 for isLiveType.
     */
    private int objType;                // 专题或者试卷
    private int resourceType;           // 资源类型：1、视频   2、资料

    /**
     * canRevise is set only through setCanRevise or JSON, because the factory below copies revise
     * but not canRevise.
     */
    private boolean canRevise;
    private boolean revise;
    /**
     * sid, topid, playbackResIds, liveLessonId and liveClsId are carried into the
     * CSProResourceLiveInfo that geStudyPlanDetail builds. The factory fills all of them except
     * liveClsId from the review item's live info.
     */
    private long sid;
    private long topid;
    private String playbackResIds;      //直播回放id
    private int liveClsId;
    private int liveLessonId;
    /**
     * geStudyPlanDetail copies this id into the live info, but the factory does not fill it, so an
     * item built from a review item carries 0 here.
     */
    private int fileResourceId;         // 资料id
    private String fileResourceName;
    private String fileResourceUrl;
    private long fileResourceSize;

    private String cname;              // 试卷/视频的标题
    private String objName;            // 资源名称
    private String title;

    /**
     * The annotation names the same key as the field, so the JSON mapping for estimateTime
     * survives a rename of the Java field. The factory fills it from the review item's getLength.
     */
    @SerializedName("estimateTime")
    private long estimateTime;          // 预估学习时间
    private long studyLength;

    /**
     * Copies the ids, names, question list, path, last study time, mastery text and revise flag
     * from the review item, and copies its length into estimateTime. Live fields are copied only
     * when getResourceLive is non-null; otherwise sid, topid, playbackResIds and the lesson ids
     * keep their defaults of 0 or null. Fields with no source here, such as beginTime, endTime and
     * liveClsId, also stay at their defaults.
     */
    public static CSProSelfTskItemBean getCSProSelfTskItemBeanFromReviewListItemBean(CSProReviewListItemBean itemBean) {
        CSProSelfTskItemBean selfTskItemBean = new CSProSelfTskItemBean();
        selfTskItemBean.resourceId = itemBean.getResourceId();
        selfTskItemBean.resourceType = itemBean.getResourceType();
        selfTskItemBean.objId = itemBean.getObjId();
        selfTskItemBean.objType = itemBean.getObjType();
        selfTskItemBean.objName = itemBean.getObjName();
        selfTskItemBean.quesitonIds = itemBean.getQuestionList();
        selfTskItemBean.pathId = itemBean.getPathId();
        selfTskItemBean.lastStudyTime = itemBean.getLastStudyTime();
        selfTskItemBean.masteryRateStr = itemBean.getMasteryRateStr();
        selfTskItemBean.setRevise(itemBean.isRevise());
        selfTskItemBean.setEstimateTime(itemBean.getLength());

        CSProResourceLiveInfo resourceLiveInfo = itemBean.getResourceLive();
        if (resourceLiveInfo != null) {
            selfTskItemBean.sid = resourceLiveInfo.getSid();
            selfTskItemBean.topid = resourceLiveInfo.getTopid();
            selfTskItemBean.playbackResIds = resourceLiveInfo.getPlaybackResIds();
            selfTskItemBean.liveLessonId = resourceLiveInfo.getLiveLessonId();
            // The value is narrowed to int, so a lesson id outside the int range does not survive
            // the cast.
            selfTskItemBean.lastLessonId = (int) resourceLiveInfo.getLastLessonId();
        }
        return selfTskItemBean;
    }

    /**
     * Passes objId rather than getResourceId, so a resourceId that has been set does not reach the
     * detail. The CSProResourceLiveInfo is always created, even when every live field is still 0
     * or null, so the detail built here never has a null live info.
     */
    public CSProStudyPlanDetailRes.StudyPlanDetail geStudyPlanDetail() {
        CSProStudyPlanDetailRes.StudyPlanDetail item = new CSProStudyPlanDetailRes.StudyPlanDetail();
        item.setObjId(objId);
        item.setObjName(objName);
        item.setResourceType(resourceType);

        CSProResourceLiveInfo resourceLiveInfo = new CSProResourceLiveInfo();
        resourceLiveInfo.setStartTime(beginTime);
        resourceLiveInfo.setEndTime(endTime);
        resourceLiveInfo.setFileResourceId(fileResourceId);
        resourceLiveInfo.setLiveLessonId(liveLessonId);
        resourceLiveInfo.setLiveClsId(liveClsId);
        resourceLiveInfo.setSid(sid);
        resourceLiveInfo.setTopid(topid);
        resourceLiveInfo.setPlaybackResIds(playbackResIds);
        resourceLiveInfo.setLastLessonId(lastLessonId);
        item.setResourceLive(resourceLiveInfo);

        item.setQuestionList(quesitonIds);
        return item;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * This field is declared between the accessors but is mapped by Gson like the others, under
     * the key beginTime.
     */
    private long beginTime;

    public int getBrotherIndex() {
        return brotherIndex;
    }

    public void setBrotherIndex(int brotherIndex) {
        this.brotherIndex = brotherIndex;
    }

    public int getBrotherSize() {
        return brotherSize;
    }

    public void setBrotherSize(int brotherSize) {
        this.brotherSize = brotherSize;
    }

    /**
     * Both values are set only through their setters or JSON. isInMiddle reads them as a
     * zero-based position within a group of brotherSize items.
     */
    private int brotherIndex;
    private int brotherSize;

    public int getSelfTaskType() {
        return selfTaskType;
    }


    public void setSelfTaskType(int selfTaskType) {
        this.selfTaskType = selfTaskType;
    }

    private int selfTaskType;



    /**
     * isVideoType checks code 1. The checks are not exclusive: an item with objType 2 and
     * resourceType 1 is true for both isPaperType and isVideoType.
     */
    public boolean isMaterialType() {
        return resourceType == 2;
    }

    public boolean isPaperType() {
        return objType == 2;
    }

    /**
     * Both codes must match. An item with objType 3 and resourceType 1 is not live and, by
     * objType, is neither a paper nor a knowledge item, though isVideoType is true for it.
     */
    public boolean isLiveType() {
        return objType == 3 && resourceType == 8;
    }

    public boolean isKnowLedgeType() {
        return objType == 1;
    }

    public boolean isVideoType() {
        return resourceType == 1;
    }

    /**
     * Falls back to objId whenever resourceId is zero or negative. For example, resourceId 0 with
     * objId 57 gives 57, while resourceId 12 gives 12 whatever objId is.
     */
    public long getResourceId() {
        if (resourceId > 0) {
            return resourceId;
        }
        return objId;
    }

    private boolean hasQuestions;

    public boolean isStudyLog() {
        return isStudyLog;
    }

    public void setStudyLog(boolean studyLog) {
        isStudyLog = studyLog;
    }

    private boolean isStudyLog;

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    private long resourceId;
    private String resourceName;
    private int masteryRate;

    public String getMaterialDownloadFilePath() {
        return materialDownloadFilePath;
    }

    public void setMaterialDownloadFilePath(String materialDownloadFilePath) {
        this.materialDownloadFilePath = materialDownloadFilePath;
    }

    private String materialDownloadFilePath = null;


    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    private boolean showTime;


    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    private long orderId;

    public long getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(long studyLength) {
        this.studyLength = studyLength;
    }

    public long getObjId() {
        return objId;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public long getLastStudyTime() {
        return lastStudyTime;
    }

    public void setLastStudyTime(long lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public boolean isCanRevise() {
        return canRevise;
    }

    /**
     * Takes a boxed Boolean that is unboxed on assignment, so passing null throws a
     * NullPointerException.
     */
    public void setCanRevise(Boolean canRevise) {
        this.canRevise = canRevise;
    }

    public String getLastStudyTimeString() {
        return lastStudyTimeString;
    }

    public void setLastStudyTimeString(String lastStudyTimeString) {
        this.lastStudyTimeString = lastStudyTimeString;
    }

    //学习路径资源Id
    private long pathId;

    //学习路径资源最近一次学习时间
    @SerializedName("lastStudyTime")
    private long lastStudyTime;

    /**
     * The JSON key lastStudyTimeStr fills this field even though the Java name differs. The
     * factory does not copy it.
     */
    @SerializedName("lastStudyTimeStr")
    private String lastStudyTimeString;

    public long getUserAnswerId() {
        return userAnswerId;
    }

    public void setUserAnswerId(long userAnswerId) {
        this.userAnswerId = userAnswerId;
    }

    private long userAnswerId;

    public String getUserAnswerIdStr() {
        return userAnswerIdStr;
    }

    public void setUserAnswerIdStr(String userAnswerIdStr) {
        this.userAnswerIdStr = userAnswerIdStr;
    }

    private String userAnswerIdStr;

    public String getPlaybackResIds() {
        return playbackResIds;
    }

    public void setPlaybackResIds(String playbackResIds) {
        this.playbackResIds = playbackResIds;
    }

    public int getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(int lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    /**
     * Stored as an int. The factory narrows the live info's value into it, and geStudyPlanDetail
     * hands it back to a new live info.
     */
    private int lastLessonId;
    private String teacherName;    //学管名字
    private String liveTime;       //直播时间




    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getTopid() {
        return topid;
    }

    public void setTopid(long topid) {
        this.topid = topid;
    }


    public int getLiveClsId() {
        return liveClsId;
    }

    public void setLiveClsId(int liveClsId) {
        this.liveClsId = liveClsId;
    }

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public void setLiveLessonId(int liveLessonId) {
        this.liveLessonId = liveLessonId;
    }


    public String getMasteryRateStr() {
        return masteryRateStr;
    }

    public void setMasteryRateStr(String masteryRateStr) {
        this.masteryRateStr = masteryRateStr;
    }

    // 试卷
    private String masteryRateStr;      // 试卷的显示的正确率

    @SerializedName("videoStudyRate")
    private int videoStudyRate;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;



    private long endTime;
    // =1:不在范围内，=0:在范围内
    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    /**
     * Starts at -1 so that an item whose JSON has no isComplete key can be told apart from the 0
     * and 1 values described above. Gson runs the implicit no-argument constructor, which applies
     * this initializer before any JSON key overwrites it.
     */
    private int isComplete = -1;

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    private long chapterId;

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getVideoStudyRate() {
        return videoStudyRate;
    }

    public void setVideoStudyRate(int videoStudyRate) {
        this.videoStudyRate = videoStudyRate;
    }

    /**
     * A null or zero-length resourceName falls back to objName, which can itself be null. The
     * setter stores whatever it is given.
     */
    public String getResourceName() {
        if (!TextUtils.isEmpty(resourceName)) {
            return resourceName;
        }
        return objName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getMasteryRate() {
        return masteryRate;
    }

    public void setMasteryRate(int masteryRate) {
        this.masteryRate = masteryRate;
    }

    private long productId;

    public boolean isHasQuestions() {
        return hasQuestions;
    }

    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
    }



    // 试卷
    private List<Long> quesitonIds;

    /**
     * The JSON key for this list is the field's own spelling, quesitonIds. The factory fills it
     * from the review item's question list, and geStudyPlanDetail passes it on as the detail's
     * question list.
     */
    public List<Long> getQuesitonIds() {
        return quesitonIds;
    }

    public void setQuesitonIds(List<Long> quesitonIds) {
        this.quesitonIds = quesitonIds;
    }

















    public int getFileResourceId() {
        return fileResourceId;
    }

    public void setFileResourceId(int fileResourceId) {
        this.fileResourceId = fileResourceId;
    }

    public String getFileResourceName() {
        return fileResourceName;
    }

    public void setFileResourceName(String fileResourceName) {
        this.fileResourceName = fileResourceName;
    }

    public String getFileResourceUrl() {
        return fileResourceUrl;
    }

    public void setFileResourceUrl(String fileResourceUrl) {
        this.fileResourceUrl = fileResourceUrl;
    }

    public long getFileResourceSize() {
        return fileResourceSize;
    }

    public void setFileResourceSize(long fileResourceSize) {
        this.fileResourceSize = fileResourceSize;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    private int goodsId;






    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    private int stage;


    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    /**
     * secondCategoryId and secondCategoryName are protected, so subclasses and classes in this
     * package can read them without the accessors.
     */
    protected int secondCategoryId;

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    protected String secondCategoryName;

















    public boolean isRevise() {
        return revise;
    }

    public void setRevise(boolean revise) {
        this.revise = revise;
    }

    public long getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String time;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }




    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * True only for an index strictly between the first and last sibling of a group larger than
     * two. With brotherSize 3, index 1 is in the middle while 0 and 2 are not, and a group of 2
     * never has a middle.
     */
    public boolean isInMiddle() {
        return brotherSize > 2 && brotherIndex > 0 && brotherIndex < brotherSize - 1;
    }

    // 试卷
    private long size;  // 试卷总题数

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getPaperQuestionNum() {
        return paperQuestionNum;
    }

    public void setPaperQuestionNum(long paperQuestionNum) {
        this.paperQuestionNum = paperQuestionNum;
    }

    public String getPakUrl() {
        return pakUrl;
    }

    public void setPakUrl(String pakUrl) {
        this.pakUrl = pakUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * paperQuestionNum and pakUrl are plain values set by JSON or by their setters. No method here
     * derives them from size or from any other field.
     */
    private long paperQuestionNum;
    private String pakUrl;
}

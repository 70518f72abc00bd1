/*
 * Carries the server's list of study-plan entries. Each StudyPlanDetail holds a resource with its
 * type, progress and scheduling flags, plus the category, goods and order it belongs to. Fields
 * come from JSON, some under SerializedName keys and some marked with Gson's Expose, while a group
 * of flags declared after the methods start with defaults such as isAutonomyThird true and
 * isStarted 1. resourceType drives the type checks and the task label, and studyMethod drives the
 * chapter summary or test check. copy() builds a new instance through the setters, gives it a new
 * live-info object and shares the two id lists with the source.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProResourceLiveInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyPlanDetailRes extends BaseRes {

    /**
     * getData hands out this list itself, not a copy.
     */
    private List<StudyPlanDetail> data;

    public List<StudyPlanDetail> getData() {
        return data;
    }

    public void setData(List<StudyPlanDetail> data) {
        this.data = data;
    }

    /**
     * One plan entry. It has only the implicit no-argument constructor, so field initializers such
     * as isComplete = -1 and isStarted = 1 apply to every new instance, including the one copy()
     * fills.
     */
    public static class StudyPlanDetail {
        /**
         * Has neither Expose nor SerializedName, so it is read under its own name and would be
         * skipped by a Gson that only accepts Expose-marked fields.
         */
        private long pathId;

        /**
         * Expose has an effect only when the Gson instance is built with
         * excludeFieldsWithoutExposeAnnotation. Under that setting, only these nine marked fields
         * and the four marked flags at the end of the class are read or written; under the default
         * setting the mark changes nothing.
         */
        @Expose
        private int categoryId;
        @Expose
        private String categoryName;
        @Expose
        private int secondCategoryId;
        @Expose
        private String secondCategoryName;
        @Expose
        private String categoryAlias;
        @Expose
        private int productId;
        @Expose
        private int goodsId;
        @Expose
        private String goodsName;
        @Expose
        private int orderId;


        /**
         * From here on, most SerializedName values equal the field names, which keeps the JSON
         * keys fixed if a field is later renamed; isJoinToday is the one key that differs.
         */
        @SerializedName("chapterId")
        private long chapterId;
        @SerializedName("chapterName")
        private String chapterName;
        @SerializedName("isComplete")
        private int isComplete = -1;
        @SerializedName("length")
        private long length;
        @SerializedName("masteryRate")
        private int masteryRate;
        private String masteryRateStr;
        @SerializedName("objId")
        private long objId;
        @SerializedName("objName")
        private String objName;
        @SerializedName("objType")
        private int objType;
        private long oldPlanDate;
        private long oldResId;
        @SerializedName("pakurl")
        private String pakurl;
        @SerializedName("planDetailId")
        private long planDetailId;
        @SerializedName("resourceId")
        private long resourceId;
        /**
         * copy() replaces this with a new object instead of sharing it.
         */
        private CSProResourceLiveInfo resourceLive;
        @SerializedName("resourceType")
        private int resourceType;   //1-课程 2-资料 3/7-试卷 8-直播
        @SerializedName("revise")
        private boolean revise;
        @SerializedName("size")
        private long size;
        @SerializedName("sort")
        private int sort;
        private String startTime;
        private long studyLength;
        /**
         * isChapterSummaryOrTest compares this against 3 and 18.
         */
        private int studyMethod;
        @SerializedName("userAnswerId")
        private long userAnswerId;
        @SerializedName("videoStudyRate")
        private int videoStudyRate;
        @SerializedName("homeworkStatus")
        private int homeworkStatus;
        private long estimateTime; // 预估时间

        /**
         * JSON key isJoinToday maps to isAddToToDay. Both setAddToToDay and setIsAddToToDay write
         * this field.
         */
        @SerializedName("isJoinToday")
        private boolean isAddToToDay;
        private boolean isFuture; //任务日期是否为未来
        private boolean isPast; //任务日期是否为过去
        private long lastStudyTime;
        private int stage;

        /**
         * This list and questionList are kept separately. copy() passes both references straight
         * through, so adding an id to the copy's list also changes the source's list.
         */
        private List<Long> quesitonIds;
        private List<Long> questionList;

        private boolean hasHomeWork;
        private int fileResourceId;
        private String fileResourceUrl;
        private String fileResourceName;
        private long fileResourceSize;
        private boolean hasQuestions;


        /**
         * Fills a new StudyPlanDetail field by field through the getters and setters. Each setter
         * writes exactly one field, so the order of these calls does not change the result.
         * Scalars and strings end up equal, the id lists are shared references, and the live info
         * becomes a new object.
         */
        public StudyPlanDetail copy() {
            StudyPlanDetail detail = new StudyPlanDetail();
            detail.setChapterId(getChapterId());
            detail.setChapterName(getChapterName());
            detail.setHomeworkStatus(getHomeworkStatus());
            detail.setIsComplete(getIsComplete());
            detail.setLength(getLength());
            detail.setMasteryRate(getMasteryRate());
            detail.setMasteryRateStr(getMasteryRateStr());
            detail.setObjId(getObjId());
            detail.setObjName(getObjName());
            detail.setObjType(getObjType());
            detail.setPakurl(getPakurl());
            detail.setPlanDetailId(getPlanDetailId());
            detail.setResourceId(getResourceId());
            detail.setResourceType(getResourceType());
            detail.setRevise(isRevise());
            detail.setSize(getSize());
            detail.setSort(getSort());
            detail.setUserAnswerId(getUserAnswerId());
            detail.setVideoStudyRate(getVideoStudyRate());
            detail.setStage(getStage());
            detail.setFuture(isFuture());
            detail.setIsAddToToDay(isAddToToDay());
            detail.setLastStudyTime(getLastStudyTime());
            detail.setPast(isPast());
            detail.setStudyMethod(getStudyMethod());
            detail.setHasHomeWork(isHasHomeWork());
            detail.setQuestionList(getQuestionList());
            detail.setFileResourceId(getFileResourceId());
            detail.setFileResourceUrl(getFileResourceUrl());
            detail.setFileResourceName(getFileResourceName());
            detail.setFileResourceSize(getFileResourceSize());
            detail.setPathId(getPathId());
            detail.setMaterialDownloadFilePath(getMaterialDownloadFilePath());
            detail.setEstimateTime(getEstimateTime());
            detail.setHasQuestions(isHasQuestions());
            detail.setQuesitonIds(getQuesitonIds());
            detail.setOldResId(getOldResId());
            detail.setOldPlanDate(getOldPlanDate());
            detail.setStudyLength(getStudyLength());
            detail.setStartTime(getStartTime());
            detail.setKeepStudy(isKeepStudy());
            detail.setAutonomyThird(isAutonomyThird());
            detail.setFirst(isFirst());
            detail.setEnd(isEnd());

            // These are the Expose-marked category, goods and order fields from the top of the
            // class.
            detail.setGoodsId(getGoodsId());
            detail.setGoodsName(getGoodsName());
            detail.setCategoryId(getCategoryId());
            detail.setCategoryName(getCategoryName());
            detail.setSecondCategoryId(getSecondCategoryId());
            detail.setSecondCategoryName(getSecondCategoryName());
            detail.setCategoryAlias(getCategoryAlias());
            detail.setProductId(getProductId());
            detail.setOrderId(getOrderId());

            // The live info is rebuilt as a new CSProResourceLiveInfo, so the source and the copy
            // never hold the same live object. When the source has none, the copy's field keeps
            // its default of null.
            CSProResourceLiveInfo csProResourceLiveInfo = getResourceLive();
            if (csProResourceLiveInfo != null) {
                CSProResourceLiveInfo liveInfoCopy = new CSProResourceLiveInfo();
                liveInfoCopy.setCategoryId(csProResourceLiveInfo.getCategoryId());
                liveInfoCopy.setStartTime(csProResourceLiveInfo.getStartTime());
                liveInfoCopy.setEndTime(csProResourceLiveInfo.getEndTime());
                liveInfoCopy.setFileResourceId(csProResourceLiveInfo.getFileResourceId());
                liveInfoCopy.setFirstCategory(csProResourceLiveInfo.getFirstCategory());
                liveInfoCopy.setIp(csProResourceLiveInfo.getIp());
                liveInfoCopy.setLiveClsId(csProResourceLiveInfo.getLiveClsId());
                liveInfoCopy.setLiveLessonId(csProResourceLiveInfo.getLiveLessonId());
                liveInfoCopy.setPlaybackResIds(csProResourceLiveInfo.getPlaybackResIds());
                liveInfoCopy.setSecondCategory(csProResourceLiveInfo.getSecondCategory());
                liveInfoCopy.setTeacherId(csProResourceLiveInfo.getTeacherId());
                liveInfoCopy.setTeacherName(csProResourceLiveInfo.getTeacherName());
                liveInfoCopy.setTitle(csProResourceLiveInfo.getTitle());
                liveInfoCopy.setStatus(csProResourceLiveInfo.getStatus());
                liveInfoCopy.setSid(csProResourceLiveInfo.getSid());
                liveInfoCopy.setTopid(csProResourceLiveInfo.getTopid());
                liveInfoCopy.setLastLessonId(csProResourceLiveInfo.getLastLessonId());
                detail.setResourceLive(liveInfoCopy);
            }
            return detail;
        }

        public String getCategoryAlias() {
            return categoryAlias;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public long getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        /**
         * Returns the same raw int as getIsComplete; isComplete() gives the boolean view of it.
         */
        public int getComplete() {
            return isComplete;
        }

        public long getEstimateTime() {
            return estimateTime;
        }

        public int getFileResourceId() {
            return fileResourceId;
        }

        public String getFileResourceName() {
            return fileResourceName;
        }

        public long getFileResourceSize() {
            return fileResourceSize;
        }

        public String getFileResourceUrl() {
            return fileResourceUrl;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getHomeworkStatus() {
            return homeworkStatus;
        }

        public int getIsComplete() {
            return isComplete;
        }

        /**
         * Returns a field declared at the end of the class whose default is 1.
         */
        public int getIsStarted() {
            return isStarted;
        }

        public long getLastStudyTime() {
            return lastStudyTime;
        }

        public long getLength() {
            return length;
        }

        public int getMasteryRate() {
            return masteryRate;
        }

        public String getMasteryRateStr() {
            return masteryRateStr;
        }

        /**
         * 获取资料下载文件路径
         */
        public String getMaterialDownloadFilePath() {
            // Starts as null, has no SerializedName or Expose mark, and is carried over by copy().
            return materialDownloadFilePath;
        }

        public long getObjId() {
            return objId;
        }

        public String getObjName() {
            return objName;
        }

        public int getObjType() {
            return objType;
        }

        public long getOldPlanDate() {
            return oldPlanDate;
        }

        public long getOldResId() {
            return oldResId;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getPakurl() {
            return pakurl;
        }

        public long getPathId() {
            return pathId;
        }

        public long getPlanDetailId() {
            return planDetailId;
        }

        public int getProductId() {
            return productId;
        }

        public List<Long> getQuesitonIds() {
            return quesitonIds;
        }

        public List<Long> getQuestionList() {
            return questionList;
        }

        public long getResourceId() {
            return resourceId;
        }

        public CSProResourceLiveInfo getResourceLive() {
            return resourceLive;
        }

        public int getResourceType() {
            return resourceType;
        }

        public int getSecondCategoryId() {
            return secondCategoryId;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public long getSize() {
            return size;
        }

        public int getSort() {
            return sort;
        }

        public int getStage() {
            return stage;
        }

        public String getStartTime() {
            return startTime;
        }

        public long getStudyLength() {
            return studyLength;
        }

        public int getStudyMethod() {
            return studyMethod;
        }

        /**
         * Maps resourceType to a display label: 1 and 8 share one label, 3 and 7 share another,
         * and 2 has its own. Any other value, including the default 0, gives an empty string
         * rather than null.
         */
        public String getTaskTypeName() {
            switch (resourceType) {
                case 1:
                case 8:
                    return "课程学习";
                case 2:
                    return "资料学习";
                case 3:
                case 7:
                    return "试卷详情";
                default:
                    return "";
            }
        }

        public long getUserAnswerId() {
            return userAnswerId;
        }

        public int getVideoStudyRate() {
            return videoStudyRate;
        }

        public boolean isAddToToDay() {
            return isAddToToDay;
        }

        public boolean isAutonomyThird() {
            return isAutonomyThird;
        }

        /**
         * 是否为章节总结or测试
         */
        public boolean isChapterSummaryOrTest() {
            // For example, a studyMethod of 3 or 18 returns true, while the default 0 or any other
            // value returns false.
            return studyMethod == 3 || studyMethod == 18;
        }

        public boolean isComplete() {
            // Only exactly 1 counts as complete. The default -1, or 0 or any other value, gives
            // false.
            return isComplete == 1;
        }

        public boolean isEnd() {
            return isEnd;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public boolean isFuture() {
            return isFuture;
        }

        public boolean isHasHomeWork() {
            return hasHomeWork;
        }

        public boolean isHasQuestions() {
            return hasQuestions;
        }

        public boolean isKeepStudy() {
            return keepStudy;
        }

        /**
         * Live is 8 only, video is 1 only and paper is 3 or 7. So an entry of type 8 is not a
         * video here, even though getTaskTypeName gives 8 the same label as 1.
         */
        public boolean isLiveType() {
            return resourceType == 8;
        }

        public boolean isPaperType() {
            return resourceType == 3 || resourceType == 7;
        }

        public boolean isPast() {
            return isPast;
        }

        public boolean isRevise() {
            return revise;
        }

        public boolean isVideoType() {
            return resourceType == 1;
        }

        /**
         * Writes the same field as setIsAddToToDay.
         */
        public void setAddToToDay(boolean addToToDay) {
            isAddToToDay = addToToDay;
        }

        public void setAutonomyThird(boolean autonomyThird) {
            isAutonomyThird = autonomyThird;
        }

        public void setCategoryAlias(String categoryAlias) {
            this.categoryAlias = categoryAlias;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setChapterId(long chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public void setEstimateTime(long estimateTime) {
            this.estimateTime = estimateTime;
        }

        public void setFileResourceId(int fileResourceId) {
            this.fileResourceId = fileResourceId;
        }

        public void setFileResourceName(String fileResourceName) {
            this.fileResourceName = fileResourceName;
        }

        public void setFileResourceSize(long fileResourceSize) {
            this.fileResourceSize = fileResourceSize;
        }

        public void setFileResourceUrl(String fileResourceUrl) {
            this.fileResourceUrl = fileResourceUrl;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public void setFuture(boolean future) {
            isFuture = future;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHasHomeWork(boolean hasHomeWork) {
            this.hasHomeWork = hasHomeWork;
        }

        public void setHasQuestions(boolean hasQuestions) {
            this.hasQuestions = hasQuestions;
        }

        public void setHomeworkStatus(int homeworkStatus) {
            this.homeworkStatus = homeworkStatus;
        }

        /**
         * Has the same effect as setAddToToDay; copy() calls this one.
         */
        public void setIsAddToToDay(boolean addToToDay) {
            isAddToToDay = addToToDay;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        /**
         * Overwrites the default of 1 set at the field.
         */
        public void setIsStarted(int isStarted) {
            this.isStarted = isStarted;
        }

        public void setKeepStudy(boolean keepStudy) {
            this.keepStudy = keepStudy;
        }

        public void setLastStudyTime(long lastStudyTime) {
            this.lastStudyTime = lastStudyTime;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public void setMasteryRate(int masteryRate) {
            this.masteryRate = masteryRate;
        }

        public void setMasteryRateStr(String masteryRateStr) {
            this.masteryRateStr = masteryRateStr;
        }

        /**
         * 设置资料下载文件路径
         */
        public void setMaterialDownloadFilePath(String materialDownloadFilePath) {
            this.materialDownloadFilePath = materialDownloadFilePath;
        }

        public void setObjId(long objId) {
            this.objId = objId;
        }

        public void setObjName(String objName) {
            this.objName = objName;
        }

        public void setObjType(int objType) {
            this.objType = objType;
        }

        public void setOldPlanDate(long oldPlanDate) {
            this.oldPlanDate = oldPlanDate;
        }

        public void setOldResId(long oldResId) {
            this.oldResId = oldResId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPakurl(String pakurl) {
            this.pakurl = pakurl;
        }

        public void setPast(boolean past) {
            isPast = past;
        }

        public void setPathId(long pathId) {
            this.pathId = pathId;
        }

        public void setPlanDetailId(long planDetailId) {
            this.planDetailId = planDetailId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setQuesitonIds(List<Long> quesitonIds) {
            this.quesitonIds = quesitonIds;
        }

        public void setQuestionList(List<Long> questionList) {
            this.questionList = questionList;
        }

        public void setResourceId(long resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceLive(CSProResourceLiveInfo resourceLive) {
            this.resourceLive = resourceLive;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public void setRevise(boolean revise) {
            this.revise = revise;
        }

        public void setSecondCategoryId(int secondCategoryId) {
            this.secondCategoryId = secondCategoryId;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStudyLength(long studyLength) {
            this.studyLength = studyLength;
        }

        public void setStudyMethod(int studyMethod) {
            this.studyMethod = studyMethod;
        }

        public void setUserAnswerId(long userAnswerId) {
            this.userAnswerId = userAnswerId;
        }

        public void setVideoStudyRate(int videoStudyRate) {
            this.videoStudyRate = videoStudyRate;
        }


        /**
         * These flags are declared after the methods and start with fixed defaults on every new
         * instance. Under an Expose-only Gson, keepStudy, isAutonomyThird, isFirst and isEnd can
         * still be read from JSON, while isStarted and materialDownloadFilePath cannot.
         */
        @Expose
        private boolean keepStudy = false;
        /**
         * Defaults to true, unlike the other three flags.
         */
        @Expose
        private boolean isAutonomyThird = true;
        @Expose
        private boolean isFirst = false;
        @Expose
        private boolean isEnd = false;
        /**
         * Defaults to 1 and is returned by getIsStarted.
         */
        private int isStarted = 1;
        private String materialDownloadFilePath = null;

    }

}

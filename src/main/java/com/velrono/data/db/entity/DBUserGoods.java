/*
 * Holds one bought goods as a row of the user goods table, which DBUserGoodsDao reads and writes.
 * The boxed fields id, userId, endTime and isGoodsUp can be null, matching columns the DAO binds
 * and reads as NULL. subList has no column. DaoFactory serializes it into subListJson before
 * saving, and because it is transient, gson also skips it, so a sub-goods' JSON does not nest its
 * own subList.
 */
package com.velrono.data.db.entity;

import java.util.List;

/**
 * A goods the user has bought, one row of the user goods table; sub-goods are kept as JSON in
 * subListJson and rebuilt into subList when read.
 */
public class DBUserGoods {

    /**
     * Primary key. It is null before the first insert, and afterwards the DAO writes the new row
     * id back here.
     */
    private Long id;
    /**
     * Set by DaoFactory.saveUserGoods; together with goodsId it is how the existing row of a goods
     * is found.
     */
    private Long userId;
    /**
     * Not unique in the table: one row per user and goods is kept only by DaoFactory's lookup
     * before each save.
     */
    private int goodsId;
    private int goodCategory;
    private int goodsType;
    private int firstCategory;
    private int secondCategory;
    private String secondCategoryName;
    private int buyType;
    private long buyOrderId;
    private long startTime;
    /**
     * Boxed, so a missing end is stored as NULL rather than 0.
     */
    private Long endTime;
    private long createTime;
    private int status;
    private int resource;
    private String goodsName;
    private int signStatus;
    private long learningTime;
    private int goodsGroupId;
    private int goodsResourceType;
    /**
     * Boxed for the same reason as endTime.
     */
    private Integer isGoodsUp;
    private int rootGoodsId;
    private int isStudyPro;
    private String agreementName;
    private int newFlag;
    private int sortOrder;
    /**
     * The sub-goods as gson JSON. A save rewrites it only when subList is non-empty; otherwise it
     * keeps its old value.
     */
    private String subListJson;
    private transient List<DBUserGoods> subList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        // DaoFactory sets this to the existing row's key, so the save replaces that row, or to
        // null for goods not stored yet.
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodCategory() {
        return goodCategory;
    }

    public void setGoodCategory(int goodCategory) {
        this.goodCategory = goodCategory;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(int firstCategory) {
        this.firstCategory = firstCategory;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public void setBuyOrderId(long buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(long learningTime) {
        this.learningTime = learningTime;
    }

    public int getGoodsGroupId() {
        return goodsGroupId;
    }

    public void setGoodsGroupId(int goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public int getGoodsResourceType() {
        return goodsResourceType;
    }

    public void setGoodsResourceType(int goodsResourceType) {
        this.goodsResourceType = goodsResourceType;
    }

    public Integer getIsGoodsUp() {
        return isGoodsUp;
    }

    public void setIsGoodsUp(Integer isGoodsUp) {
        this.isGoodsUp = isGoodsUp;
    }

    public int getRootGoodsId() {
        return rootGoodsId;
    }

    public void setRootGoodsId(int rootGoodsId) {
        this.rootGoodsId = rootGoodsId;
    }

    public int getIsStudyPro() {
        return isStudyPro;
    }

    public void setIsStudyPro(int isStudyPro) {
        this.isStudyPro = isStudyPro;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSubListJson() {
        return subListJson;
    }

    public void setSubListJson(String subListJson) {
        this.subListJson = subListJson;
    }

    public List<DBUserGoods> getSubList() {
        // Null on an entity the DAO has just loaded, because readEntity never sets it.
        return subList;
    }

    public void setSubList(List<DBUserGoods> subList) {
        this.subList = subList;
    }

    /** The pin value, 0 when none is stored. */
    public int getSafeIsGoodsUp() {
        // Unboxing a null Integer would throw NullPointerException, so null is turned into 0
        // first.
        return isGoodsUp == null ? 0 : isGoodsUp;
    }

    /** The end time, 0 when none is stored. */
    public long getSafeEndTime() {
        // Same null guard as getSafeIsGoodsUp, for the Long end time.
        return endTime == null ? 0 : endTime;
    }
}

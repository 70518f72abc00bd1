/*
 * Plain holder for one purchased goods entry from the study-center listing, with public fields
 * only and no logic; lists of it are what ICourseDBDataUtil.saveGoodsList takes, and unset fields
 * keep Java's zero and null defaults.
 */
package com.lorlanex.android.tiku.mycourse.entity;

/**
 * A purchased goods as the study-center server lists it.
 */
public class SCGoodsBean {
    public int goodsId;
    public int goodsType;
    public String goodsTypeName;
    public int goodsBusinessType;
    public String goodsName;
    public int goodsGroupId;
    public int firstCategory;
    public int secondCategory;
    public String secondCategoryName;
    public int buyType;
    public long buyOrderId;
    public long startTime;
    public long endTime;
    public long createTime;
    public int status;
    public int resource;
    public int viewStatus;
    public long learningTime;
    public int isTop;
    public int weight;
    public int newFlag;
}

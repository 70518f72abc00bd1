/*
 * Contract with no state of its own: every member is abstract, so each implementation decides how
 * the values are produced. Most members are getters for the entry's texts, ids, QR code and add
 * deadline, while the boolean is... and wechatFrom... methods answer questions about the page it
 * was opened from and the kind of code shown. Only three members change state, setFromPage,
 * setCourseCategory and setGoodsCategory, so a caller fills in origin page and categories before
 * reading the rest.
 */
package com.velrono.data.server.wechatsale.entity;

/**
 * A service teacher, group or official account the user is asked to add (WeChat or QQ).
 */
public interface ISaleBean {

    long getId();

    String getName();

    String getTitle();

    String getWeChatNo();

    String getDescription();

    String getRemark();

    String getEntranceDescription();

    String getSecondCategoryName();

    String getSaleIcon();

    String getSuccessMessage();

    void setFromPage(int fromPage);

    String getCourseCategory();

    void setCourseCategory(String courseCategory);

    String getCourseName();

    String getGoodsCategory();

    void setGoodsCategory(String goodsCategory);

    String getGoodsTitle();

    String getCourseID();

    String getGoodsID();

    String getAddTeacherPathString();

    boolean isFromGoodsDetailOrLiveDetail();

    boolean isFromLiveAppointmentSuccess();

    boolean isFromPersonal();

    boolean isFromDistribution();

    boolean isOfficialAccount();

    boolean wechatFromBeikao();

    boolean wechatFromWechat();

    boolean isQQCodeType();

    int getQRCodeType();

    boolean isWechatGroup();

    boolean isWechatPerson();

    long getAddEndTime();

    String getBindCount();

    CharSequence getBindCountDescription();

    String getQrCodeUrl();

    String getAddText();

    String getMiniProgramPathV2(String showQrCodeFlag, long pluginId, String senceID);

    String getSubTitle();

    String getJsonString();

    String getEntranceDescriptionDetail();

    boolean isTrainingCampCourse();
}

/*
 * Entity for a server-configured contact or redirect entry, filled by Gson and exposed through
 * ISaleBean. Gson maps JSON keys to fields through the SerializedName annotations, some with
 * alternate keys. Integer codes (codeType, originCodeType, originType, fromPage,
 * addTeacherPathType) are read only through boolean predicates and label getters. The course and
 * goods context fields are write-once: their setters ignore a new value once the field is
 * non-empty. getAddEndTime turns the stored duration into an absolute time on its first call.
 * Further helpers build mini-program paths from these fields and serialize the object back to
 * JSON.
 */
package com.velrono.data.server.wechatsale.entity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.net.URLEncoder;

/**
 * 后台配置的导流实体类 {@link ISaleBean}
 */
public class WechatSaleBean implements Serializable, ISaleBean {

    /**
     * Values of codeType; isWechatPerson, isWechatGroup and isOfficialAccount compare against
     * these.
     */
    public static final int CODE_TYPE_WECHAT_PERSON = 0;
    public static final int CODE_TYPE_WECHAT_GROUP = 1;
    public static final int CODE_TYPE_OFFICIAL = 2;

    private long id;
    /**
     * Gson fills this from the JSON key "title" or from its alternate "titleCopy".
     */
    @SerializedName(alternate = "titleCopy", value = "title")
    private String title;

    private int type;
    private int originType;     // 1 来自贝壳 2 来自微信
    @SerializedName(alternate = "dscCopy", value = "description")
    private String description;
    @SerializedName("webchatNo")
    private String wechatNo;
    @SerializedName("pic")
    private String avatar;      // 教师头像

    private int status;
    @SerializedName("resetTime")
    private long addEndTime;    // 时长，首次读取时加上当前时间
    private String name;        // 名称

    //0；普通的微信小班导流  1. 微信群引流 2. 公众号引流
    private int codeType;
    private String bindCount;

    @SerializedName("webchatQrcodeUrl")
    private String qrCodeUrl; //二维码的url

    private String remark;      //备注话术
    // 0 微信个人号 1 企业微信 2 QQ
    private int originCodeType;

    private int secondCategory;
    private String secondCategoryName;

    private String saleIcon;
    private String saleIconDescription;
    /**
     * Stays at this default unless the JSON or setSuccessMessage supplies another value.
     */
    private String successMessage = "报名成功";

    private int fromPage; // 1、2 商品详情或直播详情 3 直播预约成功 4 个人页 5 分销
    /**
     * These fields have no annotation, so Gson maps them by field name; the setters below only
     * fill them while they are empty.
     */
    String courseID;
    String goodsCategory;
    String courseCategory;
    String courseName;
    String goodsID;
    String goodsTitle;
    @SerializedName("addTeacherPathType")
    private int addTeacherPathType;// 添加老师的方式，0客服消息，1公众号文章
    private String addTeacherPathUrl;// 添加老师的链接
    private boolean isHeadMaster;// 是否是班主任
    private int assistanceId;   //客服id

    /**
     * Set by the first getAddEndTime call so the current time is added only once; setAddEndTime
     * does not clear it, so a value set after that first read is returned unchanged.
     */
    private boolean isHandleTime;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getWeChatNo() {
        return wechatNo;
    }

    public void setWeChatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSaleIcon(String saleIcon) {
        this.saleIcon = saleIcon;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public int getOriginCodeType() {
        return originCodeType;
    }

    public void setOriginCodeType(int originCodeType) {
        this.originCodeType = originCodeType;
    }

    @Override
    public String getEntranceDescription() {
        return title;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    @Override
    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    @Override
    public String getSaleIcon() {
        return saleIcon;
    }

    @Override
    public String getSuccessMessage() {
        return successMessage;
    }

    public int getFromPage() {
        return fromPage;
    }

    @Override
    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    @Override
    public String getCourseCategory() {
        return courseCategory;
    }

    @Override
    public void setCourseCategory(String courseCategory) {
        // Write-once: the first non-empty value wins and later calls are ignored. A null or empty
        // value leaves the field open. Example: set "A", then set "B", and the getter still
        // returns "A".
        if (!TextUtils.isEmpty(this.courseCategory))
            return;
        this.courseCategory = courseCategory;
    }

    @Override
    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        if (!TextUtils.isEmpty(this.courseName))
            return;
        this.courseName = courseName;
    }

    @Override
    public String getGoodsCategory() {
        return goodsCategory;
    }

    @Override
    public void setGoodsCategory(String goodsCategory) {
        if (!TextUtils.isEmpty(this.goodsCategory))
            return;
        this.goodsCategory = goodsCategory;
    }

    @Override
    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        if (!TextUtils.isEmpty(this.goodsTitle))
            return;
        this.goodsTitle = goodsTitle;
    }

    @Override
    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        if (!TextUtils.isEmpty(this.courseID))
            return;
        this.courseID = courseID;
    }

    @Override
    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        if (!TextUtils.isEmpty(this.goodsID))
            return;
        this.goodsID = goodsID;
    }

    public void setAddTeacherPathType(int addTeacherPathType) {
        this.addTeacherPathType = addTeacherPathType;
    }

    @Override
    public String getAddTeacherPathString() {
        // Only 0 maps to the first label; 1 and any other value map to the second.
        return addTeacherPathType == 0 ? "客服消息" : "公众号文章";
    }

    public void setAddTeacherPathUrl(String addTeacherPathUrl) {
        this.addTeacherPathUrl = addTeacherPathUrl;
    }

    public boolean isHeadMaster() {
        return isHeadMaster;
    }

    public void setHeadMaster(boolean headMaster) {
        isHeadMaster = headMaster;
    }

    public int getAssistanceId() {
        return assistanceId;
    }

    public void setAssistanceId(int assistanceId) {
        this.assistanceId = assistanceId;
    }

    @Override
    public boolean isFromGoodsDetailOrLiveDetail() {
        // Both codes 1 and 2 count as coming from goods detail or live detail.
        return fromPage == 2 || fromPage == 1;
    }

    @Override
    public boolean isFromLiveAppointmentSuccess() {
        return fromPage == 3;
    }

    @Override
    public boolean isFromPersonal() {
        return fromPage == 4;
    }

    @Override
    public boolean isFromDistribution() {
        return fromPage == 5;
    }

    @Override
    public boolean isOfficialAccount() {
        return codeType == CODE_TYPE_OFFICIAL;
    }

    @Override
    public boolean wechatFromBeikao() {
        return originType == 1;
    }

    @Override
    public boolean wechatFromWechat() {
        return originType == 2;
    }

    @Override
    public boolean isQQCodeType() {
        return originCodeType == 2;
    }

    /**
     * originCodeType 为 1，即企业微信
     */
    public boolean isWeCom() {
        return originCodeType == 1;
    }

    public boolean isCustomerServiceMsgType() {
        // Needs both type 0 and a non-empty qrCodeUrl. With type 0 and no URL, both this check and
        // isOfficialAccountArticleType return false.
        return (addTeacherPathType == 0 && !TextUtils.isEmpty(qrCodeUrl));
    }

    public boolean isOfficialAccountArticleType() {
        return (addTeacherPathType == 1 && !TextUtils.isEmpty(addTeacherPathUrl));
    }

    @Override
    public int getQRCodeType() {
        return codeType;
    }

    @Override
    public boolean isWechatGroup() {
        return codeType == CODE_TYPE_WECHAT_GROUP;
    }

    /**
     * 原始类型与展示类型都是微信个人号
     */
    @Override
    public boolean isWechatPerson() {
        // Example: originCodeType 1 with codeType 0 returns false, because both codes must be 0.
        return originCodeType == 0 && codeType == CODE_TYPE_WECHAT_PERSON;
    }

    @Override
    public long getAddEndTime() {
        // Example: resetTime 600000 and a first call at time T give T+600000. Later calls return
        // that same value however much time has passed.
        if (!isHandleTime) {
            addEndTime += System.currentTimeMillis();
            isHandleTime = true;
        }
        return addEndTime;
    }

    public void setAddEndTime(long addEndTime) {
        this.addEndTime = addEndTime;
    }

    @Override
    public String getBindCount() {
        return bindCount;
    }

    /**
     * bindCount 不为空时拼在描述前并高亮，否则只返回描述
     */
    @Override
    public CharSequence getBindCountDescription() {
        // The text is bindCount followed by description, and the color span covers only the
        // bindCount prefix. Example: bindCount "12" and description "x" give "12x" with characters
        // 0 to 1 colored.
        if (bindCount == null || TextUtils.isEmpty(bindCount)) {
            return description;
        }
        SpannableString ss = new SpannableString(bindCount + description);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#408CFF"));
        int bindCountLen = bindCount.length();
        ss.setSpan(span, 0, bindCountLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public void setBindCount(String bindCount) {
        this.bindCount = bindCount;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    @Override
    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getTitleOrName() {
        // Falls back to name when title is null or empty.
        if (TextUtils.isEmpty(title)) {
            return name;
        } else {
            return title;
        }
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getSaleIconDescription() {
        // Tries saleIconDescription, then title, then returns an empty string, so the result is
        // never null.
        if (!TextUtils.isEmpty(saleIconDescription)) {
            return saleIconDescription;
        } else if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "";
    }

    public void setSaleIconDescription(String saleIconDescription) {
        this.saleIconDescription = saleIconDescription;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    @Override
    public String getAddText() {
        // Group codes get the join label; every other code gets the add label.
        return isWechatGroup() ? "立即加入" : "立即添加";
    }

    public String getPllUpMiniPramaPath(long pluginId, boolean isQrCode, String subAppId) {
        // The scene value is a comma-separated list of pluginId, id, name, secondCategory, the QR
        // flag as 1/0, the head-master flag as 1/0, subAppId and wechatNo. A null name or wechatNo
        // becomes an empty slot; subAppId is appended as given.
        StringBuffer sb = new StringBuffer("pages/contact/contact?")
                .append("scene=").append(pluginId)
                .append(",").append(id).append(",")
                .append(name == null ? "" : name).append(",")
                .append(secondCategory).append(",")
                .append(isQrCode ? 1 : 0).append(",")
                .append(isHeadMaster ? 1 : 0).append(",")
                .append(subAppId).append(",")
                .append(wechatNo != null ? wechatNo : "");
        return sb.toString();
    }

    public String getPllUpMiniPramaPath(long pluginId, boolean isQrCode, String subAppId, int isHeadMaster, long assistantId) {
        // Uses the same slot order as the overload above. The second slot holds the assistantId
        // argument instead of id, and the head-master slot holds the int argument as given instead
        // of the field.
        StringBuffer sb = new StringBuffer("pages/contact/contact?")
                .append("scene=").append(pluginId)
                .append(",").append(assistantId).append(",")
                .append(name == null ? "" : name).append(",")
                .append(secondCategory).append(",")
                .append(isQrCode ? 1 : 0).append(",")
                .append(isHeadMaster).append(",")
                .append(subAppId).append(",")
                .append(wechatNo != null ? wechatNo : "");
        return sb.toString();
    }

    @Override
    public String getMiniProgramPathV2(String showQrCodeFlag, long pluginId, String senceID) {
        return null;
    }

    public String getOfficialAccountWechatSaleBeanMiniPath() {
        // The URL is form-encoded so that its own ?, & and = stay inside the url parameter and do
        // not split the outer query.
        return "pages/webview/webview?url=" + URLEncoder.encode(addTeacherPathUrl);
    }

    public String getCustomerServiceMsgWechatSaleBeanMiniPath() {
        return "pages/customerService/customerService?imageUrl=" + qrCodeUrl;
    }

    @Override
    public String getSubTitle() {
        return getDescription();
    }

    @Override
    public String getJsonString() {
        // Gson writes every non-static, non-transient field, including isHandleTime and addEndTime
        // (under "resetTime"). After getAddEndTime has run, the JSON therefore holds the absolute
        // time with the flag set, and an object rebuilt from it does not add the current time
        // again.
        return new Gson().toJson(this);
    }

    @Override
    public String getEntranceDescriptionDetail() {
        return null;
    }

    @Override
    public boolean isTrainingCampCourse() {
        return false;
    }
}

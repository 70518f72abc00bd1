/*
 * Collects the parameters for entering a live class through chained setters, checks the required
 * ones and starts the entry page with itself attached as a Serializable Intent extra under
 * LAUNCHER_EXTRA_KEY. The caller sets a Context, a plugin class, app credentials and room
 * identifiers, then calls launch(). launch validates in a fixed order, copies course and session
 * ids into params as strings and opens EduEnterActivity. The receiving pages read the same object
 * back through its getters. preLaunch opens the entry page without any checks, and goEduActivity
 * picks the landscape or portrait live page from the stored orientation setting.
 */
package com.zaltenex.edu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zaltenex.ghost.model.ScreenOrientation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK启动器
 * 拼装相关参数，以Intent的方式启动直播间页面
 */
public class EduLauncher implements Serializable {
    /**
     * Extra key under which the launcher object is put into the Intent; a receiver must read it
     * back with the same key.
     */
    public static final String LAUNCHER_EXTRA_KEY = "KEY_LAUNCHER";

    /**
     * Fixed serial id, so serialized launchers stay readable by this class as long as the field
     * types stay compatible.
     */
    private static final long serialVersionUID = -5571958804831956622L;
    /**
     * Transient, so the context is not written when the launcher is serialized into the Intent
     * extra; on the receiving side getContext() can return null and showToast then does nothing.
     */
    transient private Context context;
    /**
     * Must be set before launch(); a null class stops the launch with a toast.
     */
    private Class<? extends ILivePlugin> pluginClass = null;
    private int orgId; //组织id
    private String ownerInfo = "";
    private String appId = "";
    private String appName = ""; // App名称
    private String appImKey = "";
    private String wechatAppId = "";
    private long appUid = 0; // App用户id
    private String sourceTag = "";
    private String appVer = "";
    /**
     * When non-empty, this takes priority over wechatAppId in getEffectiveWechatAppId.
     */
    private String overrideWechatAppId = "";
    private String channel = "official"; // 渠道名称
    private boolean enabledFlag = false;
    private String appUsername = ""; //SDK用户名称
    private String appToken = ""; // App登录token
    private String extraText = "";

    private long roomId;
    private String courseName = ""; //课程名称
    private long liveId;
    private long schId;
    private long pschId;
    private long sid;
    private long subSid;
    private long examId;
    private String examName;
    private long lessonId = 0;
    private String sessionId = "";
    private int classType;
    private long courseId;
    private String lessonName = "";

    /**
     * Holds string copies of ids that launch() adds. setParams replaces this map, and launch then
     * writes its keys into the caller's map, overwriting entries that use the same keys.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * 是否自动播放
     */
    private boolean autoPlay = true;
    /**
     * 是否自动旋转屏幕
     */
    private boolean autoRotate = true;
    /**
     * 是否显示聊天
     */
    private boolean showChat = true;

    /**
     * 是否显示顶部栏，默认显示
     */
    private boolean showTopBar = true;

    public boolean isShowTopBar() {
        return showTopBar;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    /**
     * Example: wechatAppId "wxA" with override "" returns "wxA", and with override "wxB" returns
     * "wxB"; a null override also counts as empty.
     */
    public String getEffectiveWechatAppId(){
        if (TextUtils.isEmpty(overrideWechatAppId)) {
            return wechatAppId;
        } else {
            return overrideWechatAppId;
        }
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    /**
     * Checks run in this order: context, plugin class, appId, appName, IM key, WeChat app id,
     * roomId, sid, subSid, appUid, token. The first failure shows a toast and returns false
     * without starting anything. roomId, sid and subSid fail only at exactly 0, while appUid fails
     * at 0 or below; for example appUid -1 shows "appUid is -1". A null context fails silently,
     * since showToast needs a context.
     */
    public boolean launch() {
        if (context == null) {
            showToast("ctx is null");
            return false;
        }
        if (pluginClass == null) {
            showToast("pluginClass is null");
            return false;
        }
        if (TextUtils.isEmpty(appId)) {
            showToast("appId is empty");
            return false;
        }
        if (TextUtils.isEmpty(appName)) {
            showToast("appName is empty");
            return false;
        }

        if (TextUtils.isEmpty(appImKey)) {
            showToast("appIMKey is empty");
            return false;
        }

        if (TextUtils.isEmpty(wechatAppId)) {
            showToast("wechatAppId is empty");
            return false;
        }
            if (roomId == 0) {
                showToast("roomid is 0");
                return false;
            }
            if (sid == 0) {
                showToast("sid is 0");
                    return false;
            }
            if (subSid == 0) {
                showToast("subSid is 0");
                return false;
            }

        if (appUid <= 0) {
            showToast("appUid is " + appUid);
            return false;
        }

        if (TextUtils.isEmpty(appToken)) {
            showToast("appToken is empty");
            return false;
        }

        // Numbers are stored as decimal strings, so an unset liveId becomes "0". examName has no
        // default and is put as is, possibly null.
        params.put("courseName", courseName);
        params.put("liveId", liveId + "");
        params.put("schId", schId + "");
        params.put("pschId", pschId + "");
        params.put("examId", examId + "");
        params.put("examName", examName);
        params.put("lessonName", lessonName);
        params.put("sid", sid + "");
        params.put("subSid", subSid + "");

        // Returns true once the start was attempted; an exception inside goEduEnterActivity is
        // only reported by toast, not through this return value.
        goEduEnterActivity();
        return true;
    }

    /**
     * 启动Activity，根据屏幕方向选择横屏或竖屏页面
     */
    void goEduActivity() {
       Log.i("laucher", "goEduActivity");
        try {
            Intent i = new Intent();
            // The orientation comes from OrientationSetting for this context: only Landscape opens
            // the landscape page, and every other value opens EduActivity.
            if (OrientationSetting.getOrientation(context) == ScreenOrientation.Landscape) {
                i.setClass(context, EduLandscapeActivity.class);
            } else {
                i.setClass(context, EduActivity.class);
            }
            i.putExtra(LAUNCHER_EXTRA_KEY, this);
            // CLEAR_TOP with SINGLE_TOP reuses an instance of the target page already in the task
            // and finishes the pages above it, instead of stacking a new one.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
        } catch (Exception ex) {
            // Unlike the entry-page path, this toast includes the exception message.
            showToast("进入直播课堂失败(990): " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * 启动进入页Activity
     */
    private void goEduEnterActivity() {
        Log.d("laucher", "goEduEnterActivity");
        try {
            Intent i = new Intent();
            // getContext() returns the same field that launch() already checked for null.
            i.setClass(getContext(), EduEnterActivity.class);
            i.putExtra(LAUNCHER_EXTRA_KEY, this);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
        } catch (Exception ex) {
            showToast("进入直播课堂失败(990)");
            ex.printStackTrace();
        }
    }

    public EduLauncher setPluginClass(Class<? extends ILivePlugin> pluginClass) {
        this.pluginClass = pluginClass;
        return this;
    }

    public EduLauncher setContext(Context context) {
        this.context = context;
        return this;
    }

    public EduLauncher setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public EduLauncher setAppToken(String token) {
        this.appToken = token;
        return this;
    }

    public EduLauncher setAppUsername(String username) {
        // Null becomes an empty string, so this setter never leaves appUsername null.
        if (username == null) {
            username = "";
        }
        this.appUsername = username;
        return this;
    }

    public EduLauncher setAppVer(String ver) {
        this.appVer = ver;
        return this;
    }

    public EduLauncher setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public EduLauncher setCourseName(String courseName) {
        this.courseName = courseName;
        return this;
    }

    public EduLauncher setSid(long sid) {
        this.sid = sid;
        return this;
    }

    public EduLauncher setExtraText(String extraText) {
        // Null is stored as empty; getExtraText maps null to empty as well.
        if (extraText == null) {
            extraText = "";
        }
        this.extraText = extraText;
        return this;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    /**
     * Behaves the same as setAppUsername.
     */
    @Deprecated
    public EduLauncher setAppUsernameLegacy(String username) {
        if (username == null) {
            username = "";
        }
        this.appUsername = username;
        return this;
    }

    public EduLauncher setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
        return this;
    }

    public EduLauncher setWechatAppId(String wechatAppId){
        this.wechatAppId = wechatAppId;
        return this;
    }

    public EduLauncher setOverrideWechatAppId(String wechatAppId){
        this.overrideWechatAppId = wechatAppId;
        return this;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getClassType() {
        return classType;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public long getLiveId() {
        return liveId;
    }

    public boolean isShowChat() {
        return showChat;
    }

    public int getOrgId() {
        return orgId;
    }

    @Override
    public String toString() {
        // Prints only a subset of fields; the token, IM key and WeChat ids are left out.
        StringBuffer sb = new StringBuffer();
        String pluginClsName = null;
        // With no plugin class the output reads "pluginClsName: null", because appending a null
        // String writes "null".
        if (pluginClass != null) {
            pluginClsName = pluginClass.getName();
        }
        sb.append("pluginClsName: ")
                .append(pluginClsName)
                .append(", ")
                .append("orgId: ")
                .append(orgId)
                .append(", ")
                .append("appId: ")
                .append(appId)
                .append(", ")
                .append("appVer: ")
                .append(appVer)
                .append(", ")
                .append("channel: ")
                .append(channel)
                .append(", ")
                .append("appUid: ")
                .append(appUid)
                .append(", ")
                .append("appUsername: ")
                .append(appUsername)
                .append(", ")
                .append("roomid: ")
                .append(roomId)
                .append(", ")
                .append("sid: ")
                .append(sid)
                .append(", ")
                .append("subSid: ")
                .append(subSid)
                .append(", ")
                .append("courseName: ")
                .append(courseName)
                .append(", ")
                .append("lessonId: ")
                .append(lessonId);
        return sb.toString();
    }

    public Class<? extends ILivePlugin> getPluginClass() {
        return pluginClass;
    }

    public long getPschId() {
        return pschId;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getSchId() {
        return schId;
    }

    public long getSid() {
        return sid;
    }

    public long getSubSid() {
        return subSid;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    private void showToast(String msg) {
        // Shows a long toast through the stored context; without a context the message is dropped.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    public EduLauncher setOrgId(int orgId) {
        this.orgId = orgId;
        return this;
    }

    public EduLauncher setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public EduLauncher setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public EduLauncher setLessonId(long lessonId) {
        this.lessonId = lessonId;
        return this;
    }

    public EduLauncher setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
        return this;
    }

    public String getAppUsername() {
        return appUsername;
    }

    public EduLauncher setRoomId(long roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public Context getContext() {
        return context;
    }

    public EduLauncher setSubSid(long subSid) {
        this.subSid = subSid;
        return this;
    }

    public EduLauncher setLessonName(String lessonName) {
        this.lessonName = lessonName;
        return this;
    }

    public long getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    /**
     * Returns the map itself, so a caller's changes affect what the receiving pages read.
     */
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Returns empty instead of null.
     */
    public String getExtraText() {
        return extraText == null ? "" : extraText;
    }

    public EduLauncher setAppIMKey(String appImKey) {
        this.appImKey = appImKey;
        return this;
    }

    /**
     * Behaves the same as setAppUid.
     */
    @Deprecated
    public EduLauncher setAppUidLegacy(long appUid) {
        this.appUid = appUid;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public EduLauncher setShowTopBar(boolean showTopBar) {
        this.showTopBar = showTopBar;
        return this;
    }

    public long getAppUid() {
        return appUid;
    }

    public EduLauncher setPschId(long pschId) {
        this.pschId = pschId;
        return this;
    }

    public String getAppVer() {
        return appVer;
    }

    public EduLauncher setSchId(long schId) {
        this.schId = schId;
        return this;
    }

    public EduLauncher setExamName(String examName) {
        this.examName = examName;
        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public EduLauncher setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        return this;
    }

    public EduLauncher setShowChat(boolean showChat) {
        this.showChat = showChat;
        return this;
    }

    public EduLauncher setExamId(long examId) {
        this.examId = examId;
        return this;
    }

    public String getAppToken() {
        return appToken;
    }

    public EduLauncher setLiveId(long liveId) {
        this.liveId = liveId;
        return this;
    }

    public EduLauncher setAppUid(long appUid) {
        this.appUid = appUid;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppImKey() {
        return appImKey;
    }

    /**
     * The map must not be null, because launch() puts values into it.
     */
    public EduLauncher setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /**
     * 预启动，直接打开进入页
     */
    public void preLaunch(Context context){
        Log.d("preLaunch", "goEduEnterActivity");
        // Skips every check in launch(), does not fill params, and opens the entry page through
        // the given context. Its failure toast still uses the stored context, so the message is
        // dropped if setContext was not called.
        try {
            Intent i = new Intent();
            i.setClass(context, EduEnterActivity.class);
            i.putExtra(LAUNCHER_EXTRA_KEY, this);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
        } catch (Exception ex) {
            showToast("进入直播课堂失败(990)");
            ex.printStackTrace();
        }
    }
}

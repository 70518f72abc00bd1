/*
 * Stands in for the live-class SDK's room listener (see SuiteService).
 */
package com.zaltenex.liveclass;

import com.zaltenex.liveclass.model.Courseware;

import java.util.List;

public interface SuiteListener {
    void onJoinResult(boolean success, int errCode, String errMsg);

    void onResult(boolean status, int reason, String message);

    void onClassStateChanged(boolean started);

    void onAppChanged(int appId);

    void onTeacherChanged(long oldUid);

    void onMainDisplayChanged(long uid, String streams);

    void onUserAttributeChanged(long accountId, String attribute);

    /** The teacher (fromName) allowed or withdrew the mic and camera of user uid (this user when isSelf). */
    void onClassPermissionChanged(boolean isSelf, boolean confirmed, boolean permitted, long uid, String fromName);

    void onCouponUpdate(boolean isNew, List<Integer> coupons);

    void onTopMessageUpdate(String topMessage);

    /** The course the class belongs to, as the server tells it. */
    void onCourseInfo(long courseId);

    /** The session's courseware and whether the session is active. */
    void onCoursewareChanged(boolean sessionActive, List<Courseware> coursewareList);
}

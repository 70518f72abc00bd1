/*
 * Stands in for the live-class SDK's room listener base: every callback does nothing until
 * overridden (see SuiteService).
 */
package com.zaltenex.liveclass;

import com.zaltenex.liveclass.model.Courseware;

import java.util.List;

public class SuiteListenerImpl implements SuiteListener {
    @Override
    public void onJoinResult(boolean success, int errCode, String errMsg) {
    }

    @Override
    public void onResult(boolean status, int reason, String message) {
    }

    @Override
    public void onClassStateChanged(boolean started) {
    }

    @Override
    public void onAppChanged(int appId) {
    }

    @Override
    public void onTeacherChanged(long oldUid) {
    }

    @Override
    public void onMainDisplayChanged(long uid, String streams) {
    }

    @Override
    public void onUserAttributeChanged(long accountId, String attribute) {
    }

    @Override
    public void onClassPermissionChanged(boolean isSelf, boolean confirmed, boolean permitted, long uid, String fromName) {
    }

    @Override
    public void onCouponUpdate(boolean isNew, List<Integer> coupons) {
    }

    @Override
    public void onTopMessageUpdate(String topMessage) {
    }

    @Override
    public void onCourseInfo(long courseId) {
    }

    @Override
    public void onCoursewareChanged(boolean sessionActive, List<Courseware> coursewareList) {
    }
}

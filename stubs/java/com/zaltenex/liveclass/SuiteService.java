/*
 * Stands in for the live-class SDK's room service, which talks to the live servers. It keeps the
 * room in process: its listeners, the teacher, the class state, the app in use, the coupons
 * handed out and this user's answers and tail lights. What this user sends to the room (an
 * accepted or refused invitation, coupons received) reaches the listeners as the server would pass
 * it on; what only the teacher's side or the server starts (class begins, teacher, app, coupon
 * push, top message) comes only from a test's own call.
 */
package com.zaltenex.liveclass;

import com.google.gson.Gson;
import com.zaltenex.liveclass.model.Courseware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SuiteService {
    final List<SuiteListener> listeners = new CopyOnWriteArrayList<>();
    final long uid;
    final String name;
    long teacherUid;
    long buddyUid;
    boolean classStarted;
    int appId;
    String teacherPage = "";
    String defaultPage = "about:blank";
    final List<Integer> coupons = new ArrayList<>();
    final List<Integer> couponsReceived = new ArrayList<>();
    long couponCourseId;
    long couponLessonId;
    /** This user's answer to each invitation type (5 camera, 6 microphone). */
    final Map<Integer, Boolean> answers = new HashMap<>();
    final Map<Integer, Boolean> tlights = new LinkedHashMap<>();

    public SuiteService(long uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public void addListener(SuiteListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SuiteListener listener) {
        listeners.remove(listener);
    }

    /** This user joins the room; the room answers that the join succeeded. */
    public void join() {
        for (SuiteListener listener : listeners) {
            listener.onJoinResult(true, 0, "");
        }
    }

    public long getTeacherUid() {
        return teacherUid;
    }

    public long getBuddyUid() {
        return buddyUid;
    }

    public boolean isClassStarted() {
        return classStarted;
    }

    /** The teacher's side: the teacher (uid) comes into the room and starts the class, or ends it. */
    public void setClassStarted(long teacher, boolean started) {
        long oldTeacher = teacherUid;
        teacherUid = teacher;
        classStarted = started;
        for (SuiteListener listener : listeners) {
            if (oldTeacher != teacher) {
                listener.onTeacherChanged(oldTeacher);
            }
            listener.onClassStateChanged(started);
        }
    }

    public int getAppId() {
        return appId;
    }

    /** The teacher puts an app (AppId) in use, with the page the course app shows. */
    public void useApp(int appId, String page) {
        this.appId = appId;
        teacherPage = page;
        for (SuiteListener listener : listeners) {
            listener.onAppChanged(appId);
        }
    }

    public String getTeacherPage() {
        return teacherPage;
    }

    public String getDefaultPage() {
        return defaultPage;
    }

    /**
     * Accepts the teacher's invitation (5 camera, 6 microphone): the room then lists this user
     * among those on stage, which the server passes to everyone as a user attribute.
     */
    public void accept(int type) {
        answer(type, true);
    }

    public void refuse(int type) {
        answer(type, false);
    }

    /**
     * The teacher's side: the teacher (fromName) invites this user to the mic and camera, or takes
     * that back; the invitation waits for this user's answer (accept or refuse).
     */
    public void setClassPermission(boolean permitted, String fromName) {
        for (SuiteListener listener : listeners) {
            listener.onClassPermissionChanged(true, false, permitted, uid, fromName);
        }
    }

    private void answer(int type, boolean accepted) {
        answers.put(type, accepted);
        Map<String, String> onStage = new HashMap<>();
        if (answers.containsValue(true)) {
            onStage.put(String.valueOf(uid), name);
        }
        String attribute = new Gson().toJson(onStage);
        for (SuiteListener listener : listeners) {
            listener.onUserAttributeChanged(uid, attribute);
        }
    }

    /**
     * The teacher's side: the stream of user uid takes the main display (0: none), with the names
     * of the users whose streams are in the room (JSON, keyed by uid).
     */
    public void setMainDisplay(long uid, String streams) {
        for (SuiteListener listener : listeners) {
            listener.onMainDisplayChanged(uid, streams);
        }
    }

    /** A tail light: a feature flag of this user that the server keeps. */
    public void addTlight(int id, boolean on) {
        tlights.put(id, on);
    }

    /** The server's side: the tail light this user last reported for the id, null if none. */
    public Boolean getTlight(int id) {
        return tlights.get(id);
    }

    /** The server's side: the result of this user's joining the room's services. */
    public void result(boolean status, int reason, String message) {
        for (SuiteListener listener : listeners) {
            listener.onResult(status, reason, message);
        }
    }

    /** The server's side: tells the room the course the class belongs to. */
    public void updateCourseInfo(long courseId) {
        for (SuiteListener listener : listeners) {
            listener.onCourseInfo(courseId);
        }
    }

    /** The teacher's side: the session's courseware, and whether the session is active. */
    public void setCourseware(boolean sessionActive, List<Courseware> coursewareList) {
        for (SuiteListener listener : listeners) {
            listener.onCoursewareChanged(sessionActive, coursewareList);
        }
    }

    /** The teacher's side: hands out coupons; the room tells its listeners they are new. */
    public void pushCoupons(List<Integer> ids) {
        coupons.addAll(ids);
        List<Integer> handedOut = new ArrayList<>(coupons);
        for (SuiteListener listener : listeners) {
            listener.onCouponUpdate(true, handedOut);
        }
    }

    /** The server's side: the coupons this user reported received. */
    public List<Integer> getCouponsReceived() {
        return new ArrayList<>(couponsReceived);
    }

    /** The server's side: the course of the coupons last reported. */
    public long getCouponCourseId() {
        return couponCourseId;
    }

    /** The server's side: the lesson of the coupons last reported. */
    public long getCouponLessonId() {
        return couponLessonId;
    }

    /**
     * The coupons this user took: the room hands out only the others from then on, and tells
     * the listeners which are left.
     */
    public void reportCouponReceived(List<Integer> ids, long courseId, long lessonId) {
        couponsReceived.addAll(ids);
        couponCourseId = courseId;
        couponLessonId = lessonId;
        coupons.removeAll(ids);
        List<Integer> left = new ArrayList<>(coupons);
        for (SuiteListener listener : listeners) {
            listener.onCouponUpdate(false, left);
        }
    }
}

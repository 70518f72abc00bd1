package com.zaltenex.edu.base.model;

/**
 * An event in the class reported to the host app (ILivePlugin.onLiveEvent).
 */
public class LiveEventModel {
    /**
     * Public fields; unset strings stay null, and isFullScreen stays false.
     */
    public String classID;
    public String className;
    public String CourselessonID;
    public String CourselessonName;
    public String examinationID;
    public String examinationName;
    public String eventName;
    public String belongSeat;
    public String buttonName;
    public String cardType;
    public boolean isFullScreen;
}

package com.zaltenex.edu.component.viewstate.model;

/**
 * The page shown under the video in portrait.
 */
public enum PortraitPage {
    /**
     * Discuss is the page ViewStateComponent shows before any tab is chosen.
     */
    Discuss,
    Notice,
    TeacherInfo
}

package com.zaltenex.edu.component.courseware.message;

/**
 * The user asks to download the courseware.
 */
public class DownloadCoursewareEvent {
}

package com.zaltenex.edu.module.activity.message;

/**
 * Leaves the class for the host app's course center.
 */
public class OpenCourseCenterEvent {
}

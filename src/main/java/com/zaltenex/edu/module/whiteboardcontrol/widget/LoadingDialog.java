package com.zaltenex.edu.module.whiteboardcontrol.widget;

/**
 * The whiteboard control's loading dialog. EduActivity only declares a field of this type and
 * never makes one.
 */
public class LoadingDialog {
}

package com.zaltenex.edu.app.camera.message;

/**
 * The teacher camera view gives up its stream (the whiteboard shows again).
 */
public class HideTeacherCamearViewEvent {
}

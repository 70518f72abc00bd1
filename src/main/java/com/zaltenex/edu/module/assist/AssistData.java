package com.zaltenex.edu.module.assist;

/**
 * What the host app shows as assist information (ILivePlugin.showAssist).
 */
public class AssistData {
}

package com.zaltenex.edu.app;

/**
 * App展示插槽
 */
public enum  AppSlot {
    /**
     * 无
     */
    None,
    /**
     * 主窗口
     */
    Main,
    /**
     * 第二窗口
     */
    Second,
    /**
     * 第三窗口
     */
    Third,
    /**
     * 固定主窗口
     */
    FixedMain,
    /**
     * 固定窗口(控制台窗口)
     */
    Control
}

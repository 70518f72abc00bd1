package com.zaltenex.edu.component.viewstate.message;

/**
 * The scrolling notice is to close (the class goes into a small window).
 */
public class OnCloseMarqueeNoticeEvent {
}

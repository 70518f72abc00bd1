/*
 * Stands in for the live-class SDK's whiteboard listener base: every callback does nothing until
 * overridden (see WhiteboardService).
 */
package com.zaltenex.whiteboard;

public class WhiteboardListenerImpl implements WhiteboardListener {
    @Override
    public void onGoFrame(String page, int frameType) {
    }

    @Override
    public void onLoginFail(int code) {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onStateChanged(int id, int state) {
    }

    @Override
    public void onDocumentClosed(String message) {
    }

    @Override
    public void onPageChanged(int offset, int num) {
    }
}

/*
 * Stands in for the live-class SDK's whiteboard listener (see WhiteboardService).
 */
package com.zaltenex.whiteboard;

public interface WhiteboardListener {
    void onGoFrame(String page, int frameType);

    void onLoginFail(int code);

    void onLoading();

    void onStateChanged(int id, int state);

    void onDocumentClosed(String message);

    void onPageChanged(int offset, int num);
}

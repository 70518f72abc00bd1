/*
 * Stands in for the live-class SDK's whiteboard service (the teacher's pages, drawn by the
 * renderer into a GloveView). It keeps its listeners and the view it draws into; pages come only
 * from a test's own call, and nothing is drawn.
 */
package com.zaltenex.whiteboard;

import com.zaltenex.glove.GloveSubView;
import com.zaltenex.glove.GloveView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WhiteboardService {
    final List<WhiteboardListener> listeners = new CopyOnWriteArrayList<>();
    GloveView view;
    GloveSubView subView;
    boolean loggedIn;

    public void addListener(WhiteboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(WhiteboardListener listener) {
        listeners.remove(listener);
    }

    /** The teacher's side: the document turns to a page (offset) of its num pages. */
    public void changePage(int offset, int num) {
        for (WhiteboardListener listener : listeners) {
            listener.onPageChanged(offset, num);
        }
    }

    /** The teacher's side: the document is closed. */
    public void closeDocument(String message) {
        for (WhiteboardListener listener : listeners) {
            listener.onDocumentClosed(message);
        }
    }

    /** The teacher's side: the teacher goes to a page of the given frame type. */
    public void goFrame(String page, int frameType) {
        for (WhiteboardListener listener : listeners) {
            listener.onGoFrame(page, frameType);
        }
    }

    public void login() {
        loggedIn = true;
    }

    public void setWhiteboardView(GloveView view, GloveSubView subView) {
        this.view = view;
        this.subView = subView;
    }
}

// Stand-in for the Qiyu customer-service SDK (not served). The service chat is not rebuilt: no
// message ever arrives, so the listeners registered here are kept but never told of a change.
package com.qiyukf.unicorn.api;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {

    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();
    private static ConsultSource lastSource;

    /**
     * Opens the service chat for the source; the chat is not rebuilt, so the source is only kept,
     * and with it opened every message counts as read (the listeners are told 0).
     */
    public static synchronized void openServiceActivity(android.content.Context context, String title, ConsultSource source) {
        lastSource = source;
        for (UnreadCountChangeListener listener : new ArrayList<>(listeners)) {
            listener.onUnreadCountChange(0);
        }
    }

    /** the source of the last service chat opened */
    public static synchronized ConsultSource getLastSource() {
        return lastSource;
    }

    /** adds the listener when add is true, else removes it */
    public static synchronized void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } else {
            listeners.remove(listener);
        }
    }
}

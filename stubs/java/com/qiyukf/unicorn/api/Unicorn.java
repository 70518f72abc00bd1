// Stand-in for the Qiyu customer-service SDK (not served). The service chat is not rebuilt: no
// message ever arrives, so the listeners registered here are kept but never told of a change.
package com.qiyukf.unicorn.api;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {

    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();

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

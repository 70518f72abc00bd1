/*
 * Stands in for the live-class SDK's interaction service (the groups of students taking part,
 * which the server sends). It keeps its listeners in process; group updates come only from a
 * test's own call.
 */
package com.zaltenex.interactive;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InteractiveService {
    final List<InteractiveListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(InteractiveListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InteractiveListener listener) {
        listeners.remove(listener);
    }
}

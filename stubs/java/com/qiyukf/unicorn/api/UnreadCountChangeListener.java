// Stand-in for the Qiyu customer-service SDK (not served): told when the count of unread service
// messages changes.
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {

    void onUnreadCountChange(int count);
}

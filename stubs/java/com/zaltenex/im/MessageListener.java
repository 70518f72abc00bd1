/*
 * Stands in for the live-class SDK's IM listener (see MessageService).
 */
package com.zaltenex.im;

import com.zaltenex.im.message.Message;

public interface MessageListener {
    void onStateChanged(ServiceState state);

    void onReceiveMessage(Message message);

    /** The teacher opened (true) or closed the discussion. */
    void onChatEnableChanged(boolean enabled);

    /** The teacher asked that only the teacher's messages be shown (true) or all of them. */
    void onDiscussTeacherChanged(boolean enabled);
}

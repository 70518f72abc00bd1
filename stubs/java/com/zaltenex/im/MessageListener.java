/*
 * Stands in for the live-class SDK's IM listener (see MessageService).
 */
package com.zaltenex.im;

import com.zaltenex.im.message.Message;

public interface MessageListener {
    void onStateChanged(ServiceState state);

    void onReceiveMessage(Message message);
}

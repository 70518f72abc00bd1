package com.zaltenex.edu.component.message.utils;

import com.zaltenex.im.content.Content;
import com.zaltenex.im.message.Message;

public class MessageUtils {

    /**
     * A tip row of the message list (a time, "history above"): a message from no one.
     */
    public static Message createTipMessage(String text) {
        // Uid 0, local id 0 and a null sender name, so the adapter shows the text alone.
        return new Message(0, 0, null, false, new Content(text));
    }
}

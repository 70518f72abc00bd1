/*
 * Adapter subclass that holds a chat message list. It inserts tip messages carrying a formatted
 * time whenever the gap between shown messages exceeds TIME_GAP, and it updates single rows in
 * place when send state, status or content keys change. Appending and clearing share
 * lastMessageTime, so clearMessages must reset it for the next append to start with a fresh time
 * tip. History prepends track their gap in a local variable and leave it untouched. Row lookups
 * scan from the end of the list and update only the last matching item.
 */
package com.zaltenex.edu.component.message.widget;

import com.zaltenex.edu.component.message.utils.MessageUtils;
import com.zaltenex.ghost.utils.DateUtils;
import com.zaltenex.im.content.Content;
import com.zaltenex.im.message.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapterExt extends MessageListAdapter {

    /**
     * Gap threshold of 600, compared against differences of getTimestamp values, so it is in
     * whatever unit those timestamps use.
     */
    private static final int TIME_GAP = 10 * 60;
    /**
     * Timestamp of the last message that received a time tip during appends; zero means none yet,
     * so the next appended message always gets one.
     */
    private long lastMessageTime = 0;

    private boolean showDate;
    private boolean showHistoryTip;

    public MessageListAdapterExt(boolean showDate, boolean showHistoryTip) {
        this.showDate = showDate;
        this.showHistoryTip = showHistoryTip;
    }

    public void setMyUid(long uid) {
        this.myUid = uid;
    }

    /**
     * Matches by local id rather than message id; after passing the message to updateMessage,
     * copies only send state and seq into the existing item and redraws that row.
     */
    public void replaceMessage(Message message) {
        updateMessage(message);
        List<Message> currentMessages = getItems();
        for (int i = currentMessages.size() - 1; i >= 0; i--) {
            Message item = currentMessages.get(i);
            if (item.getLocalId() == message.getLocalId()) {
                item.setSendState(message.getSendState());
                item.setSeq(message.getSeq());
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void appendMessages(List<Message> messages) {
        if (messages == null || messages.size() == 0) {
            return;
        }

        List<Message> newMessages = new ArrayList<>();
        for (Message message : messages) {
            long messageTimeStamp = message.getTimestamp();
            boolean showTime = false;
            if (showDate) {
                // Example: last tip at 1000, a message at 1500 gets no tip; a message at 1700 is
                // more than 600 later, gets a tip and becomes the new reference.
                showTime = (lastMessageTime == 0 || messageTimeStamp - lastMessageTime > TIME_GAP);
            }
            if (showTime) {
                lastMessageTime = messageTimeStamp;
                newMessages.add(MessageUtils.createTipMessage(DateUtils.formatTime(messageTimeStamp)));
            }
            newMessages.add(message);
        }
        // Tips and messages go to the adapter together in a single appendItems call.
        appendItems(newMessages);
    }

    public void clearMessages() {
        lastMessageTime = 0;
        setData(new ArrayList<Message>());
    }

    /**
     * Matches by message id and sets both keys on the item's existing Content object, then redraws
     * only that row.
     */
    public void updateMessageContent(Message message, long decryptKey, long cipherKey) {
        List<Message> currentMessages = getItems();
        for (int i = currentMessages.size() - 1; i >= 0; i--) {
            Message item = currentMessages.get(i);
            if (item.getMessageId() == message.getMessageId()) {
                Content itemContent = item.getContent();
                itemContent.setDecryptKey(decryptKey);
                itemContent.setCipherKey(cipherKey);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void prependHistory(List<Message> messages) {
        if (messages == null || messages.size() == 0) {
            return;
        }

        List<Message> newMessages = new ArrayList<>();
        // Starts at zero for each batch, so the first message of a history batch gets a tip
        // whenever its timestamp exceeds 600; later ones get one only after a gap wider than
        // TIME_GAP from the previous tip.
        long lastMessageTimeStamp = 0;
        for (Message message : messages) {
            long messageTimeStamp = message.getTimestamp();
            boolean showTime = false;
            if (showDate) {
                showTime = (messageTimeStamp - lastMessageTimeStamp > TIME_GAP);
            }
            if (showTime) {
                newMessages.add(MessageUtils.createTipMessage(DateUtils.formatTime(messageTimeStamp)));
                lastMessageTimeStamp = messageTimeStamp;
            }
            newMessages.add(message);
        }
        // The history marker is added after the batch, just above the rows that follow, and only
        // when the list was empty before this insert.
        if (showHistoryTip && getItemCount() == 0) {
            newMessages.add(MessageUtils.createTipMessage("以上是历史消息"));
        }
        // Inserting at position 0 places the batch above existing rows in the given order; the gap
        // logic compares each message with the previous tip, so it expects ascending timestamps.
        insertItems(0, newMessages);
    }

    /**
     * Same reverse scan by message id as updateMessageContent, but copies only the status field.
     */
    public void updateMessageStatus(Message message) {
        List<Message> currentMessages = getItems();
        for (int i = currentMessages.size() - 1; i >= 0; i--) {
            Message item = currentMessages.get(i);
            if (item.getMessageId() == message.getMessageId()) {
                item.setStatus(message.getStatus());
                notifyItemChanged(i);
                return;
            }
        }
    }
}

package com.zaltenex.edu.module.discuss.model;

import com.zaltenex.im.message.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The discussion's messages. With the teacher filter on, only the teacher's messages and this
 * user's own are shown; the others are kept for when it is turned off.
 */
public class DiscussMessageList {
    /**
     * Messages from this sender stay shown while the filter is on.
     */
    private final long appUid;
    private final List<Message> messages = new ArrayList<>();
    private boolean filterEnabled = false;

    public DiscussMessageList(long appUid) {
        this.appUid = appUid;
    }

    /**
     * Keeps a message it does not hold yet; true when that message is to be shown.
     */
    public boolean add(Message message) {
        // A message held already is not stored again and gives false, even if it would be shown.
        if (indexOf(message) >= 0) {
            return false;
        }
        messages.add(message);
        return isShown(message);
    }

    /**
     * Drops the message; true when it was shown.
     */
    public boolean remove(Message message) {
        int index = indexOf(message);
        // Whether it was shown is judged by the filter as it is now, not as it was when the
        // message was added.
        return index >= 0 && isShown(messages.remove(index));
    }

    /**
     * Keeps the new ones of the messages and answers those of them to be shown.
     */
    public List<Message> addAll(List<Message> newMessages) {
        List<Message> shown = new ArrayList<>();
        for (Message message : newMessages) {
            // A repeat inside newMessages is dropped after its first copy, because add already
            // holds that copy.
            if (add(message)) {
                shown.add(message);
            }
        }
        return shown;
    }

    public List<Message> getMessages() {
        List<Message> shown = new ArrayList<>();
        for (Message message : messages) {
            if (isShown(message)) {
                shown.add(message);
            }
        }
        return shown;
    }

    /**
     * True when this changed the filter.
     */
    public boolean setFilterEnabled(boolean enabled) {
        // Only the flag changes. Every message stays stored, and getMessages follows the new
        // filter.
        boolean changed = filterEnabled != enabled;
        filterEnabled = enabled;
        return changed;
    }

    private boolean isShown(Message message) {
        return !filterEnabled || message.isFromTeacher() || message.getSenderUid() == appUid;
    }

    /**
     * A linear scan, so each add or remove costs time in proportion to the messages held.
     */
    private int indexOf(Message message) {
        for (int i = 0; i < messages.size(); i++) {
            Message item = messages.get(i);
            // A message with a non-zero id matches on that id alone. With id 0 it matches on
            // sender and local id. For example, a stored {id 0, sender 5, local 2} and an incoming
            // {id 90, sender 5, local 2} count as different.
            if (message.getMessageId() != 0 ? item.getMessageId() == message.getMessageId()
                    : item.getSenderUid() == message.getSenderUid() && item.getLocalId() == message.getLocalId()) {
                return i;
            }
        }
        return -1;
    }
}

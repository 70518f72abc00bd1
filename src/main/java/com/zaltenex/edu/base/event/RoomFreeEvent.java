package com.zaltenex.edu.base.event;

/**
 * Whether the room is a free one (which may be shared).
 */
public class RoomFreeEvent {
    /**
     * False by default; with no constructor it is set afterwards.
     */
    public boolean roomFree;
}

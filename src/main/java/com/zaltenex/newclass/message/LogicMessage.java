package com.zaltenex.newclass.message;

import java.util.HashMap;
import java.util.Map;

/**
 * A message posted on the event bus between the course mall's screens: its type and named values.
 */
public class LogicMessage {

    /**
     * type is fixed at obtain. A repeated key in values replaces the earlier value.
     */
    public final LogicType type;
    private final Map<String, Object> values = new HashMap<>();

    private LogicMessage(LogicType type) {
        this.type = type;
    }

    /**
     * Always builds a new message; nothing is pooled or reused.
     */
    public static LogicMessage obtain(LogicType type) {
        return new LogicMessage(type);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}

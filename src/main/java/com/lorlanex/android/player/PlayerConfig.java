package com.lorlanex.android.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Options every player is created with (user agent, referer).
 */
public class PlayerConfig {

    /**
     * There is one shared instance for every player.
     */
    public static final PlayerConfig INSTANCE = new PlayerConfig();

    private final Map<String, String> options = new HashMap<>();

    public Map<String, String> getOptions() {
        // This returns the live map, so changes reach every later reader.
        return options;
    }
}

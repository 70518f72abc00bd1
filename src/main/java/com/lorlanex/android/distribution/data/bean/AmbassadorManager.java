package com.lorlanex.android.distribution.data.bean;

/**
 * The signed-in user's ambassador (distribution) role. The distribution module that sets it is
 * not in the app, so the user has no role: not an ambassador.
 */
public class AmbassadorManager {

    public static final AmbassadorManager INSTANCE = new AmbassadorManager();

    /**
     * Starts empty, and nothing in this class sets it.
     */
    private String role = "";
    private long uid;

    public String getRole() {
        return role;
    }

    public long getUid() {
        return uid;
    }

    public boolean isAmbassador() {
        // Both null and empty mean no role.
        return role != null && !role.isEmpty();
    }
}

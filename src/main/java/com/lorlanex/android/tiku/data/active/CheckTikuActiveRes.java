package com.lorlanex.android.tiku.data.active;

import com.lorlanex.android.platform.server.BaseRes;

public class CheckTikuActiveRes extends BaseRes {

    /** true once the server has activated the user's question bank. */
    public Boolean data;

    /**
     * Null data counts as inactive; a failed reply never counts as inactive.
     */
    public boolean isUnActive() {
        return isSuccessful() && !Boolean.TRUE.equals(data);
    }
}

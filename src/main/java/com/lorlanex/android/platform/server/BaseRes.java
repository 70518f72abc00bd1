package com.lorlanex.android.platform.server;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of every server response: a status whose code 0 means success.
 */
public class BaseRes {

    @SerializedName("status")
    public Status mStatus;

    public boolean isSuccessful() {
        // A missing status counts as a failure.
        return mStatus != null && mStatus.code == 0;
    }

    public String getMessage() {
        // Null when the response had no status.
        return mStatus != null ? mStatus.msg : null;
    }

    public static class Status {
        public int code;
        public String msg;
        public String tips;
    }
}

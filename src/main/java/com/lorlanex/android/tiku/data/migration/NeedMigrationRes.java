package com.lorlanex.android.tiku.data.migration;

import com.lorlanex.android.platform.server.BaseRes;

/** Whether the user's records still need moving to the new question bank (data). */
public class NeedMigrationRes extends BaseRes {
    /**
     * Primitive, so it is never null and defaults to false.
     */
    public boolean data;
}

package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * Answer whose payload is a list of the user's announcements, one UserAnnounce each.
 */
public class UserAnnounceRes extends BaseRes {

    public List<UserAnnounce> data;

    /** An announcement to the user; push_time in milliseconds. */
    public static class UserAnnounce {
        public long id;
        public String title;
        public String content;
        public long push_time;
    }
}

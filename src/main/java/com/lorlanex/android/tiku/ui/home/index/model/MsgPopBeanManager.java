package com.lorlanex.android.tiku.ui.home.index.model;

import com.velrono.data.server.msgcenter.HQMessage;

import java.util.List;

/**
 * The messages last loaded for the home page.
 */
public class MsgPopBeanManager {

    public static class LatestMsgBean {
        /** Announcements, newest first; null when none are loaded. */
        public List<HQMessage> announcements;
    }

    /**
     * One instance for the whole process, so the list outlives HomeActivity. HomeActivity
     * overwrites or clears it.
     */
    private static final MsgPopBeanManager instance = new MsgPopBeanManager();

    private final LatestMsgBean latestMsgBean = new LatestMsgBean();

    public static MsgPopBeanManager getInstance() {
        return instance;
    }

    public LatestMsgBean getLatestMsgBean() {
        return latestMsgBean;
    }
}

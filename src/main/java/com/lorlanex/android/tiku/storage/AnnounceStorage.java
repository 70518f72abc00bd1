/*
 * Reads the announcements that the background sync stored for one user from the ANNOUNCE table,
 * through one shared instance.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.storage.dao.AnnounceDao;

import java.util.List;

/**
 * The announcements kept in the local database, per user.
 */
public class AnnounceStorage {

    private static final AnnounceStorage instance = new AnnounceStorage();

    public static AnnounceStorage getInstance() {
        return instance;
    }

    /** The user's announcements, newest first. */
    public List<Announce> getAnnounces(long uid) {
        // Filters on UID and sorts on PUSH_TIME descending, so rows with equal times come back in
        // no set order; a user with no rows gets an empty list.
        return TikuApp.getDbProxy().getDaoSession().getAnnounceDao().queryBuilder()
                .where(AnnounceDao.Properties.Uid.eq(uid))
                .orderDesc(AnnounceDao.Properties.Push_time)
                .list();
    }
}

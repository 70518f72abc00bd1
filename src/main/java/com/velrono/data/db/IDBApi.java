package com.velrono.data.db;

import com.velrono.data.db.entity.DBUserGoods;

import java.util.List;

/**
 * Writes to the local database.
 */
public interface IDBApi {

    /** Saves the goods as the given user's, replacing the rows already held for the same goods. */
    void saveUserGoods(List<DBUserGoods> userGoods, int userId);
}

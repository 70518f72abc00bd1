/*
 * Maps DBUserGoods to the DBUSER_GOODS table for greenDAO. Properties gives each field its ordinal
 * and column, createTable writes the schema, the two bindValues fill the 27 parameters of an
 * insert, and readEntity fills a DBUserGoods from a cursor row. A column's Property ordinal, its
 * position in createTable, its bind index minus one and its cursor offset must all agree. greenDAO
 * builds its statements from Properties, so moving or adding a column means editing all four
 * places. After an insert, greenDAO calls updateKeyAfterInsert, which puts the row id into the
 * entity.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the user goods table (DBUserGoods), written by hand in greenDAO's form.
 */
public class DBUserGoodsDao extends AbstractDao<DBUserGoods, Long> {

    /**
     * createTable spells the table name out in its SQL rather than using this constant, so a
     * rename must change both.
     */
    public static final String TABLENAME = "DBUSER_GOODS";

    /**
     * greenDAO reads these static fields to learn the columns; only Id is marked as the primary
     * key.
     */
    public static class Properties {
        /**
         * A nullable Long, so a new entity can carry no id and AUTOINCREMENT assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USERID");
        /**
         * DaoFactory matches on this together with UserId to find a goods' existing row.
         */
        public final static Property GoodsId = new Property(2, int.class, "goodsId", false, "GOODSID");
        public final static Property GoodCategory = new Property(3, int.class, "goodCategory", false, "GOODCATEGORY");
        public final static Property GoodsType = new Property(4, int.class, "goodsType", false, "GOODSTYPE");
        public final static Property FirstCategory = new Property(5, int.class, "firstCategory", false, "FIRSTCATEGORY");
        public final static Property SecondCategory = new Property(6, int.class, "secondCategory", false, "SECONDCATEGORY");
        public final static Property SecondCategoryName = new Property(7, String.class, "secondCategoryName", false, "SECONDCATEGORYNAME");
        public final static Property BuyType = new Property(8, int.class, "buyType", false, "BUYTYPE");
        public final static Property BuyOrderId = new Property(9, long.class, "buyOrderId", false, "BUYORDERID");
        public final static Property StartTime = new Property(10, long.class, "startTime", false, "STARTTIME");
        public final static Property EndTime = new Property(11, Long.class, "endTime", false, "ENDTIME");
        public final static Property CreateTime = new Property(12, long.class, "createTime", false, "CREATETIME");
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
        public final static Property Resource = new Property(14, int.class, "resource", false, "RESOURCE");
        public final static Property GoodsName = new Property(15, String.class, "goodsName", false, "GOODSNAME");
        public final static Property SignStatus = new Property(16, int.class, "signStatus", false, "SIGNSTATUS");
        public final static Property LearningTime = new Property(17, long.class, "learningTime", false, "LEARNINGTIME");
        public final static Property GoodsGroupId = new Property(18, int.class, "goodsGroupId", false, "GOODSGROUPID");
        public final static Property GoodsResourceType = new Property(19, int.class, "goodsResourceType", false, "GOODSRESOURCETYPE");
        /**
         * Integer, not int, so a NULL column maps to a null pin value.
         */
        public final static Property IsGoodsUp = new Property(20, Integer.class, "isGoodsUp", false, "ISGOODSUP");
        public final static Property RootGoodsId = new Property(21, int.class, "rootGoodsId", false, "ROOTGOODSID");
        public final static Property IsStudyPro = new Property(22, int.class, "isStudyPro", false, "ISSTUDYPRO");
        public final static Property AgreementName = new Property(23, String.class, "agreementName", false, "AGREEMENTNAME");
        public final static Property NewFlag = new Property(24, int.class, "newFlag", false, "NEWFLAG");
        public final static Property SortOrder = new Property(25, int.class, "sortOrder", false, "SORTORDER");
        /**
         * The last ordinal is 26, so its bind index is 27 and its cursor offset is offset + 26.
         */
        public final static Property SubListJson = new Property(26, String.class, "subListJson", false, "SUBLISTJSON");
    }

    public DBUserGoodsDao(DaoConfig config, org.greenrobot.greendao.AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists set, calling this on every start leaves an existing table and its rows
     * alone; with false, a second call fails because the table exists. Every column except _id
     * accepts NULL, even those mapped to primitive fields, and AUTOINCREMENT stops SQLite from
     * reusing ids of deleted rows.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DBUSER_GOODS\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"USERID\" INTEGER,\"GOODSID\" INTEGER,\"GOODCATEGORY\" INTEGER,\"GOODSTYPE\" INTEGER,\"FIRSTCATEGORY\" INTEGER,\"SECONDCATEGORY\" INTEGER,\"SECONDCATEGORYNAME\" TEXT,\"BUYTYPE\" INTEGER,\"BUYORDERID\" INTEGER,\"STARTTIME\" INTEGER,\"ENDTIME\" INTEGER,\"CREATETIME\" INTEGER,\"STATUS\" INTEGER,\"RESOURCE\" INTEGER,\"GOODSNAME\" TEXT,\"SIGNSTATUS\" INTEGER,\"LEARNINGTIME\" INTEGER,\"GOODSGROUPID\" INTEGER,\"GOODSRESOURCETYPE\" INTEGER,\"ISGOODSUP\" INTEGER,\"ROOTGOODSID\" INTEGER,\"ISSTUDYPRO\" INTEGER,\"AGREEMENTNAME\" TEXT,\"NEWFLAG\" INTEGER,\"SORTORDER\" INTEGER,\"SUBLISTJSON\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DBUserGoods entity) {
        // Cleared first because a reused statement would otherwise keep the previous entity's
        // value in any parameter skipped below.
        stmt.clearBindings();
        // A null id leaves parameter 1 unbound, so _id gets NULL and SQLite assigns the next key;
        // with an id set, insertOrReplace overwrites that row.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getUserId() != null) stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getGoodsId());
        stmt.bindLong(4, entity.getGoodCategory());
        stmt.bindLong(5, entity.getGoodsType());
        stmt.bindLong(6, entity.getFirstCategory());
        stmt.bindLong(7, entity.getSecondCategory());
        // Null strings and null boxed values are skipped, which leaves their parameter NULL after
        // clearBindings. Primitives are always bound, so a 0 is stored as 0.
        if (entity.getSecondCategoryName() != null) stmt.bindString(8, entity.getSecondCategoryName());
        stmt.bindLong(9, entity.getBuyType());
        stmt.bindLong(10, entity.getBuyOrderId());
        stmt.bindLong(11, entity.getStartTime());
        if (entity.getEndTime() != null) stmt.bindLong(12, entity.getEndTime());
        stmt.bindLong(13, entity.getCreateTime());
        stmt.bindLong(14, entity.getStatus());
        stmt.bindLong(15, entity.getResource());
        if (entity.getGoodsName() != null) stmt.bindString(16, entity.getGoodsName());
        stmt.bindLong(17, entity.getSignStatus());
        stmt.bindLong(18, entity.getLearningTime());
        stmt.bindLong(19, entity.getGoodsGroupId());
        stmt.bindLong(20, entity.getGoodsResourceType());
        if (entity.getIsGoodsUp() != null) stmt.bindLong(21, entity.getIsGoodsUp());
        stmt.bindLong(22, entity.getRootGoodsId());
        stmt.bindLong(23, entity.getIsStudyPro());
        if (entity.getAgreementName() != null) stmt.bindString(24, entity.getAgreementName());
        stmt.bindLong(25, entity.getNewFlag());
        stmt.bindLong(26, entity.getSortOrder());
        if (entity.getSubListJson() != null) stmt.bindString(27, entity.getSubListJson());
    }

    /**
     * The same bindings for Android's SQLiteStatement, the other statement type greenDAO may pass;
     * any change above must be repeated here.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, DBUserGoods entity) {
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getUserId() != null) stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getGoodsId());
        stmt.bindLong(4, entity.getGoodCategory());
        stmt.bindLong(5, entity.getGoodsType());
        stmt.bindLong(6, entity.getFirstCategory());
        stmt.bindLong(7, entity.getSecondCategory());
        if (entity.getSecondCategoryName() != null) stmt.bindString(8, entity.getSecondCategoryName());
        stmt.bindLong(9, entity.getBuyType());
        stmt.bindLong(10, entity.getBuyOrderId());
        stmt.bindLong(11, entity.getStartTime());
        if (entity.getEndTime() != null) stmt.bindLong(12, entity.getEndTime());
        stmt.bindLong(13, entity.getCreateTime());
        stmt.bindLong(14, entity.getStatus());
        stmt.bindLong(15, entity.getResource());
        if (entity.getGoodsName() != null) stmt.bindString(16, entity.getGoodsName());
        stmt.bindLong(17, entity.getSignStatus());
        stmt.bindLong(18, entity.getLearningTime());
        stmt.bindLong(19, entity.getGoodsGroupId());
        stmt.bindLong(20, entity.getGoodsResourceType());
        if (entity.getIsGoodsUp() != null) stmt.bindLong(21, entity.getIsGoodsUp());
        stmt.bindLong(22, entity.getRootGoodsId());
        stmt.bindLong(23, entity.getIsStudyPro());
        if (entity.getAgreementName() != null) stmt.bindString(24, entity.getAgreementName());
        stmt.bindLong(25, entity.getNewFlag());
        stmt.bindLong(26, entity.getSortOrder());
        if (entity.getSubListJson() != null) stmt.bindString(27, entity.getSubListJson());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at offset, and a NULL there reads as null rather
        // than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBUserGoods readEntity(Cursor cursor, int offset) {
        // Builds a new entity and hands it to the three-argument form, which greenDAO also calls
        // to refresh an entity it already holds.
        DBUserGoods entity = new DBUserGoods();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBUserGoods entity, int offset) {
        // Offsets 0 to 26 are counted from offset in Properties order, so a row that starts later
        // in the cursor is still read correctly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // SQLite cursors return 0 for NULL from getInt and getLong, so primitive fields never see
        // null; boxed fields check isNull first.
        entity.setGoodsId(cursor.getInt(offset + 2));
        entity.setGoodCategory(cursor.getInt(offset + 3));
        entity.setGoodsType(cursor.getInt(offset + 4));
        entity.setFirstCategory(cursor.getInt(offset + 5));
        entity.setSecondCategory(cursor.getInt(offset + 6));
        entity.setSecondCategoryName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBuyType(cursor.getInt(offset + 8));
        entity.setBuyOrderId(cursor.getLong(offset + 9));
        entity.setStartTime(cursor.getLong(offset + 10));
        entity.setEndTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCreateTime(cursor.getLong(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setResource(cursor.getInt(offset + 14));
        entity.setGoodsName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSignStatus(cursor.getInt(offset + 16));
        entity.setLearningTime(cursor.getLong(offset + 17));
        entity.setGoodsGroupId(cursor.getInt(offset + 18));
        entity.setGoodsResourceType(cursor.getInt(offset + 19));
        // Example: an ISGOODSUP of NULL sets isGoodsUp to null, and getSafeIsGoodsUp then returns
        // 0.
        entity.setIsGoodsUp(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setRootGoodsId(cursor.getInt(offset + 21));
        entity.setIsStudyPro(cursor.getInt(offset + 22));
        entity.setAgreementName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setNewFlag(cursor.getInt(offset + 24));
        entity.setSortOrder(cursor.getInt(offset + 25));
        // subList has no column, so it stays null here.
        entity.setSubListJson(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBUserGoods entity, long rowId) {
        // Writes the new row id into the entity, so a later save of the same object replaces that
        // row instead of inserting another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBUserGoods entity) {
        // A null entity gives a null key rather than throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBUserGoods entity) {
        // False for an entity that has not been inserted yet, since its id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

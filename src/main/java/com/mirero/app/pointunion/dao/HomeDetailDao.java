/*
 * Maps HomeDetail objects to rows of the HOME_DETAIL SQLite table for greenDAO. Four places share
 * one five-column order, from id at 0 to CreateTime at 4: the Properties ordinals, the columns in
 * createTable, the bind indices in bindValues and the cursor offsets in readEntity. A column added
 * or moved in one of them must be changed in all four. Inserts go through bindValues, then
 * updateKeyAfterInsert copies SQLite's new row id back into the entity, while reads use readKey
 * and readEntity and turn NULL columns into null.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class HomeDetailDao extends AbstractDao<HomeDetail, Long> {

    
    public static final String TABLENAME = "HOME_DETAIL";
    
    /**
     * Each Property's first argument is its column ordinal, which is also its cursor offset on
     * reads; the last argument is the SQL column name.
     */
    public static class Properties{
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HomeGoodsObjStr = new Property(1, String.class, "HomeGoodsObjStr", false, "HomeGoodsObjStr");
        public final static Property HomeCategoryObjStr = new Property(2, String.class, "HomeCategoryObjStr", false, "HomeCategoryObjStr");
        public final static Property HitCount = new Property(3, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(4, Long.class, "CreateTime", false, "CreateTime");
    }


    public HomeDetailDao(DaoConfig config) {
        super(config);
    }
    
    public HomeDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'HOME_DETAIL' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'HomeGoodsObjStr' TEXT," + // 1: HomeGoodsObjStr
                "'HomeCategoryObjStr' TEXT," + // 2: HomeCategoryObjStr
                "'HitCount' INTEGER," + // 3: HitCount
                "'CreateTime' INTEGER);"); // 4: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOME_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HomeDetail entity) {
        // Clearing first makes each field skipped below bind as NULL, not as a value left on the
        // reused statement by an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key column gets a fresh row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    
        String HomeGoodsObjStr = entity.getHomeGoodsObjStr();
        if (HomeGoodsObjStr != null) {
            stmt.bindString(2, HomeGoodsObjStr);
        }
    
        String HomeCategoryObjStr = entity.getHomeCategoryObjStr();
        if (HomeCategoryObjStr != null) {
            stmt.bindString(3, HomeCategoryObjStr);
        }
    
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            // The bind index is the ordinal plus one, so HitCount at ordinal 3 binds at 4; the
            // Integer is unboxed and widened to long.
            stmt.bindLong(4, HitCount);
        }
    
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(5, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked because getLong would read a NULL key as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeDetail readEntity(Cursor cursor, int offset) {
        // offset lets these columns start partway through a wider cursor row; with offset 5, id
        // comes from column 5 and CreateTime from column 9.
        HomeDetail entity = new HomeDetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // HomeGoodsObjStr
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // HomeCategoryObjStr
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // HitCount
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeDetail entity, int offset) {
        // Every setter runs, including for NULL columns, so no stale value survives when an
        // existing entity is refilled.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomeGoodsObjStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHomeCategoryObjStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHitCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HomeDetail entity, long rowId) {
        // The row id SQLite gave the insert becomes the entity's key, so later update and delete
        // calls find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HomeDetail entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}

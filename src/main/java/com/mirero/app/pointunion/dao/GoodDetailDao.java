/*
 * Maps GoodDetail objects to the GOOD_DETAIL SQLite table for the greenDAO base class, which runs
 * the actual insert, load, update and delete calls. The static createTable and dropTable methods
 * manage the schema. Properties numbers the seventeen columns 0 to 16 in the same order the table
 * declares them. That single ordering ties the methods together: bindValues binds ordinal n to
 * statement parameter n+1, and both readEntity overloads read ordinal n from cursor column
 * offset+n. After an insert, the base class calls updateKeyAfterInsert to copy the new row id into
 * the entity, and getKey later reads it back.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table GOOD_DETAIL.
*/
public class GoodDetailDao extends AbstractDao<GoodDetail, Long> {

    /**
     * Table name the base class uses when it builds SQL; it must match the name written in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "GOOD_DETAIL";

    /**
     * Properties of entity GoodDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property records its ordinal, Java type, field name, whether it is the primary key,
         * and its column name; only Id is the key, and its column is _id rather than id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodId = new Property(1, Integer.class, "GoodId", false, "GoodId");
        public final static Property GoodName = new Property(2, String.class, "GoodName", false, "GoodName");
        public final static Property GoodPic = new Property(3, String.class, "GoodPic", false, "GoodPic");
        public final static Property GoodType = new Property(4, Integer.class, "GoodType", false, "GoodType");
        public final static Property DeliverType = new Property(5, Integer.class, "DeliverType", false, "DeliverType");
        public final static Property Discription = new Property(6, String.class, "Discription", false, "Discription");
        public final static Property SalePoint = new Property(7, Integer.class, "SalePoint", false, "SalePoint");
        public final static Property MarketPrice = new Property(8, Integer.class, "MarketPrice", false, "MarketPrice");
        public final static Property Stock = new Property(9, Integer.class, "Stock", false, "Stock");
        public final static Property WarnningNum = new Property(10, Integer.class, "WarnningNum", false, "WarnningNum");
        public final static Property OnlineTime = new Property(11, Integer.class, "OnlineTime", false, "OnlineTime");
        public final static Property CategoryName = new Property(12, String.class, "CategoryName", false, "CategoryName");
        public final static Property BrandName = new Property(13, String.class, "BrandName", false, "BrandName");
        public final static Property VendorName = new Property(14, String.class, "VendorName", false, "VendorName");
        public final static Property HitCount = new Property(15, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(16, Long.class, "CreateTime", false, "CreateTime");
    };


    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public GoodDetailDao(DaoConfig config) {
        super(config);
    }
    
    public GoodDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, and the statement fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite choose a fresh key when none is bound, and it never
        // reuses the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "'GOOD_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'GoodId' INTEGER," + // 1: GoodId
                "'GoodName' TEXT," + // 2: GoodName
                "'GoodPic' TEXT," + // 3: GoodPic
                "'GoodType' INTEGER," + // 4: GoodType
                "'DeliverType' INTEGER," + // 5: DeliverType
                "'Discription' TEXT," + // 6: Discription
                "'SalePoint' INTEGER," + // 7: SalePoint
                "'MarketPrice' INTEGER," + // 8: MarketPrice
                "'Stock' INTEGER," + // 9: Stock
                "'WarnningNum' INTEGER," + // 10: WarnningNum
                "'OnlineTime' INTEGER," + // 11: OnlineTime
                "'CategoryName' TEXT," + // 12: CategoryName
                "'BrandName' TEXT," + // 13: BrandName
                "'VendorName' TEXT," + // 14: VendorName
                "'HitCount' INTEGER," + // 15: HitCount
                "'CreateTime' INTEGER);"); // 16: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GOOD_DETAIL'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GoodDetail entity) {
        // Clearing first matters because null fields are skipped below: without it, a value bound
        // for the previous entity would stay on that parameter and be written again instead of
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which means NULL, so on insert SQLite assigns the
        // next key for the INTEGER PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Statement parameters are 1-based, so each column's index is its ordinal plus one:
        // GoodId, ordinal 1, goes to parameter 2, and its Integer value widens to long for
        // bindLong.
        Integer GoodId = entity.getGoodId();
        if (GoodId != null) {
            stmt.bindLong(2, GoodId);
        }
 
        String GoodName = entity.getGoodName();
        if (GoodName != null) {
            stmt.bindString(3, GoodName);
        }
 
        String GoodPic = entity.getGoodPic();
        if (GoodPic != null) {
            stmt.bindString(4, GoodPic);
        }
 
        Integer GoodType = entity.getGoodType();
        if (GoodType != null) {
            stmt.bindLong(5, GoodType);
        }
 
        Integer DeliverType = entity.getDeliverType();
        if (DeliverType != null) {
            stmt.bindLong(6, DeliverType);
        }
 
        String Discription = entity.getDiscription();
        if (Discription != null) {
            stmt.bindString(7, Discription);
        }
 
        Integer SalePoint = entity.getSalePoint();
        if (SalePoint != null) {
            stmt.bindLong(8, SalePoint);
        }
 
        Integer MarketPrice = entity.getMarketPrice();
        if (MarketPrice != null) {
            stmt.bindLong(9, MarketPrice);
        }
 
        // Example: Stock is ordinal 9 and is bound at 10; a null Stock leaves parameter 10 as
        // NULL.
        Integer Stock = entity.getStock();
        if (Stock != null) {
            stmt.bindLong(10, Stock);
        }
 
        Integer WarnningNum = entity.getWarnningNum();
        if (WarnningNum != null) {
            stmt.bindLong(11, WarnningNum);
        }
 
        Integer OnlineTime = entity.getOnlineTime();
        if (OnlineTime != null) {
            stmt.bindLong(12, OnlineTime);
        }
 
        String CategoryName = entity.getCategoryName();
        if (CategoryName != null) {
            stmt.bindString(13, CategoryName);
        }
 
        String BrandName = entity.getBrandName();
        if (BrandName != null) {
            stmt.bindString(14, BrandName);
        }
 
        String VendorName = entity.getVendorName();
        if (VendorName != null) {
            stmt.bindString(15, VendorName);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(16, HitCount);
        }
 
        // Parameter 17 must stay in step with ordinal 16 in Properties and with column offset+16
        // in readEntity.
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(17, CreateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; checking isNull first keeps a NULL key as
        // null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GoodDetail readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code reads a
        // plain query at offset 0 or a row where other columns come first. For example, with
        // offset 5, CreateTime is read from column 21.
        GoodDetail entity = new GoodDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // GoodId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GoodName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // GoodPic
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // GoodType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // DeliverType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Discription
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // SalePoint
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // MarketPrice
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Stock
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // WarnningNum
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // OnlineTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CategoryName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BrandName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // VendorName
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // HitCount
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodDetail entity, int offset) {
        // Overwrites every field of an existing object from the row instead of creating a new one,
        // so the caller keeps the same object; the column mapping is the same as in the overload
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGoodName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDeliverType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDiscription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSalePoint(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMarketPrice(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStock(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setWarnningNum(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setOnlineTime(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCategoryName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBrandName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVendorName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHitCount(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setCreateTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GoodDetail entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity and returns it as the key. For
        // example, inserting an entity with a null id into a new, empty table gives rowId 1, so
        // getId() then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GoodDetail entity) {
        // A null entity yields a null key instead of a NullPointerException; an entity that was
        // never inserted also yields null, through its null id.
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

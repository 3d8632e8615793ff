/*
 * Connects GoodsDetail objects with the GOODS_DETAIL SQLite table through greenDAO, which calls
 * these overrides when it saves, loads or refreshes an entity. Twenty columns share one position
 * scheme: the ordinal in Properties, the place in the CREATE TABLE statement, the bind index minus
 * one, and the cursor offset added to the base offset. bindValues turns an entity into statement
 * parameters, the two readEntity methods turn a cursor row back into an entity, and
 * updateKeyAfterInsert closes the insert path by storing the generated id. NULL columns and null
 * fields map onto each other in both directions; only the key column is constrained.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class GoodsDetailDao extends AbstractDao<GoodsDetail, Long> {

    /**
     * Name of the table that createTable and dropTable work on.
     */
    public static final String TABLENAME = "GOODS_DETAIL";

    /**
     * Properties of entity GoodsDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property objects let queries name columns without string literals; each ordinal equals
         * the column's place in the table, and Id is the only primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodId = new Property(1, String.class, "GoodId", false, "GoodId");
        public final static Property GoodName = new Property(2, String.class, "GoodName", false, "GoodName");
        public final static Property GoodPic = new Property(3, String.class, "GoodPic", false, "GoodPic");
        public final static Property GoodType = new Property(4, Integer.class, "GoodType", false, "GoodType");
        public final static Property DeliverType = new Property(5, Integer.class, "DeliverType", false, "DeliverType");
        public final static Property Discription = new Property(6, String.class, "Discription", false, "Discription");
        public final static Property SalePoint = new Property(7, String.class, "SalePoint", false, "SalePoint");
        public final static Property MarketPrice = new Property(8, String.class, "MarketPrice", false, "MarketPrice");
        public final static Property Stock = new Property(9, Integer.class, "Stock", false, "Stock");
        public final static Property WarnningNum = new Property(10, Integer.class, "WarnningNum", false, "WarnningNum");
        public final static Property OnlineTime = new Property(11, Integer.class, "OnlineTime", false, "OnlineTime");
        /**
         * Declared Integer, so this column is INTEGER in the table and read back with getInt.
         */
        public final static Property CategoryName = new Property(12, Integer.class, "CategoryName", false, "CategoryName");
        public final static Property CategoryId = new Property(13, String.class, "CategoryId", false, "CategoryId");
        public final static Property GoodImageList = new Property(14, String.class, "GoodImageList", false, "GoodImageList");
        public final static Property BrandName = new Property(15, String.class, "BrandName", false, "BrandName");
        public final static Property VendorName = new Property(16, String.class, "VendorName", false, "VendorName");
        public final static Property Status = new Property(17, String.class, "Status", false, "Status");
        public final static Property HitCount = new Property(18, Integer.class, "HitCount", false, "HitCount");
        /**
         * CreateTime is a Long, the only Long field besides the id, and is read with getLong so
         * values beyond int range survive.
         */
        public final static Property CreateTime = new Property(19, Long.class, "CreateTime", false, "CreateTime");
    };


    public GoodsDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also gives the base class the DaoSession that owns the DAO.
     */
    public GoodsDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty prefix makes the statement fail when the table already exists, so callers that
        // may run twice pass true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Besides the key, columns are declared with only a type and no NOT NULL, so any of them
        // may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "'GOODS_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'GoodId' TEXT," + // 1: GoodId
                "'GoodName' TEXT," + // 2: GoodName
                "'GoodPic' TEXT," + // 3: GoodPic
                "'GoodType' INTEGER," + // 4: GoodType
                "'DeliverType' INTEGER," + // 5: DeliverType
                "'Discription' TEXT," + // 6: Discription
                "'SalePoint' TEXT," + // 7: SalePoint
                "'MarketPrice' TEXT," + // 8: MarketPrice
                "'Stock' INTEGER," + // 9: Stock
                "'WarnningNum' INTEGER," + // 10: WarnningNum
                "'OnlineTime' INTEGER," + // 11: OnlineTime
                "'CategoryName' INTEGER," + // 12: CategoryName
                "'CategoryId' TEXT," + // 13: CategoryId
                "'GoodImageList' TEXT," + // 14: GoodImageList
                "'BrandName' TEXT," + // 15: BrandName
                "'VendorName' TEXT," + // 16: VendorName
                "'Status' TEXT," + // 17: Status
                "'HitCount' INTEGER," + // 18: HitCount
                "'CreateTime' INTEGER);"); // 19: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // The optional IF EXISTS prefix decides whether dropping a table that is absent is ignored
        // or raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GOODS_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, GoodsDetail entity) {
        // The statement can be reused across entities, so clearing first turns every field that is
        // null in this entity into NULL instead of a leftover value.
        stmt.clearBindings();
 
        // Bind indexes start at 1, one above the Properties ordinal; the id goes to 1 and
        // CreateTime to 20.
        Long id = entity.getId();
        if (id != null) {
            // When the id is null nothing is bound here, and SQLite generates a fresh key for the
            // row.
            stmt.bindLong(1, id);
        }
 
        String GoodId = entity.getGoodId();
        if (GoodId != null) {
            stmt.bindString(2, GoodId);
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
            // Integer values are unboxed and bound as long, matching the INTEGER column type.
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
 
        String SalePoint = entity.getSalePoint();
        if (SalePoint != null) {
            stmt.bindString(8, SalePoint);
        }
 
        String MarketPrice = entity.getMarketPrice();
        if (MarketPrice != null) {
            stmt.bindString(9, MarketPrice);
        }
 
        Integer Stock = entity.getStock();
        if (Stock != null) {
            // A Stock of 0 is bound like any other number; only null leaves the column NULL.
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
 
        Integer CategoryName = entity.getCategoryName();
        if (CategoryName != null) {
            stmt.bindLong(13, CategoryName);
        }
 
        String CategoryId = entity.getCategoryId();
        if (CategoryId != null) {
            stmt.bindString(14, CategoryId);
        }
 
        String GoodImageList = entity.getGoodImageList();
        if (GoodImageList != null) {
            // The image list string is bound unchanged into a single TEXT column.
            stmt.bindString(15, GoodImageList);
        }
 
        String BrandName = entity.getBrandName();
        if (BrandName != null) {
            stmt.bindString(16, BrandName);
        }
 
        String VendorName = entity.getVendorName();
        if (VendorName != null) {
            stmt.bindString(17, VendorName);
        }
 
        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(18, Status);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(19, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            // CreateTime is bound as a full long, with no conversion.
            stmt.bindLong(20, CreateTime);
        }
    }

    /* (non-Javadoc)
     * @see de.greenrobot.dao.AbstractDao#readKey(android.database.Cursor, int)
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, for example at cursor column 5 when this entity's columns
        // start at offset 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GoodsDetail readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a NULL column as a null field; without it getInt or getLong
        // would return 0. With offset 2, GoodType comes from column 6 and HitCount from column 20.
        GoodsDetail entity = new GoodsDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // GoodId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GoodName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // GoodPic
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // GoodType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // DeliverType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Discription
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SalePoint
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // MarketPrice
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Stock
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // WarnningNum
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // OnlineTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // CategoryName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CategoryId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // GoodImageList
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // BrandName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // VendorName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Status
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // HitCount
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // CreateTime
        );
        // The new object is not yet tracked; keeping it in any entity cache is up to the calling
        // code.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodsDetail entity, int offset) {
        // Overwrites every field of the given object, including the id, from the row at the same
        // offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDeliverType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDiscription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSalePoint(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMarketPrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStock(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setWarnningNum(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setOnlineTime(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCategoryName(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCategoryId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGoodImageList(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBrandName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVendorName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStatus(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHitCount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setCreateTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GoodsDetail entity, long rowId) {
        // SQLite chose this id for the new row; storing it lets later updates and deletes find the
        // row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GoodsDetail entity) {
        // Callers may pass null and receive a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows the base class to update existing rows and refresh entities in place.
        return true;
    }
    
}

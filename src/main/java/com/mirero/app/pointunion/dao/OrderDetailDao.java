/*
 * Maps OrderDetail objects to rows of the 24-column ORDER_DETAIL SQLite table for greenDAO. Writes
 * go through bindValues, which fills a prepared statement from the entity's getters, and after an
 * insert updateKeyAfterInsert stores the new row id on the entity. Reads go through readKey and
 * the two readEntity methods, which turn each column back into a field and use null for NULL.
 * These methods and the Properties ordinals share one column order, from id at 0 to CreateTime at
 * 23, so any column change must be made in all of them together.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class OrderDetailDao extends AbstractDao<OrderDetail, Long> {

    
    /**
     * This name must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "ORDER_DETAIL";
    
    /**
     * These column descriptors are for building queries against this table. Each ordinal equals
     * the readEntity cursor offset and is one less than the bindValues parameter index.
     */
    public static class Properties{
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderItemId = new Property(1, Integer.class, "OrderItemId", false, "OrderItemId");
        public final static Property OrderType = new Property(2, Integer.class, "OrderType", false, "OrderType");
        public final static Property GoodsId = new Property(3, Integer.class, "GoodsId", false, "GoodsId");
        public final static Property GoodName = new Property(4, String.class, "GoodName", false, "GoodName");
        public final static Property OrderCreateTime = new Property(5, String.class, "OrderCreateTime", false, "OrderCreateTime");
        public final static Property UserMobile = new Property(6, String.class, "UserMobile", false, "UserMobile");
        public final static Property DeliverType = new Property(7, Integer.class, "DeliverType", false, "DeliverType");
        public final static Property TotalPoint = new Property(8, Integer.class, "TotalPoint", false, "TotalPoint");
        public final static Property OrderStatus = new Property(9, String.class, "OrderStatus", false, "OrderStatus");
        public final static Property OrderStatusIntValue = new Property(10, Integer.class, "OrderStatusIntValue", false, "OrderStatusIntValue");
        public final static Property UCard = new Property(11, String.class, "UCard", false, "UCard");
        public final static Property UMobile = new Property(12, String.class, "UMobile", false, "UMobile");
        public final static Property UReceiveExplain = new Property(13, String.class, "UReceiveExplain", false, "UReceiveExplain");
        public final static Property UAddress = new Property(14, String.class, "UAddress", false, "UAddress");
        public final static Property RecieveTime = new Property(15, String.class, "RecieveTime", false, "RecieveTime");
        public final static Property RecieveTimeId = new Property(16, String.class, "RecieveTimeId", false, "RecieveTimeId");
        public final static Property ExpNum = new Property(17, String.class, "ExpNum", false, "ExpNum");
        public final static Property ExpCmp = new Property(18, String.class, "ExpCmp", false, "ExpCmp");
        public final static Property UName = new Property(19, String.class, "UName", false, "UName");
        public final static Property ZipCode = new Property(20, String.class, "ZipCode", false, "ZipCode");
        /**
         * The constant is named OrderId, but its property and column name are orderId, a text
         * column separate from the numeric _id key.
         */
        public final static Property OrderId = new Property(21, String.class, "orderId", false, "orderId");
        public final static Property HitCount = new Property(22, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(23, Long.class, "CreateTime", false, "CreateTime");
    }


    public OrderDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form passes the owning DaoSession to the base class, which the single-argument form
     * above does not do.
     */
    public OrderDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so a repeat call on a database that already has the
        // table succeeds without error.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // Integer and Long fields become INTEGER columns and String fields become TEXT. The only
        // key is the AUTOINCREMENT _id.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_DETAIL' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'OrderItemId' INTEGER," + // 1: OrderItemId
                "'OrderType' INTEGER," + // 2: OrderType
                "'GoodsId' INTEGER," + // 3: GoodsId
                "'GoodName' TEXT," + // 4: GoodName
                "'OrderCreateTime' TEXT," + // 5: OrderCreateTime
                "'UserMobile' TEXT," + // 6: UserMobile
                "'DeliverType' INTEGER," + // 7: DeliverType
                "'TotalPoint' INTEGER," + // 8: TotalPoint
                "'OrderStatus' TEXT," + // 9: OrderStatus
                "'OrderStatusIntValue' INTEGER," + // 10: OrderStatusIntValue
                "'UCard' TEXT," + // 11: UCard
                "'UMobile' TEXT," + // 12: UMobile
                "'UReceiveExplain' TEXT," + // 13: UReceiveExplain
                "'UAddress' TEXT," + // 14: UAddress
                "'RecieveTime' TEXT," + // 15: RecieveTime
                "'RecieveTimeId' TEXT," + // 16: RecieveTimeId
                "'ExpNum' TEXT," + // 17: ExpNum
                "'ExpCmp' TEXT," + // 18: ExpCmp
                "'UName' TEXT," + // 19: UName
                "'ZipCode' TEXT," + // 20: ZipCode
                "'orderId' TEXT," + // 21: orderId
                "'HitCount' INTEGER," + // 22: HitCount
                "'CreateTime' INTEGER);"); // 23: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderDetail entity) {
        // Clearing first makes each null field skipped below bind as NULL, not as a value left on
        // the reused statement by an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT column assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    
        // Integer fields are unboxed and widened to long for bindLong. The parameter index is the
        // ordinal plus one, so OrderItemId at ordinal 1 binds at 2.
        Integer OrderItemId = entity.getOrderItemId();
        if (OrderItemId != null) {
            stmt.bindLong(2, OrderItemId);
        }
    
        Integer OrderType = entity.getOrderType();
        if (OrderType != null) {
            stmt.bindLong(3, OrderType);
        }
    
        Integer GoodsId = entity.getGoodsId();
        if (GoodsId != null) {
            stmt.bindLong(4, GoodsId);
        }
    
        String GoodName = entity.getGoodName();
        if (GoodName != null) {
            stmt.bindString(5, GoodName);
        }
    
        String OrderCreateTime = entity.getOrderCreateTime();
        if (OrderCreateTime != null) {
            stmt.bindString(6, OrderCreateTime);
        }
    
        String UserMobile = entity.getUserMobile();
        if (UserMobile != null) {
            stmt.bindString(7, UserMobile);
        }
    
        Integer DeliverType = entity.getDeliverType();
        if (DeliverType != null) {
            stmt.bindLong(8, DeliverType);
        }
    
        Integer TotalPoint = entity.getTotalPoint();
        if (TotalPoint != null) {
            stmt.bindLong(9, TotalPoint);
        }
    
        // OrderStatus binds as TEXT at 10 and OrderStatusIntValue as INTEGER at 11. They are
        // independent columns, and neither is derived from the other here.
        String OrderStatus = entity.getOrderStatus();
        if (OrderStatus != null) {
            stmt.bindString(10, OrderStatus);
        }
    
        Integer OrderStatusIntValue = entity.getOrderStatusIntValue();
        if (OrderStatusIntValue != null) {
            stmt.bindLong(11, OrderStatusIntValue);
        }
    
        String UCard = entity.getUCard();
        if (UCard != null) {
            stmt.bindString(12, UCard);
        }
    
        String UMobile = entity.getUMobile();
        if (UMobile != null) {
            stmt.bindString(13, UMobile);
        }
    
        String UReceiveExplain = entity.getUReceiveExplain();
        if (UReceiveExplain != null) {
            stmt.bindString(14, UReceiveExplain);
        }
    
        String UAddress = entity.getUAddress();
        if (UAddress != null) {
            stmt.bindString(15, UAddress);
        }
    
        String RecieveTime = entity.getRecieveTime();
        if (RecieveTime != null) {
            stmt.bindString(16, RecieveTime);
        }
    
        String RecieveTimeId = entity.getRecieveTimeId();
        if (RecieveTimeId != null) {
            stmt.bindString(17, RecieveTimeId);
        }
    
        String ExpNum = entity.getExpNum();
        if (ExpNum != null) {
            stmt.bindString(18, ExpNum);
        }
    
        String ExpCmp = entity.getExpCmp();
        if (ExpCmp != null) {
            stmt.bindString(19, ExpCmp);
        }
    
        String UName = entity.getUName();
        if (UName != null) {
            stmt.bindString(20, UName);
        }
    
        String ZipCode = entity.getZipCode();
        if (ZipCode != null) {
            stmt.bindString(21, ZipCode);
        }
    
        // orderId, at ordinal 21, binds at 22 as TEXT and is separate from the row key bound at 1.
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(22, orderId);
        }
    
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(23, HitCount);
        }
    
        // CreateTime is the last column, at ordinal 23, so it binds at 24, which must equal the
        // column count.
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(24, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. The isNull check keeps a NULL key as null, because
        // getLong would return 0 for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderDetail readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column order. offset
        // shifts every index, so with offset 10 the id comes from column 10 and CreateTime from
        // column 33.
        OrderDetail entity = new OrderDetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // OrderItemId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // OrderType
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // GoodsId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // GoodName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OrderCreateTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // UserMobile
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // DeliverType
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // TotalPoint
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // OrderStatus
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // OrderStatusIntValue
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // UCard
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // UMobile
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // UReceiveExplain
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // UAddress
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RecieveTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RecieveTimeId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ExpNum
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ExpCmp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // UName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ZipCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // orderId
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // HitCount
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderDetail entity, int offset) {
        // Refills an existing entity in place. Every setter runs, so a column that is now NULL
        // clears the old field value instead of leaving it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderItemId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setOrderType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setGoodsId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGoodName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeliverType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTotalPoint(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setOrderStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrderStatusIntValue(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setUCard(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUMobile(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUReceiveExplain(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRecieveTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRecieveTimeId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExpNum(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExpCmp(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setZipCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOrderId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHitCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setCreateTime(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(OrderDetail entity, long rowId) {
        // The rowid SQLite gave the inserted row becomes the entity id, so later update, delete
        // and getKey calls refer to that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderDetail entity) {
        // An entity that was never inserted still has a null id, so null is returned both for it
        // and for a null entity.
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

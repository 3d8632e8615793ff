/*
 * Maps OrderList objects to the SQLite table ORDER_LIST through greenDAO's AbstractDao, here used
 * without type arguments. Because of that, the base class calls methods that take Object, and four
 * short overrides cast to OrderList and hand off to typed overloads that do the work. Column
 * positions agree throughout: Property ordinal i, cursor column offset + i and statement parameter
 * i + 1. createTable and dropTable manage the table itself.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table ORDER_LIST.
*/
public class OrderListDao extends AbstractDao {

    /**
     * The same name is repeated as a literal in createTable and dropTable, which do not read this
     * constant.
     */
    public static final String TABLENAME = "ORDER_LIST";

    /**
     * Properties of entity OrderList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
    	/**
    	 * Only Id is marked as the primary key, mapped to the _id column; the other eleven
    	 * properties use their own names as column names.
    	 */
    	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    	public final static Property OrderItemId = new Property(1, String.class, "OrderItemId", false, "OrderItemId");
    	public final static Property GoodsName = new Property(2, String.class, "GoodsName", false, "GoodsName");
    	public final static Property GoodsNum = new Property(3, Integer.class, "GoodsNum", false, "GoodsNum");
    	public final static Property GoodsPic = new Property(4, String.class, "GoodsPic", false, "GoodsPic");
    	public final static Property OrderCreateTime = new Property(5, String.class, "OrderCreateTime", false, "OrderCreateTime");
    	public final static Property OrderStatus = new Property(6, String.class, "OrderStatus", false, "OrderStatus");
    	public final static Property PayStatus = new Property(7, Integer.class, "PayStatus", false, "PayStatus");
    	public final static Property SalePoint = new Property(8, Integer.class, "SalePoint", false, "SalePoint");
    	public final static Property OrderType = new Property(9, String.class, "OrderType", false, "OrderType");
    	public final static Property OrderStatusIntValue = new Property(10, Integer.class, "OrderStatusIntValue", false, "OrderStatusIntValue");
    	public final static Property CreateTime = new Property(11, Long.class, "CreateTime", false, "CreateTime");
    };


    public OrderListDao(DaoConfig config) {
        super(config);
    }
    
    public OrderListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Raw-typed overrides of the base class, delegating to the OrderList versions. */
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        // The cast makes overload resolution pick the OrderList version below; without it, this
        // call would resolve to this same method and recurse. Passing an entity of any other type
        // throws ClassCastException here.
        bindValues(stmt, (OrderList) entity);
    }

    /**
     * Returns the Long id from the typed getKey as an Object, using the same cast to OrderList.
     */
    @Override
    public Object getKey(Object entity) {
        return getKey((OrderList) entity);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        // Hands off to the typed readEntity, which overwrites the fields of an existing OrderList.
        readEntity(cursor, (OrderList) entity, offset);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        // Hands off so the inserted row id is written into the OrderList's id field and returned.
        return updateKeyAfterInsert((OrderList) entity, rowId);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise, creating a table that
        // already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Twelve columns in Property ordinal order. Here SalePoint is INTEGER and OrderType is
        // TEXT, the reverse of their types in ORDER_INFO.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_LIST' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'OrderItemId' TEXT," + // 1: OrderItemId
                "'GoodsName' TEXT," + // 2: GoodsName
                "'GoodsNum' INTEGER," + // 3: GoodsNum
                "'GoodsPic' TEXT," + // 4: GoodsPic
                "'OrderCreateTime' TEXT," + // 5: OrderCreateTime
                "'OrderStatus' TEXT," + // 6: OrderStatus
                "'PayStatus' INTEGER," + // 7: PayStatus
                "'SalePoint' INTEGER," + // 8: SalePoint
                "'OrderType' TEXT," + // 9: OrderType
                "'OrderStatusIntValue' INTEGER," + // 10: OrderStatusIntValue
                "'CreateTime' INTEGER);"); // 11: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_LIST'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, OrderList entity) {
        // The statement is reused, so clearing stops a null field from inheriting the value bound
        // for the previous entity. Unbound parameters are written as NULL.
        stmt.clearBindings();
    
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    
        String OrderItemId = entity.getOrderItemId();
        if (OrderItemId != null) {
            stmt.bindString(2, OrderItemId);
        }
    
        String GoodsName = entity.getGoodsName();
        if (GoodsName != null) {
            stmt.bindString(3, GoodsName);
        }
    
        Integer GoodsNum = entity.getGoodsNum();
        if (GoodsNum != null) {
            stmt.bindLong(4, GoodsNum);
        }
    
        String GoodsPic = entity.getGoodsPic();
        if (GoodsPic != null) {
            stmt.bindString(5, GoodsPic);
        }
    
        String OrderCreateTime = entity.getOrderCreateTime();
        if (OrderCreateTime != null) {
            stmt.bindString(6, OrderCreateTime);
        }
    
        String OrderStatus = entity.getOrderStatus();
        if (OrderStatus != null) {
            stmt.bindString(7, OrderStatus);
        }
    
        Integer PayStatus = entity.getPayStatus();
        if (PayStatus != null) {
            stmt.bindLong(8, PayStatus);
        }
    
        Integer SalePoint = entity.getSalePoint();
        if (SalePoint != null) {
            // SalePoint is bound as a number here, at position 9 (ordinal 8 + 1).
            stmt.bindLong(9, SalePoint);
        }
    
        String OrderType = entity.getOrderType();
        if (OrderType != null) {
            stmt.bindString(10, OrderType);
        }
    
        Integer OrderStatusIntValue = entity.getOrderStatusIntValue();
        if (OrderStatusIntValue != null) {
            stmt.bindLong(11, OrderStatusIntValue);
        }
    
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            // CreateTime has ordinal 11, so it binds to position 12, the last of the twelve
            // columns.
            stmt.bindLong(12, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns in the cursor; a NULL there gives
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderList readEntity(Cursor cursor, int offset) {
        // Builds a new object from cursor columns offset through offset + 11, and any NULL column
        // becomes null. For example, with offset 0, OrderType (ordinal 9) comes from cursor column
        // 9.
        OrderList entity = new OrderList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OrderItemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GoodsName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // GoodsNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // GoodsPic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OrderCreateTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // OrderStatus
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // PayStatus
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // SalePoint
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // OrderType
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // OrderStatusIntValue
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // CreateTime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given object, setting a field to null where its column is
     * NULL.
     */
    public void readEntity(Cursor cursor, OrderList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsNum(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGoodsPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPayStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSalePoint(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setOrderType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrderStatusIntValue(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /**
     * Stores the id SQLite assigned on insert, so getKey returns it from then on.
     */
    protected Long updateKeyAfterInsert(OrderList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose id has not been set.
     */
    public Long getKey(OrderList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True means the base class may write changes to a stored OrderList back as updates.
        return true;
    }
    
}

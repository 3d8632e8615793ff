/*
 * Maps OrderInfo objects to rows of the SQLite table ORDER_INFO on top of greenDAO's AbstractDao,
 * which runs inserts, updates and queries and calls back into the methods here. createTable and
 * dropTable manage the table itself. bindValues copies an entity into a prepared statement;
 * readEntity and readKey copy a cursor row back; updateKeyAfterInsert stores the generated id.
 * Every method uses the same column position: Property ordinal i, cursor column offset + i, and
 * statement parameter i + 1. Adding or moving a column therefore means changing all of them
 * together.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table ORDER_INFO.
*/
public class OrderInfoDao extends AbstractDao<OrderInfo, Long> {

    /**
     * The same name is written as a literal in createTable and dropTable, and that SQL does not
     * read this constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "ORDER_INFO";

    /**
     * Properties of entity OrderInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
    	/**
    	 * Each Property gives the column's position, Java type, entity property name, primary-key
    	 * flag and column name. Only Id is the key, and it maps to the column _id.
    	 */
    	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    	public final static Property OrderItemId = new Property(1, String.class, "OrderItemId", false, "OrderItemId");
    	public final static Property GoodsName = new Property(2, String.class, "GoodsName", false, "GoodsName");
    	public final static Property GoodsNum = new Property(3, Integer.class, "GoodsNum", false, "GoodsNum");
    	public final static Property GoodsId = new Property(4, String.class, "GoodsId", false, "GoodsId");
    	public final static Property GoodsPic = new Property(5, String.class, "GoodsPic", false, "GoodsPic");
    	public final static Property OrderCreateTime = new Property(6, String.class, "OrderCreateTime", false, "OrderCreateTime");
    	public final static Property OrderStatus = new Property(7, String.class, "OrderStatus", false, "OrderStatus");
    	public final static Property PayStatus = new Property(8, Integer.class, "PayStatus", false, "PayStatus");
    	public final static Property SalePoint = new Property(9, String.class, "SalePoint", false, "SalePoint");
    	public final static Property GoodsDeliverType = new Property(10, String.class, "GoodsDeliverType", false, "GoodsDeliverType");
    	public final static Property OrderType = new Property(11, Integer.class, "OrderType", false, "OrderType");
    	public final static Property OrderStatusIntValue = new Property(12, Integer.class, "OrderStatusIntValue", false, "OrderStatusIntValue");
    	public final static Property AddStatus = new Property(13, Integer.class, "AddStatus", false, "AddStatus");
    	/**
    	 * Both the property name and the column are lower-case order_type, separate from OrderType
    	 * at ordinal 11.
    	 */
    	public final static Property Order_type = new Property(14, Integer.class, "order_type", false, "order_type");
    	public final static Property CreateTime = new Property(15, Long.class, "CreateTime", false, "CreateTime");
    };


    public OrderInfoDao(DaoConfig config) {
        super(config);
    }
    
    public OrderInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite pick ids larger than any already used in this table,
        // so ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_INFO' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'OrderItemId' TEXT," + // 1: OrderItemId
                "'GoodsName' TEXT," + // 2: GoodsName
                "'GoodsNum' INTEGER," + // 3: GoodsNum
                "'GoodsId' TEXT," + // 4: GoodsId
                "'GoodsPic' TEXT," + // 5: GoodsPic
                "'OrderCreateTime' TEXT," + // 6: OrderCreateTime
                "'OrderStatus' TEXT," + // 7: OrderStatus
                "'PayStatus' INTEGER," + // 8: PayStatus
                "'SalePoint' TEXT," + // 9: SalePoint
                "'GoodsDeliverType' TEXT," + // 10: GoodsDeliverType
                "'OrderType' INTEGER," + // 11: OrderType
                "'OrderStatusIntValue' INTEGER," + // 12: OrderStatusIntValue
                "'AddStatus' INTEGER," + // 13: AddStatus
                "'order_type' INTEGER," + // 14: order_type
                "'CreateTime' INTEGER);"); // 15: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_INFO'";
        db.execSQL(sql);
    }

    /**
     * Every non-null field is bound to parameter position ordinal + 1. A null field is left
     * unbound, which SQLite writes as NULL.
     */
    protected void bindValues(SQLiteStatement stmt, OrderInfo entity) {
        // The statement is reused across calls. Without clearing, a field that is null on this
        // entity would keep the value bound for the previous entity.
        stmt.clearBindings();
    
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves this parameter unbound, so the insert writes NULL into the INTEGER
            // PRIMARY KEY column and SQLite assigns the next row id.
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
            // Integer values are widened to long because SQLiteStatement has no int binder;
            // readEntity reads them back with cursor.getInt.
            stmt.bindLong(4, GoodsNum);
        }
    
        String GoodsId = entity.getGoodsId();
        if (GoodsId != null) {
            stmt.bindString(5, GoodsId);
        }
    
        String GoodsPic = entity.getGoodsPic();
        if (GoodsPic != null) {
            stmt.bindString(6, GoodsPic);
        }
    
        String OrderCreateTime = entity.getOrderCreateTime();
        if (OrderCreateTime != null) {
            stmt.bindString(7, OrderCreateTime);
        }
    
        String OrderStatus = entity.getOrderStatus();
        if (OrderStatus != null) {
            stmt.bindString(8, OrderStatus);
        }
    
        Integer PayStatus = entity.getPayStatus();
        if (PayStatus != null) {
            stmt.bindLong(9, PayStatus);
        }
    
        String SalePoint = entity.getSalePoint();
        if (SalePoint != null) {
            stmt.bindString(10, SalePoint);
        }
    
        String GoodsDeliverType = entity.getGoodsDeliverType();
        if (GoodsDeliverType != null) {
            stmt.bindString(11, GoodsDeliverType);
        }
    
        Integer OrderType = entity.getOrderType();
        if (OrderType != null) {
            stmt.bindLong(12, OrderType);
        }
    
        Integer OrderStatusIntValue = entity.getOrderStatusIntValue();
        if (OrderStatusIntValue != null) {
            stmt.bindLong(13, OrderStatusIntValue);
        }
    
        Integer AddStatus = entity.getAddStatus();
        if (AddStatus != null) {
            stmt.bindLong(14, AddStatus);
        }
    
        Integer order_type = entity.getOrder_type();
        if (order_type != null) {
            stmt.bindLong(15, order_type);
        }
    
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            // CreateTime has ordinal 15, so its position is 16, the last of the sixteen columns
            // created by createTable.
            stmt.bindLong(16, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start. With offset 0 the key
        // comes from column 0, _id, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderInfo readEntity(Cursor cursor, int offset) {
        // Reads column offset + i into the constructor argument for ordinal i and maps NULL to
        // null. For example, with offset 2, GoodsNum (ordinal 3) comes from cursor column 5.
        OrderInfo entity = new OrderInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OrderItemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GoodsName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // GoodsNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // GoodsId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // GoodsPic
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // OrderCreateTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // OrderStatus
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // PayStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SalePoint
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // GoodsDeliverType
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // OrderType
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // OrderStatusIntValue
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // AddStatus
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // order_type
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // CreateTime
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object instead of building a new one. Every field is overwritten, and
     * a NULL column clears the matching field to null rather than keeping its old value.
     */
    public void readEntity(Cursor cursor, OrderInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsNum(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGoodsId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoodsPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrderStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPayStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSalePoint(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGoodsDeliverType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrderType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setOrderStatusIntValue(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setAddStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setOrder_type(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCreateTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
     }
    
    /**
     * rowId is the id SQLite returned for the insert. Storing it on the entity means getKey
     * returns it from then on.
     */
    protected Long updateKeyAfterInsert(OrderInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one whose id has not been set.
     */
    public Long getKey(OrderInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that stored OrderInfo objects may be changed and
        // written back as updates.
        return true;
    }
    
}

/*
 * Maps Goods objects to rows of the GOODS SQLite table for the greenDAO framework, which calls the
 * overrides here to write and read rows. Each entity field has a fixed column position, and the
 * same order is used by the Properties ordinals, the CREATE TABLE statement, the 1-based bind
 * indexes and the cursor offsets. Every column except the key can hold NULL, and each null field
 * travels as SQL NULL in both directions. After an insert the generated row id is written back
 * into the entity's id field.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "GOODS".
*/
public class GoodsDao extends AbstractDao<Goods, Long> {

    /**
     * Table name used in the SQL below, kept as a constant so query code can refer to the same
     * name.
     */
    public static final String TABLENAME = "GOODS";

    /**
     * Properties of entity Goods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which must match the CREATE TABLE order and
         * the bind and read indexes; only Id is flagged as the primary key and maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodId = new Property(1, String.class, "GoodId", false, "GoodId");
        public final static Property GoodName = new Property(2, String.class, "GoodName", false, "GoodName");
        public final static Property GoodPic = new Property(3, String.class, "GoodPic", false, "GoodPic");
        public final static Property SalePoint = new Property(4, String.class, "SalePoint", false, "SalePoint");
        /**
         * CategoryName is typed as Integer here, so it is declared INTEGER in the table, bound
         * with bindLong and read with getInt.
         */
        public final static Property CategoryName = new Property(5, Integer.class, "CategoryName", false, "CategoryName");
        public final static Property MarketPrice = new Property(6, String.class, "MarketPrice", false, "MarketPrice");
        public final static Property Constraints = new Property(7, String.class, "Constraints", false, "Constraints");
        public final static Property GoodShortName = new Property(8, String.class, "GoodShortName", false, "GoodShortName");
        public final static Property CreateTime = new Property(9, Long.class, "CreateTime", false, "CreateTime");
    };


    public GoodsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant lets the base class reach the DaoSession that owns this DAO.
     */
    public GoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating the table on a database that already has it succeeds
        // without changes instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order written here is the order readEntity expects; a new column must be
        // added at the same position in Properties, bindValues and both readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "'GOODS' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'GoodId' TEXT," + // 1: GoodId
                "'GoodName' TEXT," + // 2: GoodName
                "'GoodPic' TEXT," + // 3: GoodPic
                "'SalePoint' TEXT," + // 4: SalePoint
                "'CategoryName' INTEGER," + // 5: CategoryName
                "'MarketPrice' TEXT," + // 6: MarketPrice
                "'Constraints' TEXT," + // 7: Constraints
                "'GoodShortName' TEXT," + // 8: GoodShortName
                "'CreateTime' INTEGER);"); // 9: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GOODS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Goods entity) {
        // Bound values stay on a statement until cleared, so without this a field that is null now
        // would be written with the value left at that position by the previous entity.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound (NULL), and SQLite then assigns a new rowid to the
        // INTEGER PRIMARY KEY AUTOINCREMENT column.
        Long id = entity.getId();
        if (id != null) {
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
 
        String SalePoint = entity.getSalePoint();
        if (SalePoint != null) {
            stmt.bindString(5, SalePoint);
        }
 
        // The Integer is unboxed and widened to long, since SQLiteStatement has no int binder.
        Integer CategoryName = entity.getCategoryName();
        if (CategoryName != null) {
            stmt.bindLong(6, CategoryName);
        }
 
        String MarketPrice = entity.getMarketPrice();
        if (MarketPrice != null) {
            stmt.bindString(7, MarketPrice);
        }
 
        String Constraints = entity.getConstraints();
        if (Constraints != null) {
            stmt.bindString(8, Constraints);
        }
 
        String GoodShortName = entity.getGoodShortName();
        if (GoodShortName != null) {
            stmt.bindString(9, GoodShortName);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(10, CreateTime);
        }
    }

    /* (non-Javadoc)
     * @see de.greenrobot.dao.AbstractDao#readKey(android.database.Cursor, int)
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key, which sits at the first of this entity's columns; for
        // example, with offset 4 the key is read from cursor column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Goods readEntity(Cursor cursor, int offset) {
        // The offset is the cursor column where this entity's columns begin, so with offset 3 the
        // id comes from column 3 and CreateTime from column 12; NULL columns become null fields
        // rather than 0.
        Goods entity = new Goods( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // GoodId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GoodName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // GoodPic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SalePoint
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // CategoryName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // MarketPrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Constraints
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // GoodShortName
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Goods entity, int offset) {
        // Refills an existing object from the current cursor row, using the same offsets as the
        // constructor-based version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSalePoint(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategoryName(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMarketPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setConstraints(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGoodShortName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Goods entity, long rowId) {
        // Called after an insert with the new row id, so the entity can then be found or updated
        // by its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Goods entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for existing Goods rows instead
        // of only inserts.
        return true;
    }
    
}

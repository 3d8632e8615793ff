/*
 * Maps Advertise objects to the SQLite table ADVERTISE through greenDAO. createTable and dropTable
 * manage the schema and are called by DaoMaster. The instance methods are callbacks that the
 * AbstractDao base class uses to bind an entity into a prepared statement, rebuild one from a
 * cursor row and manage its key. Column order is the shared contract: the Properties ordinals, the
 * CREATE TABLE column list, the 1-based bind indexes and the cursor offsets must all agree, and
 * each bind index is one above its column ordinal. The primary key is the Long id stored in column
 * _id.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table ADVERTISE.
*/
public class AdvertiseDao extends AbstractDao<Advertise, Long> {

    /**
     * Same name as hard-coded in createTable and dropTable; changing one requires changing the
     * others.
     */
    public static final String TABLENAME = "ADVERTISE";

    /**
     * Properties of entity Advertise.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the fourth marks the primary key; Id is the
         * only one marked true, and it maps to column _id rather than id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdvertiseType = new Property(1, Integer.class, "AdvertiseType", false, "AdvertiseType");
        public final static Property Position = new Property(2, Integer.class, "Position", false, "Position");
        public final static Property ImageName = new Property(3, String.class, "ImageName", false, "ImageName");
        public final static Property ImageScale = new Property(4, String.class, "ImageScale", false, "ImageScale");
        public final static Property ImageJson = new Property(5, String.class, "ImageJson", false, "ImageJson");
        public final static Property AdvertiseName = new Property(6, String.class, "AdvertiseName", false, "AdvertiseName");
        public final static Property AdvertiseShortName = new Property(7, String.class, "AdvertiseShortName", false, "AdvertiseShortName");
        public final static Property Description = new Property(8, String.class, "Description", false, "Description");
        public final static Property Url = new Property(9, String.class, "Url", false, "Url");
        public final static Property CreateTime = new Property(10, Long.class, "CreateTime", false, "CreateTime");
    };


    public AdvertiseDao(DaoConfig config) {
        super(config);
    }
    
    public AdvertiseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false, an
        // existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite picks the key when it is left
        // NULL; every other column is nullable, with INTEGER or TEXT affinity.
        db.execSQL("CREATE TABLE " + constraint + "'ADVERTISE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'AdvertiseType' INTEGER," + // 1: AdvertiseType
                "'Position' INTEGER," + // 2: Position
                "'ImageName' TEXT," + // 3: ImageName
                "'ImageScale' TEXT," + // 4: ImageScale
                "'ImageJson' TEXT," + // 5: ImageJson
                "'AdvertiseName' TEXT," + // 6: AdvertiseName
                "'AdvertiseShortName' TEXT," + // 7: AdvertiseShortName
                "'Description' TEXT," + // 8: Description
                "'Url' TEXT," + // 9: Url
                "'CreateTime' INTEGER);"); // 10: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // All table data is lost; with ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ADVERTISE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Advertise entity) {
        // Each field below is bound only when non-null, so clearing first makes every skipped
        // parameter NULL instead of a value left from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unset id stays NULL, letting AUTOINCREMENT assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer AdvertiseType = entity.getAdvertiseType();
        if (AdvertiseType != null) {
            // Bind indexes are 1-based, so AdvertiseType, ordinal 1, binds at 2; the Integer
            // widens to long.
            stmt.bindLong(2, AdvertiseType);
        }
 
        Integer Position = entity.getPosition();
        if (Position != null) {
            stmt.bindLong(3, Position);
        }
 
        String ImageName = entity.getImageName();
        if (ImageName != null) {
            stmt.bindString(4, ImageName);
        }
 
        String ImageScale = entity.getImageScale();
        if (ImageScale != null) {
            stmt.bindString(5, ImageScale);
        }
 
        String ImageJson = entity.getImageJson();
        if (ImageJson != null) {
            stmt.bindString(6, ImageJson);
        }
 
        String AdvertiseName = entity.getAdvertiseName();
        if (AdvertiseName != null) {
            stmt.bindString(7, AdvertiseName);
        }
 
        String AdvertiseShortName = entity.getAdvertiseShortName();
        if (AdvertiseShortName != null) {
            stmt.bindString(8, AdvertiseShortName);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(9, Description);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(10, Url);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(11, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row; the key is that
        // first column, and a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Advertise readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL stays null in the boxed fields
        // instead of becoming a numeric default; for example, a row with no Position gives
        // getPosition() == null.
        Advertise entity = new Advertise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // AdvertiseType
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Position
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ImageName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ImageScale
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ImageJson
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // AdvertiseName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // AdvertiseShortName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Description
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Url
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Advertise entity, int offset) {
        // Refills an existing instance in place with the same null handling, overwriting every
        // field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdvertiseType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPosition(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setImageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageScale(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAdvertiseName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAdvertiseShortName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Advertise entity, long rowId) {
        // Since _id is INTEGER PRIMARY KEY, SQLite's row id is the key itself, so it is stored on
        // the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Advertise entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on these rows, which are keyed by id.
        return true;
    }
    
}

/*
 * Maps UserExtend to the table USER_EXTEND through greenDAO's AbstractDao, in the same pattern as
 * UserDao but with five columns. Schema methods create and drop the table, bindValues writes an
 * entity into a statement, and readEntity and readKey turn a cursor row back into an entity.
 * Property ordinals, statement indices (ordinal plus one) and cursor offsets must stay aligned.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table USER_EXTEND.
*/
public class UserExtendDao extends AbstractDao<UserExtend, Long> {

    public static final String TABLENAME = "USER_EXTEND";

    /**
     * Properties of entity UserExtend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only primary-key property and maps to column _id. The ordinals 0 to 4 double
         * as cursor offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "Uid", false, "Uid");
        public final static Property ExtKey = new Property(2, String.class, "ExtKey", false, "ExtKey");
        public final static Property ExtValue = new Property(3, String.class, "ExtValue", false, "ExtValue");
        public final static Property CreateTime = new Property(4, Long.class, "CreateTime", false, "CreateTime");
    };


    public UserExtendDao(DaoConfig config) {
        super(config);
    }
    
    public UserExtendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // "IF NOT EXISTS " is added only when asked for, making a repeated create a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps the ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "'USER_EXTEND' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'Uid' TEXT," + // 1: Uid
                "'ExtKey' TEXT," + // 2: ExtKey
                "'ExtValue' TEXT," + // 3: ExtValue
                "'CreateTime' INTEGER);"); // 4: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists, dropping an absent table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_EXTEND'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserExtend entity) {
        // Clears values left over from the previous entity on this reused statement, so fields
        // that are null now go in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, leaving SQLite to assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Uid = entity.getUid();
        if (Uid != null) {
            stmt.bindString(2, Uid);
        }
 
        String ExtKey = entity.getExtKey();
        if (ExtKey != null) {
            // ExtKey is ordinal 2 and so binds at parameter 3; parameters start at 1.
            stmt.bindString(3, ExtKey);
        }
 
        String ExtValue = entity.getExtValue();
        if (ExtValue != null) {
            stmt.bindString(4, ExtValue);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(5, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserExtend readEntity(Cursor cursor, int offset) {
        // NULL columns are checked first and become null fields.
        UserExtend entity = new UserExtend( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ExtKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ExtValue
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserExtend entity, int offset) {
        // Refills an existing entity. Every field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExtKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExtValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserExtend entity, long rowId) {
        // Stores the new row id on the entity so it can be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserExtend entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows greenDAO to update existing rows of this table.
        return true;
    }
    
}

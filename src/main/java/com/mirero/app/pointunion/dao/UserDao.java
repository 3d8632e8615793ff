/*
 * Maps User to the SQLite table USER through greenDAO's AbstractDao. createTable and dropTable
 * manage the schema, bindValues copies an entity into an insert or update statement, and
 * readEntity and readKey build entities from cursor rows. The _id column is tied to User.id by
 * updateKeyAfterInsert and getKey. One column order is shared by the Properties ordinals, the
 * statement indices (ordinal plus one) and the cursor offsets, so a change to one must be made in
 * all three.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table USER.
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is flagged as primary key. Each property's ordinal equals its cursor offset in
         * readEntity, for example Mobile at offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "Uid", false, "Uid");
        public final static Property Mobile = new Property(2, String.class, "Mobile", false, "Mobile");
        public final static Property NickName = new Property(3, String.class, "NickName", false, "NickName");
        public final static Property CardNo = new Property(4, String.class, "CardNo", false, "CardNo");
        public final static Property LoginToken = new Property(5, String.class, "LoginToken", false, "LoginToken");
        public final static Property CreateTime = new Property(6, Long.class, "CreateTime", false, "CreateTime");
    };


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, "IF NOT EXISTS " is spliced in, so creating a table that
        // already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never hands out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "'USER' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'Uid' TEXT," + // 1: Uid
                "'Mobile' TEXT," + // 2: Mobile
                "'NickName' TEXT," + // 3: NickName
                "'CardNo' TEXT," + // 4: CardNo
                "'LoginToken' TEXT," + // 5: LoginToken
                "'CreateTime' INTEGER);"); // 6: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // The statement is reused across entities. Without clearing, a field that is null now
        // would keep the previous entity's bound value instead of being written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so on insert SQLite picks the key itself.
        if (id != null) {
            // Statement parameters count from 1, so ordinal n binds at n + 1: id at 1, Uid at 2,
            // up to CreateTime at 7.
            stmt.bindLong(1, id);
        }
 
        String Uid = entity.getUid();
        if (Uid != null) {
            stmt.bindString(2, Uid);
        }
 
        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(3, Mobile);
        }
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(4, NickName);
        }
 
        String CardNo = entity.getCardNo();
        if (CardNo != null) {
            stmt.bindString(5, CardNo);
        }
 
        String LoginToken = entity.getLoginToken();
        if (LoginToken != null) {
            stmt.bindString(6, LoginToken);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(7, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so one cursor row can carry
        // several entities. The key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Each isNull check turns a NULL column into null explicitly instead of leaving the result
        // to getLong or getString.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Mobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // NickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CardNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LoginToken
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing object in place. All seven fields are overwritten, so a NULL column
        // clears a value the object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCardNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLoginToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the generated row id back into the entity, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changed fields of an existing row back with an
        // update.
        return true;
    }
    
}

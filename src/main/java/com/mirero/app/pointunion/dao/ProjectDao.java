/*
 * Maps Project objects to and from the SQLite table PROJECT by extending greenDAO's AbstractDao,
 * which calls the overrides here during inserts, updates and queries. createTable and dropTable
 * manage the schema. bindValues writes an entity into a prepared statement, and the two readEntity
 * methods and readKey read a cursor row back. One column order is shared by the Properties
 * ordinals, the CREATE TABLE column list, the bind indexes and the cursor offsets. Changing any
 * one of them means changing all four together.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PROJECT".
*/
public class ProjectDao extends AbstractDao<Project, Long> {

    /**
     * The same name is also written literally, in quotes, in the SQL strings of createTable and
     * dropTable.
     */
    public static final String TABLENAME = "PROJECT";

    /**
     * Properties of entity Project.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps the field id to the column _id;
         * each property's ordinal equals its cursor offset and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProjectName = new Property(1, String.class, "ProjectName", false, "ProjectName");
        public final static Property MinMoney = new Property(2, Integer.class, "MinMoney", false, "MinMoney");
        public final static Property NeedMoney = new Property(3, Integer.class, "NeedMoney", false, "NeedMoney");
        public final static Property Percentage = new Property(4, Integer.class, "Percentage", false, "Percentage");
        public final static Property ProjectId = new Property(5, Integer.class, "ProjectId", false, "ProjectId");
        public final static Property ProjectTime = new Property(6, Integer.class, "ProjectTime", false, "ProjectTime");
        public final static Property Rate = new Property(7, Integer.class, "Rate", false, "Rate");
        public final static Property ShowTime = new Property(8, Integer.class, "ShowTime", false, "ShowTime");
        public final static Property Status = new Property(9, Integer.class, "Status", false, "Status");
        /**
         * Last ordinal; adding a column needs ordinal 11, a new column at the end of createTable,
         * bind index 12 and cursor offset + 11.
         */
        public final static Property CreateTime = new Property(10, Long.class, "CreateTime", false, "CreateTime");
    };


    /**
     * Builds the DAO without a session.
     */
    public ProjectDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to AbstractDao.
     */
    public ProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS 'PROJECT'", so
        // running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign a new, increasing _id when a row
        // is inserted with a NULL key.
        db.execSQL("CREATE TABLE " + constraint + "'PROJECT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ProjectName' TEXT," + // 1: ProjectName
                "'MinMoney' INTEGER," + // 2: MinMoney
                "'NeedMoney' INTEGER," + // 3: NeedMoney
                "'Percentage' INTEGER," + // 4: Percentage
                "'ProjectId' INTEGER," + // 5: ProjectId
                "'ProjectTime' INTEGER," + // 6: ProjectTime
                "'Rate' INTEGER," + // 7: Rate
                "'ShowTime' INTEGER," + // 8: ShowTime
                "'Status' INTEGER," + // 9: Status
                "'CreateTime' INTEGER);"); // 10: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PROJECT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Project entity) {
        // Statements are reused, and a null field below is skipped rather than bound; without
        // clearing, a skipped parameter would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which on insert lets SQLite generate the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ProjectName = entity.getProjectName();
        if (ProjectName != null) {
            stmt.bindString(2, ProjectName);
        }
 
        Integer MinMoney = entity.getMinMoney();
        if (MinMoney != null) {
            // The Integer is widened to long for binding, and an SQLite INTEGER column stores it
            // unchanged.
            stmt.bindLong(3, MinMoney);
        }
 
        Integer NeedMoney = entity.getNeedMoney();
        if (NeedMoney != null) {
            stmt.bindLong(4, NeedMoney);
        }
 
        Integer Percentage = entity.getPercentage();
        if (Percentage != null) {
            stmt.bindLong(5, Percentage);
        }
 
        Integer ProjectId = entity.getProjectId();
        if (ProjectId != null) {
            stmt.bindLong(6, ProjectId);
        }
 
        Integer ProjectTime = entity.getProjectTime();
        if (ProjectTime != null) {
            stmt.bindLong(7, ProjectTime);
        }
 
        Integer Rate = entity.getRate();
        if (Rate != null) {
            stmt.bindLong(8, Rate);
        }
 
        Integer ShowTime = entity.getShowTime();
        if (ShowTime != null) {
            stmt.bindLong(9, ShowTime);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(10, Status);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            // Bind parameters are 1-based while cursor columns are 0-based, so ordinal 10 binds at
            // index 11.
            stmt.bindLong(11, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same code works when they
        // come after other columns; offset + 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Project readEntity(Cursor cursor, int offset) {
        // The isNull checks are needed because getInt and getLong return primitives and cannot
        // give null; each NULL column becomes a null field.
        Project entity = new Project( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ProjectName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // MinMoney
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // NeedMoney
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Percentage
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // ProjectId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // ProjectTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Rate
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // ShowTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Status
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Project entity, int offset) {
        // Refreshes an existing object in place using the same offsets as the constructor form;
        // every field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMinMoney(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setNeedMoney(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPercentage(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setProjectId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setProjectTime(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setRate(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setShowTime(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Project entity, long rowId) {
        // rowId is SQLite's rowid, which an INTEGER PRIMARY KEY column such as _id shares, so it
        // becomes the entity's key; for example, the third row inserted into an empty table gets
        // 3.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Project entity) {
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
        // Returns true, telling AbstractDao that Project entities can be updated.
        return true;
    }
    
}

/*
 * Maps ProjectType objects to rows of the PROJECT_TYPE SQLite table for greenDAO's AbstractDao.
 * Each of the six Properties ordinals gives a column's place in createTable, its bind index in
 * bindValues (ordinal + 1) and its cursor column in readEntity (offset + ordinal). The table must
 * be created before rows are stored, and a changed field must be updated in all of these places in
 * the same order.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ProjectTypeDao extends AbstractDao<ProjectType, Long> {

    public static final String TABLENAME = "PROJECT_TYPE";

    /**
     * Properties of entity ProjectType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProjectName = new Property(1, String.class, "ProjectName", false, "ProjectName");
        /**
         * The property name and column name both keep the spelling "discription", which must match
         * the entity's getter and the CREATE TABLE text.
         */
        public final static Property Discription = new Property(2, String.class, "discription", false, "discription");
        public final static Property FilterType = new Property(3, Integer.class, "FilterType", false, "FilterType");
        public final static Property FilterValue = new Property(4, Integer.class, "FilterValue", false, "FilterValue");
        public final static Property CreateTime = new Property(5, Long.class, "CreateTime", false, "CreateTime");
    };


    public ProjectTypeDao(DaoConfig config) {
        super(config);
    }
    
    public ProjectTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, an existing table is left as it is. Otherwise creating it again
        // fails. The column order must follow the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "'PROJECT_TYPE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ProjectName' TEXT," + // 1: ProjectName
                "'discription' TEXT," + // 2: discription
                "'FilterType' INTEGER," + // 3: FilterType
                "'FilterValue' INTEGER," + // 4: FilterValue
                "'CreateTime' INTEGER);"); // 5: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Removes the table and all its rows, and fails on a missing table unless ifExists is
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PROJECT_TYPE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ProjectType entity) {
        // The statement may be reused, so the bindings are cleared first. Null fields below are
        // then left as NULL instead of carrying over values from the last entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL so that SQLite assigns a new one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ProjectName = entity.getProjectName();
        if (ProjectName != null) {
            stmt.bindString(2, ProjectName);
        }
 
        String discription = entity.getDiscription();
        if (discription != null) {
            stmt.bindString(3, discription);
        }
 
        Integer FilterType = entity.getFilterType();
        if (FilterType != null) {
            // FilterType has ordinal 3, so it binds to slot 4, and bindLong widens the Integer.
            stmt.bindLong(4, FilterType);
        }
 
        Integer FilterValue = entity.getFilterValue();
        if (FilterValue != null) {
            stmt.bindLong(5, FilterValue);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            // CreateTime takes the sixth and final slot.
            stmt.bindLong(6, CreateTime);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true means this entity is not treated as read-only by the base class.
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProjectType readEntity(Cursor cursor, int offset) {
        // Passes the columns positionally to the full constructor. With offset 0, FilterValue
        // comes from column 4; with offset 3, it comes from column 7.
        ProjectType entity = new ProjectType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ProjectName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // discription
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // FilterType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // FilterValue
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProjectType entity, int offset) {
        // Replaces all six fields of the given instance. NULL columns become null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDiscription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilterType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFilterValue(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ProjectType entity, long rowId) {
        // Copies the id SQLite assigned on insert into the entity so that later updates and
        // deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProjectType entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    
}

/*
 * Maps ProjectDetail objects to rows of the PROJECT_DETAIL SQLite table for greenDAO's
 * AbstractDao, which calls the overridden methods here while it inserts, loads and updates.
 * Properties gives each of the twenty fields an ordinal, and that ordinal is used in three places:
 * as the position in the CREATE TABLE column list, as ordinal + 1 for the bind index in
 * bindValues, and as offset + ordinal for the cursor column in both readEntity methods. The table
 * has to exist, through createTable, before rows are written or read. Adding or moving a field
 * means changing all of these places in the same order.
 */
package com.mirero.app.pointunion.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The Long key type matches the _id column, which readKey, getKey and updateKeyAfterInsert all
 * work with.
 */
public class ProjectDetailDao extends AbstractDao<ProjectDetail, Long> {

    /**
     * The same name is typed again as a literal inside createTable and dropTable, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "PROJECT_DETAIL";

    /**
     * Properties of entity ProjectDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property marked as primary key (true), and it maps to the _id column
         * rather than to a column named after the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProjectName = new Property(1, String.class, "ProjectName", false, "ProjectName");
        public final static Property MinMoney = new Property(2, Integer.class, "MinMoney", false, "MinMoney");
        public final static Property NeedMoney = new Property(3, Integer.class, "NeedMoney", false, "NeedMoney");
        public final static Property Percentage = new Property(4, Integer.class, "Percentage", false, "Percentage");
        public final static Property ProjectId = new Property(5, Integer.class, "ProjectId", false, "ProjectId");
        public final static Property ProjectTime = new Property(6, Integer.class, "ProjectTime", false, "ProjectTime");
        public final static Property Rate = new Property(7, Integer.class, "Rate", false, "Rate");
        public final static Property ShowTime = new Property(8, Integer.class,
                "ShowTime", false, "ShowTime");
        public final static Property Status = new Property(9, Integer.class, "Status", false, "Status");
        public final static Property MaxMoney = new Property(10, Integer.class, "MaxMoney", false, "MaxMoney");
        public final static Property RealMoney = new Property(11, Integer.class, "RealMoney", false, "RealMoney");
        public final static Property HoldTime = new Property(12, Integer.class, "HoldTime", false, "HoldTime");
        public final static Property FullEffect = new Property(13, Integer.class, "FullEffect", false, "FullEffect");
        /**
         * InterestStartTime is the only time-like field kept as TEXT and bound with bindString;
         * the other time values are INTEGER columns.
         */
        public final static Property InterestStartTime = new Property(14, String.class, "InterestStartTime", false, "InterestStartTime");
        public final static Property EndTime = new Property(15, Integer.class, "EndTime", false, "EndTime");
        public final static Property RestMoney = new Property(16, Integer.class, "RestMoney", false, "RestMoney");
        public final static Property IncreaseMoney = new Property(17, Integer.class, "IncreaseMoney", false, "IncreaseMoney");
        public final static Property HitCount = new Property(18, Integer.class, "HitCount", false, "HitCount");
        /**
         * CreateTime is a Long, so it is read back with getLong, while the Integer fields go
         * through getInt.
         */
        public final static Property CreateTime = new Property(19, Long.class, "CreateTime", false, "CreateTime");
    };


    /**
     * Passes the config to the base class without a session.
     */
    public ProjectDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the config and the session to the base class so the DAO can be used from that
     * session.
     */
    public ProjectDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS 'PROJECT_DETAIL'
        // (...)" and does nothing when the table is already there. With false it fails on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because the column order here defines the cursor positions that readEntity reads, it
        // must stay aligned with the Properties ordinals. AUTOINCREMENT on _id stops SQLite from
        // reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "'PROJECT_DETAIL' (" + //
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
                "'MaxMoney' INTEGER," + // 10: MaxMoney
                "'RealMoney' INTEGER," + // 11: RealMoney
                "'HoldTime' INTEGER," + // 12: HoldTime
                "'FullEffect' INTEGER," + // 13: FullEffect
                "'InterestStartTime' TEXT," + // 14: InterestStartTime
                "'EndTime' INTEGER," + // 15: EndTime
                "'RestMoney' INTEGER," + // 16: RestMoney
                "'IncreaseMoney' INTEGER," + // 17: IncreaseMoney
                "'HitCount' INTEGER," + // 18: HitCount
                "'CreateTime' INTEGER);"); // 19: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails. Either way, every stored row is
        // lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PROJECT_DETAIL'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ProjectDetail entity) {
        // The statement can be reused for many entities. A null field below is skipped and left
        // unbound, so clearing first makes that slot NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL, and SQLite then assigns a fresh _id, which
        // updateKeyAfterInsert copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ProjectName = entity.getProjectName();
        if (ProjectName != null) {
            stmt.bindString(2, ProjectName);
        }
 
        Integer MinMoney = entity.getMinMoney();
        if (MinMoney != null) {
            // bindLong widens the Integer to long, and the INTEGER column stores it unchanged.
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
            // Bind indexes are one-based and equal ordinal + 1: Rate has ordinal 7, so it binds to
            // slot 8, which is the eighth column 'Rate'.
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
 
        Integer MaxMoney = entity.getMaxMoney();
        if (MaxMoney != null) {
            stmt.bindLong(11, MaxMoney);
        }
 
        Integer RealMoney = entity.getRealMoney();
        if (RealMoney != null) {
            stmt.bindLong(12, RealMoney);
        }
 
        Integer HoldTime = entity.getHoldTime();
        if (HoldTime != null) {
            stmt.bindLong(13, HoldTime);
        }
 
        Integer FullEffect = entity.getFullEffect();
        if (FullEffect != null) {
            stmt.bindLong(14, FullEffect);
        }
 
        String InterestStartTime = entity.getInterestStartTime();
        if (InterestStartTime != null) {
            stmt.bindString(15, InterestStartTime);
        }
 
        Integer EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindLong(16, EndTime);
        }
 
        Integer RestMoney = entity.getRestMoney();
        if (RestMoney != null) {
            stmt.bindLong(17, RestMoney);
        }
 
        Integer IncreaseMoney = entity.getIncreaseMoney();
        if (IncreaseMoney != null) {
            stmt.bindLong(18, IncreaseMoney);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(19, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            // CreateTime fills the last slot, 20, one past its ordinal 19, which makes 20
            // placeholders for the 20 columns.
            stmt.bindLong(20, CreateTime);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true means this entity is not treated as read-only by the base class.
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset, and a NULL _id gives
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProjectDetail readEntity(Cursor cursor, int offset) {
        // Builds a new ProjectDetail by passing the columns positionally in ordinal order. When a
        // query puts this entity's columns after 6 others, offset is 6, so ProjectName (ordinal 1)
        // is read from cursor column 7. Each NULL column becomes null rather than 0.
        ProjectDetail entity = new ProjectDetail( //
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
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // MaxMoney
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // RealMoney
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // HoldTime
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // FullEffect
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // InterestStartTime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // EndTime
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // RestMoney
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // IncreaseMoney
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // HitCount
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProjectDetail entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, including setting a
        // field to null where the column is NULL, so nothing from the entity's earlier state
        // survives.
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
        entity.setMaxMoney(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setRealMoney(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setHoldTime(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setFullEffect(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setInterestStartTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEndTime(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setRestMoney(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIncreaseMoney(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setHitCount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setCreateTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ProjectDetail entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. For example, inserting an entity with a
        // null id might produce 42, and storing it here lets later updates and deletes find that
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProjectDetail entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    
}

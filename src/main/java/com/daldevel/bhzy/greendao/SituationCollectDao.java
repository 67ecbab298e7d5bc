/*
 * Persists SituationCollect records in a 14-column SQLite table in which every field except the id
 * and the int level is optional text. The Properties ordinals fix column order: createTable
 * declares the columns in that order, bindValues fills parameter ordinal + 1 from the entity's
 * getters, and readEntity maps cursor column offset + ordinal back to the constructor or setters.
 * greenDAO's AbstractDao runs these during inserts and queries and copies the SQLite row id into
 * the entity through updateKeyAfterInsert.
 */
package com.daldevel.bhzy.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daldevel.bhzy.bean.SituationCollect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SITUATION_COLLECT".
*/
public class SituationCollectDao extends AbstractDao<SituationCollect, Long> {

    public static final String TABLENAME = "SITUATION_COLLECT";

    /**
     * Properties of entity SituationCollect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These ordinals must match the column list in createTable, the bind indices in both
         * bindValues overloads and the cursor positions in both readEntity methods; moving one
         * entry means editing all of them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EventNo = new Property(1, String.class, "eventNo", false, "EVENT_NO");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Thumb = new Property(3, String.class, "thumb", false, "THUMB");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property NowDate = new Property(5, String.class, "nowDate", false, "NOW_DATE");
        public final static Property DevNo = new Property(6, String.class, "devNo", false, "DEV_NO");
        public final static Property DevName = new Property(7, String.class, "devName", false, "DEV_NAME");
        public final static Property Orgname = new Property(8, String.class, "orgname", false, "ORGNAME");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        /**
         * Level is the only primitive field, so it is the only column declared NOT NULL and the
         * only one bound and read without a null check.
         */
        public final static Property Level = new Property(10, int.class, "level", false, "LEVEL");
        public final static Property CateName = new Property(11, String.class, "cateName", false, "CATE_NAME");
        public final static Property Orgcode = new Property(12, String.class, "orgcode", false, "ORGCODE");
        public final static Property UpdateTime = new Property(13, String.class, "updateTime", false, "UPDATE_TIME");
    }

    public SituationCollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns without NOT NULL accept NULL, which is how unset strings are stored; _id INTEGER
        // PRIMARY KEY aliases SQLite's rowid, so an insert with a NULL id is given the next row
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"SITUATION_COLLECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EVENT_NO\" TEXT," + // 1: eventNo
                "\"NAME\" TEXT," + // 2: name
                "\"THUMB\" TEXT," + // 3: thumb
                "\"TYPE\" TEXT," + // 4: type
                "\"NOW_DATE\" TEXT," + // 5: nowDate
                "\"DEV_NO\" TEXT," + // 6: devNo
                "\"DEV_NAME\" TEXT," + // 7: devName
                "\"ORGNAME\" TEXT," + // 8: orgname
                "\"STATUS\" TEXT," + // 9: status
                "\"LEVEL\" INTEGER NOT NULL ," + // 10: level
                "\"CATE_NAME\" TEXT," + // 11: cateName
                "\"ORGCODE\" TEXT," + // 12: orgcode
                "\"UPDATE_TIME\" TEXT);"); // 13: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The double-quoted name matches the one createTable uses; ifExists decides whether a
        // missing table is ignored or raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SITUATION_COLLECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SituationCollect entity) {
        // Resets every parameter to NULL before binding, so each string left null below is stored
        // as NULL instead of repeating a value from a previous use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String eventNo = entity.getEventNo();
        if (eventNo != null) {
            // Each text field follows the same pattern, binding when non-null and otherwise
            // leaving NULL; eventNo at ordinal 1 goes to parameter 2.
            stmt.bindString(2, eventNo);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(4, thumb);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String nowDate = entity.getNowDate();
        if (nowDate != null) {
            stmt.bindString(6, nowDate);
        }
 
        String devNo = entity.getDevNo();
        if (devNo != null) {
            stmt.bindString(7, devNo);
        }
 
        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(8, devName);
        }
 
        String orgname = entity.getOrgname();
        if (orgname != null) {
            stmt.bindString(9, orgname);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
        // Bound without a check because an int cannot be null; parameter 11 corresponds to LEVEL
        // at ordinal 10.
        stmt.bindLong(11, entity.getLevel());
 
        String cateName = entity.getCateName();
        if (cateName != null) {
            stmt.bindString(12, cateName);
        }
 
        String orgcode = entity.getOrgcode();
        if (orgcode != null) {
            stmt.bindString(13, orgcode);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // Parameter 14 is the last one, matching UPDATE_TIME, the 14th column at ordinal 13.
            stmt.bindString(14, updateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SituationCollect entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change to
        // column order or nullability has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String eventNo = entity.getEventNo();
        if (eventNo != null) {
            stmt.bindString(2, eventNo);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(4, thumb);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        String nowDate = entity.getNowDate();
        if (nowDate != null) {
            stmt.bindString(6, nowDate);
        }
 
        String devNo = entity.getDevNo();
        if (devNo != null) {
            stmt.bindString(7, devNo);
        }
 
        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(8, devName);
        }
 
        String orgname = entity.getOrgname();
        if (orgname != null) {
            stmt.bindString(9, orgname);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
        stmt.bindLong(11, entity.getLevel());
 
        String cateName = entity.getCateName();
        if (cateName != null) {
            stmt.bindString(12, cateName);
        }
 
        String orgcode = entity.getOrgcode();
        if (orgcode != null) {
            stmt.bindString(13, orgcode);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(14, updateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the id from the first column of this entity's slice of the cursor; with
        // offset 3 the id comes from column 3 and updateTime from column 16.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SituationCollect readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order; each isNull check maps SQL NULL to Java null, while
        // level uses getInt directly since its column cannot hold NULL.
        SituationCollect entity = new SituationCollect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // eventNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumb
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nowDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // devNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // devName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // orgname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // status
            cursor.getInt(offset + 10), // level
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cateName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // orgcode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SituationCollect entity, int offset) {
        // Overwrites every field of an existing object, id included, so an object refreshed from a
        // row matches that row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNowDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDevNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDevName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrgname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLevel(cursor.getInt(offset + 10));
        entity.setCateName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrgcode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }

    @Override
    protected final Long updateKeyAfterInsert(SituationCollect entity, long rowId) {
        // Copies SQLite's row id into the entity so it now carries a key and hasKey returns true
        // for it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SituationCollect entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SituationCollect entity) {
        // Separates objects that carry a key from those that do not; a null id means no key has
        // been set or assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may refill existing objects through
        // readEntity(cursor, entity, offset).
        return true;
    }

}

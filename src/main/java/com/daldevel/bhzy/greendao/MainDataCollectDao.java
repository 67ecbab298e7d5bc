/*
 * Persists MainDataCollect records, one row of 21 integer counters plus two optional text fields
 * and a Long key, in a 24-column SQLite table. Column positions are fixed by the Properties
 * ordinals, and the other members depend on that order: createTable lists the columns in ordinal
 * order, bindValues fills parameter ordinal + 1, and readEntity reads cursor column offset +
 * ordinal. greenDAO's AbstractDao calls bindValues for inserts, readEntity to build or refresh
 * objects from query results, and updateKeyAfterInsert to store the SQLite-assigned row id back
 * into the entity.
 */
package com.daldevel.bhzy.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daldevel.bhzy.bean.MainDataCollect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAIN_DATA_COLLECT".
*/
public class MainDataCollectDao extends AbstractDao<MainDataCollect, Long> {

    public static final String TABLENAME = "MAIN_DATA_COLLECT";

    /**
     * Properties of entity MainDataCollect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each constant gives ordinal, Java type, property name, primary-key flag and column name,
         * and QueryBuilder conditions refer to them. Reordering or inserting an entry shifts
         * positions that createTable, both bindValues overloads and both readEntity methods
         * hard-code, so all five must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Aiface = new Property(1, int.class, "aiface", false, "AIFACE");
        public final static Property InNumber = new Property(2, int.class, "inNumber", false, "IN_NUMBER");
        public final static Property InNumber1 = new Property(3, int.class, "inNumber1", false, "IN_NUMBER1");
        public final static Property InNumber2 = new Property(4, int.class, "inNumber2", false, "IN_NUMBER2");
        public final static Property InNumber3 = new Property(5, int.class, "inNumber3", false, "IN_NUMBER3");
        public final static Property Late = new Property(6, int.class, "late", false, "LATE");
        public final static Property Notcade = new Property(7, int.class, "notcade", false, "NOTCADE");
        public final static Property Numbered = new Property(8, int.class, "numbered", false, "NUMBERED");
        public final static Property Numbernot = new Property(9, int.class, "numbernot", false, "NUMBERNOT");
        /**
         * Orgid is one of only two String properties; a String can be null, so it lives in a
         * nullable TEXT column, unlike the int fields.
         */
        public final static Property Orgid = new Property(10, String.class, "orgid", false, "ORGID");
        public final static Property OutNumber = new Property(11, int.class, "outNumber", false, "OUT_NUMBER");
        public final static Property OutNumber1 = new Property(12, int.class, "outNumber1", false, "OUT_NUMBER1");
        public final static Property OutNumber2 = new Property(13, int.class, "outNumber2", false, "OUT_NUMBER2");
        public final static Property OutNumber3 = new Property(14, int.class, "outNumber3", false, "OUT_NUMBER3");
        public final static Property Outincount = new Property(15, int.class, "outincount", false, "OUTINCOUNT");
        public final static Property Perimeter = new Property(16, int.class, "perimeter", false, "PERIMETER");
        public final static Property Pfback = new Property(17, int.class, "pfback", false, "PFBACK");
        public final static Property Pfcount = new Property(18, int.class, "pfcount", false, "PFCOUNT");
        public final static Property Vcout = new Property(19, int.class, "vcout", false, "VCOUT");
        public final static Property Vipnumber = new Property(20, int.class, "vipnumber", false, "VIPNUMBER");
        public final static Property Vnumber = new Property(21, int.class, "vnumber", false, "VNUMBER");
        public final static Property Vstranger = new Property(22, int.class, "vstranger", false, "VSTRANGER");
        public final static Property Orgcode = new Property(23, String.class, "orgcode", false, "ORGCODE");
    }

    public MainDataCollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every int property gets INTEGER NOT NULL because a primitive int has no null; only _id,
        // ORGID and ORGCODE accept NULL. _id INTEGER PRIMARY KEY aliases SQLite's rowid, so a NULL
        // id becomes a new row id on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_DATA_COLLECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AIFACE\" INTEGER NOT NULL ," + // 1: aiface
                "\"IN_NUMBER\" INTEGER NOT NULL ," + // 2: inNumber
                "\"IN_NUMBER1\" INTEGER NOT NULL ," + // 3: inNumber1
                "\"IN_NUMBER2\" INTEGER NOT NULL ," + // 4: inNumber2
                "\"IN_NUMBER3\" INTEGER NOT NULL ," + // 5: inNumber3
                "\"LATE\" INTEGER NOT NULL ," + // 6: late
                "\"NOTCADE\" INTEGER NOT NULL ," + // 7: notcade
                "\"NUMBERED\" INTEGER NOT NULL ," + // 8: numbered
                "\"NUMBERNOT\" INTEGER NOT NULL ," + // 9: numbernot
                "\"ORGID\" TEXT," + // 10: orgid
                "\"OUT_NUMBER\" INTEGER NOT NULL ," + // 11: outNumber
                "\"OUT_NUMBER1\" INTEGER NOT NULL ," + // 12: outNumber1
                "\"OUT_NUMBER2\" INTEGER NOT NULL ," + // 13: outNumber2
                "\"OUT_NUMBER3\" INTEGER NOT NULL ," + // 14: outNumber3
                "\"OUTINCOUNT\" INTEGER NOT NULL ," + // 15: outincount
                "\"PERIMETER\" INTEGER NOT NULL ," + // 16: perimeter
                "\"PFBACK\" INTEGER NOT NULL ," + // 17: pfback
                "\"PFCOUNT\" INTEGER NOT NULL ," + // 18: pfcount
                "\"VCOUT\" INTEGER NOT NULL ," + // 19: vcout
                "\"VIPNUMBER\" INTEGER NOT NULL ," + // 20: vipnumber
                "\"VNUMBER\" INTEGER NOT NULL ," + // 21: vnumber
                "\"VSTRANGER\" INTEGER NOT NULL ," + // 22: vstranger
                "\"ORGCODE\" TEXT);"); // 23: orgcode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_DATA_COLLECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainDataCollect entity) {
        // Parameters are 1-based and reset to NULL here, so any nullable value skipped below is
        // stored as NULL rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, letting SQLite assign the key; a set id is
            // written as given.
            stmt.bindLong(1, id);
        }
        // A primitive int cannot be null, so each counter is bound unconditionally and always
        // satisfies its NOT NULL column.
        stmt.bindLong(2, entity.getAiface());
        stmt.bindLong(3, entity.getInNumber());
        stmt.bindLong(4, entity.getInNumber1());
        stmt.bindLong(5, entity.getInNumber2());
        stmt.bindLong(6, entity.getInNumber3());
        stmt.bindLong(7, entity.getLate());
        stmt.bindLong(8, entity.getNotcade());
        stmt.bindLong(9, entity.getNumbered());
        stmt.bindLong(10, entity.getNumbernot());
 
        String orgid = entity.getOrgid();
        if (orgid != null) {
            // Index 11 is ordinal 10 plus one; a null orgid is left unbound and stored as NULL.
            stmt.bindString(11, orgid);
        }
        stmt.bindLong(12, entity.getOutNumber());
        stmt.bindLong(13, entity.getOutNumber1());
        stmt.bindLong(14, entity.getOutNumber2());
        stmt.bindLong(15, entity.getOutNumber3());
        stmt.bindLong(16, entity.getOutincount());
        stmt.bindLong(17, entity.getPerimeter());
        stmt.bindLong(18, entity.getPfback());
        stmt.bindLong(19, entity.getPfcount());
        stmt.bindLong(20, entity.getVcout());
        stmt.bindLong(21, entity.getVipnumber());
        stmt.bindLong(22, entity.getVnumber());
        stmt.bindLong(23, entity.getVstranger());
 
        String orgcode = entity.getOrgcode();
        if (orgcode != null) {
            // The last parameter, 24, matches ORGCODE at ordinal 23, the 24th column.
            stmt.bindString(24, orgcode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainDataCollect entity) {
        // Same binding as the DatabaseStatement overload but on Android's SQLiteStatement
        // directly; the two must stay in step or rows written through one path would differ from
        // the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAiface());
        stmt.bindLong(3, entity.getInNumber());
        stmt.bindLong(4, entity.getInNumber1());
        stmt.bindLong(5, entity.getInNumber2());
        stmt.bindLong(6, entity.getInNumber3());
        stmt.bindLong(7, entity.getLate());
        stmt.bindLong(8, entity.getNotcade());
        stmt.bindLong(9, entity.getNumbered());
        stmt.bindLong(10, entity.getNumbernot());
 
        String orgid = entity.getOrgid();
        if (orgid != null) {
            stmt.bindString(11, orgid);
        }
        stmt.bindLong(12, entity.getOutNumber());
        stmt.bindLong(13, entity.getOutNumber1());
        stmt.bindLong(14, entity.getOutNumber2());
        stmt.bindLong(15, entity.getOutNumber3());
        stmt.bindLong(16, entity.getOutincount());
        stmt.bindLong(17, entity.getPerimeter());
        stmt.bindLong(18, entity.getPfback());
        stmt.bindLong(19, entity.getPfcount());
        stmt.bindLong(20, entity.getVcout());
        stmt.bindLong(21, entity.getVipnumber());
        stmt.bindLong(22, entity.getVnumber());
        stmt.bindLong(23, entity.getVstranger());
 
        String orgcode = entity.getOrgcode();
        if (orgcode != null) {
            stmt.bindString(24, orgcode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 5 the id is
        // read from column 5 and orgcode from column 28.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MainDataCollect readEntity(Cursor cursor, int offset) {
        // Integer columns are read with getInt and no null check because the schema forbids NULL
        // there; the id and the two TEXT columns check isNull first so SQL NULL maps to Java null.
        MainDataCollect entity = new MainDataCollect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // aiface
            cursor.getInt(offset + 2), // inNumber
            cursor.getInt(offset + 3), // inNumber1
            cursor.getInt(offset + 4), // inNumber2
            cursor.getInt(offset + 5), // inNumber3
            cursor.getInt(offset + 6), // late
            cursor.getInt(offset + 7), // notcade
            cursor.getInt(offset + 8), // numbered
            cursor.getInt(offset + 9), // numbernot
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // orgid
            cursor.getInt(offset + 11), // outNumber
            cursor.getInt(offset + 12), // outNumber1
            cursor.getInt(offset + 13), // outNumber2
            cursor.getInt(offset + 14), // outNumber3
            cursor.getInt(offset + 15), // outincount
            cursor.getInt(offset + 16), // perimeter
            cursor.getInt(offset + 17), // pfback
            cursor.getInt(offset + 18), // pfcount
            cursor.getInt(offset + 19), // vcout
            cursor.getInt(offset + 20), // vipnumber
            cursor.getInt(offset + 21), // vnumber
            cursor.getInt(offset + 22), // vstranger
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // orgcode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainDataCollect entity, int offset) {
        // Refills an existing object in place, overwriting every field including the id, with the
        // same column mapping as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAiface(cursor.getInt(offset + 1));
        entity.setInNumber(cursor.getInt(offset + 2));
        entity.setInNumber1(cursor.getInt(offset + 3));
        entity.setInNumber2(cursor.getInt(offset + 4));
        entity.setInNumber3(cursor.getInt(offset + 5));
        entity.setLate(cursor.getInt(offset + 6));
        entity.setNotcade(cursor.getInt(offset + 7));
        entity.setNumbered(cursor.getInt(offset + 8));
        entity.setNumbernot(cursor.getInt(offset + 9));
        entity.setOrgid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOutNumber(cursor.getInt(offset + 11));
        entity.setOutNumber1(cursor.getInt(offset + 12));
        entity.setOutNumber2(cursor.getInt(offset + 13));
        entity.setOutNumber3(cursor.getInt(offset + 14));
        entity.setOutincount(cursor.getInt(offset + 15));
        entity.setPerimeter(cursor.getInt(offset + 16));
        entity.setPfback(cursor.getInt(offset + 17));
        entity.setPfcount(cursor.getInt(offset + 18));
        entity.setVcout(cursor.getInt(offset + 19));
        entity.setVipnumber(cursor.getInt(offset + 20));
        entity.setVnumber(cursor.getInt(offset + 21));
        entity.setVstranger(cursor.getInt(offset + 22));
        entity.setOrgcode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }

    @Override
    protected final Long updateKeyAfterInsert(MainDataCollect entity, long rowId) {
        // rowId is the key SQLite produced for the insert; writing it back means a later update or
        // delete of this object targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainDataCollect entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MainDataCollect entity) {
        // True only once the entity has an id, either set by the caller or written back by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may refill existing objects in place through
        // readEntity(cursor, entity, offset).
        return true;
    }

}

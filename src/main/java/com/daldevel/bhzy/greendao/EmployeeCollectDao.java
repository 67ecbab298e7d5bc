/*
 * Maps EmployeeCollect objects to rows of the EMPLOYEE_COLLECT SQLite table for greenDAO.
 * Properties fixes each field's ordinal and column name, and createTable lays the columns out in
 * that same order. bindValues writes each field to statement parameter ordinal plus one, and both
 * readEntity forms read it back from cursor position offset plus ordinal, so all four must change
 * together. The Long id maps to _id; the base class fills it from the row id after an insert
 * through updateKeyAfterInsert, and uses it through getKey and hasKey for identity caching and
 * updates.
 */
package com.daldevel.bhzy.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daldevel.bhzy.bean.EmployeeCollect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EMPLOYEE_COLLECT".
*/
public class EmployeeCollectDao extends AbstractDao<EmployeeCollect, Long> {

    /**
     * Table name without quotes; the SQL below spells the same name out in quotes, so a rename has
     * to change both.
     */
    public static final String TABLENAME = "EMPLOYEE_COLLECT";

    /**
     * Properties of entity EmployeeCollect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal that the bind and read code depends on. Only
         * Id is marked as the primary key (true), and its column is _id, not ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Remark = new Property(1, String.class, "remark", false, "REMARK");
        /**
         * The int properties (Devempid, Iswhite, PerType) are the only NOT NULL columns, which is
         * why the bind and read code never null-checks them.
         */
        public final static Property Devempid = new Property(2, int.class, "devempid", false, "DEVEMPID");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property DevName = new Property(4, String.class, "devName", false, "DEV_NAME");
        public final static Property DevNo = new Property(5, String.class, "devNo", false, "DEV_NO");
        public final static Property Empno = new Property(6, String.class, "empno", false, "EMPNO");
        public final static Property EntDate = new Property(7, String.class, "entDate", false, "ENT_DATE");
        public final static Property Iswhite = new Property(8, int.class, "iswhite", false, "ISWHITE");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property NowDate = new Property(10, String.class, "nowDate", false, "NOW_DATE");
        public final static Property UpdateTime = new Property(11, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Orgname = new Property(12, String.class, "orgname", false, "ORGNAME");
        public final static Property Outin = new Property(13, String.class, "outin", false, "OUTIN");
        public final static Property PerType = new Property(14, int.class, "perType", false, "PER_TYPE");
        public final static Property Phone = new Property(15, String.class, "phone", false, "PHONE");
        public final static Property Sex = new Property(16, String.class, "sex", false, "SEX");
        public final static Property Orgcode = new Property(17, String.class, "orgcode", false, "ORGCODE");
        public final static Property BackgroundImgUrl = new Property(18, String.class, "backgroundImgUrl", false, "BACKGROUND_IMG_URL");
        public final static Property Oldthumb = new Property(19, String.class, "oldthumb", false, "OLDTHUMB");
        public final static Property IdCardID = new Property(20, String.class, "idCardID", false, "ID_CARD_ID");
    }


    /**
     * Config-only form, with no session; the second constructor is the one DaoSession uses.
     */
    public EmployeeCollectDao(DaoConfig config) {
        super(config);
    }
    
    public EmployeeCollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "EMPLOYEE_COLLECT"
        // (...), so calling it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declared as INTEGER PRIMARY KEY, _id is SQLite's row id, so inserting with no id lets
        // SQLite assign the next one. Column order here must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"EMPLOYEE_COLLECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REMARK\" TEXT," + // 1: remark
                "\"DEVEMPID\" INTEGER NOT NULL ," + // 2: devempid
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"DEV_NAME\" TEXT," + // 4: devName
                "\"DEV_NO\" TEXT," + // 5: devNo
                "\"EMPNO\" TEXT," + // 6: empno
                "\"ENT_DATE\" TEXT," + // 7: entDate
                "\"ISWHITE\" INTEGER NOT NULL ," + // 8: iswhite
                "\"NAME\" TEXT," + // 9: name
                "\"NOW_DATE\" TEXT," + // 10: nowDate
                "\"UPDATE_TIME\" TEXT," + // 11: updateTime
                "\"ORGNAME\" TEXT," + // 12: orgname
                "\"OUTIN\" TEXT," + // 13: outin
                "\"PER_TYPE\" INTEGER NOT NULL ," + // 14: perType
                "\"PHONE\" TEXT," + // 15: phone
                "\"SEX\" TEXT," + // 16: sex
                "\"ORGCODE\" TEXT," + // 17: orgcode
                "\"BACKGROUND_IMG_URL\" TEXT," + // 18: backgroundImgUrl
                "\"OLDTHUMB\" TEXT," + // 19: oldthumb
                "\"ID_CARD_ID\" TEXT);"); // 20: idCardID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQL error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMPLOYEE_COLLECT\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n here is property ordinal n minus one; for example devempid, ordinal 2, goes to
     * parameter 3. A null field is simply left unbound, and an unbound parameter is NULL in
     * SQLite.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EmployeeCollect entity) {
        // Statements are reused across entities, so without this reset a null field would keep the
        // previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves _id as NULL, so on insert SQLite picks the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
        // The int getter always yields a value, so this column is bound every time, which
        // satisfies its NOT NULL rule.
        stmt.bindLong(3, entity.getDevempid());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(5, devName);
        }
 
        String devNo = entity.getDevNo();
        if (devNo != null) {
            stmt.bindString(6, devNo);
        }
 
        String empno = entity.getEmpno();
        if (empno != null) {
            stmt.bindString(7, empno);
        }
 
        String entDate = entity.getEntDate();
        if (entDate != null) {
            stmt.bindString(8, entDate);
        }
        // Iswhite, ordinal 8, goes to parameter 9, again bound unconditionally for its NOT NULL
        // column.
        stmt.bindLong(9, entity.getIswhite());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String nowDate = entity.getNowDate();
        if (nowDate != null) {
            stmt.bindString(11, nowDate);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(12, updateTime);
        }
 
        String orgname = entity.getOrgname();
        if (orgname != null) {
            stmt.bindString(13, orgname);
        }
 
        String outin = entity.getOutin();
        if (outin != null) {
            stmt.bindString(14, outin);
        }
        // PerType, ordinal 14, goes to parameter 15 and is the last int column.
        stmt.bindLong(15, entity.getPerType());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(16, phone);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(17, sex);
        }
 
        String orgcode = entity.getOrgcode();
        if (orgcode != null) {
            stmt.bindString(18, orgcode);
        }
 
        String backgroundImgUrl = entity.getBackgroundImgUrl();
        if (backgroundImgUrl != null) {
            stmt.bindString(19, backgroundImgUrl);
        }
 
        String oldthumb = entity.getOldthumb();
        if (oldthumb != null) {
            stmt.bindString(20, oldthumb);
        }
 
        // idCardID, ordinal 20, uses parameter 21, the last of the 21 parameters.
        String idCardID = entity.getIdCardID();
        if (idCardID != null) {
            stmt.bindString(21, idCardID);
        }
    }

    /**
     * Same steps as the DatabaseStatement form, but for Android's own SQLiteStatement; the two
     * must stay identical in order and indices or rows written through one path would differ from
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EmployeeCollect entity) {
        // Same reset as above, so a reused statement never carries an earlier entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
        stmt.bindLong(3, entity.getDevempid());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(5, devName);
        }
 
        String devNo = entity.getDevNo();
        if (devNo != null) {
            stmt.bindString(6, devNo);
        }
 
        String empno = entity.getEmpno();
        if (empno != null) {
            stmt.bindString(7, empno);
        }
 
        String entDate = entity.getEntDate();
        if (entDate != null) {
            stmt.bindString(8, entDate);
        }
        stmt.bindLong(9, entity.getIswhite());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String nowDate = entity.getNowDate();
        if (nowDate != null) {
            stmt.bindString(11, nowDate);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(12, updateTime);
        }
 
        String orgname = entity.getOrgname();
        if (orgname != null) {
            stmt.bindString(13, orgname);
        }
 
        String outin = entity.getOutin();
        if (outin != null) {
            stmt.bindString(14, outin);
        }
        stmt.bindLong(15, entity.getPerType());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(16, phone);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(17, sex);
        }
 
        String orgcode = entity.getOrgcode();
        if (orgcode != null) {
            stmt.bindString(18, orgcode);
        }
 
        String backgroundImgUrl = entity.getBackgroundImgUrl();
        if (backgroundImgUrl != null) {
            stmt.bindString(19, backgroundImgUrl);
        }
 
        String oldthumb = entity.getOldthumb();
        if (oldthumb != null) {
            stmt.bindString(20, oldthumb);
        }
 
        String idCardID = entity.getIdCardID();
        if (idCardID != null) {
            stmt.bindString(21, idCardID);
        }
    }

    /**
     * Reads only the key column, which sits at the first position of this entity's columns in the
     * cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null rather than 0, because getLong would turn NULL into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this table's columns start in the cursor row: 0 for a plain query on this
     * table, larger when other columns come first.
     */
    @Override
    public EmployeeCollect readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the ordinal order of Properties. String columns become
        // null on NULL; int columns use getInt directly, since NOT NULL means they never hold
        // NULL.
        EmployeeCollect entity = new EmployeeCollect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remark
            cursor.getInt(offset + 2), // devempid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // devName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // devNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // empno
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // entDate
            cursor.getInt(offset + 8), // iswhite
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // nowDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updateTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // orgname
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // outin
            cursor.getInt(offset + 14), // perType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // phone
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sex
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // orgcode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // backgroundImgUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // oldthumb
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // idCardID
        );
        // The new object is not placed in the identity scope here; the base class handles caching.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object, including id, with the row's values, which is
     * used to refresh an entity already in memory.
     */
    @Override
    public void readEntity(Cursor cursor, EmployeeCollect entity, int offset) {
        // Positions offset+0 to offset+20 here must line up with the constructor arguments of the
        // other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemark(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Same unchecked getInt as in the constructor form, relying on the NOT NULL column.
        entity.setDevempid(cursor.getInt(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDevNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmpno(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEntDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIswhite(cursor.getInt(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNowDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrgname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOutin(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPerType(cursor.getInt(offset + 14));
        entity.setPhone(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSex(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOrgcode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBackgroundImgUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOldthumb(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIdCardID(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /**
     * After an insert the base class passes the new row id; because _id is the row id, writing it
     * into the entity makes the object match its row. For example, inserting with a null id into a
     * table whose last row id is 7 usually gives 8, and the entity's id becomes 8.
     */
    @Override
    protected final Long updateKeyAfterInsert(EmployeeCollect entity, long rowId) {
        // Setting the id is what later lets update and delete find this row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(EmployeeCollect entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity that has never been inserted (null id) reports no key.
     */
    @Override    
    public boolean hasKey(EmployeeCollect entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class update stored rows and refresh objects from this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

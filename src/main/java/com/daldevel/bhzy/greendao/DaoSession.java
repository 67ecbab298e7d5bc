/*
 * Builds one greenDAO session over a database and owns five DAOs, one for each collected entity
 * type. For each DAO the constructor takes its config from the shared map, clones it so this
 * session gets its own identity cache, and sets the cache type. It then builds the DAO with that
 * clone and this session, and registers the DAO under its entity class. clear() empties those five
 * caches, and the getters return the same DAO instances for as long as the session lives.
 */
package com.daldevel.bhzy.greendao;

import com.daldevel.bhzy.bean.AlarmCollect;
import com.daldevel.bhzy.bean.AttendanceCollect;
import com.daldevel.bhzy.bean.EmployeeCollect;
import com.daldevel.bhzy.bean.MainDataCollect;
import com.daldevel.bhzy.bean.SituationCollect;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These configs belong to this session: the DAOs built below and clear() use the same objects,
     * so clearing a cache here is what each DAO sees.
     */
    private final DaoConfig alarmCollectDaoConfig;
    private final DaoConfig attendanceCollectDaoConfig;
    private final DaoConfig employeeCollectDaoConfig;
    private final DaoConfig mainDataCollectDaoConfig;
    private final DaoConfig situationCollectDaoConfig;

    private final AlarmCollectDao alarmCollectDao;
    private final AttendanceCollectDao attendanceCollectDao;
    private final EmployeeCollectDao employeeCollectDao;
    private final MainDataCollectDao mainDataCollectDao;
    private final SituationCollectDao situationCollectDao;

    /**
     * daoConfigMap must hold an entry for each of the five DAO classes, because a missing one
     * makes get return null and the clone call throw NullPointerException. type picks the identity
     * scope kind, for example NONE to turn caching off.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the map's shared config untouched, so two
        // sessions made from the same map never share cached entities.
        alarmCollectDaoConfig = daoConfigMap.get(AlarmCollectDao.class).clone();
        alarmCollectDaoConfig.initIdentityScope(type);

        attendanceCollectDaoConfig = daoConfigMap.get(AttendanceCollectDao.class).clone();
        attendanceCollectDaoConfig.initIdentityScope(type);

        employeeCollectDaoConfig = daoConfigMap.get(EmployeeCollectDao.class).clone();
        employeeCollectDaoConfig.initIdentityScope(type);

        mainDataCollectDaoConfig = daoConfigMap.get(MainDataCollectDao.class).clone();
        mainDataCollectDaoConfig.initIdentityScope(type);

        situationCollectDaoConfig = daoConfigMap.get(SituationCollectDao.class).clone();
        situationCollectDaoConfig.initIdentityScope(type);

        // DAOs are built only after all five configs are ready, and each DAO gets this session so
        // it can reach the session's other DAOs.
        alarmCollectDao = new AlarmCollectDao(alarmCollectDaoConfig, this);
        attendanceCollectDao = new AttendanceCollectDao(attendanceCollectDaoConfig, this);
        employeeCollectDao = new EmployeeCollectDao(employeeCollectDaoConfig, this);
        mainDataCollectDao = new MainDataCollectDao(mainDataCollectDaoConfig, this);
        situationCollectDao = new SituationCollectDao(situationCollectDaoConfig, this);

        // Registering by entity class lets the base session send generic calls such as
        // insert(entity) to the matching DAO.
        registerDao(AlarmCollect.class, alarmCollectDao);
        registerDao(AttendanceCollect.class, attendanceCollectDao);
        registerDao(EmployeeCollect.class, employeeCollectDao);
        registerDao(MainDataCollect.class, mainDataCollectDao);
        registerDao(SituationCollect.class, situationCollectDao);
    }
    
    /**
     * Drops cached entities so that later loads read from the database again; rows already stored
     * are not changed.
     */
    public void clear() {
        alarmCollectDaoConfig.clearIdentityScope();
        attendanceCollectDaoConfig.clearIdentityScope();
        employeeCollectDaoConfig.clearIdentityScope();
        mainDataCollectDaoConfig.clearIdentityScope();
        situationCollectDaoConfig.clearIdentityScope();
    }

    public AlarmCollectDao getAlarmCollectDao() {
        return alarmCollectDao;
    }

    public AttendanceCollectDao getAttendanceCollectDao() {
        return attendanceCollectDao;
    }

    public EmployeeCollectDao getEmployeeCollectDao() {
        return employeeCollectDao;
    }

    public MainDataCollectDao getMainDataCollectDao() {
        return mainDataCollectDao;
    }

    public SituationCollectDao getSituationCollectDao() {
        return situationCollectDao;
    }

}

package com.daldevel.bhzy.application;

import android.content.Context;

import com.daldevel.bhzy.greendao.DaoMaster;
import com.daldevel.bhzy.greendao.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import xin.hoo.common.utils.AppController;

/**
 * The application: holds its Context and the one greenDAO session of the local database.
 */
public class MyApplication extends AppController {
    private static Context context;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "bhzy.db");
        // Raw SQL (HisDataService's DELETEs, AlarmAdapter1's UPDATE) changes rows behind the
        // DAOs, so no identity scope may keep stale entities: every query reads the table.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
    }

    public static Context getContext() {
        return context;
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }
}

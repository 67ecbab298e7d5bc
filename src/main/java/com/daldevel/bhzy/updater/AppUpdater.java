/*
 * One eager singleton that holds a single OkHttpNetManager, so every download and its cancel go
 * through the same instance.
 */
package com.daldevel.bhzy.updater;

import com.daldevel.bhzy.updater.net.INetManager;
import com.daldevel.bhzy.updater.net.OkHttpNetManager;

/**
 * 应用更新: 持有下载所用的网络实现.
 */
public class AppUpdater {
    private static final AppUpdater sInstance = new AppUpdater();

    private final INetManager mNetManager = new OkHttpNetManager();

    public static AppUpdater getInstance() {
        return sInstance;
    }

    public INetManager getNetManager() {
        return mNetManager;
    }
}

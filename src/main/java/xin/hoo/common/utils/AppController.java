package xin.hoo.common.utils;

import android.app.Application;

/**
 * Base Application: keeps the running instance so the library's helpers (SPUtils, ToastUtils,
 * DensityUtil) reach a Context without being handed one. Subclasses must call super.onCreate().
 */
public class AppController extends Application {

    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppController getInstance() {
        return instance;
    }
}

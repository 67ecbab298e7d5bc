/*
 * Static helpers for the service classes: one scans the running services for the MQTT service
 * class, and the other posts an event bus notice when a reply code equals NEED_LOGIN.
 */
package com.daldevel.bhzy.service;

import android.app.ActivityManager;
import android.content.Context;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.BaseEvent;

import xin.hoo.common.utils.EventBusUtil;

public class BaseService {

    public static boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) MyApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the full class name string, so an empty list gives false.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.daldevel.bhzy.service.MyMqttService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result is true for every code, so callers cannot use it to tell codes apart.
     */
    public static boolean actCustom(int code) {
        if (code == C.NEED_LOGIN) {
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.setCode(C.NEED_LOGIN);
            baseEvent.setMsg("update_data");
            EventBusUtil.sendEvent(baseEvent);
        }
        return true;
    }
}

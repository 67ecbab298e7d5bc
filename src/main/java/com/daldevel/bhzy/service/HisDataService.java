/*
 * Fetches person and alarm history from the server for the window between a stored time mark and
 * now, and copies it into local DAO tables. Each fetch reads its mark through SPUtils and sends
 * one request. In onNext it repeats the request with a doubled page size until a reply is not
 * full. Only then does it delete the org's rows selected by the old mark, insert the new rows and
 * advance the mark. updateTime and getUpdateTime map each alert type to its own mark key, and
 * sureAct posts one record and reports the outcome by toast and event.
 */
package com.daldevel.bhzy.service;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.AlarmCollect;
import com.daldevel.bhzy.bean.AlertHisModel;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.CommModel;
import com.daldevel.bhzy.bean.EmployeeCollect;
import com.daldevel.bhzy.bean.PersonModel;
import com.daldevel.bhzy.greendao.AlarmCollectDao;
import com.daldevel.bhzy.greendao.EmployeeCollectDao;
import com.daldevel.bhzy.greendao.SituationCollectDao;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

public class HisDataService {
    /**
     * These DAO handles are not set in a constructor; they are taken from MyApplication's DAO
     * session inside the response callbacks.
     */
    EmployeeCollectDao employeeCollectDao;
    SituationCollectDao situationCollectDao;
    AlarmCollectDao alarmCollectDao;
    private String updateTime;

    /**
     * This is the same scan as BaseService.isServiceRunning: it returns true as soon as any
     * running service has the MQTT service class name.
     */
    public static boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) MyApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.daldevel.bhzy.service.MyMqttService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 历史人员
     */
    public void getInComeDatas() {
        // OPEN_SERVICE is posted only when the service is absent; the fetch below goes ahead
        // either way and does not wait for the service to start.
        if (isServiceRunning()) {
            Log.i("MQTT===>init", "初始化 已结初始化了 getInComeDatas");
        } else {
            Log.i("MQTT===>init", "初始化 还没有初始化  发送通知 重新启动 getInComeDatas");
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.setCode(C.EVENTBUS_CODE.OPEN_SERVICE);
            baseEvent.setMsg("update_data");
            EventBusUtil.sendEvent(baseEvent);
        }

        // The mark is read twice. This copy, defaulting to "0", feeds the delete in onNext, while
        // the next line reads the same key again with its own default to build begintime.
        final String updateTime = (String) SPUtils.get(C.UpdateTime.SP_TimeFragment1, "0");
        String time = ObjectUtils.stampToDate((String) SPUtils.get(C.UpdateTime.SP_TimeFragment1, "100"));
        HashMap<String, String> params = new HashMap<>();
        params.put("begintime",time.trim() );
        // endtime is fixed once here, and the map is reused by the retry in onNext, so a repeated
        // request asks for exactly the same window.
        params.put("endtime", ObjectUtils.getTime());
        // The first page of up to 1000 rows is asked for; onNext asks again when it is full.
        params.put( "pageNum", "1");
        params.put( "pageSize", "1000");

        // The request runs on the IO scheduler and the callbacks are delivered on the main thread,
        // so the delete and insert in onNext also run on the main thread.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .personHistoryList(ObjectUtils.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonModel>() {
                    @Override
                    public void onCompleted() {
                        Log.e("bm", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors are only logged; the mark stays where it was, so the next call
                        // asks for the same window again.
                        Log.e("bm onError", "onError" + e);
                    }

                    @Override
                    public void onNext(PersonModel personModel) {
                        Log.e("HisDataService===>", personModel.getMsg());
                        if (personModel.getCode() == C.SUCCESS) {
                            // A full page may leave rows of the window behind, so the same window
                            // is asked for again in a page twice as large; only a reply that holds
                            // it all is stored and moves the mark.
                            if (personModel.getData().getList().size() == Integer.parseInt(params.get("pageSize"))) {
                                // For example, a reply of 1000 rows matches pageSize 1000, so
                                // pageSize becomes 2000 and the window is requested again. A reply
                                // of 1500 rows would then be stored, while one of 2000 would raise
                                // the size to 4000. The map is shared, so each new size carries
                                // into further rounds.
                                params.put("pageSize", String.valueOf(2 * personModel.getData().getList().size()));
                                RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                                        .personHistoryList(ObjectUtils.getRequestBody(params))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action1<PersonModel>() {
                                            @Override
                                            public void call(PersonModel wholeWindow) {
                                                // The retry's reply goes back through this same
                                                // onNext, so the full-page check runs on it again.
                                                onNext(wholeWindow);
                                            }
                                        }, new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable e) {
                                                // A failed retry reaches the outer onError, which
                                                // only logs.
                                                onError(e);
                                            }
                                        });
                                // For a full page nothing is deleted, stored or moved.
                                return;
                            }
                            List<EmployeeCollect> employeeCollects = new ArrayList<>();
                            // The delete is limited to this org's rows stamped at or after the
                            // mark read when the call began. It runs before the insert, so the
                            // rows added below are never removed by it.
                            String sql = "DELETE FROM EMPLOYEE_COLLECT where ORGCODE = ?  and UPDATE_TIME >= ?";
                            Log.e("sql===>", sql);
                            employeeCollectDao = MyApplication.getDaoInstant().getEmployeeCollectDao();
                            employeeCollectDao.getDatabase().execSQL(sql,
                                    new Object[]{(String) SPUtils.get(C.User.SP_ORGCODE, ""), updateTime});
                            // Rows are walked from last to first, so they are inserted in the
                            // reverse of the reply's order; each new row starts with a null id.
                            for (int i = personModel.getData().getList().size() - 1; i >= 0; i--) {
                                EmployeeCollect employeeCollect = new EmployeeCollect();
                                employeeCollect.setId(null);
                                employeeCollect.setName(personModel.getData().getList().get(i).getName());
                                employeeCollect.setDevNo(personModel.getData().getList().get(i).getDevNo());
                                employeeCollect.setRemark(personModel.getData().getList().get(i).getRemark());
                                employeeCollect.setDevempid(personModel.getData().getList().get(i).getDevempid());
                                employeeCollect.setAvatar(personModel.getData().getList().get(i).getAvatar());
                                employeeCollect.setDevName(personModel.getData().getList().get(i).getDevName());
                                employeeCollect.setEmpno(personModel.getData().getList().get(i).getEmpno());
                                employeeCollect.setEntDate(personModel.getData().getList().get(i).getEntDate());
                                employeeCollect.setIswhite(personModel.getData().getList().get(i).getIswhite());
                                employeeCollect.setNowDate(personModel.getData().getList().get(i).getNowDate());
                                employeeCollect.setOrgname(personModel.getData().getList().get(i).getOrgname());
                                employeeCollect.setOutin(personModel.getData().getList().get(i).getOutin());
                                employeeCollect.setPerType(personModel.getData().getList().get(i).getPerType());
                                employeeCollect.setPhone(personModel.getData().getList().get(i).getPhone());
                                employeeCollect.setSex(personModel.getData().getList().get(i).getSex());
                                employeeCollect.setBackgroundImgUrl(personModel.getData().getList().get(i).getBackgroundImgUrl());
                                employeeCollect.setOldthumb(personModel.getData().getList().get(i).getOldthumb());
                                //固有属性
                                employeeCollect.setOrgcode((String) SPUtils.get(C.User.SP_ORGCODE, ""));
                                // Each row is stamped with the time it was built, as a millisecond
                                // string, so stamps within one batch can differ by a few
                                // milliseconds.
                                employeeCollect.setUpdateTime(System.currentTimeMillis() + "");

                                employeeCollects.add(employeeCollect);
                            }
                            // All rows of the reply go in with a single insertInTx call.
                            employeeCollectDao.insertInTx(employeeCollects);
                            // Later than every row stamped above, which the next delete must keep.
                            SPUtils.put(C.UpdateTime.SP_TimeFragment1, (System.currentTimeMillis() + 1) + "");

                        } else {
                            // A non-success code goes to actCustom, which posts a notice only for
                            // NEED_LOGIN, and the server's message is then shown as a toast.
                            BaseService.actCustom(personModel.getCode());
                            ToastUtils.showCustomMessage(personModel.getMsg());
                        }
                    }
                });

    }

    /**
     * 报警
     */

    public void getAlertDatas(final String ALERT_TYPE) {
        // A new thread reads the mark and builds the request. It ends right after subscribing,
        // while the callbacks arrive on the main thread.
        new Thread() {
            @Override
            public void run() {
                // Kept in a local copy for this call. onNext reads this copy when it builds the
                // delete arguments.
                final String updateTime =getUpdateTime(ALERT_TYPE);
                HashMap<String, String> params = new HashMap<>();
                // The alert type is sent to the server here and is also written into each stored
                // row's cateName, which the delete below filters on.
                params.put("type",ALERT_TYPE );
                // The window starts at this type's own mark; for an unknown type getUpdateTime
                // falls back to the person history mark.
                params.put("begintime",ObjectUtils.stampToDate(updateTime).trim() );
                params.put("endtime", ObjectUtils.getTime());
                params.put( "pageNum", "1");
                params.put( "pageSize", "1000");
                RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                        .alertHistoryList(ObjectUtils.getRequestBody(params))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<AlertHisModel>() {
                            @Override
                            public void onCompleted() {
                                Log.e("bm", "onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {

                                Log.e("bm onError", "onError" + e);
                            }

                            @Override
                            public void onNext(AlertHisModel alertHisModel) {
                                // 删除之前的

                                Log.e("HisDataService===>", alertHisModel.getMsg());
                                // Unlike the person delete, this one uses a strict greater-than
                                // and is also limited by alert type. Its arguments are built on
                                // every reply but used only for a stored one.
                                String sql = "DELETE FROM ALARM_COLLECT where ORGCODE = ? and CATE_NAME = ?  and UPDATE_TIME > ?";
                                Object[] sqlArgs = new Object[]{(String) SPUtils.get(C.User.SP_ORGCODE, ""),
                                        ALERT_TYPE, updateTime};

                                if (alertHisModel.getCode() == C.SUCCESS) {
                                    // A full page may leave rows of the window behind, so the same
                                    // window is asked for again in a page twice as large; only a
                                    // reply that holds it all is stored and moves the mark.
                                    if (alertHisModel.getData().getList().size() == Integer.parseInt(params.get("pageSize"))) {
                                        // This works as in getInComeDatas: a full reply of 1000
                                        // rows leads to a second request with pageSize 2000 for
                                        // the same type and window.
                                        params.put("pageSize", String.valueOf(2 * alertHisModel.getData().getList().size()));
                                        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                                                .alertHistoryList(ObjectUtils.getRequestBody(params))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<AlertHisModel>() {
                                                    @Override
                                                    public void call(AlertHisModel wholeWindow) {
                                                        // The retry's reply re-enters this onNext, so a
                                                        // second full page doubles the size again.
                                                        onNext(wholeWindow);
                                                    }
                                                }, new Action1<Throwable>() {
                                                    @Override
                                                    public void call(Throwable e) {
                                                        // A failed retry ends in the outer onError, which
                                                        // only logs, so this type's mark does not move.
                                                        onError(e);
                                                    }
                                                });
                                        return;
                                    }
                                    List<AlarmCollect> alarmCollects = new ArrayList<>();
                                    alarmCollectDao = MyApplication.getDaoInstant().getAlarmCollectDao();
                                    // The delete runs before the insert, so none of the rows added
                                    // below can be removed by it.
                                    alarmCollectDao.getDatabase().execSQL(sql, sqlArgs);
                                    // As with persons, rows are walked in reverse, and each starts
                                    // with a null id.
                                    for (int i = alertHisModel.getData().getList().size() - 1; i >= 0; i--) {
                                        AlarmCollect alarmCollect = new AlarmCollect();
                                        alarmCollect.setId(null);
                                        alarmCollect.setEventNo(alertHisModel.getData().getList().get(i).getEventNo());
                                        alarmCollect.setName(alertHisModel.getData().getList().get(i).getName());
                                        alarmCollect.setThumb(alertHisModel.getData().getList().get(i).getThumb());
                                        alarmCollect.setType(alertHisModel.getData().getList().get(i).getType());
                                        alarmCollect.setNowDate(alertHisModel.getData().getList().get(i).getNowDate());
                                        alarmCollect.setDevNo(alertHisModel.getData().getList().get(i).getDevNo());
                                        alarmCollect.setDevName(alertHisModel.getData().getList().get(i).getDevName());
                                        alarmCollect.setOrgname(alertHisModel.getData().getList().get(i).getOrgname());
                                        alarmCollect.setStatus(alertHisModel.getData().getList().get(i).getStatus());
                                        alarmCollect.setBackgroundImgUrl(alertHisModel.getData().getList().get(i).getBackgroundImgUrl());
                                        alarmCollect.setOldthumb(alertHisModel.getData().getList().get(i).getOldthumb());

                                        //固有属性
                                        alarmCollect.setCateName(ALERT_TYPE);
                                        alarmCollect.setOrgcode((String) SPUtils.get(C.User.SP_ORGCODE, ""));
                                        // Each row's stamp is the time it was built, stored as a
                                        // millisecond string.
                                        alarmCollect.setUpdateTime(System.currentTimeMillis() + "");
                                        alarmCollects.add(alarmCollect);
                                    }
                                    // The DAO is taken from the application session again before
                                    // the batch insert.
                                    alarmCollectDao = MyApplication.getDaoInstant().getAlarmCollectDao();

                                    alarmCollectDao.insertInTx(alarmCollects);
                                    // After the insert, this type's mark moves to the current
                                    // time, not one millisecond past it as the person mark does.
                                    updateTime(ALERT_TYPE);
                                    // The alarm pages re-read their table on 102, so rows that
                                    // come after their delayed reload still show.
                                    BaseEvent baseEvent = new BaseEvent();
                                    // UPDATE_DATA2 is posted only after a reply has been stored; a
                                    // full page that triggers a retry posts nothing.
                                    baseEvent.setCode(C.EVENTBUS_CODE.UPDATE_DATA2);
                                    EventBusUtil.sendEvent(baseEvent);
                                } else {
                                    // A failure code is handled as in getInComeDatas: actCustom
                                    // acts only on NEED_LOGIN, and then the message is shown as a
                                    // toast.
                                    BaseService.actCustom(alertHisModel.getCode());
                                    ToastUtils.showCustomMessage(alertHisModel.getMsg());
                                }
                            }
                        });
            }
        }.start();

    }

    /**
     * Stores the current time as the mark of one alert type, each type in its own key. An unknown
     * type stores nothing, so its window never moves.
     */
    public void updateTime(String alerType){

        switch (alerType) {
            case "perimeterInvasion":// 周界入侵
                SPUtils.put(C.UpdateTime.SP_TimeFragment8, System.currentTimeMillis()+"");
                break;
            case "fastMoving":// 快速移动
                SPUtils.put(C.UpdateTime.SP_TimeFragment9, System.currentTimeMillis()+"");
                break;
            case "zoneInandOut":// 区域出入 预警
                SPUtils.put(C.UpdateTime.SP_TimeFragment10, System.currentTimeMillis()+"");
                break;
            case "alarmOfControlPersonnel":// 管控人员 预警
                SPUtils.put(C.UpdateTime.SP_TimeFragment11, System.currentTimeMillis()+"");
                break;
            case "alarmOfControlPersonnel_vip":// VIP人员
                SPUtils.put(C.UpdateTime.SP_TimeFragment7, System.currentTimeMillis()+"");
                break;
            case "crowdDensity":// 人员密度

                SPUtils.put(C.UpdateTime.SP_TimeFragment12, System.currentTimeMillis()+"");
                break;
            case "queueLength":// 排队长度
                SPUtils.put(C.UpdateTime.SP_TimeFragment13, System.currentTimeMillis()+"");
                break;
            case "heatMap"://  热力图
                SPUtils.put(C.UpdateTime.SP_TimeFragment15, System.currentTimeMillis()+"");
                break;
            default:
                break;
        }
    }

    /**
     * Reads the mark that updateTime writes for the same type, defaulting to "0". An unknown type
     * reads the key that getInComeDatas advances instead.
     */
    public String getUpdateTime(String alerType){
        String updatetime;
        switch (alerType) {
            case "perimeterInvasion":// 周界入侵

               updatetime= (String) SPUtils.get(C.UpdateTime.SP_TimeFragment8, "0");
                break;
            case "fastMoving":// 快速移动
                updatetime= (String) SPUtils.get(C.UpdateTime.SP_TimeFragment9, "0");
                break;
            case "zoneInandOut":// 区域出入 预警
                updatetime= (String) SPUtils.get(C.UpdateTime.SP_TimeFragment10, "0");
                break;
            case "alarmOfControlPersonnel":// 管控人员 预警
                updatetime= (String) SPUtils.get(C.UpdateTime.SP_TimeFragment11, "0");
                break;
            case "alarmOfControlPersonnel_vip":// VIP人员
                updatetime= (String) SPUtils.get(C.UpdateTime.SP_TimeFragment7, "0");
                break;
            case "crowdDensity":// 人员密度
                updatetime= (String) SPUtils.get(C.UpdateTime.SP_TimeFragment12, "0");
                break;
            case "queueLength":// 排队长度
                updatetime= (String) SPUtils.get(C.UpdateTime.SP_TimeFragment13, "0");
                break;
            case "heatMap"://  热力图
                updatetime= (String) SPUtils.get(C.UpdateTime.SP_TimeFragment15, "0");
                break;
            default:
                updatetime= (String) SPUtils.get(C.UpdateTime.SP_TimeFragment1, "0");
                break;
        }
        return updatetime;
    }

    /**
     * Sends params as the body of an affairAdd request, with the request on the IO scheduler and
     * the callbacks on the main thread. The map's entries are passed through as given.
     */
    public void sureAct(HashMap params) {
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .affairAdd(ObjectUtils.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommModel>() {

                    @Override
                    public void onCompleted() {
                        Log.e("bm", "提交  onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("bm", "提交   onError===》：" + e.toString());
                        // A transport error shows a fixed toast and posts no event, so any open
                        // dialog stays.
                        ToastUtils.showCustomMessage("服务器异常");
                    }

                    @Override
                    public void onNext(CommModel commModel) {
                        // On success it posts DEL_DIALOG with msg update_data and shows the
                        // server's message. On a failure code it calls actCustom and shows the
                        // message.
                        if (commModel.getCode() == C.SUCCESS) {
                            BaseEvent baseEvent = new BaseEvent();
                            baseEvent.setCode(C.EVENTBUS_CODE.DEL_DIALOG);
                            baseEvent.setMsg("update_data");
                            EventBusUtil.sendEvent(baseEvent);
                            ToastUtils.showCustomMessage(commModel.getMsg());
                        } else {
                            BaseService.actCustom(commModel.getCode());
                            ToastUtils.showCustomMessage(commModel.getMsg());
                        }
                    }
                });

    }

}

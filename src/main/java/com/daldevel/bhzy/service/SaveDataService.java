/*
 * Turns one incoming JSON message into database rows and then announces the change. saveData
 * parses the text into an InOutModel and saves the raw text in shared preferences under a key
 * chosen by its type field. It then hands each non-empty list to a helper that keeps only entries
 * whose device number occurs in the device-number text read when this object was built. Each
 * helper copies the kept entries into new employee, alarm or situation entities, stamps them with
 * the saved organization code and the current time, and inserts them in one DAO transaction. Last,
 * an EventBus event is posted whose code is derived from the message type.
 */
package com.daldevel.bhzy.service;

import android.util.Log;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.AlarmCollect;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.EmployeeCollect;
import com.daldevel.bhzy.bean.InOutModel;
import com.daldevel.bhzy.bean.SituationCollect;
import com.daldevel.bhzy.greendao.AlarmCollectDao;
import com.daldevel.bhzy.greendao.EmployeeCollectDao;
import com.daldevel.bhzy.greendao.SituationCollectDao;

import java.util.ArrayList;
import java.util.List;

import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

/**
 * The only state carried between calls is the device filter text. The DAO fields are overwritten
 * before every insert, so they hold nothing a later call depends on.
 */
public class SaveDataService {
    /**
     * Read once, when the instance is created, with "0" as the fallback, so later changes to the
     * saved device list are not seen by this object. It is plain text, and every filter below
     * tests it with String.contains. With a saved value of "D1,D2", an entry with device number
     * "D1" is kept and "D3" is dropped. "D" is also kept, because it appears inside the text. With
     * the fallback "0", only a device number of "0" or an empty one passes. A null device number
     * makes contains throw NullPointerException.
     */
    private String devno_list = (String) SPUtils.get(C.User.SP_DEVNO_LIST, "0");
    /**
     * Reassigned from the application's DAO session right before each insert and used only there.
     */
    AlarmCollectDao alarmCollectDao;
    SituationCollectDao situationCollectDao;
    EmployeeCollectDao employeeCollectDao;

    /**
     * Expects param to be the JSON text of an InOutModel. Types "1", "2" and "3" select employee,
     * alarm and situation handling. Any other type stores nothing but still reaches the event step
     * below. An exception from a null type or data part, a null list, or a database insert
     * propagates to the caller, and then no event is posted.
     */
    public void saveData(String param) {
        // Everything after this dereferences the result, its type and its data part without null
        // checks.
        InOutModel alarmModel = (InOutModel) ObjectUtils.getObjData(param, InOutModel.class);
        System.out.println("saveData==============>>>" + param);
        System.out.println("devno_list==============>>>" + devno_list);
        if (alarmModel.getType().equals("1")) {
            // The whole raw message is saved before filtering, so this copy still holds entries
            // for devices the insert below skips. Each type writes only its own key, so the latest
            // message of each type is kept side by side.
            SPUtils.put(C.Situation.SP_MAIN_DATA, param);
            List<EmployeeCollect> list = new ArrayList<>();
            // This branch does not check the base list for entries first, unlike the alarm and
            // situation branches. So insertInTx below runs even when nothing is kept, and a null
            // base list throws here.
            for (int i = 0; i < alarmModel.getData().getBaselist().size(); i++) {
                if (devno_list.contains(alarmModel.getData().getBaselist().get(i).getDevNo())) {
                    EmployeeCollect personnetCollect = new EmployeeCollect();
                    // No existing row is looked up or replaced. Every kept entry becomes a new
                    // insert, so the same message delivered twice is inserted twice unless the
                    // table rejects it.
                    personnetCollect.setId(null);
                    personnetCollect.setName(alarmModel.getData().getBaselist().get(i).getName());
                    personnetCollect.setDevNo(alarmModel.getData().getBaselist().get(i).getDevNo());
                    personnetCollect.setRemark(alarmModel.getData().getBaselist().get(i).getRemark());
                    personnetCollect.setDevempid(alarmModel.getData().getBaselist().get(i).getDevempid());
                    personnetCollect.setAvatar(alarmModel.getData().getBaselist().get(i).getAvatar());
                    personnetCollect.setDevName(alarmModel.getData().getBaselist().get(i).getDevName());
                    personnetCollect.setEmpno(alarmModel.getData().getBaselist().get(i).getEmpno());
                    personnetCollect.setEntDate(alarmModel.getData().getBaselist().get(i).getEntDate());
                    personnetCollect.setIswhite(alarmModel.getData().getBaselist().get(i).getIswhite());
                    personnetCollect.setNowDate(alarmModel.getData().getBaselist().get(i).getNowDate());
                    personnetCollect.setOrgname(alarmModel.getData().getBaselist().get(i).getOrgname());
                    personnetCollect.setOutin(alarmModel.getData().getBaselist().get(i).getOutin());
                    personnetCollect.setPerType(alarmModel.getData().getBaselist().get(i).getPerType());
                    personnetCollect.setPhone(alarmModel.getData().getBaselist().get(i).getPhone());
                    personnetCollect.setSex(alarmModel.getData().getBaselist().get(i).getSex());
                    personnetCollect.setBackgroundImgUrl(alarmModel.getData().getBaselist().get(i).getBackgroundImgUrl());
                    personnetCollect.setOldthumb(alarmModel.getData().getBaselist().get(i).getOldthumb());
                    // The organization code comes from preferences, not from the message. It is
                    // read again for every entry, with an empty string when none was saved.
                    personnetCollect.setOrgcode((String) SPUtils.get(C.User.SP_ORGCODE, ""));
                    // Epoch milliseconds as decimal text, taken per entry, so entries of one batch
                    // can differ by a millisecond or more.
                    personnetCollect.setUpdateTime(System.currentTimeMillis() + "");
                    list.add(personnetCollect);
                }
            }
            // The batch goes in as one transaction, so a failing insert leaves none of this
            // message's employees stored. The exception then leaves saveData before the event is
            // sent.
            employeeCollectDao = MyApplication.getDaoInstant().getEmployeeCollectDao();
            employeeCollectDao.insertInTx(list);
        } else if (alarmModel.getType().equals("2")) {
            SPUtils.put(C.Situation.SP_ALARM, param);
            if (alarmModel.getData().getPerimeterInvasionList().size() > 0) {
                saveAlarmData1(alarmModel, "perimeterInvasion");
            }
            if (alarmModel.getData().getFastMovinglist().size() > 0) {
                saveAlarmData2(alarmModel, "fastMoving");
            }

            if (alarmModel.getData().getZoneInandOutlist().size() > 0) {
                saveAlarmData3(alarmModel, "zoneInandOut");
            }

            if (alarmModel.getData().getAlarmOfControlPersonnellist().size() > 0) {
                saveAlarmData4(alarmModel, "alarmOfControlPersonnel");
            }
        } else if (alarmModel.getType().equals("3")) {
            SPUtils.put(C.Situation.SP_SITUATION, param);
            if (alarmModel.getData().getCrowdDensitylist().size() > 0) {
                saveSituationData1(alarmModel, "crowdDensity");
            }
            if (alarmModel.getData().getQueueLengthlist().size() > 0) {
                saveSituationData2(alarmModel, "queueLength");
            }

            if (alarmModel.getData().getPeopleCountinglist().size() > 0) {
                saveSituationData3(alarmModel, "peopleCounting");
            }
            if (alarmModel.getData().getHeatMaplist().size() > 0) {
                saveSituationData4(alarmModel, "heatMap");
            }
        }

        // Reached for every type, including ones no branch handled, as long as the storing above
        // did not throw.
        BaseEvent baseEvent = new BaseEvent();
        // The code is the numeric type plus UPDATE_DATA, so a type "2" message posts UPDATE_DATA +
        // 2. The type "01" stores nothing, because it does not equal "1", yet still posts
        // UPDATE_DATA + 1. parseInt is outside the try, so a non-numeric type throws
        // NumberFormatException to the caller.
        baseEvent.setCode(Integer.parseInt(alarmModel.getType()) + C.EVENTBUS_CODE.UPDATE_DATA);
        baseEvent.setMsg("update_data");
        // Only posting and logging are guarded. A failure here is logged and not rethrown, and the
        // rows already inserted stay in the database.
        try {
            EventBusUtil.sendEvent(baseEvent);
            Log.e("MQTT===>init", "saveData  getType:  " + alarmModel.getType() + " =====>>>收到消息： " + param);
        } catch (Exception e) {
            Log.e("MQTT===>init", "saveData Exception： " + e.toString());
        }


    }


    /**
     * Builds alarm rows from the perimeter-invasion list. The four alarm helpers differ only in
     * which list they read. Each copies the same eleven entry fields, adds category, organization
     * code and update time, and inserts the kept rows in one transaction.
     */
    private void saveAlarmData1(InOutModel alarmModel, String cateName) {
        List<AlarmCollect> list = new ArrayList<>();
        for (int i = 0; i < alarmModel.getData().getPerimeterInvasionList().size(); i++) {  //按照设备编号筛选数据，存储到数据库中
            // Entries whose device number is not found in the filter text are skipped silently;
            // nothing counts or logs them.
            if (devno_list.contains(alarmModel.getData().getPerimeterInvasionList().get(i).getDevNo())) {
                AlarmCollect alarmCollect = new AlarmCollect();
                alarmCollect.setId(null);
                alarmCollect.setEventNo(alarmModel.getData().getPerimeterInvasionList().get(i).getEventNo());
                alarmCollect.setName(alarmModel.getData().getPerimeterInvasionList().get(i).getName());
                alarmCollect.setThumb(alarmModel.getData().getPerimeterInvasionList().get(i).getThumb());
                alarmCollect.setType(alarmModel.getData().getPerimeterInvasionList().get(i).getType());
                alarmCollect.setNowDate(alarmModel.getData().getPerimeterInvasionList().get(i).getNowDate());
                alarmCollect.setDevNo(alarmModel.getData().getPerimeterInvasionList().get(i).getDevNo());
                alarmCollect.setDevName(alarmModel.getData().getPerimeterInvasionList().get(i).getDevName());
                alarmCollect.setOrgname(alarmModel.getData().getPerimeterInvasionList().get(i).getOrgname());
                alarmCollect.setStatus(alarmModel.getData().getPerimeterInvasionList().get(i).getStatus());
                alarmCollect.setBackgroundImgUrl(alarmModel.getData().getPerimeterInvasionList().get(i).getBackgroundImgUrl());
                alarmCollect.setOldthumb(alarmModel.getData().getPerimeterInvasionList().get(i).getOldthumb());
                // This is the only field recording which source list a row came from. The entry's
                // own type field, copied above, is not used for that.
                alarmCollect.setCateName(cateName);
                alarmCollect.setOrgcode(((String) SPUtils.get(C.User.SP_ORGCODE, "")));
                alarmCollect.setUpdateTime(System.currentTimeMillis() + "");
                list.add(alarmCollect);
            }
        }
        // If every entry was filtered out, an empty list is still passed to insertInTx.
        alarmCollectDao = MyApplication.getDaoInstant().getAlarmCollectDao();
        alarmCollectDao.insertInTx(list);

    }

    /**
     * Same as the perimeter-invasion helper but reads the fast-moving list. saveData passes
     * "fastMoving" as the category.
     */
    private void saveAlarmData2(InOutModel alarmModel, String cateName) {
        List<AlarmCollect> list = new ArrayList<>();
        for (int i = 0; i < alarmModel.getData().getFastMovinglist().size(); i++) {  //按照设备编号筛选数据，存储到数据库中
            // A match in the filter text is all that decides whether the entry is kept; nothing
            // else about it is checked.
            if (devno_list.contains(alarmModel.getData().getFastMovinglist().get(i).getDevNo())) {
                AlarmCollect alarmCollect = new AlarmCollect();
                alarmCollect.setId(null);
                alarmCollect.setEventNo(alarmModel.getData().getFastMovinglist().get(i).getEventNo());
                alarmCollect.setName(alarmModel.getData().getFastMovinglist().get(i).getName());
                alarmCollect.setThumb(alarmModel.getData().getFastMovinglist().get(i).getThumb());
                alarmCollect.setType(alarmModel.getData().getFastMovinglist().get(i).getType());
                alarmCollect.setNowDate(alarmModel.getData().getFastMovinglist().get(i).getNowDate());
                alarmCollect.setDevNo(alarmModel.getData().getFastMovinglist().get(i).getDevNo());
                alarmCollect.setDevName(alarmModel.getData().getFastMovinglist().get(i).getDevName());
                alarmCollect.setOrgname(alarmModel.getData().getFastMovinglist().get(i).getOrgname());
                alarmCollect.setStatus(alarmModel.getData().getFastMovinglist().get(i).getStatus());
                alarmCollect.setBackgroundImgUrl(alarmModel.getData().getFastMovinglist().get(i).getBackgroundImgUrl());
                alarmCollect.setOldthumb(alarmModel.getData().getFastMovinglist().get(i).getOldthumb());
                alarmCollect.setCateName(cateName);
                alarmCollect.setOrgcode(((String) SPUtils.get(C.User.SP_ORGCODE, "")));
                alarmCollect.setUpdateTime(System.currentTimeMillis() + "");
                list.add(alarmCollect);
            }
        }
        alarmCollectDao = MyApplication.getDaoInstant().getAlarmCollectDao();
        alarmCollectDao.insertInTx(list);

    }

    /**
     * Same steps for the zone in-and-out list, filed under "zoneInandOut".
     */
    private void saveAlarmData3(InOutModel alarmModel, String cateName) {
        List<AlarmCollect> list = new ArrayList<>();
        for (int i = 0; i < alarmModel.getData().getZoneInandOutlist().size(); i++) {  //按照设备编号筛选数据，存储到数据库中
            if (devno_list.contains(alarmModel.getData().getZoneInandOutlist().get(i).getDevNo())) {
                AlarmCollect alarmCollect = new AlarmCollect();
                alarmCollect.setId(null);
                alarmCollect.setEventNo(alarmModel.getData().getZoneInandOutlist().get(i).getEventNo());
                alarmCollect.setName(alarmModel.getData().getZoneInandOutlist().get(i).getName());
                alarmCollect.setThumb(alarmModel.getData().getZoneInandOutlist().get(i).getThumb());
                alarmCollect.setType(alarmModel.getData().getZoneInandOutlist().get(i).getType());
                alarmCollect.setNowDate(alarmModel.getData().getZoneInandOutlist().get(i).getNowDate());
                alarmCollect.setDevNo(alarmModel.getData().getZoneInandOutlist().get(i).getDevNo());
                alarmCollect.setDevName(alarmModel.getData().getZoneInandOutlist().get(i).getDevName());
                alarmCollect.setOrgname(alarmModel.getData().getZoneInandOutlist().get(i).getOrgname());
                alarmCollect.setStatus(alarmModel.getData().getZoneInandOutlist().get(i).getStatus());
                alarmCollect.setBackgroundImgUrl(alarmModel.getData().getZoneInandOutlist().get(i).getBackgroundImgUrl());
                alarmCollect.setOldthumb(alarmModel.getData().getZoneInandOutlist().get(i).getOldthumb());
                alarmCollect.setCateName(cateName);
                alarmCollect.setOrgcode(((String) SPUtils.get(C.User.SP_ORGCODE, "")));
                alarmCollect.setUpdateTime(System.currentTimeMillis() + "");
                list.add(alarmCollect);
            }
        }
        // All four alarm helpers write through the same DAO, so rows from different lists sit
        // together and differ only in their category.
        alarmCollectDao = MyApplication.getDaoInstant().getAlarmCollectDao();
        alarmCollectDao.insertInTx(list);

    }

    /**
     * Same steps for the control-personnel list, filed under "alarmOfControlPersonnel".
     */
    private void saveAlarmData4(InOutModel alarmModel, String cateName) {
        List<AlarmCollect> list = new ArrayList<>();
        for (int i = 0; i < alarmModel.getData().getAlarmOfControlPersonnellist().size(); i++) {  //按照设备编号筛选数据，存储到数据库中
            if (devno_list.contains(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getDevNo())) {
                AlarmCollect alarmCollect = new AlarmCollect();
                alarmCollect.setId(null);
                alarmCollect.setEventNo(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getEventNo());
                alarmCollect.setName(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getName());
                alarmCollect.setThumb(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getThumb());
                alarmCollect.setType(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getType());
                alarmCollect.setNowDate(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getNowDate());
                alarmCollect.setDevNo(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getDevNo());
                alarmCollect.setDevName(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getDevName());
                alarmCollect.setOrgname(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getOrgname());
                alarmCollect.setStatus(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getStatus());
                alarmCollect.setBackgroundImgUrl(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getBackgroundImgUrl());
                alarmCollect.setOldthumb(alarmModel.getData().getAlarmOfControlPersonnellist().get(i).getOldthumb());
                alarmCollect.setCateName(cateName);
                alarmCollect.setOrgcode(((String) SPUtils.get(C.User.SP_ORGCODE, "")));
                alarmCollect.setUpdateTime(System.currentTimeMillis() + "");
                list.add(alarmCollect);
            }
        }
        alarmCollectDao = MyApplication.getDaoInstant().getAlarmCollectDao();
        alarmCollectDao.insertInTx(list);

    }

    /**
     * Builds situation rows from the crowd-density list. They copy nine entry fields: eventNo,
     * name, thumb, type, nowDate, devNo, devName, orgname and status. Unlike alarm rows, they take
     * no background image URL and no old thumbnail.
     */
    private void saveSituationData1(InOutModel alarmModel, String cateName) {
        List<SituationCollect> list = new ArrayList<>();
        for (int i = 0; i < alarmModel.getData().getCrowdDensitylist().size(); i++) {  //按照设备编号筛选数据，存储到数据库中
            // Same substring test against the filter text as every other helper, so an entry needs
            // its device number to appear somewhere inside that text.
            if (devno_list.contains(alarmModel.getData().getCrowdDensitylist().get(i).getDevNo())) {
                SituationCollect alarmCollect = new SituationCollect();
                alarmCollect.setId(null);
                alarmCollect.setEventNo(alarmModel.getData().getCrowdDensitylist().get(i).getEventNo());
                alarmCollect.setName(alarmModel.getData().getCrowdDensitylist().get(i).getName());
                alarmCollect.setThumb(alarmModel.getData().getCrowdDensitylist().get(i).getThumb());
                alarmCollect.setType(alarmModel.getData().getCrowdDensitylist().get(i).getType());
                alarmCollect.setNowDate(alarmModel.getData().getCrowdDensitylist().get(i).getNowDate());
                alarmCollect.setDevNo(alarmModel.getData().getCrowdDensitylist().get(i).getDevNo());
                alarmCollect.setDevName(alarmModel.getData().getCrowdDensitylist().get(i).getDevName());
                alarmCollect.setOrgname(alarmModel.getData().getCrowdDensitylist().get(i).getOrgname());
                alarmCollect.setStatus(alarmModel.getData().getCrowdDensitylist().get(i).getStatus());
                // Category, organization code and update time complete the row, set the same way
                // as in the alarm helpers.
                alarmCollect.setCateName(cateName);
                alarmCollect.setOrgcode(((String) SPUtils.get(C.User.SP_ORGCODE, "")));
                alarmCollect.setUpdateTime(System.currentTimeMillis() + "");
                list.add(alarmCollect);
            }
        }
        // Inserted in one transaction. A failure here propagates through saveData, so the
        // situation lists after this one in saveData are not processed, and no event is posted.
        situationCollectDao = MyApplication.getDaoInstant().getSituationCollectDao();
        situationCollectDao.insertInTx(list);

    }

    /**
     * Same steps for the queue-length list, filed under "queueLength".
     */
    private void saveSituationData2(InOutModel alarmModel, String cateName) {
        List<SituationCollect> list = new ArrayList<>();
        for (int i = 0; i < alarmModel.getData().getQueueLengthlist().size(); i++) {  //按照设备编号筛选数据，存储到数据库中
            if (devno_list.contains(alarmModel.getData().getQueueLengthlist().get(i).getDevNo())) {
                SituationCollect alarmCollect = new SituationCollect();
                alarmCollect.setId(null);
                alarmCollect.setEventNo(alarmModel.getData().getQueueLengthlist().get(i).getEventNo());
                alarmCollect.setName(alarmModel.getData().getQueueLengthlist().get(i).getName());
                alarmCollect.setThumb(alarmModel.getData().getQueueLengthlist().get(i).getThumb());
                alarmCollect.setType(alarmModel.getData().getQueueLengthlist().get(i).getType());
                alarmCollect.setNowDate(alarmModel.getData().getQueueLengthlist().get(i).getNowDate());
                alarmCollect.setDevNo(alarmModel.getData().getQueueLengthlist().get(i).getDevNo());
                alarmCollect.setDevName(alarmModel.getData().getQueueLengthlist().get(i).getDevName());
                alarmCollect.setOrgname(alarmModel.getData().getQueueLengthlist().get(i).getOrgname());
                alarmCollect.setStatus(alarmModel.getData().getQueueLengthlist().get(i).getStatus());
                alarmCollect.setCateName(cateName);
                alarmCollect.setOrgcode(((String) SPUtils.get(C.User.SP_ORGCODE, "")));
                alarmCollect.setUpdateTime(System.currentTimeMillis() + "");
                list.add(alarmCollect);
            }
        }
        situationCollectDao = MyApplication.getDaoInstant().getSituationCollectDao();
        situationCollectDao.insertInTx(list);

    }

    /**
     * Same steps for the people-counting list, filed under "peopleCounting".
     */
    private void saveSituationData3(InOutModel alarmModel, String cateName) {
        List<SituationCollect> list = new ArrayList<>();
        for (int i = 0; i < alarmModel.getData().getPeopleCountinglist().size(); i++) {  //按照设备编号筛选数据，存储到数据库中
            if (devno_list.contains(alarmModel.getData().getPeopleCountinglist().get(i).getDevNo())) {
                SituationCollect alarmCollect = new SituationCollect();
                alarmCollect.setId(null);
                alarmCollect.setEventNo(alarmModel.getData().getPeopleCountinglist().get(i).getEventNo());
                alarmCollect.setName(alarmModel.getData().getPeopleCountinglist().get(i).getName());
                alarmCollect.setThumb(alarmModel.getData().getPeopleCountinglist().get(i).getThumb());
                alarmCollect.setType(alarmModel.getData().getPeopleCountinglist().get(i).getType());
                alarmCollect.setNowDate(alarmModel.getData().getPeopleCountinglist().get(i).getNowDate());
                alarmCollect.setDevNo(alarmModel.getData().getPeopleCountinglist().get(i).getDevNo());
                alarmCollect.setDevName(alarmModel.getData().getPeopleCountinglist().get(i).getDevName());
                alarmCollect.setOrgname(alarmModel.getData().getPeopleCountinglist().get(i).getOrgname());
                alarmCollect.setStatus(alarmModel.getData().getPeopleCountinglist().get(i).getStatus());
                alarmCollect.setCateName(cateName);
                alarmCollect.setOrgcode(((String) SPUtils.get(C.User.SP_ORGCODE, "")));
                alarmCollect.setUpdateTime(System.currentTimeMillis() + "");
                list.add(alarmCollect);
            }
        }
        situationCollectDao = MyApplication.getDaoInstant().getSituationCollectDao();
        situationCollectDao.insertInTx(list);

    }

    /**
     * Same steps for the heat-map list, filed under "heatMap". It is the last list saveData
     * handles for a situation message.
     */
    private void saveSituationData4(InOutModel alarmModel, String cateName) {
        List<SituationCollect> list = new ArrayList<>();
        for (int i = 0; i < alarmModel.getData().getHeatMaplist().size(); i++) {  //按照设备编号筛选数据，存储到数据库中
            if (devno_list.contains(alarmModel.getData().getHeatMaplist().get(i).getDevNo())) {
                SituationCollect alarmCollect = new SituationCollect();
                alarmCollect.setId(null);
                alarmCollect.setEventNo(alarmModel.getData().getHeatMaplist().get(i).getEventNo());
                alarmCollect.setName(alarmModel.getData().getHeatMaplist().get(i).getName());
                alarmCollect.setThumb(alarmModel.getData().getHeatMaplist().get(i).getThumb());
                alarmCollect.setType(alarmModel.getData().getHeatMaplist().get(i).getType());
                alarmCollect.setNowDate(alarmModel.getData().getHeatMaplist().get(i).getNowDate());
                alarmCollect.setDevNo(alarmModel.getData().getHeatMaplist().get(i).getDevNo());
                alarmCollect.setDevName(alarmModel.getData().getHeatMaplist().get(i).getDevName());
                alarmCollect.setOrgname(alarmModel.getData().getHeatMaplist().get(i).getOrgname());
                alarmCollect.setStatus(alarmModel.getData().getHeatMaplist().get(i).getStatus());
                alarmCollect.setCateName(cateName);
                alarmCollect.setOrgcode(((String) SPUtils.get(C.User.SP_ORGCODE, "")));
                alarmCollect.setUpdateTime(System.currentTimeMillis() + "");
                list.add(alarmCollect);
            }
        }
        situationCollectDao = MyApplication.getDaoInstant().getSituationCollectDao();
        // Returns nothing. Callers learn that rows were added only through the event posted at the
        // end of saveData.
        situationCollectDao.insertInTx(list);

    }
}

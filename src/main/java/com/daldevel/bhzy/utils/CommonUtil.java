/*
 * Maps ids from the configuration lists stored under C.Config.SP_SET_LIST to display names, for
 * person types, todev types and affair levels. Every method reads and deserializes the stored
 * SetModel again through SPUtils and ObjectUtils, with no caching, so each result reflects the
 * stored value at call time. The map builders return raw HashMaps of id to name. The get…Name
 * methods scan one list and fall back to a fixed string when no id matches.
 */
package com.daldevel.bhzy.utils;

import android.util.Log;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.bean.SetModel;

import java.util.HashMap;

import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

public class CommonUtil {

    /**
     * 获取map集合
     *键值对方式 潜在人员类型.
     * @return
     */
    public static HashMap PerTypeNameMap(){
        // Assumes the stored value deserializes to a SetModel whose data and person type list are
        // present; the loop dereferences both without checks.
        SetModel setModel = (SetModel) ObjectUtils.getObjData((String) SPUtils.get(C.Config.SP_SET_LIST,""),SetModel.class);

        HashMap hashMap = new HashMap<>();
        for (int i = 0; i < setModel.getData().getPersonTypeList().size(); i++) {
            // If two entries share an id, the later one replaces the earlier in the map.
            hashMap.put(setModel.getData().getPersonTypeList().get(i).getId(),setModel.getData().getPersonTypeList().get(i).getName());
        }
        return hashMap;
    }



    /**
     * 待办类型
     *
     * @return
     */
    public static HashMap TodevTypeMap() {
        SetModel setModel = (SetModel) ObjectUtils.getObjData((String) SPUtils.get(C.Config.SP_SET_LIST, ""), SetModel.class);

        HashMap hashMap = new HashMap<>();
        // Same pattern as the person type map, over the todev type list.
        for (int i = 0; i < setModel.getData().getTodevTypeList().size(); i++) {
            hashMap.put(setModel.getData().getTodevTypeList().get(i).getId(), setModel.getData().getTodevTypeList().get(i).getName());
        }
        return hashMap;
    }

    /**
     * 紧急级别
     *
     * @return
     */
    public static HashMap AffairlevelTypeMap() {
        SetModel setModel = (SetModel) ObjectUtils.getObjData((String) SPUtils.get(C.Config.SP_SET_LIST, ""), SetModel.class);

        HashMap hashMap = new HashMap<>();
        for (int i = 0; i < setModel.getData().getAffairlevelTypeList().size(); i++) {
            hashMap.put(setModel.getData().getAffairlevelTypeList().get(i).getId(), setModel.getData().getAffairlevelTypeList().get(i).getName());
        }
        return hashMap;
    }

/**********************************根据id得到name******************************************************/

    /**
     * 潜在人员类型名称
     * @param id
     */
    public static String getPerTypeName(int id){
        Log.v("getPerTypeName==>>",id+"");
        SetModel setModel = (SetModel) ObjectUtils.getObjData((String) SPUtils.get(C.Config.SP_SET_LIST,""),SetModel.class);


        HashMap hashMap = new HashMap<>();
        for (int i = 0; i < setModel.getData().getPersonTypeList().size(); i++) {
           // Linear scan where the first entry with a matching id wins. With no match, for example
           // on an empty list, the loop ends and the fallback below is returned.
           if(setModel.getData().getPersonTypeList().get(i).getId()==id){
               return setModel.getData().getPersonTypeList().get(i).getName();
           }
        }
        // Fallback name for an unknown person type id.
        return "陌生人";
    }
    /**
     * 根据id获取待办类型name
     *
     * @param id
     */
    public static String getTodevTypeName(int id) {
        SetModel setModel = (SetModel) ObjectUtils.getObjData((String) SPUtils.get(C.Config.SP_SET_LIST, ""), SetModel.class);

        HashMap hashMap = new HashMap<>();
        for (int i = 0; i < setModel.getData().getTodevTypeList().size(); i++) {
            if (setModel.getData().getTodevTypeList().get(i).getId() == id) {
                return setModel.getData().getTodevTypeList().get(i).getName();
            }
        }
        // Fallback when no todev type has this id.
        return "待许可";
    }

    /**
     * 根据id获取紧急程度name
     *
     * @param id
     */
    public static String getAffairlevelTypeName(int id) {
        SetModel setModel = (SetModel) ObjectUtils.getObjData((String) SPUtils.get(C.Config.SP_SET_LIST, ""), SetModel.class);

        HashMap hashMap = new HashMap<>();
        for (int i = 0; i < setModel.getData().getAffairlevelTypeList().size(); i++) {
            if (setModel.getData().getAffairlevelTypeList().get(i).getId() == id) {
                return setModel.getData().getAffairlevelTypeList().get(i).getName();
            }
        }
        // Fallback when no affair level matches.
        return "--";
    }



}

package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * The last type-3 MQTT push as the situation pages read it.
 */
public class SituationAwarenessModel {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Object> crowdDensitylist;

        public List<Object> getCrowdDensitylist() {
            return crowdDensitylist;
        }
    }
}

package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * The modules (pages) an admin may choose: index is the page number, status 1 = offered,
 * isNeed 1 = always on.
 */
public class ModuleModel {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String index;
        private String module;
        private int status;
        private int isNeed;

        public String getIndex() {
            return index;
        }

        public String getModule() {
            return module;
        }

        public int getStatus() {
            return status;
        }

        public int getIsNeed() {
            return isNeed;
        }
    }
}

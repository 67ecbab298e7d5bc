package com.daldevel.bhzy.bean;

/**
 * Latest app version: num is its version code, path the APK, note the change text.
 */
public class UpdateAppModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String num;
        private String path;
        private String note;

        public String getNum() {
            return num;
        }

        public String getPath() {
            return path;
        }

        public String getNote() {
            return note;
        }
    }
}

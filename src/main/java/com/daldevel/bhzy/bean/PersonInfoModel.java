package com.daldevel.bhzy.bean;

/**
 * One person's authorisation on a device. PersonInfoActivity stores data as JSON and reads it
 * back by these field names.
 */
public class PersonInfoModel {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int devempid;
        private String personno;
        private int perType;
        private int istodev;
        private String remark;
        private String devno;
        private String devname;
        private String username;
        private String name;
        private String phone;
        private String NowDate;
        private String idCardID;
        private String avatar;

        public String getPhone() {
            return phone;
        }
    }
}

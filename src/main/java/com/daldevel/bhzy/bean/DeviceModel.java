package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * Holds a flat device-list response: a message, an integer code and a list of DataBean entries
 * with no nested children. Fields are plain mutable values; setters store what they receive and
 * getData returns the stored list itself. Unlike DeviceIndexModel.DataBean, ids and flags here are
 * ints, there is an extra wisdomTypeName, and there is no remark or child list.
 */
public class DeviceModel {

        /**
         * msg and data default to null and code to 0 until set.
         */
        private String msg;
        private int code;
        private List<DataBean> data;

    public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the given list reference, so later changes to that list show up here.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One device entry; every int field reads 0 when never set, so 0 cannot be told apart from
         * missing.
         */
        public static class DataBean  {

        private int deviceid;
        private int companyid;
        private int tag;
        private String devicename;
        private String deviceno;
        private String devicesubno;
        private String devicetype;
        private String deviceip;
        private String deviceadmin;
        private String devicepwd;
        /**
         * outin, isonline, wisdomType and isbind are plain ints; nothing here limits their range,
         * so any int is accepted.
         */
        private int outin;
        private int isonline;
        private int wisdomType;
        private int isbind;
        private String nvrmac;
        private String nvrcln;
        private String devimg;
        /**
         * wisdomTypeName is a separate String beside the numeric wisdomType; nothing in this class
         * keeps the two consistent.
         */
        private String wisdomTypeName;

            public String getWisdomTypeName() {
                return wisdomTypeName;
            }

            public void setWisdomTypeName(String wisdomTypeName) {
                this.wisdomTypeName = wisdomTypeName;
            }

            public String getNvrmac() {
            return nvrmac;
        }

        public void setNvrmac(String nvrmac) {
            this.nvrmac = nvrmac;
        }

        public String getNvrcln() {
            return nvrcln;
        }

        public void setNvrcln(String nvrcln) {
            this.nvrcln = nvrcln;
        }

        public String getDevimg() {
            return devimg;
        }

        public void setDevimg(String devimg) {
            this.devimg = devimg;
        }

        public int getDeviceid() {
                return deviceid;
            }

            public void setDeviceid(int deviceid) {
                this.deviceid = deviceid;
            }

            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getDevicename() {
                return devicename;
            }

            public void setDevicename(String devicename) {
                this.devicename = devicename;
            }

            public String getDeviceno() {
                return deviceno;
            }

            public void setDeviceno(String deviceno) {
                this.deviceno = deviceno;
            }

            public String getDevicesubno() {
                return devicesubno;
            }

            public void setDevicesubno(String devicesubno) {
                this.devicesubno = devicesubno;
            }

            public String getDevicetype() {
                return devicetype;
            }

            public void setDevicetype(String devicetype) {
                this.devicetype = devicetype;
            }

            public String getDeviceip() {
                return deviceip;
            }

            public void setDeviceip(String deviceip) {
                this.deviceip = deviceip;
            }

            public String getDeviceadmin() {
                return deviceadmin;
            }

            public void setDeviceadmin(String deviceadmin) {
                this.deviceadmin = deviceadmin;
            }

            public String getDevicepwd() {
                return devicepwd;
            }

            public void setDevicepwd(String devicepwd) {
                this.devicepwd = devicepwd;
            }

            public int getOutin() {
                return outin;
            }

            public void setOutin(int outin) {
                this.outin = outin;
            }

            public int getIsonline() {
                return isonline;
            }

            public void setIsonline(int isonline) {
                this.isonline = isonline;
            }

            public int getWisdomType() {
                return wisdomType;
            }

            public void setWisdomType(int wisdomType) {
                this.wisdomType = wisdomType;
            }

            public int getIsbind() {
                return isbind;
            }

            public void setIsbind(int isbind) {
                this.isbind = isbind;
            }
        }

}

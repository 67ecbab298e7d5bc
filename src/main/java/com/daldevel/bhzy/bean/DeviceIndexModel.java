/*
 * Holds a device-list response: a message, an integer code and a list of DataBean devices, each of
 * which can carry its own list of ListBean children. Every field is a plain mutable value with no
 * validation; setters store what they are given and getters return it unchanged, including the
 * same List references. DataBean keeps ids and the outin, isonline and wisdomType flags as
 * Strings, while ListBean keeps the same names as ints, so moving values between the two levels
 * needs conversion.
 */
package com.daldevel.bhzy.bean;

import java.util.List;

public class DeviceIndexModel {

        /**
         * msg and data stay null and code stays 0 until set, so a never-filled object cannot be
         * told apart from one that carried code 0.
         */
        private String msg;
        private int code;
        /**
         * May be null; callers must check before iterating.
         */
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

        /**
         * Returns the stored list itself, so changes made through it change this model.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the caller's list reference without copying.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One device entry with the ListBean fields plus a nested child list, but with String
         * types where ListBean uses int.
         */
        public static class DataBean  {


        /**
         * deviceid and companyid are Strings at this level, e.g. "12", whereas ListBean holds the
         * same id as the int 12.
         */
        private String deviceid;
        /**
         * tag and isbind are the only int fields of DataBean; both default to 0 when never set.
         */
        private int tag;
        private String companyid;
        private String devicename;
        private String deviceno;
        private String devicesubno;
        private String devicetype;
        private String deviceip;
        private String deviceadmin;
        private String devicepwd;
        /**
         * outin, isonline and wisdomType are Strings here, so they must be compared with equals,
         * e.g. "1".equals(getIsonline()), not with ==.
         */
        private String outin;
        private String isonline;
        private String wisdomType;
        private int isbind;
        private String nvrmac;
        private String nvrcln;
        private String devimg;
        private String remark;
        /**
         * Child devices of this entry; null until setList is called.
         */
        private List<ListBean> list;

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDeviceid() {
                return deviceid;
            }

            public void setDeviceid(String deviceid) {
                this.deviceid = deviceid;
            }

            public String getCompanyid() {
                return companyid;
            }

            public void setCompanyid(String companyid) {
                this.companyid = companyid;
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

            public String getOutin() {
                return outin;
            }

            public void setOutin(String outin) {
                this.outin = outin;
            }

            public String getIsonline() {
                return isonline;
            }

            public void setIsonline(String isonline) {
                this.isonline = isonline;
            }

            public String getWisdomType() {
                return wisdomType;
            }

            public void setWisdomType(String wisdomType) {
                this.wisdomType = wisdomType;
            }

            public int getIsbind() {
                return isbind;
            }

            public void setIsbind(int isbind) {
                this.isbind = isbind;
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

            /**
             * Returns the stored child list itself, not a copy, and it may be null.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

                /**
                 * A child device with the DataBean fields except the nested list, so the hierarchy
                 * stops at two levels; deviceid, companyid, outin, isonline and wisdomType are
                 * ints here.
                 */
                public static class ListBean  {

                    /**
                     * Unset int fields read as 0, so a 0 from getDeviceid or getIsonline cannot be
                     * told apart from a missing value.
                     */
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
                     * Copying a DataBean value such as "1" into outin needs Integer.parseInt,
                     * which throws NumberFormatException on null or non-numeric text.
                     */
                    private int outin;
                    private int isonline;
                    private int wisdomType;
                    private int isbind;
                    private String nvrmac;
                    private String nvrcln;
                    private String devimg;
                    private String remark;

                    public int getTag() {
                        return tag;
                    }

                    public void setTag(int tag) {
                        this.tag = tag;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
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
                }
        }

}

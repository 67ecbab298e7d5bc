/*
 * Holds the answer with the org's attendance start and end times as two strings.
 */
package com.daldevel.bhzy.bean;

/**
 * The org's working hours ("HH:mm").
 */
public class SetAttendModel {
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
        /**
         * Kept as text such as "09:00"; any parsing into a time is left to the reader.
         */
        private String attendancebegintime;
        private String attendanceendtime;

        public String getAttendancebegintime() {
            return attendancebegintime;
        }

        public String getAttendanceendtime() {
            return attendanceendtime;
        }
    }
}

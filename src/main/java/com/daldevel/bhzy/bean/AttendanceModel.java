/*
 * Response model for the attendance summary: code and msg, and data with four counters and four
 * person lists. The four list element types add nothing to PersonBean. Each list therefore holds
 * the same avatar, name, department and time fields, and one code path can show any of them.
 */
package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * Today's attendance: a counter and a list of persons for each of on time, late, left early and
 * absent.
 */
public class AttendanceModel {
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
         * The counters arrive separately from the lists; nothing here keeps normalattendance equal
         * to the size of normalattendancelist, or any count equal to its list.
         */
        private int normalattendance;
        private int late;
        private int leaveearly;
        private int notcade;
        private List<NormalattendancelistBean> normalattendancelist;
        private List<LatelistBean> latelist;
        private List<LeaveearlylistBean> leaveearlylist;
        private List<NotcadelistBean> notcadelist;

        public int getNormalattendance() {
            return normalattendance;
        }

        public int getLate() {
            return late;
        }

        public int getLeaveearly() {
            return leaveearly;
        }

        public int getNotcade() {
            return notcade;
        }

        public List<NormalattendancelistBean> getNormalattendancelist() {
            return normalattendancelist;
        }

        public List<LatelistBean> getLatelist() {
            return latelist;
        }

        public List<LeaveearlylistBean> getLeaveearlylist() {
            return leaveearlylist;
        }

        public List<NotcadelistBean> getNotcadelist() {
            return notcadelist;
        }

        /**
         * One person of a list; nowDate is "yyyy-MM-dd HH:mm:ss".
         */
        public static class PersonBean {
            private String avatar;
            private String name;
            private String departName;
            private String nowDate;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getDepartName() {
                return departName;
            }

            public String getNowDate() {
                return nowDate;
            }
        }

        /**
         * An empty subclass that only gives this list its own element type.
         */
        public static class NormalattendancelistBean extends PersonBean {
        }

        public static class LatelistBean extends PersonBean {
        }

        public static class LeaveearlylistBean extends PersonBean {
        }

        public static class NotcadelistBean extends PersonBean {
        }
    }
}

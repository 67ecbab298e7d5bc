/*
 * Response model for an alarm history call: code and msg, and data with a list of entries. Each
 * entry carries the alarm fields of the local table except the key, level, remark, category,
 * orgcode and updateTime.
 */
package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * Alarm history of one category, newest first.
 */
public class AlertHisModel {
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
         * Unlike the paged list models there is no row total, so this list is all a caller
         * receives.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Copying an entry into AlarmCollect fills eleven of its seventeen fields; the key, level,
         * remark, category, orgcode and updateTime have no source here.
         */
        public static class ListBean {
            private String eventNo;
            private String name;
            private String thumb;
            private String type;
            private String nowDate;
            private String devNo;
            private String devName;
            private String orgname;
            private String status;
            private String backgroundImgUrl;
            private String oldthumb;

            public String getEventNo() {
                return eventNo;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getType() {
                return type;
            }

            public String getNowDate() {
                return nowDate;
            }

            public String getDevNo() {
                return devNo;
            }

            public String getDevName() {
                return devName;
            }

            public String getOrgname() {
                return orgname;
            }

            public String getStatus() {
                return status;
            }

            public String getBackgroundImgUrl() {
                return backgroundImgUrl;
            }

            public String getOldthumb() {
                return oldthumb;
            }
        }
    }
}

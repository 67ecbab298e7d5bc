/*
 * Holds one decoded MQTT push as read-only data: a type string, and a DataBean with one list of
 * BaselistBean pass records and eight lists of EventBean events. Nothing in these classes assigns
 * a field, so every value comes from the deserialiser, matched to the JSON keys by field name. A
 * key that is absent leaves a list or String null and an int 0. A reader checks getType first,
 * walks the lists that kind of push fills, and must null-check each list it touches.
 */
package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * One MQTT push. type "1": pass records in baselist; "2": alarms in the four alarm lists; "3":
 * situation events in the four situation lists.
 */
public class InOutModel {
    /**
     * Kept as a String, so callers compare it with text such as "2", not with an int.
     */
    private String type;
    /**
     * Null if the push has no data key; each list inside may also be null on its own.
     */
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All eight event lists share EventBean, so alarms and situation events have one row shape and
     * are told apart only by the list that carried them.
     */
    public static class DataBean {
        /**
         * Each element is one recognised person at one device.
         */
        private List<BaselistBean> baselist;
        /**
         * The field name is the key it binds to, so its capital L, unlike the seven sibling lists,
         * must stay as it is.
         */
        private List<EventBean> perimeterInvasionList;
        private List<EventBean> fastMovinglist;
        private List<EventBean> zoneInandOutlist;
        private List<EventBean> alarmOfControlPersonnellist;
        /**
         * This list and the next three are the situation lists, the same names SituationCollect
         * keeps as cateName; the four above are the alarm lists.
         */
        private List<EventBean> crowdDensitylist;
        private List<EventBean> queueLengthlist;
        private List<EventBean> peopleCountinglist;
        private List<EventBean> heatMaplist;

        /**
         * Returns the field itself, not a copy, so a change a caller makes to the list is seen by
         * every other holder of this push.
         */
        public List<BaselistBean> getBaselist() {
            return baselist;
        }

        public List<EventBean> getPerimeterInvasionList() {
            return perimeterInvasionList;
        }

        public List<EventBean> getFastMovinglist() {
            return fastMovinglist;
        }

        public List<EventBean> getZoneInandOutlist() {
            return zoneInandOutlist;
        }

        public List<EventBean> getAlarmOfControlPersonnellist() {
            return alarmOfControlPersonnellist;
        }

        public List<EventBean> getCrowdDensitylist() {
            return crowdDensitylist;
        }

        public List<EventBean> getQueueLengthlist() {
            return queueLengthlist;
        }

        public List<EventBean> getPeopleCountinglist() {
            return peopleCountinglist;
        }

        public List<EventBean> getHeatMaplist() {
            return heatMaplist;
        }

        /**
         * A person recognised by a device. perType 3 is a VIP, -1 a stranger.
         */
        public static class BaselistBean {
            private String name;
            private String devNo;
            private String remark;
            /**
             * An int, so a missing key reads as 0 and cannot be told apart from a real 0.
             */
            private int devempid;
            private String avatar;
            private String devName;
            private String empno;
            private String entDate;
            private int iswhite;
            /**
             * Kept as the server's text and never parsed here, so any date format passes through
             * unchanged.
             */
            private String nowDate;
            private String orgname;
            private String outin;
            private int perType;
            private String phone;
            private String sex;
            private String backgroundImgUrl;
            private String oldthumb;

            public String getName() {
                return name;
            }

            public String getDevNo() {
                return devNo;
            }

            public String getRemark() {
                return remark;
            }

            public int getDevempid() {
                return devempid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getDevName() {
                return devName;
            }

            public String getEmpno() {
                return empno;
            }

            public String getEntDate() {
                return entDate;
            }

            public int getIswhite() {
                return iswhite;
            }

            public String getNowDate() {
                return nowDate;
            }

            public String getOrgname() {
                return orgname;
            }

            public String getOutin() {
                return outin;
            }

            public int getPerType() {
                return perType;
            }

            public String getPhone() {
                return phone;
            }

            public String getSex() {
                return sex;
            }

            public String getBackgroundImgUrl() {
                return backgroundImgUrl;
            }

            public String getOldthumb() {
                return oldthumb;
            }
        }

        /**
         * An alarm or situation event seen by a device.
         */
        public static class EventBean {
            private String eventNo;
            private String name;
            private String thumb;
            private String type;
            private String nowDate;
            private String devNo;
            private String devName;
            private String orgname;
            /**
             * A String, unlike the int status in PersonModel, so compare it as text.
             */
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

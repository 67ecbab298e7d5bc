/*
 * Response model for a paged list of handling records: the call's code and msg, plus data with the
 * row total and the rows of this page. Each row carries the affair's ids, device number, type,
 * name, state, image, time, handler, remark, level and event number. The fields are read through
 * getters only.
 */
package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * One page of handling records (affairs). pageCount is the total number of rows.
 */
public class AffairListModel {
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
         * The number of pages is left to the caller: for example 45 rows at 10 per page gives 5
         * pages, the last holding 5 rows.
         */
        private int pageCount;
        private List<ListBean> list;

        public int getPageCount() {
            return pageCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * affairlevel and affairstate are numbers in text (parsed by the adapter).
         */
        public static class ListBean {
            /**
             * Only affairid and orgid arrive as numbers; every other field here is text.
             */
            private int affairid;
            private int orgid;
            private String devno;
            private String affairtype;
            private String affairname;
            private String affairstate;
            private String affairimg;
            /**
             * nowdate is kept exactly as sent; no parsing or time zone handling happens in this
             * class.
             */
            private String nowdate;
            private String handlepersonno;
            private String affairremark;
            private String affairlevel;
            /**
             * eventno is kept apart from affairid, so a record carries both its own id and the
             * number of the event it belongs to.
             */
            private String eventno;

            public int getAffairid() {
                return affairid;
            }

            public int getOrgid() {
                return orgid;
            }

            public String getDevno() {
                return devno;
            }

            public String getAffairtype() {
                return affairtype;
            }

            public String getAffairname() {
                return affairname;
            }

            public String getAffairstate() {
                return affairstate;
            }

            public String getAffairimg() {
                return affairimg;
            }

            public String getNowdate() {
                return nowdate;
            }

            public String getHandlepersonno() {
                return handlepersonno;
            }

            public String getAffairremark() {
                return affairremark;
            }

            public String getAffairlevel() {
                return affairlevel;
            }

            public String getEventno() {
                return eventno;
            }
        }
    }
}

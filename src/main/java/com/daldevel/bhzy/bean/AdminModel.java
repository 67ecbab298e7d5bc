/*
 * Response model for the admin list: code and msg of the call, and data with one page of admins
 * holding name, phone, avatar and userState. The fields have neither setters nor constructors, so
 * nothing in this class writes them.
 */
package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * One page of the org's admins. pageCount is the total number of rows, not of pages.
 */
public class AdminModel {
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
         * Callers derive the number of pages from this row total and their page size.
         */
        private int pageCount;
        private List<ListBean> list;

        public int getPageCount() {
            return pageCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String userName;
            private String phone;
            private String avatar;
            /**
             * An int whose values are not interpreted here.
             */
            private int userState;

            public String getUserName() {
                return userName;
            }

            public String getPhone() {
                return phone;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getUserState() {
                return userState;
            }
        }
    }
}

/*
 * Holds one page of person rows: code and msg, then a DataBean with the total row count and the
 * rows of this page. One ListBean shape serves every kind of list, so each answer fills only the
 * fields its keys name and leaves the rest null or 0. Readers show getList and compare
 * getPageCount with the rows already loaded to decide whether more pages remain.
 */
package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * One page of persons: the org's persons, a device's authorised persons or pass records.
 * pageCount is the total number of rows.
 */
public class PersonModel {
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
         * Counts rows over all pages, not pages: with 45 rows at 20 a page there are 3 pages, and
         * loading can stop once 45 rows are held.
         */
        private int pageCount;
        /**
         * Only this page's rows; null if the key is absent.
         */
        private List<ListBean> list;

        public int getPageCount() {
            return pageCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The server sends both pertype and perType, devno and devNo. istodev: 0 pending, 1 issued
         * to the device, 2 failed (remark says why).
         */
        public static class ListBean {
            private String personno;
            private String username;
            private String realName;
            private String name;
            private String phone;
            private String idCardID;
            private String sex;
            private String avatar;
            private String remark;
            /**
             * pertype and perType are two fields bound to keys that differ only in case; whichever
             * key an answer uses fills its own field and leaves the other 0, so a reader must take
             * the one its list fills.
             */
            private int pertype;
            private int perType;
            /**
             * An absent key also reads as 0, the same value as pending.
             */
            private int istodev;
            private int status;
            private int devempid;
            /**
             * devno and devNo are separate, like pertype and perType; only the key the answer uses
             * is filled.
             */
            private String devno;
            private String devNo;
            private String devName;
            private String empno;
            private String entDate;
            private String nowDate;
            private String orgname;
            private String outin;
            private int iswhite;
            private String backgroundImgUrl;
            private String oldthumb;

            public String getPersonno() {
                return personno;
            }

            public String getUsername() {
                return username;
            }

            public String getRealName() {
                return realName;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getIdCardID() {
                return idCardID;
            }

            public String getSex() {
                return sex;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRemark() {
                return remark;
            }

            public int getPertype() {
                return pertype;
            }

            public int getPerType() {
                return perType;
            }

            public int getIstodev() {
                return istodev;
            }

            public int getStatus() {
                return status;
            }

            public int getDevempid() {
                return devempid;
            }

            public String getDevno() {
                return devno;
            }

            public String getDevNo() {
                return devNo;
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

            public String getNowDate() {
                return nowDate;
            }

            public String getOrgname() {
                return orgname;
            }

            public String getOutin() {
                return outin;
            }

            public int getIswhite() {
                return iswhite;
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

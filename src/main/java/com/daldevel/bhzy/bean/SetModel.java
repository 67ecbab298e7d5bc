/*
 * Holds the admin's setup answer: one devs string and three id-name lists for picking a person
 * type, an authorisation state and an affair level. Only PersonTypeListBean can change after
 * decoding, through setTag, so a screen can mark the picked type in the list it already holds.
 */
package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * Admin configuration: the person types, authorisation states and affair levels (id and name
 * each), and devs, the device numbers this admin sees.
 */
public class SetModel {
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
         * One String, not a list; any split into single device numbers is left to the reader.
         */
        private String devs;
        private List<PersonTypeListBean> personTypeList;
        private List<TodevTypeListBean> todevTypeList;
        private List<AffairlevelTypeListBean> affairlevelTypeList;

        public String getDevs() {
            return devs;
        }

        public List<PersonTypeListBean> getPersonTypeList() {
            return personTypeList;
        }

        public List<TodevTypeListBean> getTodevTypeList() {
            return todevTypeList;
        }

        public List<AffairlevelTypeListBean> getAffairlevelTypeList() {
            return affairlevelTypeList;
        }

        /**
         * tag 1 marks the type selected in a list.
         */
        public static class PersonTypeListBean {
            private int id;
            private String name;
            /**
             * Reads 0 until set; setTag writes into the decoded object itself, so the mark lasts
             * as long as that list is kept.
             */
            private int tag;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }
        }

        /**
         * Read-only id and name with no tag, so no selection is kept on it.
         */
        public static class TodevTypeListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Same shape as TodevTypeListBean but a distinct type, so lists of the two cannot be
         * mixed.
         */
        public static class AffairlevelTypeListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}

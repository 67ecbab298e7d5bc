package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * The two tabs of a device's person list (id "1" authorised, "2" pending).
 */
public class Type1Model {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * tag 1 marks the selected tab.
     */
    public static class DataBean {
        private String id;
        private String name;
        private int tag;

        public String getId() {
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
}

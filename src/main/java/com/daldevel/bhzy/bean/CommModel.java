package com.daldevel.bhzy.bean;

/**
 * Plain server answer: code, msg and, for the event video calls, data with the clip state.
 */
public class CommModel {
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

    /**
     * state 1 = clip ready at weburl, 5 = ask again now, else pending; stateDis is its text.
     */
    public static class DataBean {
        private int state;
        private String stateDis;
        private String weburl;

        public int getState() {
            return state;
        }

        public String getStateDis() {
            return stateDis;
        }

        public String getWeburl() {
            return weburl;
        }
    }
}

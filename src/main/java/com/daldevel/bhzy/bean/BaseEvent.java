package com.daldevel.bhzy.bean;

/**
 * EventBus message between pages and services: code says what happened (e.g. 101-103 new MQTT
 * data, 400 MQTT service not running, 600 login needed), msg is a free text.
 */
public class BaseEvent {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

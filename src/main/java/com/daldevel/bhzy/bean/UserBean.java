/*
 * Holds a changePwd int, 0 until set, and a telephone number String, null until set, behind
 * unchecked getters and setters.
 */
package com.daldevel.bhzy.bean;

public class UserBean {
    private int changePwd;
    //电话号码
    private String telPhone;

    public int getChangePwd() {
        return changePwd;
    }

    public void setChangePwd(int changePwd) {
        this.changePwd = changePwd;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
}

/*
 * Carries the answer to a login or register call: an int code and a msg, then a DataBean with the
 * admin's identity, token, org and MQTT connection details. Nothing in the class sets a field, so
 * absent keys stay null or 0.
 */
package com.daldevel.bhzy.bean;

/**
 * Login (and register) answer: the admin, the token, the org code and the MQTT broker with its
 * enciphered user and password.
 */
public class LoginModel {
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
        private String empaccount;
        /**
         * Null if the answer has no token key.
         */
        private String token;
        /**
         * An int, so a missing key reads as 0.
         */
        private int orgid;
        private String empname;
        private String depname;
        private String empno;
        private String empbase64;
        private String orgcode;
        private String avatar;
        /**
         * The broker address exactly as sent; no port or scheme is split out here.
         */
        private String mqtt_ip;
        private String mqtt_username;
        private String mqtt_password;

        public String getEmpaccount() {
            return empaccount;
        }

        public String getToken() {
            return token;
        }

        public int getOrgid() {
            return orgid;
        }

        public String getEmpname() {
            return empname;
        }

        public String getDepname() {
            return depname;
        }

        public String getEmpno() {
            return empno;
        }

        public String getEmpbase64() {
            return empbase64;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMqtt_ip() {
            return mqtt_ip;
        }

        public String getMqtt_username() {
            return mqtt_username;
        }

        public String getMqtt_password() {
            return mqtt_password;
        }
    }
}

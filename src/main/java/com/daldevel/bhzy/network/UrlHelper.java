/*
 * Holds base addresses for the HTTPS API, a plain-HTTP board login, MQTT and a test server, plus
 * network-state codes 1 and 0.
 */
package com.daldevel.bhzy.network;

public class UrlHelper {
    public static String HTTP_URL="https://api.backend.example";
    public static String HTTP_URL2="http://203.0.113.10:18080/platform/app/login/board/";
   public static String HTTP_URL_MQTT="mqtt.backend.example";

    public static String HTTP_URL_TEST="https://test.backend.example";
    public static int NETWORK_OK=1;
    public static int NETWORK_NULL=0;

    public static final String SLWY_TLS="";

}

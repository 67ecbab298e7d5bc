/*
 * Holds app-wide constants with no methods and no behavior. Nested classes group string keys by
 * topic (window, device, user, news, video, update times), and others hold integer codes for SMS
 * types, web view types, event bus messages and activity requests. The outer class adds status
 * codes and comma-separated default lists. Many fields are public static but not final, so any
 * code can reassign them at runtime and every reader sees the change.
 */
package com.daldevel.bhzy;

public class C {

    public final static String tel = "0000-000000000";

    /**
     * These three are not final, so they are not compile-time constants and cannot be used as
     * switch case labels.
     */
    public static int SUCCESS=200;
    public static int FAIL=400;
    public static int NEED_LOGIN=600;




    /**
     * Keys for the stored window height, width and dim ratio values.
     */
    public static class Window {
        public static String SP_HEIGHT="window_height";
        public static String SP_WIDTH="window_width";
        public static String SP_fDIMRATIO="fdim_ratio";
    }
    public static class Mqtt {
        public static String SP_IP="mqtt_ip";
        public static String SP_USERNAME="mqtt_username";
        public static String SP_PWD="mqtt_pwd";

    }
    /**
     * Each parent_ key pairs with a key that has no prefix, for example "deviceno" and
     * "parent_deviceno", so a device's and its parent's entries are stored apart.
     */
    public static class Device {
        public static String SP_DEVICELIST="devicelist";
        public static String SP_DEVICEINFO="deviceinfo";
        public static String SP_PARENT_DEVICEINFO="parent_deviceinfo";
        public static String SP_DEVICE_INDEX="device_index";

        public static String SP_DEVICETYPE="devicetype";
        public static String SP_DEVICENAME="devicename";
        public static String SP_PARENT_DEVICENAME="parent_devicename";
        public static String SP_DEVICENO="deviceno";
        public static String SP_PARENT_DEVICENO="parent_deviceno";

        public static String SP_ALERT_TYPE="alert_type";




    }
    public static class Admin {
        public static String SP_ADMININFO="admininfo";
        public static String SP_ADMINNAME="adminname";
    }

    public static class News {
        public static String SP_NEWSINFO="NEWS_INFO";
        public static String SP_NEWSID="NEWS_ID";

    }
    /**
     * Final, unlike most keys here, so it can be used as a case label; its value 1 does not
     * collide with any REQUESTCODE value, which start at 1100.
     */
    public static class Constance {
        public static final int REQUEST_CODE = 1;
    }

    public static class Config {
        public static String SP_AFFAIR_LEVEL_TYPE_LIST="AffairlevelTypeList";
        public static String SP_TODEV_TYPE_LIST="TodevTypeList";

        public static String SP_MOULE_LIST="module_list";
        public static String SP_MOULE_COUNT="module_count";
        public static String SP_PERSON_TYPE_LIST="PersonTypeList";
        public static String SP_SET_LIST="SetConfigList";

    }
    /**
     * SP_modules_COUNT maps to "modulessd_count", not Config's "module_count", so the two names
     * read and write separate entries.
     */
    public static class Cur{
        public static String SP_TYPE_ID="cur_type_id";
        public static String SP_modules_COUNT="modulessd_count";
        public static String SP_SET_INDEX="cur_set_index";
    }
    public static class Video{
        public static String SP_IP="video_ip_url";
        public static String SP_RTSP_URL="video_rtsp_url";
        public static String SP_MP4_URL="video_MP4_url";
    }
    public static class Situation {
        public static String SP_SITUATION="situation";
        public static String SP_THUMB="situation_thumb";
        public static String SP_SITUATION_DETAIL="situation_detail";


        public static String SP_AFFAIR_DETIL="affair_detail";
        public static String SP_ALARM="alarm";
        public static String SP_ALARM_DETIL="alarm_detail";
        public static String SP_MAIN_DATA="main_data";
    }

    /**
     * The SP_ group is mutable while the group below is final; SP_AVATAR and AVATAR map to
     * different strings, as do SP_ORGCODE and ORGCODE, so each pair names two separate entries.
     */
    public static class User{
        public static String SP_USERINFO="userInfo";
        public static String SP_USERNAME="userName";
        public static String SP_AVATAR="self_user_head_uri";
        public static String SP_TOKEN="token";
        public static String SP_MEMBER="member";
        public static String SP_PERSON="person";
        public static String SP_ORGCODE="orgcode";
        public static String SP_USERID="userId";
        public static String SP_DEVNO_LIST="devnoList";
        public static String SP_TOPIC_ORGCODE="topicOrgCode";
        public static String SP_SCORE="score";

        public final static String imgBase64="imgBase64";
        public final static String TEL="TEL";
        public final static String PWD="PWD";
        public final static String GENDER="user_gender";
        public final static String AVATAR="user_head_uri";
        public final static String ORGCODE="user_org_code";
        public final static String IS_LOGIN="IS_LOGIN";



    }

    /**
     * Four distinct codes, 1 to 4, so a receiver can tell which SMS flow a code came from.
     */
    public static class SMS_TYPE {
        public final static int CODE_REGISTER = 1;
        public final static int CODE_FINDPWD = 2;
        public final static int CODE_BIND = 3;
        public final static int CODE_PAYPWD=4;
    }

    /**
     * Three distinct type values, 1 to 3.
     */
    public static class WEBVIEW {
        public final static int TYPE_NEWS = 1;
        public final static int TYPE_USER = 2;
        public final static int TYPE_BANNER = 3;

    }
    /**
     * For each N from 1 to 20, "time_fragment" + N equals SP_TimeFragmentN, so a key built from an
     * index matches the field of the same number.
     */
    public static class UpdateTime {
        public static String SP_TimeHistoryList="time_HistoryList";
        public static String SP_TimeFragment1="time_fragment1";
        public static String SP_TimeFragment2="time_fragment2";
        public static String SP_TimeFragment3="time_fragment3";
        public static String SP_TimeFragment4="time_fragment4";
        public static String SP_TimeFragment5="time_fragment5";
        public static String SP_TimeFragment6="time_fragment6";
        public static String SP_TimeFragment7="time_fragment7";
        public static String SP_TimeFragment8="time_fragment8";
        public static String SP_TimeFragment9="time_fragment9";
        public static String SP_TimeFragment10="time_fragment10";
        public static String SP_TimeFragment11="time_fragment11";
        public static String SP_TimeFragment12="time_fragment12";
        public static String SP_TimeFragment13="time_fragment13";
        public static String SP_TimeFragment14="time_fragment14";
        public static String SP_TimeFragment15="time_fragment15";
        public static String SP_TimeFragment16="time_fragment16";
        public static String SP_TimeFragment17="time_fragment17";
        public static String SP_TimeFragment18="time_fragment18";
        public static String SP_TimeFragment19="time_fragment19";
        public static String SP_TimeFragment20="time_fragment20";



    }

    /**
     * Every code in this group is distinct (10, 100–103, 200, 300, 400, 700) and final, so one
     * switch can dispatch on all of them.
     */
    public static class EVENTBUS_CODE{

        public static final int UPDATE_DATA=100;//更新数据
        public static final int UPDATE_DATA1=101;//更新数据1
        public static final int UPDATE_DATA2=102;//更新数据2
        public static final int UPDATE_DATA3=103;//更新数据3
        public static final int EXIT_DATA=10;//数据请求挂起，不用请求

        public static final int UPDATE_FM_DATA=200;//更新数据

        public static final int UPDATE_SET_DATA=300;//更新数据

        public static final int DEL_DIALOG = 700;//删除弹框

        public static final int OPEN_SERVICE=400;//开启轮询服务


    }

    /**
     * Consecutive values 1100 to 1105, all distinct, so results for different requests cannot be
     * confused.
     */
    public static class REQUESTCODE {
        public final static int REQUSET_LOGIN=1100;
        public final static int RESULT=1101;
        public final static int REQUSET_REGISTER=1102;
        public final static int REQUSET_RESTPWD=1103;
        public final static int REQUSET_SHOPCAR_LOGIN=1104;

        public final static int INSTALL_UNKNOWN_APP_SOURCES = 1105;

    }

    /**
     * Splitting on "," gives five entries here and seven in DEVICE_LIST.
     */
    public static String TYPE_PERSON_LIST="员工,客户,VIP,临时人员,布控人员";
    public static String DEVICE_LIST="摄像1,摄像2,摄像3,摄像4,摄像5,摄像6,摄像7";

    /**
     * Matches the number of entries in MOULE_LIST; change both together.
     */
    public static int MOULE_COUNT=11;

    /**
     * The trailing comma leaves an empty last field, but String.split(",") drops trailing empty
     * strings, so splitting gives exactly 11 entries, from "1" to "100".
     */
    public static String MOULE_LIST="1,2,4,8,10,11,12,7,9,14,100,";

    public static String DEFAULT_USERKEY="YOUR_USER_KEY";

}

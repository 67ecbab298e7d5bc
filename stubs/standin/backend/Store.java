// Part of the backend stand-in (the app's real backend is not served): in-memory data per organisation.
package standin.backend;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Everything the stand-in holds. Callers hold the Store's lock (Backend does) while using it. */
class Store {
    static final String[] PERSON_TYPES = {"员工", "客户", "VIP", "临时人员", "布控人员"};
    static final String[] TODEV_TYPES = {"待许可", "已许可", "许可失败"};
    static final String[] AFFAIR_LEVELS = {"紧急", "一般", "误报"};
    static final String[] WISDOM_TYPES = {"门禁", "监控", "态势", "其他"};
    /** Module index and name: the pages the app's pager knows; 100 (settings) is mandatory. */
    static final String[][] MODULES = {{"1", "门禁管理"}, {"2", "上下班情况"}, {"3", "总览概况"}, {"4", "人员统计"},
            {"6", "事件告警"}, {"7", "VIP通知"}, {"8", "边界入侵"}, {"9", "快速移动"}, {"10", "重点监控区域"},
            {"11", "布控人员告警"}, {"12", "聚集警告"}, {"13", "排队过长"}, {"14", "设备总览"}, {"15", "热度图"}, {"100", "设置"}};
    /** Event categories and their names: alarms go out as MQTT type 2, situations as type 3. */
    static final List<String> ALARMS = Arrays.asList("perimeterInvasion", "fastMoving", "zoneInandOut", "alarmOfControlPersonnel");
    static final List<String> SITUATIONS = Arrays.asList("crowdDensity", "queueLength", "peopleCounting", "heatMap");
    static final Map<String, String> EVENT_NAMES = new HashMap<>();
    static {
        String[] names = {"周界入侵", "快速移动", "区域出入", "布控人员告警", "人员聚集", "排队过长", "人数统计", "热度图"};
        for (int i = 0; i < 4; i++) {
            EVENT_NAMES.put(ALARMS.get(i), names[i]);
            EVENT_NAMES.put(SITUATIONS.get(i), names[i + 4]);
        }
    }

    static class Org {
        int id;
        String code, name, mqttUser, mqttPwd, begin = "09:00", end = "18:00";
        final List<Admin> admins = new ArrayList<>();
        final List<Person> persons = new ArrayList<>();
        final List<Device> devices = new ArrayList<>();
        final List<Auth> auths = new ArrayList<>();
        /** Pass records and events (alarms and situations): rows as sent, with their time. */
        final List<Rec> passes = new ArrayList<>();
        final List<Rec> events = new ArrayList<>();
        final List<Map<String, Object>> affairs = new ArrayList<>();
        /** eventNo to the URL of its cut clip. */
        final Map<String, String> clips = new HashMap<>();
    }

    static class Admin {
        int id, state = 1;
        String phone, pwd, name, avatar = "";
        Org org;
    }

    static class Person {
        String no, name, phone = "", idCard = "", sex = "", avatar = "", created;
        int type;
    }

    static class Device {
        int id, outin = 1, wisdomType = 1;
        String no, name, type = "1", nvrmac = "", nvrcln = "", img = "", remark = "";
        long lastSeen;
    }

    /** A person's authorisation on a device (devemployee row). */
    static class Auth {
        int id, istodev;
        String personno, devno, parentDevno = "", begin = "", end = "", remark = "", time;
    }

    static class Rec {
        final long t;
        final Map<String, Object> row;

        Rec(long t, Map<String, Object> row) {
            this.t = t;
            this.row = row;
        }
    }

    final Map<String, Org> orgs = new LinkedHashMap<>();
    final Map<String, Admin> tokens = new HashMap<>();
    /** Served files: name to bytes. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Last code texted to a phone; the org codes a phone may register with; reset codes; image codes. */
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> regCodes = new HashMap<>();
    final Map<String, String> resetCodes = new HashMap<>();
    final List<String> imgCodes = new ArrayList<>();
    String apkNum = "1", apkNote = "当前版本";
    String baseUrl;
    int mqttPort;
    private int seq;
    private final SecureRandom random = new SecureRandom();

    Store() {
        Org org = addOrg("100001", "示范单位");
        Admin admin = new Admin();
        admin.phone = "13800000000";
        admin.pwd = "abc12345";
        admin.name = "管理员";
        addAdmin(org, admin);
        // An employee whose phone can register as an admin of the org (registration).
        Person p = new Person();
        p.name = "张三";
        p.phone = "13800000001";
        p.type = 1;
        addPerson(org, p);
        // A second organisation with its own admin (pushes on its own topic); no seq number used.
        Admin other = new Admin();
        other.phone = "13911110000";
        other.pwd = "abc12345";
        other.name = "管理员";
        other.org = addOrg("100002", "另一单位");
        other.org.admins.add(other);
    }

    int next() {
        return ++seq;
    }

    String random(int n, String chars) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(chars.charAt(random.nextInt(chars.length())));
        }
        return b.toString();
    }

    Org addOrg(String code, String name) {
        Org org = new Org();
        org.id = orgs.size() + 1;
        org.code = code;
        org.name = name;
        org.mqttUser = "org" + code;
        org.mqttPwd = random(16, "abcdefghijkmnpqrstuvwxyz23456789");
        orgs.put(code, org);
        return org;
    }

    void addAdmin(Org org, Admin admin) {
        admin.id = next();
        admin.org = org;
        org.admins.add(admin);
    }

    void addPerson(Org org, Person p) {
        p.no = String.format("P%06d", next());
        p.created = now().substring(0, 10);
        org.persons.add(p);
    }

    Admin adminByPhone(String phone) {
        for (Org org : orgs.values()) {
            for (Admin a : org.admins) {
                if (a.phone.equals(phone)) {
                    return a;
                }
            }
        }
        return null;
    }

    Person person(Org org, String no) {
        for (Person p : org.persons) {
            if (p.no.equals(no)) {
                return p;
            }
        }
        return null;
    }

    Device device(Org org, String no) {
        for (Device d : org.devices) {
            if (d.no.equals(no)) {
                return d;
            }
        }
        return null;
    }

    Auth auth(Org org, String personno, String devno) {
        for (Auth a : org.auths) {
            if (a.personno.equals(personno) && a.devno.equals(devno)) {
                return a;
            }
        }
        return null;
    }

    Org orgByMqttUser(String user) {
        for (Org org : orgs.values()) {
            if (org.mqttUser.equals(user)) {
                return org;
            }
        }
        return null;
    }

    /** Keeps a file and returns its URL. */
    String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return baseUrl + "/files/" + name;
    }

    /**
     * An image field as the app sends it: a "data:image/...;base64," string is decoded and kept
     * (its URL returned), anything else (an existing URL, or "") is returned as it is.
     */
    String image(String value, String prefix) {
        if (value == null || !value.startsWith("data:image/") || value.indexOf(',') < 0) {
            return value == null ? "" : value;
        }
        String ext = value.startsWith("data:image/png") ? "png" : "jpg";
        byte[] bytes = Base64.getMimeDecoder().decode(value.substring(value.indexOf(',') + 1));
        return putFile(prefix + next() + "." + ext, bytes);
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t);
    }

    /** "yyyy-MM-dd HH:mm:ss" (or without seconds, or a date) to millis; -1 if empty or unreadable. */
    static long parse(String s) {
        if (s == null || s.trim().isEmpty()) {
            return -1;
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(f);
                format.setLenient(false);
                return format.parse(s.trim()).getTime();
            } catch (ParseException e) {
                // try the next format
            }
        }
        return -1;
    }
}

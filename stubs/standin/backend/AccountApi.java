// Part of the backend stand-in (the app's real backend is not served): accounts, settings, attendance, pages.
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import xin.hoo.common.utils.Des4;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.m;
import static standin.backend.Backend.ok;

class AccountApi {
    private static final String DIGITS = "0123456789";

    static void register(Backend b) {
        Store s = b.store;
        makeApk(s);
        b.route("/api/user/getimgCode", false, r -> {
            String code = s.random(4, "abcdefghjkmnpqrstuvwxyz23456789");
            s.imgCodes.add(code);
            return ok("获取成功", m("imgcode", code));
        });
        b.route("/api/user/sentCode", false, r -> sentCode(s, r));
        b.route("/api/OrgAdmin/add", false, r -> r.has("platform") ? regist(s, r) : addAdmin(s, r));
        b.route("/api/OrgAdmin/login", false, r -> {
            Store.Admin a = s.adminByPhone(r.get("phone"));
            if (a == null || !a.pwd.equals(r.get("emppwd"))) {
                throw fail("手机号或密码错误");
            }
            return ok("登录成功", login(s, a));
        });
        b.route("/api/user/resetPwd", false, r -> {
            String phone = r.get("phone");
            Store.Admin a = s.adminByPhone(phone);
            if (a == null || !r.get("code").equals(s.resetCodes.get(phone))) {
                throw fail("验证码错误");
            }
            a.pwd = password(r.get("pwd"));
            s.resetCodes.remove(phone);
            return ok("密码修改成功", null);
        });
        b.route("/api/OrgAdmin/config", true, r -> ok("", m("personTypeList", types(Store.PERSON_TYPES, 1),
                "todevTypeList", types(Store.TODEV_TYPES, 0), "affairlevelTypeList", types(Store.AFFAIR_LEVELS, 1))));
        b.route("/api/OrgAdmin/Devs", true, r -> {
            StringBuilder devs = new StringBuilder();
            for (Store.Device d : r.org.devices) {
                devs.append(devs.length() > 0 ? "," : "").append(d.no);
            }
            return ok("", m("devs", devs.toString()));
        });
        b.route("/api/OrgAdmin/list", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Admin a : r.org.admins) {
                rows.add(m("userName", a.name, "phone", a.phone, "avatar", a.avatar, "userState", a.state));
            }
            return ok("", Backend.page(r, rows));
        });
        b.route("/api/OrgAdmin/changpwd", true, r -> {
            if (!r.admin.phone.equals(r.get("empaccount")) || !r.admin.pwd.equals(r.get("empoldpwd"))) {
                throw fail("原密码错误");
            }
            r.admin.pwd = password(r.get("emppwd"));
            return ok("密码修改成功", null);
        });
        b.route("/api/OrgAdmin/cancellation", true, r -> {
            if (!r.admin.phone.equals(r.get("phone")) || !r.admin.pwd.equals(r.get("emppwd"))) {
                throw fail("密码错误");
            }
            r.org.admins.remove(r.admin);
            s.tokens.values().removeIf(a -> a == r.admin);
            if (r.org.admins.isEmpty()) {
                s.orgs.remove(r.org.code);
            }
            return ok("账号已注销", null);
        });
        b.route("/api/system/apkversion", false, r -> ok("", m("num", s.apkNum, "note", s.apkNote,
                "path", s.baseUrl + "/files/app-" + s.apkNum + ".apk")));
        b.route("/api/personnelBaseSet", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (String[] mod : Store.MODULES) {
                rows.add(m("index", mod[0], "module", mod[1], "status", 1, "isNeed", mod[0].equals("100") ? 1 : 0));
            }
            return ok("", rows);
        });
        b.route("/api/oxOrgAttendance/getent", true, r -> ok("",
                m("attendancebegintime", r.org.begin, "attendanceendtime", r.org.end)));
        b.route("/api/oxOrgAttendance/edit", true, r -> {
            String begin = r.get("attendancebegintime"), end = r.get("attendanceendtime");
            if (!begin.matches("([01]\\d|2[0-3]):[0-5]\\d") || !end.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                throw fail("时间格式应为 HH:mm");
            }
            if (begin.compareTo(end) >= 0) {
                throw fail("下班时间应晚于上班时间");
            }
            r.org.begin = begin;
            r.org.end = end;
            return ok("保存成功", null);
        });
        b.route("/api/oxOrgAttendance/list", true, r -> ok("查询成功", attendance(r.org)));
    }

    /** Without imgcode: texts the organisation code to a phone its organisation has enrolled; with it: a reset code. */
    private static Map<String, Object> sentCode(Store s, Backend.Req r) {
        String phone = r.get("phone");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw fail("手机号码格式不正确");
        }
        String code;
        if (r.has("imgcode")) {
            if (!s.imgCodes.remove(r.get("imgcode").toLowerCase())) {
                throw fail("图形验证码错误");
            }
            if (s.adminByPhone(phone) == null) {
                throw fail("该手机号未注册");
            }
            code = s.random(6, DIGITS);
            s.resetCodes.put(phone, code);
            text(s, phone, code, "您的验证码为 " + code + "，用于重设密码。");
            return ok("验证码已发送", null);
        }
        if (s.adminByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        for (Store.Org org : s.orgs.values()) {
            for (Store.Person p : org.persons) {
                if (p.phone.equals(phone) && p.type != 5) {
                    s.regCodes.put(phone, org.code);
                    text(s, phone, org.code, "您的机构码为 " + org.code + "（" + org.name + "），用于注册管理员。");
                    return ok("机构码已发送", null);
                }
            }
        }
        throw fail("该手机号未登记，请联系机构管理员");
    }

    /** The SMS gateway: prints the message and keeps the code for the phone. */
    private static void text(Store s, String phone, String code, String message) {
        s.sms.put(phone, code);
        System.out.println("[SMS to " + phone + "] " + message);
    }

    /** Self-registration with the organisation code texted to the phone; answers like a login. */
    private static Map<String, Object> regist(Store s, Backend.Req r) {
        String phone = r.get("phone");
        if (s.adminByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        Store.Org org = s.orgs.get(r.get("orgcode"));
        if (org == null || !org.code.equals(s.regCodes.get(phone))) {
            throw fail("机构码不正确");
        }
        Store.Admin a = new Store.Admin();
        a.phone = phone;
        a.pwd = password(r.get("emppwd"));
        a.name = r.get("empname").isEmpty() ? phone : r.get("empname");
        s.addAdmin(org, a);
        s.regCodes.remove(phone);
        return ok("注册成功", login(s, a));
    }

    /** A sub-admin added by a logged-in admin of the same organisation. */
    private static Map<String, Object> addAdmin(Store s, Backend.Req r) {
        if (r.admin == null) {
            throw new Backend.Fail(Backend.NEED_LOGIN, "登录已失效，请重新登录");
        }
        if (!r.get("orgcode").isEmpty() && !r.get("orgcode").equals(r.org.code)) {
            throw fail("机构码不正确");
        }
        if (r.get("empname").isEmpty()) {
            throw fail("请输入姓名");
        }
        if (!r.get("phone").matches("1[3-9]\\d{9}")) {
            throw fail("手机号码格式不正确");
        }
        if (s.adminByPhone(r.get("phone")) != null) {
            throw fail("该手机号已注册");
        }
        Store.Admin a = new Store.Admin();
        a.phone = r.get("phone");
        a.pwd = password(r.get("emppwd"));
        a.name = r.get("empname");
        a.avatar = s.image(r.get("avatar"), "admin");
        s.addAdmin(r.org, a);
        return ok("添加成功", null);
    }

    private static String password(String pwd) {
        if (!pwd.matches("[A-Za-z0-9]{6,16}")) {
            throw fail("请输入6-16位字母或数字密码");
        }
        return pwd;
    }

    /** A new token and the admin's data; the MQTT user and password enciphered with the token's first 8 characters. */
    private static Map<String, Object> login(Store s, Store.Admin a) {
        String token = s.random(32, "0123456789abcdef");
        s.tokens.put(token, a);
        Des4 des4 = new Des4();
        des4.secretKey = token.substring(0, 8);
        String user, pwd;
        try {
            user = des4.encode(a.org.mqttUser);
            pwd = des4.encode(a.org.mqttPwd);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return m("empaccount", a.phone, "token", token, "orgid", a.org.id, "empname", a.name,
                "depname", a.org.name, "empno", String.format("A%04d", a.id), "empbase64", a.avatar,
                "orgcode", a.org.code, "avatar", a.avatar, "mqtt_ip", "127.0.0.1:" + s.mqttPort,
                "mqtt_username", user, "mqtt_password", pwd);
    }

    private static List<Object> types(String[] names, int firstId) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(m("id", firstId + i, "name", names[i], "tag", 0));
        }
        return list;
    }

    /**
     * Today's attendance of the employees (type 1) from their passes: late when the first pass is
     * after the start, left early when the last is before the end and was an exit or the day is
     * over, normal otherwise; no card without a pass.
     */
    private static Map<String, Object> attendance(Store.Org org) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long dayStart = c.getTimeInMillis(), dayEnd = dayStart + 24 * 3600 * 1000L;
        String nowHm = Store.now().substring(11, 16);
        Map<String, Store.Rec[]> firstLast = new HashMap<>();
        for (Store.Rec rec : org.passes) {
            Object no = rec.row.get("personno");
            if (rec.t >= dayStart && rec.t < dayEnd && no != null) {
                Store.Rec[] fl = firstLast.get(no);
                if (fl == null) {
                    firstLast.put(no.toString(), new Store.Rec[]{rec, rec});
                } else {
                    fl[0] = rec.t < fl[0].t ? rec : fl[0];
                    fl[1] = rec.t >= fl[1].t ? rec : fl[1];
                }
            }
        }
        List<Object> normal = new ArrayList<>(), late = new ArrayList<>(), early = new ArrayList<>(), none = new ArrayList<>();
        for (Store.Person p : org.persons) {
            if (p.type != 1) {
                continue;
            }
            Store.Rec[] fl = firstLast.get(p.no);
            if (fl == null) {
                none.add(m("avatar", p.avatar, "name", p.name, "departName", org.name, "nowDate", ""));
                continue;
            }
            String first = Store.format(fl[0].t), last = Store.format(fl[1].t);
            boolean isLate = first.substring(11, 16).compareTo(org.begin) > 0;
            boolean isEarly = last.substring(11, 16).compareTo(org.end) < 0
                    && ("2".equals(fl[1].row.get("outin")) || nowHm.compareTo(org.end) >= 0);
            if (isLate) {
                late.add(m("avatar", p.avatar, "name", p.name, "departName", org.name, "nowDate", first));
            }
            if (isEarly) {
                early.add(m("avatar", p.avatar, "name", p.name, "departName", org.name, "nowDate", last));
            }
            if (!isLate && !isEarly) {
                normal.add(m("avatar", p.avatar, "name", p.name, "departName", org.name, "nowDate", first));
            }
        }
        return m("normalattendance", normal.size(), "late", late.size(), "leaveearly", early.size(), "notcade", none.size(),
                "normalattendancelist", normal, "latelist", late, "leaveearlylist", early, "notcadelist", none);
    }

    /** The current version's apk: a small package file. */
    static void makeApk(Store s) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            // The archive holds only version.txt, so Android will not install it, unlike a real
            // apk, which must carry an AndroidManifest.xml and be signed.
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((s.apkNum + "\n" + s.apkNote + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.putFile("app-" + s.apkNum + ".apk", buf.toByteArray());
    }

    /** The server's web pages; null for an unknown one. */
    static String page(String path, Store s) {
        String body;
        switch (path) {
            case "/agreement.html":
                body = "<h3>用户服务协议</h3><p>本应用供机构管理员管理本机构的人脸识别门禁设备、人员及告警。"
                        + "您的手机号用于登录和接收验证码；人员照片仅用于设备识别。</p>";
                break;
            case "/about.html":
                body = "<h3>关于</h3><p>智能门禁管理</p><p>当前服务端版本 " + s.apkNum + "</p>";
                break;
            case "/apply1.html":
                body = "<h3>添加管理员</h3><p>为本机构添加一名管理员账号。</p>"
                        + "<button id=\"apply\" onclick=\"androidInterface.goApply("
                        + "new URLSearchParams(location.search).get('deviceno')||'')\">申请添加</button>";
                break;
            default:
                return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "</head><body>" + body + "</body></html>";
    }
}

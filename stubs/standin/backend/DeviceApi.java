// Part of the backend stand-in (the app's real backend is not served): devices and what they report.
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.list;
import static standin.backend.Backend.m;
import static standin.backend.Backend.ok;

class DeviceApi {
    /** A device that reported (or was added) within this time counts as online. */
    static final long ONLINE_MS = 10 * 60 * 1000L;

    static void register(Backend b) {
        Store s = b.store;
        b.route("/api/device/add", true, r -> {
            Store.Device d = new Store.Device();
            d.id = s.next();
            d.no = String.format("D%06d", d.id);
            d.lastSeen = System.currentTimeMillis();
            edit(s, r, d);
            if (d.name == null || d.name.isEmpty()) {
                throw fail("请输入设备名称");
            }
            r.org.devices.add(d);
            return ok("添加成功", list(row(r.org, d)));
        });
        b.route("/api/device/update", true, r -> {
            Store.Device d = null;
            for (Store.Device x : r.org.devices) {
                d = String.valueOf(x.id).equals(r.get("deviceid")) ? x : d;
            }
            if (d == null) {
                throw fail("设备不存在");
            }
            edit(s, r, d);
            return ok("修改成功", list(row(r.org, d)));
        });
        b.route("/api/device/delete", true, r -> {
            List<String> ids = java.util.Arrays.asList(r.get("deviceids").split(","));
            for (Store.Device d : new ArrayList<>(r.org.devices)) {
                if (ids.contains(String.valueOf(d.id))) {
                    r.org.devices.remove(d);
                    r.org.auths.removeIf(a -> a.devno.equals(d.no));
                }
            }
            return ok("删除成功", null);
        });
        b.route("/api/device/list", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Device d : devices(r)) {
                rows.add(row(r.org, d));
            }
            return ok("", Backend.page(r, rows).get("list"));
        });
        // Devices on one NVR (same nvrmac) form one parent, the first of them; any other device is
        // its own parent. Each parent lists its devices, itself included.
        b.route("/api/device/indexlist", true, r -> {
            Map<String, List<Store.Device>> groups = new LinkedHashMap<>();
            for (Store.Device d : devices(r)) {
                String key = d.nvrmac.isEmpty() ? "dev:" + d.no : "nvr:" + d.nvrmac;
                groups.computeIfAbsent(key, k -> new ArrayList<>()).add(d);
            }
            List<Object> parents = new ArrayList<>();
            for (List<Store.Device> group : groups.values()) {
                Map<String, Object> parent = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : row(r.org, group.get(0)).entrySet()) {
                    parent.put(e.getKey(), e.getKey().equals("isbind") || e.getKey().equals("tag") ? e.getValue() : String.valueOf(e.getValue()));
                }
                List<Object> list = new ArrayList<>();
                for (Store.Device d : group) {
                    list.add(row(r.org, d));
                }
                parent.put("list", list);
                parents.add(parent);
            }
            return ok("", Backend.page(r, parents).get("list"));
        });
        b.route("/device/report", false, r -> report(b, r));
    }

    private static List<Store.Device> devices(Backend.Req r) {
        int type = Backend.toInt(r.get("wisdomType"), 0);
        List<Store.Device> list = new ArrayList<>();
        for (Store.Device d : r.org.devices) {
            if (type == 0 || d.wisdomType == type) {
                list.add(d);
            }
        }
        return list;
    }

    /** Sets a device's fields from the request; absent keys stay as they are. */
    private static void edit(Store s, Backend.Req r, Store.Device d) {
        if (r.has("devicename")) d.name = r.get("devicename");
        if (r.has("devicetype")) d.type = r.get("devicetype");
        if (r.has("nvrcln")) d.nvrcln = r.get("nvrcln");
        if (r.has("nvrmac")) d.nvrmac = r.get("nvrmac");
        if (r.has("remark")) d.remark = r.get("remark");
        if (r.has("outin")) d.outin = Backend.toInt(r.get("outin"), 1);
        if (r.has("wisdomType")) d.wisdomType = Backend.toInt(r.get("wisdomType"), 1);
        if (r.has("devimg") && !r.get("devimg").isEmpty()) d.img = s.image(r.get("devimg"), "device");
    }

    static Map<String, Object> row(Store.Org org, Store.Device d) {
        boolean online = System.currentTimeMillis() - d.lastSeen < ONLINE_MS;
        return m("deviceid", d.id, "companyid", org.id, "tag", 0, "devicename", d.name, "deviceno", d.no,
                "devicesubno", "", "devicetype", d.type, "deviceip", "", "deviceadmin", "", "devicepwd", "",
                "outin", d.outin, "isonline", online ? 1 : 0, "wisdomType", d.wisdomType,
                "wisdomTypeName", d.wisdomType >= 1 && d.wisdomType <= 4 ? Store.WISDOM_TYPES[d.wisdomType - 1] : "",
                "isbind", d.nvrmac.isEmpty() ? 0 : 1, "nvrmac", d.nvrmac, "nvrcln", d.nvrcln, "devimg", d.img,
                "remark", d.remark);
    }

    /**
     * A device's report (the stand-in's own endpoint, not the app's): kind "pass" (personno, or
     * none for a stranger), "alarm" or "situation" (category, value), "online"; optional time and
     * image (a data URL of the capture). Stored for the history lists and pushed on "zy"+orgcode.
     */
    private static Map<String, Object> report(Backend b, Backend.Req r) {
        Store s = b.store;
        Store.Org org = null;
        Store.Device d = null;
        for (Store.Org o : s.orgs.values()) {
            if (s.device(o, r.get("deviceno")) != null) {
                org = o;
                d = s.device(o, r.get("deviceno"));
            }
        }
        if (d == null) {
            throw fail("设备未登记");
        }
        d.lastSeen = System.currentTimeMillis();
        long t = r.get("time").isEmpty() ? Store.parse(Store.now()) : Store.parse(r.get("time"));
        if (t < 0) {
            throw fail("时间格式应为 yyyy-MM-dd HH:mm:ss");
        }
        String capture = s.image(r.get("image"), "capture");
        String kind = r.get("kind"), category = r.get("category");
        if (kind.equals("online")) {
            return ok("在线", null);
        }
        if (kind.equals("alarm") || kind.equals("situation")) {
            if (!(kind.equals("alarm") ? Store.ALARMS : Store.SITUATIONS).contains(category)) {
                throw fail("未知的事件类型");
            }
            Store.Person p = r.get("personno").isEmpty() ? null : s.person(org, r.get("personno"));
            return ok("ok", event(b, org, d, category, p, capture, t, r.get("value")));
        }
        if (!kind.equals("pass")) {
            throw fail("未知的上报类型");
        }
        Store.Person p = null;
        if (!r.get("personno").isEmpty()) {
            p = s.person(org, r.get("personno"));
            if (p == null) {
                throw fail("人员不存在");
            }
        }
        Store.Auth a = p == null ? null : s.auth(org, p.no, d.no);
        boolean white = a != null && a.istodev == 1 && (a.begin.isEmpty() || Store.parse(a.begin) <= t)
                && (a.end.isEmpty() || t <= Store.parse(a.end));
        String name = p == null ? "陌生人" : p.name;
        int type = p == null ? -1 : p.type;
        Map<String, Object> row = m("name", name, "devNo", d.no, "devName", d.name,
                "remark", p == null ? "陌生人" : white ? "识别通过" : "未授权", "devempid", a == null ? 0 : a.id,
                "avatar", capture, "empno", p == null ? "" : p.no, "entDate", p == null ? "" : p.created,
                "iswhite", white ? 1 : 0, "nowDate", Store.format(t), "orgname", org.name, "outin", String.valueOf(d.outin),
                "perType", type, "phone", p == null ? "" : p.phone, "sex", p == null ? "" : p.sex,
                "backgroundImgUrl", capture, "oldthumb", p == null ? capture : p.avatar, "personno", p == null ? "" : p.no,
                "username", name, "pertype", type, "istodev", a == null ? 0 : a.istodev,
                "idCardID", p == null ? "" : p.idCard, "devno", d.no);
        org.passes.add(new Store.Rec(t, row));
        b.mqtt.publish(org, m("code", Backend.OK, "msg", "ok", "type", "1", "data", m("baselist", list(row))));
        if (type == 5) {
            // A watch-list person seen by a device raises an alarm.
            event(b, org, d, "alarmOfControlPersonnel", p, capture, t, "");
        }
        return ok("ok", row);
    }

    /** Stores an alarm or situation event and pushes it (type 2 alarms, type 3 situations, every list present). */
    static Map<String, Object> event(Backend b, Store.Org org, Store.Device d, String category, Store.Person p,
                                     String capture, long t, String value) {
        String eventNo = "EV" + new SimpleDateFormat("yyyyMMddHHmmss").format(t) + String.format("%06d", b.store.next());
        String name = p != null ? p.name : Store.EVENT_NAMES.get(category) + (value.isEmpty() ? "" : " " + value);
        Map<String, Object> row = m("eventNo", eventNo, "name", name, "thumb", capture, "type", category,
                "nowDate", Store.format(t), "devNo", d.no, "devName", d.name, "orgname", org.name, "status", 0,
                "backgroundImgUrl", capture, "oldthumb", p == null ? capture : p.avatar);
        org.events.add(new Store.Rec(t, row));
        boolean alarm = Store.ALARMS.contains(category);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String c : alarm ? Store.ALARMS : Store.SITUATIONS) {
            data.put(c.equals("perimeterInvasion") ? "perimeterInvasionList" : c + "list",
                    c.equals(category) ? list(row) : list());
        }
        b.mqtt.publish(org, m("code", Backend.OK, "msg", name, "type", alarm ? "2" : "3", "data", data));
        return row;
    }
}

// Part of the backend stand-in (the app's real backend is not served): persons and their authorisations on devices.
package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.m;
import static standin.backend.Backend.ok;

class PeopleApi {

    static void register(Backend b) {
        Store s = b.store;
        b.route("/api/personnel/list", true, r -> {
            int type = Backend.toInt(r.get("pertype"), 0);
            List<Object> rows = new ArrayList<>();
            for (Store.Person p : r.org.persons) {
                if (type == 0 || p.type == type) {
                    Store.Auth last = null;
                    for (Store.Auth a : r.org.auths) {
                        last = a.personno.equals(p.no) ? a : last;
                    }
                    rows.add(row(s, r.org, p, last));
                }
            }
            return ok("", Backend.page(r, rows));
        });
        b.route("/api/personnel/add", true, r -> {
            Store.Person p = new Store.Person();
            if (r.get("perbase64").isEmpty()) {
                throw fail("请上传人脸照片");
            }
            edit(s, r, p);
            if (p.name == null || p.type == 0) {
                throw fail("请输入姓名和人员类型");
            }
            s.addPerson(r.org, p);
            return ok("添加成功", null);
        });
        b.route("/api/personnel/update", true, r -> {
            Store.Person p = s.person(r.org, r.get("personno"));
            if (p == null) {
                throw fail("人员不存在");
            }
            edit(s, r, p);
            return ok("修改成功", null);
        });
        b.route("/api/personnel/delete", true, r -> {
            Store.Person p = s.person(r.org, r.get("personno"));
            if (p == null) {
                throw fail("人员不存在");
            }
            r.org.persons.remove(p);
            r.org.auths.removeIf(a -> a.personno.equals(p.no));
            return ok("删除成功", null);
        });
        b.route("/api/authorized/list", true, r -> {
            String devno = r.get("devno");
            int type = Backend.toInt(r.get("pertype"), 0);
            boolean granted = r.get("type").endsWith("1");
            List<Object> rows = new ArrayList<>();
            for (Store.Person p : r.org.persons) {
                Store.Auth a = s.auth(r.org, p.no, devno);
                if ((type == 0 || p.type == type) && (a != null) == granted) {
                    rows.add(row(s, r.org, p, a));
                }
            }
            return ok("", Backend.page(r, rows));
        });
        b.route("/api/authorized/Detail", true, r -> {
            Store.Auth a = authById(r.org, r.get("devempid"));
            Store.Person p = a == null ? null : s.person(r.org, a.personno);
            if (p == null) {
                Map<String, Object> none = ok("", m("phone", ""));
                none.put("code", Backend.FAIL);
                none.put("msg", "授权记录不存在");
                return none;
            }
            Store.Device d = s.device(r.org, a.devno);
            return ok("", m("devempid", a.id, "personno", p.no, "perType", p.type, "istodev", a.istodev,
                    "remark", a.remark, "devno", a.devno, "devname", d == null ? "" : d.name, "username", p.name,
                    "name", p.name, "phone", p.phone, "NowDate", a.time, "idCardID", p.idCard, "avatar", p.avatar,
                    "check_begin_time", a.begin, "check_end_time", a.end));
        });
        b.route("/api/devemployee/personAdds", true, r -> {
            Store.Device d = s.device(r.org, r.get("devno"));
            if (d == null) {
                throw fail("设备不存在");
            }
            String begin = r.get("check_begin_time"), end = r.get("check_end_time");
            if (!begin.isEmpty() && !end.isEmpty() && Store.parse(end) < Store.parse(begin)) {
                throw fail("结束时间不能早于开始时间");
            }
            int n = 0;
            for (String no : r.get("oxnos").split(",")) {
                Store.Person p = s.person(r.org, no.trim());
                if (p == null) {
                    continue;
                }
                Store.Auth a = s.auth(r.org, p.no, d.no);
                if (a == null) {
                    a = new Store.Auth();
                    a.id = s.next();
                    a.personno = p.no;
                    a.devno = d.no;
                    r.org.auths.add(a);
                }
                a.parentDevno = r.get("parent_devno");
                a.begin = begin;
                a.end = end;
                issue(a, p);
                n++;
            }
            if (n == 0) {
                throw fail("请选择人员");
            }
            return ok("已许可 " + n + " 人", null);
        });
        b.route("/api/devemployee/repeatToDev", true, r -> {
            Store.Device d = s.device(r.org, r.get("devno"));
            if (d == null) {
                throw fail("设备不存在");
            }
            for (String no : r.get("pernos").split(",")) {
                Store.Auth a = s.auth(r.org, no.trim(), d.no);
                Store.Person p = s.person(r.org, no.trim());
                if (a != null && p != null) {
                    issue(a, p);
                }
            }
            return ok("已重新下发", null);
        });
        b.route("/api/devemployee/deletes", true, r -> {
            for (String id : r.get("devempids").split(",")) {
                r.org.auths.remove(authById(r.org, id));
            }
            return ok("删除成功", null);
        });
        b.route("/api/devemployee/delete", true, r -> {
            if (!r.org.auths.remove(authById(r.org, r.get("devempid")))) {
                throw fail("授权记录不存在");
            }
            return ok("删除成功", null);
        });
    }

    /** Sets a person's fields from the request; absent keys stay as they are. */
    private static void edit(Store s, Backend.Req r, Store.Person p) {
        if (r.has("username")) {
            if (r.get("username").isEmpty()) {
                throw fail("请输入姓名");
            }
            p.name = r.get("username");
        }
        if (r.has("phone")) {
            p.phone = r.get("phone");
        }
        if (r.has("idCardID")) {
            p.idCard = r.get("idCardID");
        }
        if (r.has("pertype")) {
            int type = Backend.toInt(r.get("pertype"), 0);
            if (type < 1 || type > Store.PERSON_TYPES.length) {
                throw fail("人员类型不正确");
            }
            p.type = type;
        }
        if (r.has("perbase64") && !r.get("perbase64").isEmpty()) {
            p.avatar = s.image(r.get("perbase64"), "person");
        }
    }

    /** Sends the person to the device: it takes a face only with a photo. */
    static void issue(Store.Auth a, Store.Person p) {
        // Nothing is sent to any device here; only the outcome is recorded on the authorisation.
        // The outcome depends only on whether the person has a photo: istodev 1 with a photo, 2
        // without.
        a.time = Store.now();
        a.istodev = p.avatar.isEmpty() ? 2 : 1;
        a.remark = p.avatar.isEmpty() ? "未上传人脸照片" : "下发成功";
    }

    static Store.Auth authById(Store.Org org, String id) {
        for (Store.Auth a : org.auths) {
            if (String.valueOf(a.id).equals(id.trim())) {
                return a;
            }
        }
        return null;
    }

    /** A person row, with the authorisation a (may be null) on its device. */
    private static Map<String, Object> row(Store s, Store.Org org, Store.Person p, Store.Auth a) {
        Store.Device d = a == null ? null : s.device(org, a.devno);
        String devno = a == null ? "" : a.devno;
        return m("personno", p.no, "username", p.name, "realName", p.name, "name", p.name, "phone", p.phone,
                "idCardID", p.idCard, "sex", p.sex, "pertype", p.type, "perType", p.type, "avatar", p.avatar,
                "devempid", a == null ? 0 : a.id, "devno", devno, "devNo", devno, "devName", d == null ? "" : d.name,
                "istodev", a == null ? 0 : a.istodev, "remark", a == null ? "" : a.remark, "status", a == null ? 0 : 1,
                "nowDate", a == null ? "" : a.time);
    }
}

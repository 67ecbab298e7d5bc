// Part of the backend stand-in (the app's real backend is not served): pass and alarm history, handled events, clips.
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.m;
import static standin.backend.Backend.ok;

class HistoryApi {

    static void register(Backend b) {
        Store s = b.store;
        b.route("/api/personHistory/list", true, r -> {
            String devno = r.get("devno"), type = r.get("perType");
            List<Object> rows = new ArrayList<>();
            for (Store.Rec rec : newestFirst(r.org.passes, r.get("begintime"), r.get("endtime"))) {
                if ((devno.isEmpty() || devno.equals(rec.row.get("devNo")))
                        && (type.isEmpty() || type.equals(String.valueOf(rec.row.get("perType"))))) {
                    rows.add(rec.row);
                }
            }
            return ok("", Backend.page(r, rows));
        });
        b.route("/api/personAlertHistory/list", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Rec rec : newestFirst(r.org.events, r.get("begintime"), r.get("endtime"))) {
                if (r.get("type").equals(rec.row.get("type"))) {
                    rows.add(rec.row);
                }
            }
            return ok("", Backend.page(r, rows));
        });
        // How an event was handled: one record per event, updated when handled again.
        b.route("/api/OrgAffair/add", true, r -> {
            Map<String, Object> event = event(r);
            int level = Backend.toInt(r.get("level"), 0);
            int state = Backend.toInt(r.has("state") ? r.get("state") : r.get("status"), 0);
            if (level < 1 || level > Store.AFFAIR_LEVELS.length || state < 1) {
                throw fail("请选择处理级别");
            }
            Map<String, Object> affair = null;
            for (Map<String, Object> a : r.org.affairs) {
                affair = a.get("eventno").equals(event.get("eventNo")) ? a : affair;
            }
            if (affair == null) {
                affair = m("affairid", s.next(), "orgid", r.org.id, "devno", event.get("devNo"), "affairtype", event.get("type"),
                        "affairname", event.get("name"), "affairimg", event.get("thumb"), "nowdate", event.get("nowDate"),
                        "eventno", event.get("eventNo"));
                r.org.affairs.add(affair);
            }
            affair.put("affairstate", String.valueOf(state));
            affair.put("affairlevel", String.valueOf(level));
            affair.put("affairremark", r.get("remark"));
            affair.put("handlepersonno", String.format("A%04d", r.admin.id));
            affair.put("handletime", Store.now());
            event.put("status", state);
            return ok("处理成功", null);
        });
        b.route("/api/OrgAffair/list", true, r -> {
            long begin = Store.parse(r.get("beginTime")), end = Store.parse(r.get("endTime"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : r.org.affairs) {
                long t = Store.parse((String) a.get("nowdate"));
                if ((r.get("type").isEmpty() || r.get("type").equals(a.get("affairtype")))
                        && (begin < 0 || t >= begin) && (end < 0 || t <= end)) {
                    rows.add(a);
                }
            }
            if (!r.get("isAsc").equals("asc")) {
                java.util.Collections.reverse(rows);
            }
            return ok("", Backend.page(r, rows));
        });
        // The first request cuts the clip around the event; it is there for the next ones.
        b.route("/api/OrgAffair/getmp4", true, r -> {
            Map<String, Object> event = event(r);
            String url = r.org.clips.get(event.get("eventNo"));
            if (url == null) {
                // The clip is cut and stored within this same call rather than in the background,
                // so each event gets the state-2 answer only once, and getmp4State never reports
                // state 2.
                r.org.clips.put((String) event.get("eventNo"), s.putFile("clip" + s.next() + ".mp4", clip()));
                return ok("", m("state", 2, "stateDis", "视频生成中，请稍候", "weburl", ""));
            }
            return ok("", m("state", 1, "stateDis", "视频已生成", "weburl", url));
        });
        b.route("/api/OrgAffair/getmp4State", true, r -> {
            String url = r.org.clips.get(r.get("eventNo"));
            return ok("", url == null ? m("state", 0, "stateDis", "暂无视频", "weburl", "")
                    : m("state", 1, "stateDis", "视频已生成", "weburl", url));
        });
    }

    private static Map<String, Object> event(Backend.Req r) {
        for (Store.Rec rec : r.org.events) {
            if (rec.row.get("eventNo").equals(r.get("eventNo"))) {
                return rec.row;
            }
        }
        throw fail("事件不存在");
    }

    /** Records with a time in [begin, end] (either may be absent), newest first. */
    private static List<Store.Rec> newestFirst(List<Store.Rec> recs, String begintime, String endtime) {
        long begin = Store.parse(begintime), end = Store.parse(endtime);
        List<Store.Rec> list = new ArrayList<>();
        for (Store.Rec rec : recs) {
            if ((begin < 0 || rec.t >= begin) && (end < 0 || rec.t <= end)) {
                list.add(0, rec); // the later of two in the same second first
            }
        }
        list.sort((x, y) -> Long.compare(y.t, x.t));
        return list;
    }

    /** An MP4 file: file type and movie header boxes (the cameras' footage is not at hand). */
    private static byte[] clip() {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(buf)) {
            out.writeInt(20);
            out.writeBytes("ftypisom");
            out.writeInt(512);
            out.writeBytes("isom");
            out.writeInt(116);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.write(new byte[12]);
            out.writeInt(1000);
            out.writeInt(0);
            out.writeInt(0x00010000);
            out.writeShort(0x0100);
            out.write(new byte[10]);
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int v : matrix) {
                out.writeInt(v);
            }
            out.write(new byte[24]);
            out.writeInt(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return buf.toByteArray();
    }
}

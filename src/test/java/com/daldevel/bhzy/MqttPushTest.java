/*
 * Robolectric tests that check device reports pushed to the app end up in the local greenDAO
 * tables, filtered by the stored device list. setUp starts a Backend through StandIn and registers
 * the test on the event bus. onEvent collects push codes posted off the main thread into a
 * blocking queue, and nextPush takes them one at a time. The first test runs the app from login
 * through WelcomeActivity and MainActivity to a started MyMqttService, sends reports with
 * Device.report and counts rows per device after each push. The second test skips MQTT and hands
 * built messages straight to SaveDataService.saveData on worker threads.
 */
package com.daldevel.bhzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.daldevel.bhzy.activity.MainActivity;
import com.daldevel.bhzy.activity.WelcomeActivity;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.bean.AlarmCollect;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.bean.EmployeeCollect;
import com.daldevel.bhzy.bean.SituationCollect;
import com.daldevel.bhzy.greendao.AlarmCollectDao;
import com.daldevel.bhzy.greendao.EmployeeCollectDao;
import com.daldevel.bhzy.greendao.SituationCollectDao;
import com.daldevel.bhzy.service.MyMqttService;
import com.daldevel.bhzy.service.SaveDataService;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import standin.backend.Backend;
import standin.device.Device;
import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class MqttPushTest {
    /**
     * Started fresh for each test and stopped in tearDown; post and Device.report build their URLs
     * from its url().
     */
    private Backend b;
    /**
     * Set only by the push test and null otherwise, which is why tearDown checks it before
     * destroying.
     */
    private ServiceController<MyMqttService> service;
    /**
     * A thread-safe queue, because events arrive on push threads while the test thread reads them.
     */
    private final BlockingQueue<Integer> pushes = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws IOException {
        b = StandIn.start();
        EventBusUtil.register(this);
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(this);
        if (service != null) {
            service.destroy();
        }
        b.stop();
    }

    /** Posted on the thread of the push, right after its rows are stored (the pages' pulls post on the main thread). */
    @Subscribe
    public void onEvent(BaseEvent event) {
        // The bounds let only 101, 102 and 103 through. A 104, or a 101 posted on the main looper,
        // is dropped.
        if (event.getCode() > 100 && event.getCode() < 104 && android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            pushes.add(event.getCode());
        }
    }

    /**
     * The next push event. Waiting blocks the main looper, so the pages' history pulls (which
     * delete and rewrite these tables on it) cannot run until the rows have been read.
     */
    private int nextPush() throws InterruptedException {
        // poll returns null once 15 seconds pass with nothing queued, and the assertion turns that
        // into a failure instead of a hang.
        Integer code = pushes.poll(15, TimeUnit.SECONDS);
        assertNotNull("no push arrived", code);
        return code;
    }

    /**
     * Sends the JSON with the given token in the ApiAuthorization header and returns the reply's
     * "data" member. An error status makes getInputStream throw IOException, which fails the test.
     */
    private JsonElement post(String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(b.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("ApiAuthorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("data");
    }

    /**
     * The name is pasted into the JSON unescaped, so it must not contain quotes or backslashes.
     * The device number is read from the first element of the returned array.
     */
    private String addDevice(String token, String name) throws IOException {
        return post("/api/device/add", token, "{\"devicename\":\"" + name + "\"}")
                .getAsJsonArray().get(0).getAsJsonObject().get("deviceno").getAsString();
    }

    /**
     * The table name is concatenated into the SQL, while the device number is bound as a
     * parameter. COUNT(*) gives 0 when no row matches.
     */
    private static long count(String table, String devNo) {
        return DatabaseUtils.longForQuery((SQLiteDatabase) MyApplication.getDaoInstant().getDatabase().getRawDatabase(),
                "SELECT COUNT(*) FROM " + table + " WHERE DEV_NO = ?", new String[]{devNo});
    }

    @Test
    public void devicesReportsArePushedIntoTheLocalDb() throws Exception {
        StandIn.logIn(StandIn.PHONE, StandIn.PASSWORD);
        String token = (String) SPUtils.get(C.User.SP_TOKEN, "");
        // This device is added before the welcome screen runs, so it is in the device list the app
        // stores.
        String gate = addDevice(token, "东门闸机");
        // The logged-in start reads devnoList (the gate); a device added later is not in it.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        StandIn.waitFor(() -> ((String) SPUtils.get(C.User.SP_DEVNO_LIST, "")).contains(gate));
        // Added after the stored list already holds the first device, so this one is left out of
        // it.
        String late = addDevice(token, "西门闸机");
        // The second organisation logs in only through post, which takes its token as an argument.
        // The app's stored credentials stay those of the first account.
        String otherToken = post("/api/OrgAdmin/login", "", "{\"phone\":\"13911110000\",\"emppwd\":\"abc12345\"}")
                .getAsJsonObject().get("token").getAsString();
        String otherGate = addDevice(otherToken, "另一单位大门");

        // The main screen starts the service, which connects with the stored credentials.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the start request but does not run it, so the test builds the
        // service itself from that same intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyMqttService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(MyMqttService.class, started).create().startCommand(0, 1);
        // The reports below must not be sent until the topic subscription is logged, or their
        // pushes could be missed.
        StandIn.waitFor(() -> ShadowLog.getLogsForTag("MQTT===>init").stream()
                .anyMatch(l -> l.msg.equals("subscribed zy" + SPUtils.get(C.User.SP_ORGCODE, ""))));
        // Its own "tourist enter" comes back on the topic and must not cost the connection.
        main.publish(null);

        // Each report kind maps to one push code: pass to 101, alarm to 102, situation to 103.
        Device.report(b.url(), "pass", gate, "stranger");
        assertEquals(101, nextPush());
        assertEquals(1, count("EMPLOYEE_COLLECT", gate));
        Device.report(b.url(), "alarm", gate, "perimeterInvasion");
        assertEquals(102, nextPush());
        assertEquals(1, count("ALARM_COLLECT", gate));
        Device.report(b.url(), "situation", gate, "crowdDensity", "12");
        assertEquals(103, nextPush());
        assertEquals(1, count("SITUATION_COLLECT", gate));

        // Not in devnoList: the push arrives but stores no row.
        Device.report(b.url(), "alarm", late, "fastMoving");
        assertEquals(102, nextPush());
        assertEquals(0, count("ALARM_COLLECT", late));
        // Another organisation's push goes to its own topic: the next push seen is ours.
        Device.report(b.url(), "alarm", otherGate, "perimeterInvasion");
        // If the other organisation's alarm reached this topic, nextPush would return 102 here
        // instead of 103.
        Device.report(b.url(), "situation", gate, "heatMap", "3");
        assertEquals(103, nextPush());
    }

    /**
     * A single list entry in which the category is both eventNo and type and the name is always
     * "n".
     */
    private static String item(String devNo, String cate) {
        return "{\"eventNo\":\"" + cate + "\",\"name\":\"n\",\"type\":\"" + cate + "\",\"devNo\":\"" + devNo + "\"}";
    }

    /** Each type's branch: every list of the message, listed devices only, under its own category. */
    @Test
    public void eachTypeStoresEveryListForListedDevicesOnly() throws InterruptedException {
        // Preferences are set directly, with no login. D000009 is sent in every list but is not
        // listed, so only D000002 rows may be stored.
        SPUtils.put(C.User.SP_DEVNO_LIST, "D000001,D000002");
        SPUtils.put(C.User.SP_ORGCODE, "100001");
        // Each row holds a message type followed by the keys of the lists it carries.
        String[][] types = {{"1", "baselist"},
                {"2", "perimeterInvasionList", "fastMovinglist", "zoneInandOutlist", "alarmOfControlPersonnellist"},
                {"3", "crowdDensitylist", "queueLengthlist", "peopleCountinglist", "heatMaplist"}};
        List<String> want = new ArrayList<>();
        for (String[] t : types) {
            StringBuilder data = new StringBuilder();
            for (int i = 1; i < t.length; i++) {
                // Strips a trailing "list" or "List": "perimeterInvasionList" becomes
                // "perimeterInvasion" and "baselist" becomes "base".
                String cate = t[i].replaceAll("[Ll]ist$", "");
                data.append(i > 1 ? "," : "").append('"').append(t[i]).append("\":[")
                        .append(item("D000002", cate)).append(',').append(item("D000009", cate)).append(']');
                // For example, "fastMovinglist" expects "2 fastMoving fastMoving D000002".
                // assertEquals also compares order, so the rows must come back in the order the
                // lists were sent.
                want.add(t[0] + " " + (t[0].equals("1") ? "n" : cate + " " + cate) + " D000002");
            }
            String message = "{\"code\":200,\"msg\":\"ok\",\"type\":\"" + t[0] + "\",\"data\":{" + data + "}}";
            Thread push = new Thread(() -> new SaveDataService().saveData(message)); // as the MQTT client's thread does
            push.start();
            // Joining before the next message keeps them one at a time and in order, so the queue
            // ends as 101, 102, 103.
            push.join();
        }
        List<String> rows = new ArrayList<>();
        // Only rows under the org code seeded above are read, each formatted the same way as the
        // strings in want.
        for (EmployeeCollect e : MyApplication.getDaoInstant().getEmployeeCollectDao().queryBuilder()
                .where(EmployeeCollectDao.Properties.Orgcode.eq("100001")).list()) {
            rows.add("1 " + e.getName() + " " + e.getDevNo());
        }
        for (AlarmCollect a : MyApplication.getDaoInstant().getAlarmCollectDao().queryBuilder()
                .where(AlarmCollectDao.Properties.Orgcode.eq("100001")).list()) {
            rows.add("2 " + a.getCateName() + " " + a.getEventNo() + " " + a.getDevNo());
        }
        for (SituationCollect e : MyApplication.getDaoInstant().getSituationCollectDao().queryBuilder()
                .where(SituationCollectDao.Properties.Orgcode.eq("100001")).list()) {
            rows.add("3 " + e.getCateName() + " " + e.getEventNo() + " " + e.getDevNo());
        }
        assertEquals(want, rows);
        // Exactly one event per message. Each one is posted from a worker thread, so onEvent
        // accepts it.
        assertEquals(Arrays.asList(101, 102, 103), new ArrayList<>(pushes));
    }
}

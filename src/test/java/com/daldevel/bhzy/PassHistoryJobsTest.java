/*
 * Robolectric tests that check pass records reach module pages 1, 3, 4 and 7 and the history
 * screens, both from history sync and from live MQTT data. setUp creates two devices and two
 * persons through the backend API using the logged-in admin's token. It then runs WelcomeActivity
 * and waits until the device filter (devnoList) and the settings (SetConfigList) are in
 * SharedPreferences, since the pages read both when they load. Each test reports passes with
 * Device.report, hosts a page, and polls with StandIn.waitFor until the lists show the expected
 * names. Sync progress is read from the time_fragment1 mark, and liveData() starts MyMqttService
 * only for tests that need live passes.
 */
package com.daldevel.bhzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldevel.bhzy.activity.AuthPersonListActivity;
import com.daldevel.bhzy.activity.InComeHisActivity;
import com.daldevel.bhzy.activity.InComeHisAllActivity;
import com.daldevel.bhzy.activity.InComeListActivity;
import com.daldevel.bhzy.activity.LoginActivity;
import com.daldevel.bhzy.activity.MyFragment1;
import com.daldevel.bhzy.activity.MyFragment3;
import com.daldevel.bhzy.activity.MyFragment4;
import com.daldevel.bhzy.activity.MyFragment7;
import com.daldevel.bhzy.activity.PersonInfoActivity;
import com.daldevel.bhzy.activity.WelcomeActivity;
import com.daldevel.bhzy.application.MyApplication;
import com.daldevel.bhzy.service.HisDataService;
import com.daldevel.bhzy.service.MyMqttService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import library.PullToRefreshRecyclerView;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import standin.backend.Backend;
import standin.device.Device;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

/** Pass records on modules 1, 3, 4 and 7 and the pass history screens. */
@RunWith(RobolectricTestRunner.class)
public class PassHistoryJobsTest {
    /**
     * Started afresh for each test and stopped in tearDown; its url() is the base of every api()
     * call and every device report.
     */
    private Backend backend;
    /**
     * Stays null unless liveData() runs, so tearDown destroys the service only in tests that
     * started it.
     */
    private ServiceController<MyMqttService> mqtt;
    /**
     * Device numbers and person numbers as the backend assigned them in setUp; the tests show
     * person type 3 under the VIP label and type 1 as staff.
     */
    private String gate, door, vip, staff;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        LoginActivity login = StandIn.logIn(StandIn.PHONE, StandIn.PASSWORD);
        // Consumes the activity the login started, so later next() calls see only intents fired by
        // the pages under test.
        shadowOf(login).getNextStartedActivity();
        gate = device("东门闸机");
        door = device("西门");
        vip = person("王贵宾", 3);
        staff = person("李员工", 1);
        // The logged-in start, which loads the admin's devices (the live filter) and the settings.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Checking for the door device, which is added second, and for the VIP type means both
        // loads have finished before any page reads them.
        StandIn.waitFor(() -> ((String) SPUtils.get("devnoList", "")).contains(door)
                && ((String) SPUtils.get("SetConfigList", "")).contains("VIP"));
    }

    @After
    public void tearDown() {
        // The service is destroyed before the backend stops, so its client is not left running
        // against a closed server.
        if (mqtt != null) {
            mqtt.destroy();
        }
        backend.stop();
    }

    /** A call to the backend with the admin's token, as the app makes it. */
    private JsonObject api(String path, String... kv) throws Exception {
        // kv is read as name/value pairs, so an odd count throws on the last name; every value
        // becomes a JSON string, which is why callers pass "" + type.
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            body.addProperty(kv[i], kv[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Sends the stored token in the ApiAuthorization header, so each call acts as the
        // logged-in admin; with no token the header is empty.
        c.setRequestProperty("ApiAuthorization", (String) SPUtils.get("token", ""));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException on an HTTP error status, so a rejected call fails
        // the test instead of returning a body.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private String device(String name) throws Exception {
        // Relies on the add response carrying the new device as the first element of its data
        // array.
        return api("/api/device/add", "devicename", name, "wisdomType", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("deviceno").getAsString();
    }

    private String person(String name, int type) throws Exception {
        api("/api/personnel/add", "username", name, "pertype", "" + type, "perbase64", "data:image/jpg;base64,AAAA");
        String no = null;
        // Lists up to 1000 persons and scans all of them, because the add call's response is not
        // used for the number.
        for (JsonElement p : api("/api/personnel/list", "pageSize", "1000").getAsJsonObject("data").getAsJsonArray("list")) {
            // A mismatch keeps the previous value, so with duplicate names the last match listed
            // wins, and an absent name returns null.
            no = p.getAsJsonObject().get("username").getAsString().equals(name) ? p.getAsJsonObject().get("personno").getAsString() : no;
        }
        return no;
    }

    private void pass(String deviceno, String personno, String... time) throws Exception {
        // A pass reported without a time sends an empty string in that position.
        Device.report(backend.url(), "pass", deviceno, personno, time.length > 0 ? time[0] : "");
    }

    /** The texts a view shows. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only visible TextViews are collected, and Buttons count because they extend TextView; a
        // hidden ViewGroup is still walked, because visibility is checked only on the TextView
        // itself.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<String> texts(Activity a, int id) {
        return texts(a.findViewById(id));
    }

    /**
     * Counts the adapter's items, including rows off screen, whereas names() reads only the rows
     * attached to the RecyclerView.
     */
    private static int rows(Activity a) {
        return ((PullToRefreshRecyclerView) a.findViewById(R.id.ptrrv)).getRecyclerView().getAdapter().getItemCount();
    }

    private static List<String> names(Activity a) {
        ViewGroup list = ((PullToRefreshRecyclerView) a.findViewById(R.id.ptrrv)).getRecyclerView();
        List<String> out = new ArrayList<>();
        // Only children that are laid out are read, so a list taller than the screen gives a short
        // result; this is why one test sets a taller screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /**
     * Waits until the history sync started on the page has stored its mark (later than before),
     * and the page's own refresh is over, then pulls the list down (module 1's pull reloads the
     * local records).
     */
    private static void syncedThenPull(Activity page, long before) {
        SmartRefreshLayout layout = page.findViewById(R.id.refreshLayout);
        // A mark above before shows this sync stored its records, and waiting for
        // RefreshState.None matters because autoRefresh starts only from the idle state, while the
        // page's own refresh would still be running.
        StandIn.waitFor(() -> mark() > before && layout.getState() == RefreshState.None);
        layout.autoRefresh();
    }

    private static long mark() {
        // The mark is kept as a string holding a long; before any sync it reads as "0", which is
        // why tests wait for mark() > 0.
        return Long.parseLong((String) SPUtils.get("time_fragment1", "0"));
    }

    private static Activity host(Fragment f) {
        // commitNow adds the fragment synchronously, so its views exist when this returns.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    private static Intent next(Activity from, Class<?> type) {
        // Pops the next started intent; if nothing was started the null intent throws, and if the
        // class differs the assertEquals fails.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <A extends Activity> A open(Activity from, Class<A> type) {
        // The activity is built with the started intent, so it receives the extras its caller put
        // in.
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
    }

    private static void pick(Activity a, int listId, int position) {
        // Fires the list's item-click listener directly; on lv_device, position 1 is the door
        // device and position 0 is the gate device.
        shadowOf((ListView) a.findViewById(listId)).performItemClick(position);
    }

    /** The live-data service, connected and subscribed to the org's topic. */
    private void liveData() throws Exception {
        // create() and then startCommand run the service's start path, as a real start would.
        mqtt = Robolectric.buildService(MyMqttService.class).create().startCommand(0, 1);
        // The client is a static field read by reflection (f.get(null)); the wait repeats until it
        // exists and reports connected.
        Field f = MyMqttService.class.getDeclaredField("client");
        f.setAccessible(true);
        // A one-element array lets the lambda store the client it read for use after the wait.
        MqttAsyncClient[] client = new MqttAsyncClient[1];
        StandIn.waitFor(() -> {
            try {
                client[0] = (MqttAsyncClient) f.get(null);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            return client[0] != null && client[0].isConnected();
        });
        // Once this subscription is acknowledged, the service's own one is in place too.
        client[0].subscribe("zy100001", 1).waitForCompletion(5000);
    }

    @Test
    public void module1ShowsTheChosenDevicesPassesLive() throws Exception {
        pass(gate, staff);
        pass(door, vip);
        Activity page = host(new MyFragment1());
        syncedThenPull(page, ObjectUtils.getStartTime());
        StandIn.waitFor(() -> texts(page, R.id.ptrrv).contains("李员工"));
        // The first device, the gate, is chosen by default, so the VIP pass at the door must not
        // show yet.
        assertFalse(texts(page, R.id.ptrrv).contains("王贵宾"));
        long mark = mark();
        // Choosing the door device starts a new sync; the old mark is passed on, so the wait needs
        // a newer one.
        pick(page, R.id.lv_device, 1);
        syncedThenPull(page, mark);
        StandIn.waitFor(() -> texts(page, R.id.ptrrv).contains("王贵宾") && !texts(page, R.id.ptrrv).contains("李员工"));
        liveData();
        pass(door, staff);
        StandIn.waitFor(() -> texts(page, R.id.ptrrv).contains("李员工"));
        // The live pass at the door goes to the top of the list, above the synced VIP pass.
        assertEquals("李员工", texts(page, R.id.ptrrv).get(0));
        click(page, R.id.btn_add);
        next(page, AuthPersonListActivity.class);
        ((PullToRefreshRecyclerView) page.findViewById(R.id.ptrrv)).getRecyclerView().getChildAt(0).findViewById(R.id.rel_m_r).performClick();
        assertTrue(((String) SPUtils.get("person", "")).contains("李员工"));
        next(page, PersonInfoActivity.class);
        click(page, R.id.tv_menuAdd);
        // The history screen opened from the menu lists the door device by its name among its
        // categories.
        assertTrue(texts(open(page, InComeHisActivity.class), R.id.lv_cate).contains("西门"));
    }

    @Test
    @Config(qualifiers = "h640dp") // names() reads the rows on screen: all three must fit
    public void modules3And4CountTheOrgsPasses() throws Exception {
        pass(gate, staff);
        pass(door, vip);
        Activity stats = host(new MyFragment4());
        // Module 4 is hosted first, and its pull's sync stores the records that module 3 reads.
        StandIn.waitFor(() -> mark() > 0); // its pull's history sync
        Activity overview = host(new MyFragment3());
        // Newest first: the door pass was reported after the gate pass.
        StandIn.waitFor(() -> names(overview).equals(Arrays.asList("王贵宾", "李员工")));
        liveData();
        // A type 2 person is added after the live service is connected, so its only pass comes in
        // live.
        String visitor = person("赵客户", 2);
        pass(gate, visitor);
        StandIn.waitFor(() -> names(overview).size() == 3 && names(stats).size() == 3);
        assertEquals(Arrays.asList("赵客户", "王贵宾", "李员工"), names(stats));
        // ptrrv1 on the stats page holds the VIP pass and not the staff pass.
        assertEquals("王贵宾", texts(stats, R.id.ptrrv1).get(0));
        assertFalse(texts(stats, R.id.ptrrv1).contains("李员工"));
        assertEquals("赵客户", names(overview).get(0));
        click(stats, R.id.tv_menuAdd);
        next(stats, InComeHisAllActivity.class);
    }

    @Test
    public void module7GreetsVipsAndListsThem() throws Exception {
        pass(gate, vip);
        pass(gate, staff);
        Activity page = host(new MyFragment7());
        StandIn.waitFor(() -> mark() > 0); // its pull's history sync
        // The latest dialog is recorded so the wait below can tell when a new greeting dialog
        // appears.
        Dialog before = ShadowDialog.getLatestDialog();
        click(page, R.id.main_title); // no live pass yet: nothing to greet
        liveData();
        pass(door, vip);
        // One live VIP pass must both open a greeting dialog and add a second VIP row to the list.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && names(page).equals(Arrays.asList("王贵宾", "王贵宾")));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("欢迎王贵宾贵宾莅临！", ((TextView) tip.findViewById(R.id.welcome_tit)).getText().toString());
        assertEquals("VIP", ((TextView) tip.findViewById(R.id.tv_type)).getText().toString());
        // The address field shows the device number that reported the pass, not the device's name.
        assertEquals(door, ((TextView) tip.findViewById(R.id.tv_addr)).getText().toString());
        click(page, R.id.tv_menuAdd);
        Activity records = open(page, InComeListActivity.class);
        // The VIP list holds both VIP passes, the synced one and the live one; the staff pass at
        // the gate is left out.
        StandIn.waitFor(() -> rows(records) == 2);
        assertFalse(texts(records, R.id.ptrrv).contains("李员工"));
    }

    @Test
    public void vipRecordsKeepToTheLoggedInOrg() throws Exception {
        // "stranger" is a person number the backend never created.
        pass(gate, "stranger");
        host(new MyFragment7());
        StandIn.waitFor(() -> mark() > 0); // its pull stores the stranger's pass
        Activity own = Robolectric.buildActivity(InComeListActivity.class).setup().get();
        StandIn.waitFor(() -> rows(own) == 1);
        // Logs in with a second account and consumes the activity that login starts.
        shadowOf(StandIn.logIn("13911110000", StandIn.PASSWORD)).getNextStartedActivity();
        Activity other = Robolectric.buildActivity(InComeListActivity.class).setup().get();
        // An empty list can't be awaited because it is already empty before loading, so a fixed
        // pause comes before the check.
        StandIn.settle(1000);
        assertEquals(0, rows(other));
    }

    @Test
    public void historyByDeviceAndByPersonType() throws Exception {
        pass(gate, staff);
        pass(door, vip);
        pass(door, staff);
        Activity module1 = host(new MyFragment1());
        StandIn.waitFor(() -> texts(module1, R.id.lv_device).contains("西门"));
        pick(module1, R.id.lv_device, 1);
        click(module1, R.id.tv_menuAdd);
        Activity byDevice = open(module1, InComeHisActivity.class);
        StandIn.waitFor(() -> names(byDevice).equals(Arrays.asList("李员工", "王贵宾")));
        assertEquals("西门", ((TextView) byDevice.findViewById(R.id.tv_leftAdd)).getText().toString());
        Activity byType = Robolectric.buildActivity(InComeHisAllActivity.class).setup().get();
        // The type screen opens on its first category, staff, which has two passes.
        StandIn.waitFor(() -> names(byType).equals(Arrays.asList("李员工", "李员工")));
        pick(byType, R.id.lv_cate, 2); // VIP
        StandIn.waitFor(() -> names(byType).equals(Arrays.asList("王贵宾")));
    }

    // The rules these jobs rest on.

    @Test
    public void historyPagesNewestFirstWithinItsWindowAndType() throws Exception {
        pass(gate, staff, "2019-12-31 23:59:59");
        pass(gate, staff, "2020-06-01 08:00:00");
        // With 124 undated door passes, there are 126 staff passes and one VIP pass in total; the
        // type filter drops the VIP pass and the window drops the earlier dated pass, so a first
        // page of 120 grows to 125 rows.
        for (int i = 0; i < 124; i++) {
            pass(door, staff);
        }
        pass(gate, vip);
        Activity byType = Robolectric.buildActivity(InComeHisAllActivity.class).setup().get();
        StandIn.waitFor(() -> rows(byType) == 120);
        ((SmartRefreshLayout) byType.findViewById(R.id.refreshLayout)).autoLoadMore();
        StandIn.waitFor(() -> rows(byType) == 125);
        androidx.recyclerview.widget.RecyclerView list = ((PullToRefreshRecyclerView) byType.findViewById(R.id.ptrrv)).getRecyclerView();
        // Scrolls to the last of the 125 rows and idles, so that row is laid out and its last text
        // is the oldest time inside the window.
        list.scrollToPosition(124);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        List<String> shown = texts(list);
        assertEquals("2020-06-01 08:00:00", shown.get(shown.size() - 1));
    }

    @Test
    public void module1SyncFetchesOnlySinceTheLastSync() throws Exception {
        pass(gate, staff, "2020-06-01 08:00:00");
        pass(gate, staff, "2020-06-01 09:00:00");
        Activity page = host(new MyFragment1());
        syncedThenPull(page, ObjectUtils.getStartTime());
        StandIn.waitFor(() -> rows(page) == 2);
        long mark = mark();
        pass(gate, vip, "2020-06-02 08:00:00"); // reported late, dated before the last sync
        pass(gate, vip);
        pick(page, R.id.lv_device, 0);
        syncedThenPull(page, mark);
        // Three rows means only the undated VIP pass was fetched; the late-reported pass is dated
        // before the stored mark and is left out.
        StandIn.waitFor(() -> rows(page) == 3 && names(page).equals(Arrays.asList("王贵宾", "李员工", "李员工")));
    }

    @Test
    public void historySyncStoresAWindowOfMoreThanAPage() throws Exception {
        // 1001 passes and 1001 alarms are reported in parallel, so a sync must store more than one
        // page to count them all.
        IntStream.range(0, 1001).parallel().forEach(i -> {
            try {
                pass(door, staff);
                Device.report(backend.url(), "alarm", door, "perimeterInvasion");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        HisDataService sync = new HisDataService();
        sync.getInComeDatas();
        sync.getAlertDatas("perimeterInvasion");
        // The pass sync's mark and the alarm sync's update time are both awaited before the stored
        // rows are counted.
        StandIn.waitFor(() -> mark() > 0 && !"0".equals(sync.getUpdateTime("perimeterInvasion")));
        assertEquals(1001, MyApplication.getDaoInstant().getEmployeeCollectDao().count());
        assertEquals(1001, MyApplication.getDaoInstant().getAlarmCollectDao().count());
    }

    @Test
    public void livePassesComeOnlyFromTheAdminsDevices() throws Exception {
        Activity page = host(new MyFragment3());
        String back = device("后门"); // added after the logged-in start: not among the admin's devices
        liveData();
        pass(back, staff);
        pass(gate, vip);
        StandIn.waitFor(() -> texts(page, R.id.ptrrv).contains("王贵宾"));
        // One row: the back door pass was dropped and only the gate pass is shown.
        assertEquals(1, rows(page));
    }
}

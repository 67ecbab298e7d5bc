/*
 * Runs the alarm and situation pages, the alarm detail with its clip, and the handling records
 * under Robolectric against a fresh backend for each test. setUp logs in, adds two devices and
 * lets WelcomeActivity finish its logged-in start, so every test begins with those devices loaded.
 * Events are injected with Device.report, and server-side results are read back through the app's
 * own ApiClient. Pages are hosted in bare FragmentActivity instances or opened from the intents
 * the app starts, and tests wait on lists, toasts and dialogs. listen starts MyMqttService for the
 * tests that need live pushes, and tearDown destroys every opened activity and that service before
 * stopping the backend.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.bhzy.activity.AffairInfoActivity;
import com.daldevel.bhzy.activity.AffairLlistActivity;
import com.daldevel.bhzy.activity.MyFragment10;
import com.daldevel.bhzy.activity.MyFragment111;
import com.daldevel.bhzy.activity.MyFragment12;
import com.daldevel.bhzy.activity.MyFragment13;
import com.daldevel.bhzy.activity.MyFragment15;
import com.daldevel.bhzy.activity.MyFragment16;
import com.daldevel.bhzy.activity.MyFragment6;
import com.daldevel.bhzy.activity.MyFragment8;
import com.daldevel.bhzy.activity.MyFragment9;
import com.daldevel.bhzy.activity.PersonAlarmActivity;
import com.daldevel.bhzy.activity.WelcomeActivity;
import com.daldevel.bhzy.bean.AffairListModel;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.service.MyMqttService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;
import standin.device.Device;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;

/** Alarm and situation pages, alarm detail and playback, handling records. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {
    private Backend backend;
    private String dev, dev2; // known at the logged-in start, so in devnoList
    /**
     * Every controller built through open is kept here so tearDown can destroy it; a test that
     * destroys one itself removes it first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Stays null unless a test calls listen, so tearDown destroys the service only when it was
     * started.
     */
    private ServiceController<MyMqttService> mqtt;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // The login's own next intent is consumed so it does not mix with the intents the tests
        // read later.
        shadowOf(StandIn.logIn(StandIn.PHONE, StandIn.PASSWORD)).getNextStartedActivity();
        dev = addDevice("北门摄像");
        dev2 = addDevice("大厅摄像");
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Waits until the welcome activity starts its next screen, which is when the logged-in
        // start has loaded its data.
        StandIn.waitFor(() -> shadowOf(welcome).getNextStartedActivity() != null);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
        if (mqtt != null) {
            mqtt.destroy();
        }
        backend.stop();
    }

    /**
     * Adds a device through the app's own ApiClient, blocking until the reply, and returns the
     * device number from the first row of the reply's data.
     */
    private static String addDevice(String name) {
        HashMap<String, String> p = new HashMap<>();
        p.put("devicename", name);
        p.put("wisdomType", "2");
        return RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).deviceAdd(ObjectUtils.getRequestBody(p))
                .toBlocking().first().getData().get(0).getDeviceno();
    }

    /**
     * Returns the eventNo from the data object of the backend's reply. An IOException becomes an
     * AssertionError, so the test fails without every caller declaring the checked exception.
     */
    private String report(String kind, String devno, String... args) {
        try {
            return Device.report(backend.url(), kind, devno, args).getAsJsonObject("data").get("eventNo").getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and first requests
     * are under way when this returns.
     */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Consumes the next started intent and opens the activity it names with that same intent, so
     * the extras the app put in reach it. If nothing was started, next is null and this throws.
     */
    private <A extends Activity> A openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<A> type = (Class<A>) Class.forName(next.getComponent().getClassName());
            return open(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * commitNow adds the fragment synchronously, so page.getView() is available as soon as this
     * returns.
     */
    private FragmentActivity host(Fragment page) {
        FragmentActivity a = open(FragmentActivity.class, null);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return a;
    }

    /** The page's (first) list, once it shows rows. */
    private RecyclerView shown(Fragment page) {
        // Hosting the page starts its first load; the wait ends only once at least one row has
        // been laid out.
        host(page);
        RecyclerView rv = list(page.getView(), R.id.ptrrv1);
        StandIn.waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    /**
     * The page's lists are PullToRefreshRecyclerView wrappers, and the rows live in the
     * RecyclerView inside them.
     */
    private static RecyclerView list(View root, int id) {
        return ((PullToRefreshRecyclerView) root.findViewById(id)).getRecyclerView();
    }

    /**
     * row is a child index among the laid-out views, so it matches the adapter position only while
     * the list is scrolled to the top.
     */
    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Collects the text of every laid-out row, so rows not laid out are not included.
     */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv, i, id));
        }
        return out;
    }

    /** The app's live-data service, as MainActivity starts it. */
    private void listen() {
        // Creates the service and delivers one start command with flags 0 and start id 1, as a
        // start from an activity would.
        mqtt = Robolectric.buildService(MyMqttService.class).create().startCommand(0, 1);
    }

    /** Waits until the page's own history pull (stamped under key) is done. */
    private static void pulled(String key) {
        // The stored stamp defaults to 0, which is never later than the day's start time, so the
        // wait holds until the page writes a fresh stamp after its pull.
        StandIn.waitFor(() -> Long.parseLong((String) SPUtils.get(key, "0")) > ObjectUtils.getStartTime());
    }

    /** Reports again every 2 s until the page shows it: the app's subscription may still be on its way. */
    private void live(BooleanSupplier shown, String kind, String devno, String... args) {
        // An array, so the lambda can update the next resend time. It starts at 0, so the first
        // poll reports at once, and later polls report again only after two seconds.
        long[] next = {0};
        StandIn.waitFor(() -> {
            if (System.currentTimeMillis() > next[0]) {
                report(kind, devno, args);
                next[0] = System.currentTimeMillis() + 2000;
            }
            return shown.getAsBoolean();
        });
    }

    private static String today(String time) {
        // Keeps the first 11 characters of the current time and appends the given time. In the
        // "2000-12-12 00:00:00" form these are the date and the space, so today("00:00:00") is
        // midnight of the current day.
        return ObjectUtils.getTime().substring(0, 11) + time;
    }

    private static List<AffairListModel.DataBean.ListBean> affairs(String type) {
        // Queries from 2000-12-12 up to now, page 1 with up to 120 rows, ordered by affairid
        // descending, so get(0) is the newest handling record of that type.
        return RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class)
                .affairList(type, "2000-12-12 00:00:00", ObjectUtils.getTime(), "1", "120", "affairid", "desc")
                .toBlocking().first().getData().getList();
    }

    @Test
    public void alarmPageGradesAnAlarm() {
        // Reported before the page exists, so the page's first load already contains the alarm.
        report("alarm", dev, "perimeterInvasion");
        MyFragment8 page = new MyFragment8();
        RecyclerView rv = shown(page);
        assertEquals("北门摄像", text(rv, 0, R.id.tv_name));
        assertEquals("待处理", text(rv, 0, R.id.btn_act2));
        // The grade dialog opens from the status button; the test fills in the remark, picks the
        // second level and confirms.
        rv.getChildAt(0).findViewById(R.id.btn_act2).performClick();
        ((EditText) dialog().findViewById(R.id.et_remark)).setText("已派人查看");
        dialog().findViewById(R.id.rdoBtn02).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        StandIn.waitFor(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        // The same row must switch from the pending label to the chosen grade once the handling is
        // saved.
        StandIn.waitFor(() -> "一般".equals(text(rv, 0, R.id.btn_act2)));
        report("alarm", dev, "perimeterInvasion"); // so a row shows after the pull-down
        SmartRefreshLayout pull = page.getView().findViewById(R.id.refreshLayout);
        StandIn.waitFor(pull::autoRefresh); // taken once the page's first refresh has finished
        // After the pull-down the newest, still pending alarm sits at the top, and its false-alarm
        // button is offered.
        StandIn.waitFor(() -> rv.getChildCount() > 0 && "待处理".equals(text(rv, 0, R.id.btn_act2)));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.btn_act3).getVisibility());
        // tv_menuAdd opens the handling records of this page's category; exactly one record, the
        // graded one, must be listed there.
        page.getView().findViewById(R.id.tv_menuAdd).performClick();
        Activity records = openNext(page.getActivity());
        RecyclerView affairs = list(records.getWindow().getDecorView(), R.id.ptrrv);
        StandIn.waitFor(() -> affairs.getChildCount() == 1);
        assertEquals("一般", text(affairs, 0, R.id.btn_act1));
        // The remark typed in the dialog is stored on the backend with the record.
        assertEquals("已派人查看", affairs("perimeterInvasion").get(0).getAffairremark());
    }

    @Test
    public void watchListAlarmArrivesLiveAndOpensItsDetail() {
        listen();
        MyFragment111 page = new MyFragment111();
        host(page);
        // Waiting for the page's history pull first makes sure the row counted below came from the
        // live push and not from that pull.
        pulled(C.UpdateTime.SP_TimeFragment11);
        RecyclerView rv = list(page.getView(), R.id.ptrrv1);
        live(() -> rv.getChildCount() > 0, "alarm", dev, "alarmOfControlPersonnel");
        // A control-personnel alarm is listed under its alarm name rather than under the device
        // name.
        assertEquals("布控人员告警", text(rv, 0, R.id.tv_name));
        rv.getChildAt(0).findViewById(R.id.rel_m_r).performClick();
        Activity detail = openNext(page.getActivity());
        assertEquals(PersonAlarmActivity.class, detail.getClass());
        assertEquals("设备：" + dev, text(detail, R.id.tv_name1));
        assertEquals("姓名：布控人员告警", text(detail, R.id.tv_name3));
        // Only the date part of the time is checked, since the exact second depends on when the
        // report went out.
        assertTrue(text(detail, R.id.tv_name5).startsWith("时间：" + today("")));
    }

    @Test
    public void situationReadingArrivesLiveAndOpensItsDetail() {
        listen();
        MyFragment6 page = new MyFragment6();
        host(page);
        RecyclerView crowd = list(page.getView(), R.id.ptrrv1);
        // The situation report carries its reading, which the detail shows after the event name.
        live(() -> crowd.getChildCount() > 0, "situation", dev, "crowdDensity", "35人");
        assertEquals("北门摄像", text(crowd, 0, R.id.tv_name));
        crowd.getChildAt(0).findViewById(R.id.rel_m_r).performClick();
        Activity detail = openNext(page.getActivity());
        assertEquals("事件名称：人员聚集 35人", text(detail, R.id.tv_name1));
        assertEquals("事件设备：北门摄像", text(detail, R.id.tv_name3));
    }

    @Test
    public void alarmDetailPlaysTheClipAndHandlesTheAlarm() throws Exception {
        String eventNo = report("alarm", dev, "zoneInandOut");
        MyFragment10 page = new MyFragment10();
        RecyclerView rv = shown(page);
        rv.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        Activity detail = openNext(page.getActivity());
        assertEquals(eventNo, text(detail, R.id.tv_name1));
        assertEquals("告警设备：北门摄像", text(detail, R.id.tv_name5));
        // Asking for the clip first shows the wait toast; the app then asks the backend again when
        // its countdown ends.
        detail.findViewById(R.id.btn_add2).performClick();
        StandIn.waitFor(() -> "视频生成中，请稍候".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper by 20 seconds so the countdown fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // the app asks again after its countdown
        StandIn.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity video = openNext(detail);
        String clip = shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoURIString();
        // Opens the clip address the video page was given and checks that the backend serves it as
        // MP4.
        HttpURLConnection c = (HttpURLConnection) new URL(clip).openConnection();
        assertEquals("video/mp4", c.getContentType());
        detail.findViewById(R.id.btn_edit).performClick();
        ((EditText) dialog().findViewById(R.id.et_remark)).setText("误触发");
        dialog().findViewById(R.id.rdoBtn03).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        StandIn.waitFor(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog().isShowing());
        AffairListModel.DataBean.ListBean affair = affairs("zoneInandOut").get(0);
        // Choosing the third radio button is stored as level 3, together with the event number and
        // the remark.
        assertEquals(eventNo + " 3 误触发", affair.getEventno() + " " + affair.getAffairlevel() + " " + affair.getAffairremark());
    }

    @Test
    public void alarmDetailClosedDuringItsCountdownOpensNoClip() {
        report("alarm", dev, "zoneInandOut");
        MyFragment10 page = new MyFragment10();
        RecyclerView rv = shown(page);
        rv.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        Activity detail = openNext(page.getActivity());
        detail.findViewById(R.id.btn_add2).performClick();
        StandIn.waitFor(() -> "视频生成中，请稍候".equals(ShadowToast.getTextOfLatestToast()));
        // Closes the detail during its countdown, and destroying its controller below ends the
        // activity for good; the entry is removed from opened so tearDown does not destroy it
        // twice.
        detail.findViewById(R.id.tv_menuAdd).performClick();
        opened.remove(opened.size() - 1).destroy();
        // Runs the looper one second past the 20-second countdown, then lets the background work
        // settle, so a request that was still due would have started the video page by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        StandIn.settle(2000);
        assertEquals(null, shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void handlingRecordOpensAndIsHandledAgain() {
        String eventNo = report("alarm", dev, "fastMoving");
        HashMap<String, String> p = new HashMap<>();
        p.put("eventNo", eventNo);
        p.put("remark", "先行记录");
        p.put("level", "2");
        p.put("state", "1");
        // Seeds a handling record with level 2 and state 1 through the API before the records page
        // opens, so the page lists it on its first load.
        RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class).affairAdd(ObjectUtils.getRequestBody(p)).toBlocking().first();
        Activity records = open(AffairLlistActivity.class, new Intent().putExtra("type", "fastMoving"));
        RecyclerView rv = list(records.getWindow().getDecorView(), R.id.ptrrv);
        StandIn.waitFor(() -> rv.getChildCount() == 1);
        assertEquals("快速移动", text(rv, 0, R.id.tv_name));
        rv.getChildAt(0).findViewById(R.id.rel_m_r).performClick();
        Activity info = openNext(records);
        assertEquals(AffairInfoActivity.class, info.getClass());
        assertEquals("处理结果：先行记录", text(info, R.id.tv_name1));
        assertEquals("告警编号：" + eventNo, text(info, R.id.tv_name5));
        info.findViewById(R.id.btn_edit).performClick();
        ((EditText) dialog().findViewById(R.id.et_remark)).setText("已处理完毕");
        dialog().findViewById(R.id.tv_sure).performClick();
        StandIn.waitFor(() -> !dialog().isShowing());
        AffairListModel.DataBean.ListBean affair = affairs("fastMoving").get(0);
        // Handling the record again without picking a level must store level 1 with the new
        // remark.
        assertEquals("1 已处理完毕", affair.getAffairlevel() + " " + affair.getAffairremark());
    }

    // The rules the jobs rest on.

    @Test
    public void eachPageListsOnlyItsCategory() {
        // Each pair holds a category and a new device's name, in the same order as the pages
        // below. The crowdDensity entry goes out as a situation report, yet MyFragment12 is
        // expected to list it.
        String[][] alarms = {{"perimeterInvasion", "周界摄像"}, {"fastMoving", "通道摄像"}, {"zoneInandOut", "库房摄像"},
                {"crowdDensity", "广场摄像"}};
        for (String[] a : alarms) {
            report(a[0].equals("crowdDensity") ? "situation" : "alarm", addDevice(a[1]), a[0], "");
        }
        // A control-personnel alarm on dev, which none of the four pages may show.
        report("alarm", dev, "alarmOfControlPersonnel");
        Fragment[] pages = {new MyFragment8(), new MyFragment9(), new MyFragment10(), new MyFragment12()};
        for (int i = 0; i < pages.length; i++) {
            // Each page must list exactly one row, the device of its own category.
            assertEquals(Collections.singletonList(alarms[i][1]), texts(shown(pages[i]), R.id.tv_name));
        }
        // The situation pages list what the live pushes stored.
        listen();
        MyFragment6 six = new MyFragment6();
        host(six);
        // The live queueLength reading must land in the second list; the heatMap one from dev2
        // must land in the fourth.
        live(() -> list(six.getView(), R.id.ptrrv2).getChildCount() > 0, "situation", dev, "queueLength", "12人");
        report("situation", dev2, "heatMap", "高");
        StandIn.waitFor(() -> list(six.getView(), R.id.ptrrv4).getChildCount() == 1);
        // The crowd and third lists must stay empty, since neither category was pushed.
        assertEquals(0, list(six.getView(), R.id.ptrrv1).getChildCount() + list(six.getView(), R.id.ptrrv3).getChildCount());
        // Compared as a set, since MyFragment13 may list more than one row for dev.
        assertEquals(Collections.singleton("北门摄像"), new HashSet<>(texts(shown(new MyFragment13()), R.id.tv_name)));
        assertEquals(Collections.singletonList("大厅摄像"), texts(shown(new MyFragment15()), R.id.tv_name));
        MyFragment16 sixteen = new MyFragment16();
        host(sixteen);
        // The adapter counts are read at once rather than waiting for laid-out rows; the stored
        // heatMap reading is expected there from hosting alone.
        assertEquals(1, list(sixteen.getView(), R.id.ptrrv4).getAdapter().getItemCount());
        assertEquals(0, list(sixteen.getView(), R.id.ptrrv1).getAdapter().getItemCount());
    }

    @Test
    public void alarmSyncKeepsToItsTimeWindow() {
        // One second before the day's start time, formatted as a date string, so that alarm
        // belongs to the previous day.
        String yesterday = ObjectUtils.stampToDate(ObjectUtils.getStartTime() - 1000 + "");
        report("alarm", dev, "perimeterInvasion", "", yesterday);
        report("alarm", dev, "perimeterInvasion", "", today("00:00:00"));
        // Only the alarm inside today's window reaches the page, so its single row carries
        // midnight.
        assertEquals(Collections.singletonList(today("00:00:00")), texts(shown(new MyFragment8()), R.id.tv_time));
    }

    @Test
    public void livePushesKeepToTheAdminsDevices() {
        String later = addDevice("南门摄像"); // added after the logged-in start: not in devnoList
        listen();
        MyFragment8 page = new MyFragment8();
        host(page);
        pulled(C.UpdateTime.SP_TimeFragment8);
        RecyclerView rv = list(page.getView(), R.id.ptrrv1);
        live(() -> rv.getChildCount() > 0, "alarm", dev, "perimeterInvasion");
        // This device was added after the logged-in start, so its push must be dropped.
        report("alarm", later, "perimeterInvasion");
        // This alarm on dev2 is reported after the dropped one, so once it shows, the dropped push
        // has had its chance to appear.
        report("alarm", dev2, "perimeterInvasion", "", today("00:00:00")); // pushed after the other
        StandIn.waitFor(() -> texts(rv, R.id.tv_time).contains(today("00:00:00")));
        assertFalse(texts(rv, R.id.tv_name).contains("南门摄像"));
    }

    @Test
    public void falseAlarmIsRecordedApartFromAGrade() {
        report("alarm", dev, "perimeterInvasion");
        report("alarm", dev2, "perimeterInvasion");
        MyFragment8 page = new MyFragment8();
        RecyclerView rv = shown(page);
        assertEquals(2, rv.getChildCount());
        // With exactly two rows, the row that is not being graded is at index 1 - grade.
        int grade = texts(rv, R.id.tv_name).indexOf("北门摄像"), falseAlarm = 1 - grade;
        rv.getChildAt(grade).findViewById(R.id.btn_act2).performClick();
        dialog().findViewById(R.id.tv_sure).performClick(); // level untouched: 紧急
        StandIn.waitFor(() -> "紧急".equals(text(rv, grade, R.id.btn_act2)));
        // Marking the false alarm must relabel that row and hide its false-alarm button.
        rv.getChildAt(falseAlarm).findViewById(R.id.btn_act3).performClick();
        StandIn.waitFor(() -> "误报".equals(text(rv, falseAlarm, R.id.btn_act2)));
        assertEquals(View.GONE, rv.getChildAt(falseAlarm).findViewById(R.id.btn_act3).getVisibility());
        // tv_menu opens the handling records page; both handled alarms must be listed there.
        page.getView().findViewById(R.id.tv_menu).performClick();
        Activity records = openNext(page.getActivity());
        RecyclerView affairs = list(records.getWindow().getDecorView(), R.id.ptrrv);
        StandIn.waitFor(() -> affairs.getChildCount() == 2);
        int f = texts(affairs, R.id.btn_act1).indexOf("误报");
        assertEquals(View.VISIBLE, affairs.getChildAt(f).findViewById(R.id.btn_act3).getVisibility()); // 已查看
        assertEquals("紧急", text(affairs, 1 - f, R.id.btn_act1));
        // The graded record keeps its button's space but hides it, unlike the false alarm's
        // record.
        assertEquals(View.INVISIBLE, affairs.getChildAt(1 - f).findViewById(R.id.btn_act3).getVisibility());
    }
}

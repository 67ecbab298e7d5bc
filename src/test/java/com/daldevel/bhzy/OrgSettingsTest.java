/*
 * Robolectric tests of MainActivity's attendance page and its settings tabs against a Backend
 * started by StandIn. Each setUp starts the backend, logs in, empties the started-activity queue
 * and goes from WelcomeActivity to a MainActivity through startMain. startMain records every main
 * screen so tearDown can take them off the shared EventBus. Tests reach module pages through page
 * and settings tabs through settings, and tap through click so the main looper turns between taps.
 * Results are checked in toasts, in view text flattened by texts, in shared preferences and
 * through direct HTTP calls that call and api make with the app's stored token. passes seeds
 * devices, a second employee and two of today's pass reports.
 */
package com.daldevel.bhzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldevel.bhzy.activity.AdminAddActivity;
import com.daldevel.bhzy.activity.MainActivity;
import com.daldevel.bhzy.activity.MyFragment100;
import com.daldevel.bhzy.activity.MyFragment14;
import com.daldevel.bhzy.activity.MyFragment2;
import com.daldevel.bhzy.activity.MyFragment3;
import com.daldevel.bhzy.activity.WebViewActivity;
import com.daldevel.bhzy.activity.WelcomeActivity;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.network.WebViewUtils;
import com.daldevel.bhzy.utils.PictureUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;
import standin.device.Device;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.widget.CommonEditText;

/** Attendance, modules, sub-admins, my account, about. */
@RunWith(RobolectricTestRunner.class)
public class OrgSettingsTest {
    private Backend b;
    /**
     * The current main screen. moduleChoiceRebuildsThePager replaces it after the app restarts.
     */
    private MainActivity main;
    /**
     * Every main screen startMain built, kept so tearDown can reach the ones still on the bus.
     */
    private final List<MainActivity> mains = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        b = StandIn.start();
        StandIn.logIn(StandIn.PHONE, StandIn.PASSWORD);
        // Clears the starts the login left, so later drains see only starts from this test's own
        // steps.
        drainStarted();
        main = startMain(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }

    @After
    public void tearDown() {
        // ButterKnife takes the next tap only once the main looper has turned.
        shadowOf(Looper.getMainLooper()).idle();
        // The bus outlives the test (Robolectric keeps static state); its main screens must not.
        for (MainActivity m : mains) {
            if (EventBus.getDefault().isRegistered(m)) {
                EventBus.getDefault().unregister(m);
            }
        }
        b.stop();
    }

    // ---- one test per task ----

    @Test
    public void attendancePageListsTodaysPasses() throws IOException {
        // The data is seeded before the page is opened, so the page's query finds both employees.
        passes();
        Fragment page = page(MyFragment2.class);
        click(page.getView().findViewById(R.id.tv_menuAdd));
        // waitFor keeps polling until the reply has filled the counts. Under the stored hours, the
        // 08:00 in and 18:30 out count as one normal attendance.
        StandIn.waitFor(() -> text(page, R.id.normalattendance).equals("1"));
        // The second employee has no pass, and their row shows "--" where a time would be.
        assertEquals("1", text(page, R.id.notcade));
        assertEquals("0", text(page, R.id.late));
        assertTrue(ShadowToast.showedToast("查询成功")); // the server's message, not an empty toast
        assertTrue(texts(page.getView().findViewById(R.id.ptrrv1)).contains("张三|示范单位|08:00:00"));
        assertTrue(texts(page.getView().findViewById(R.id.ptrrv4)).contains("李四|示范单位|--"));
    }

    @Test
    public void attendanceHoursAreSavedAndComeBack() {
        setHours("08:30", "17:30");
        StandIn.waitFor(() -> ShadowToast.showedToast("保存成功"));
        // settings waits for a new tab fragment, so these times come from a fresh load of what was
        // saved.
        Fragment tab = settings(R.id.rb_attendance);
        StandIn.waitFor(() -> text(tab, R.id.attendancebegintime).equals("08:30"));
        assertEquals("17:30", text(tab, R.id.attendanceendtime));
    }

    @Test
    public void moduleChoiceRebuildsThePager() {
        Fragment tab = settings(R.id.rb_base_set);
        StandIn.waitFor(() -> ((ViewGroup) tab.getView().findViewById(R.id.lay_list)).getChildCount() > 0);
        // Each tap flips a box, which changes the saved list.
        moduleBox(tab, "人员统计").performClick();
        moduleBox(tab, "总览概况").performClick();
        click(tab.getView().findViewById(R.id.btn_add));
        StandIn.waitFor(main::isFinishing);
        // The main screen finished after saving, so the app is restarted from the last started
        // intent.
        main = startMain(Robolectric.buildActivity(WelcomeActivity.class, drainStarted()).setup().get());
        ViewPager pager = main.findViewById(R.id.vpager);
        // split(",") drops the trailing empty string, so these 11 numbers give the 11 pages
        // checked next. Position 2 is "3", which is MyFragment3.
        assertEquals("1,2,3,7,8,9,10,11,12,14,100,", SPUtils.get("module_list", ""));
        assertEquals(11, pager.getAdapter().getCount());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof MyFragment3);
    }

    @Test
    public void moduleSaveBeforeTheListHasLoadedSavesNothing() {
        String saved = (String) SPUtils.get("module_list", "");
        // Loopback port 1 makes the module list request fail, so the tab never receives a list.
        UrlHelper.HTTP_URL = "http://127.0.0.1:1"; // the module list can't load
        Fragment tab = settings(R.id.rb_base_set);
        StandIn.waitFor(() -> ShadowToast.showedToast("服务器异常"));
        click(tab.getView().findViewById(R.id.btn_add));
        // A save tapped with no list loaded must leave the stored module list as it was.
        assertEquals(saved, SPUtils.get("module_list", ""));
    }

    @Test
    public void applyPageAddsAnAdminWhoCanLogIn() throws IOException {
        Fragment tab = settings(R.id.rb_admin);
        StandIn.waitFor(() -> texts(tab.getView()).contains("有效|管理员|13800000000|"));
        click(tab.getView().findViewById(R.id.btn_add));
        // The add button opens the server's apply page, passed in the "url" extra.
        Intent apply = drainStarted();
        assertEquals(b.url() + "/apply1.html", apply.getStringExtra("url"));
        assertTrue(get(b.url() + "/apply1.html").contains("androidInterface.goApply("));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, apply).setup().get();
        WebView view = web.findViewById(R.id.indexWebView);
        assertEquals(apply.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        // The server's pages stay beside androidInterface; another site opens in the browser.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, b.url() + "/agreement.html"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://outside.example/"));
        assertEquals("https://outside.example/", drainStarted().getDataString());
        ((WebViewUtils) shadowOf(view).getJavascriptInterface("androidInterface")).goApply("");
        assertTrue(web.isFinishing());
        Activity add = Robolectric.buildActivity(AdminAddActivity.class, drainStarted()).setup().get();
        takePhoto(add);
        fill(add, R.id.et_name, "王五");
        fill(add, R.id.et_phone, "13900000009");
        fill(add, R.id.et_pwd, "wang12345");
        fill(add, R.id.et_pwd2, "wang12345");
        click(add.findViewById(R.id.btn_add));
        StandIn.waitFor(() -> ShadowToast.showedToast("添加成功"));
        click(add.findViewById(R.id.tv_menu));
        assertTrue(add.isFinishing());
        // After the add screen closes, the admin tab's list refreshes to include the new row.
        StandIn.waitFor(() -> texts(tab.getView()).contains("有效|王五|13900000009|"));
        // A successful login with the new account shows it exists, and the name stored in userName
        // confirms it is the new admin.
        StandIn.logIn("13900000009", "wang12345");
        assertEquals("王五", SPUtils.get("userName", ""));
    }

    @Test
    public void changePasswordThenCloseTheAccount() throws IOException {
        Fragment tab = settings(R.id.rb_pwd);
        changePassword(tab, StandIn.PASSWORD, "new12345");
        StandIn.waitFor(() -> ShadowToast.showedToast("密码修改成功"));
        Object token = SPUtils.get("token", "");
        StandIn.logIn(StandIn.PHONE, "new12345");
        // Logging in with the new password gives a token different from the one held before.
        assertNotEquals(token, SPUtils.get("token", ""));
        // Emptied now so the restart after closing is the only start left to check.
        drainStarted();
        click(tab.getView().findViewById(R.id.tv_del));
        // tv_del opens a confirmation, and tv_right on it brings up a second dialog that asks for
        // the password.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        Dialog account = ShadowDialog.getLatestDialog();
        ((EditText) account.findViewById(R.id.et_oldpwd)).setText("new12345");
        click(account.findViewById(R.id.tv_sure));
        StandIn.waitFor(main::isFinishing);
        // The default is true, so a missing key fails here just as a still-logged-in state would.
        assertEquals(false, SPUtils.get("IS_LOGIN", true));
        assertEquals(WelcomeActivity.class.getName(), drainStarted().getComponent().getClassName());
        // After the account is closed, its login is refused with code 400.
        assertEquals(400, loginCode(StandIn.PHONE, "new12345"));
    }

    @Test
    public void aboutShowsTheServersPage() throws IOException {
        Fragment tab = settings(R.id.rb_about);
        String url = shadowOf((WebView) tab.getView().findViewById(R.id.indexWebView)).getLastLoadedUrl();
        assertEquals(b.url() + "/about.html", url);
        assertTrue(get(url).contains("关于"));
        // A link to another site opens in the browser; the server's own pages load here.
        WebView view = tab.getView().findViewById(R.id.indexWebView);
        // Overriding an outside link leaves the WebView on the about page, and an intent carries
        // the link instead.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://outside.example/");
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals("https://outside.example/", drainStarted().getDataString());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, b.url() + "/agreement.html");
        assertEquals(b.url() + "/agreement.html", shadowOf(view).getLastLoadedUrl());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void attendanceHoursDecideLateAndEarlyAndBeginMustNotFollowEnd() throws IOException {
        passes();
        // With hours of 07:30 to 19:00, the same passes count as late (in at 08:00) and leaving
        // early (out at 18:30).
        setHours("07:30", "19:00");
        StandIn.waitFor(() -> ShadowToast.showedToast("保存成功"));
        Fragment page = page(MyFragment2.class);
        click(page.getView().findViewById(R.id.tv_menu));
        StandIn.waitFor(() -> text(page, R.id.late).equals("1"));
        assertEquals("1", text(page, R.id.leaveearly));
        assertEquals("0", text(page, R.id.normalattendance));
        assertTrue(texts(page.getView().findViewById(R.id.ptrrv3)).contains("张三|示范单位|18:30:00"));

        setHours("20:00", "19:00");
        // Checked right away without waitFor, because the refusal happens locally before any
        // request.
        assertTrue(ShadowToast.showedToast("上班时间不能晚于下班时间"));
        Fragment tab = settings(R.id.rb_attendance);
        // The reloaded tab still shows 07:30, which shows the refused hours were never saved.
        StandIn.waitFor(() -> text(tab, R.id.attendancebegintime).equals("07:30"));
    }

    @Test
    public void pagesLeftBeforeTheirReplyShowNoError() {
        Fragment attendance = page(MyFragment2.class);
        click(attendance.getView().findViewById(R.id.tv_menu));
        // Detaching right after the requests start means their replies arrive to pages that are
        // gone.
        main.getSupportFragmentManager().beginTransaction().detach(attendance).commitNow();
        Fragment devices = page(MyFragment14.class); // the org has no devices: an empty reply
        ((MyFragment14) devices).onRefresh();
        main.getSupportFragmentManager().beginTransaction().detach(devices).commitNow();
        // Gives those replies time to arrive before checking that no server-error toast appeared.
        StandIn.settle(1500);
        assertFalse(ShadowToast.showedToast("服务器异常"));
    }

    @Test
    public void wrongOldPasswordIsRefusedWithTheServersMessage() throws IOException {
        changePassword(settings(R.id.rb_pwd), "wrong123", "new12345");
        StandIn.waitFor(() -> ShadowToast.showedToast("原密码错误"));
        // A login with the old password still answering 200 shows nothing changed.
        assertEquals(200, loginCode(StandIn.PHONE, StandIn.PASSWORD));
    }

    @Test
    public void neededModulesAreCheckedAndLocked() {
        Fragment tab = settings(R.id.rb_base_set);
        StandIn.waitFor(() -> ((ViewGroup) tab.getView().findViewById(R.id.lay_list)).getChildCount() > 0);
        CheckBox box = moduleBox(tab, "设置");
        assertTrue(box.isChecked());
        // A required module is shown checked and cannot be unticked, while an optional one stays
        // enabled.
        assertFalse(box.isEnabled());
        assertTrue(moduleBox(tab, "门禁管理").isEnabled());
    }

    // ---- helpers ----

    /** The logged-in start from a WelcomeActivity up to the main screen it opens. */
    private MainActivity startMain(Activity welcome) {
        // Waits until the welcome screen has started its next screen, then builds MainActivity
        // from the last queued intent.
        StandIn.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        mains.add(Robolectric.buildActivity(MainActivity.class, drainStarted()).setup().get());
        return mains.get(mains.size() - 1);
    }

    /** The last activity started (Robolectric keeps one queue for all activities), queue emptied. */
    private static Intent drainStarted() {
        Intent last = null;
        // Takes every queued start and keeps the last one. It returns null when nothing was
        // started.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    /** The main screen turned to a module's page; returns the page once it has its view. */
    private Fragment page(Class<? extends Fragment> type) {
        // Cuts off "MyFragment", so "MyFragment14" gives "14". That number's position in
        // module_list is the page's position in the pager.
        String module = type.getSimpleName().substring(10);
        String[] modules = ((String) SPUtils.get("module_list", "")).split(",");
        ((ViewPager) main.findViewById(R.id.vpager)).setCurrentItem(Arrays.asList(modules).indexOf(module));
        Fragment[] found = new Fragment[1];
        StandIn.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Keeps the last fragment of the wanted type that already has a view, so the wait
                // ends only once the page is built.
                found[0] = type.isInstance(f) && f.getView() != null ? f : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The settings page with one tab chosen; returns the tab's fragment. */
    private Fragment settings(int tab) {
        Fragment set = page(MyFragment100.class);
        // The fragment shown before the tap is remembered, so the wait below can tell the newly
        // chosen tab from the old one.
        Fragment old = set.getChildFragmentManager().findFragmentById(R.id.frameLayout);
        click(set.getView().findViewById(tab));
        StandIn.waitFor(() -> {
            Fragment f = set.getChildFragmentManager().findFragmentById(R.id.frameLayout);
            return f != old && f != null && f.getView() != null;
        });
        return set.getChildFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private void setHours(String begin, String end) {
        Fragment tab = settings(R.id.rb_attendance);
        // Waiting until the begin time reads HH:MM means the tab's load has finished and cannot
        // overwrite the picks.
        StandIn.waitFor(() -> text(tab, R.id.attendancebegintime).matches("\\d\\d:\\d\\d"));
        pickTime(tab.getView().findViewById(R.id.attendancebegintime), begin);
        pickTime(tab.getView().findViewById(R.id.attendanceendtime), end);
        click(tab.getView().findViewById(R.id.btn_add));
    }

    private static void pickTime(View field, String hm) {
        field.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Expects HH:MM. For "08:30", the hour comes from "08" as 8 and the minute from "30" as
        // 30.
        picker.updateTime(Integer.parseInt(hm.substring(0, 2)), Integer.parseInt(hm.substring(3)));
        // The positive button passes the picked time to the field's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void changePassword(Fragment tab, String old, String pwd) {
        ((EditText) tab.getView().findViewById(R.id.et_oldpwd)).setText(old);
        ((EditText) tab.getView().findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) tab.getView().findViewById(R.id.et_pwd2)).setText(pwd);
        // Both new-password fields get the same value, so only the old password decides whether
        // the change succeeds.
        click(tab.getView().findViewById(R.id.tv_commit));
    }

    private static CheckBox moduleBox(Fragment tab, String name) {
        ViewGroup list = tab.getView().findViewById(R.id.lay_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Each row has its label at child 0 and its check box at child 1.
            if (((TextView) row.getChildAt(0)).getText().toString().equals(name)) {
                return (CheckBox) row.getChildAt(1);
            }
        }
        // Thrown when no row carries the name, which fails the test.
        throw new AssertionError("no module " + name);
    }

    /**
     * Today, as devices report them: 张三 (the seeded employee) in at 08:00 and out at 18:30;
     * a new employee 李四 without a pass.
     */
    private void passes() throws IOException {
        // Two devices with different outin values: the first takes the in pass and the second the
        // out pass.
        String in = api("/api/device/add", "{\"devicename\":\"前门\",\"outin\":\"1\",\"wisdomType\":\"1\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("deviceno").getAsString();
        String out = api("/api/device/add", "{\"devicename\":\"后门\",\"outin\":\"2\",\"wisdomType\":\"1\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("deviceno").getAsString();
        api("/api/personnel/add", "{\"username\":\"李四\",\"phone\":\"13800000002\",\"pertype\":\"1\","
                + "\"perbase64\":\"data:image/jpg;base64,/9j/4AAQ\"}");
        String no = null;
        for (JsonElement p : api("/api/personnel/list?pertype=1&pageNum=1&pageSize=100", null)
                .getAsJsonObject("data").getAsJsonArray("list")) {
            // Finds the seeded employee's person number in the list. The last match wins, and it
            // stays null if there is none.
            no = p.getAsJsonObject().get("username").getAsString().equals("张三")
                    ? p.getAsJsonObject().get("personno").getAsString() : no;
        }
        // The pattern ends in a space, so adding "08:00:00" gives a full timestamp for today in
        // the default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd ").format(new Date());
        Device.report(b.url(), "pass", in, no, today + "08:00:00");
        Device.report(b.url(), "pass", out, no, today + "18:30:00");
    }

    private int loginCode(String phone, String pwd) throws IOException {
        // Returns the reply's code without asserting it, so refusals such as 400 can be checked.
        return call("/api/OrgAdmin/login", "{\"phone\":\"" + phone + "\",\"emppwd\":\"" + pwd + "\"}").get("code").getAsInt();
    }

    private JsonObject api(String path, String json) throws IOException {
        JsonObject o = call(path, json);
        // Uses the whole reply as the failure message, so a failing call shows what the server
        // said.
        assertEquals(o.toString(), 200, o.get("code").getAsInt());
        return o;
    }

    /** A call to the stand-in with the app's token, as the app makes it. */
    private JsonObject call(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(b.url() + path).openConnection();
        c.setRequestProperty("ApiAuthorization", (String) SPUtils.get("token", ""));
        // Without a body the request stays a GET. Writing to the output stream turns it into a
        // POST.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(read(c.getInputStream())).getAsJsonObject();
    }

    private static String get(String url) throws IOException {
        return read(new URL(url).openStream());
    }

    private static String read(InputStream in) {
        // The "\A" delimiter reads the whole stream as one token, and an empty stream gives "".
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** A picture for the new admin: the camera, then the cropper, each answering with a file. */
    private static void takePhoto(Activity a) throws IOException {
        // The photo code sees mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(a.findViewById(R.id.user_avatar));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_photo_camera).performClick();
        ShadowActivity s = shadowOf(a);
        // Answers the camera request with no data, after which the page starts its crop request.
        s.receiveResult(s.getNextStartedActivity(), Activity.RESULT_OK, null);
        Intent crop = s.getNextStartedActivity();
        // An 8×8 JPEG is written as crop.jpg in that directory before the crop is answered, so the
        // file exists when the result arrives.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg"));
        s.receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** A tap; ButterKnife's handlers take one tap per main-looper turn. */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    private static void fill(Activity a, int id, String value) {
        ((CommonEditText) a.findViewById(id)).setEditTextValues(value);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The texts of a view tree, "|"-joined in order. */
    private static String texts(View v) {
        // Every TextView, including buttons and edit fields, ends in "|". A row of "a", "b" and
        // "c" gives "a|b|c|". Other leaf views add nothing.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}

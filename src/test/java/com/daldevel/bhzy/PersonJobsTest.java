/*
 * Robolectric tests for person management and device authorisation, driven through MyFragment100's
 * tabs, a device's authorisation list, PersonInfoActivity and the batch AuthDeviceActivity,
 * against a backend started for each test. setUp signs in, mounts external storage, registers a
 * gallery activity for image picks, and adds lifecycle callbacks that count the rows the batch
 * screen adds to lay_devicelist. The tests act through click(), open() and back(), which idle the
 * main looper and deliver results as the system would. Results are checked both on screen and with
 * direct HTTP calls that carry the stored token. Photos are small JPEGs written under
 * PictureUtil's directory, where the gallery, camera and crop results point.
 */
package com.daldevel.bhzy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevel.bhzy.activity.AuthDeviceActivity;
import com.daldevel.bhzy.activity.MyFragment100;
import com.daldevel.bhzy.activity.PersonAlarmAddActivity;
import com.daldevel.bhzy.activity.PersonInfoActivity;
import com.daldevel.bhzy.utils.PictureUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.widget.CommonEditText;

/** Persons; a person's detail and authorisation; a device's authorised / pending persons. */
@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {
    /**
     * Started in setUp and stopped in tearDown; its url() is the base of every api() call.
     */
    private Backend b;
    /** Rows the batch screen (AuthDeviceActivity) has drawn, over all its loads. */
    private int drawn;

    @Before
    public void setUp() throws Exception {
        b = StandIn.start();
        StandIn.signIn();
        // A phone with its storage mounted and a gallery app.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gallery, pick);
        // Counts the batch screen's rows from its creation on: it loads twice at the start (init, then the
        // type spinner's first choice), and a tick only holds once both have been drawn.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class}, (proxy, m, args) -> {
                    // onActivityPostCreated runs after onCreate, so lay_devicelist already exists
                    // when the listener is attached, and only AuthDeviceActivity instances are
                    // watched.
                    if (m.getName().equals("onActivityPostCreated") && args[0] instanceof AuthDeviceActivity) {
                        // Reset for each new batch screen, so rows drawn by an earlier one don't
                        // count toward the next wait.
                        drawn = 0;
                        ((ViewGroup) ((Activity) args[0]).findViewById(R.id.lay_devicelist)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                            @Override
                            public void onChildViewAdded(View parent, View child) {
                                // Counts every child added, including the rows a reload draws
                                // again, which is why loaded() waits for twice the row count.
                                drawn++;
                            }

                            @Override
                            public void onChildViewRemoved(View parent, View child) {
                            }
                        });
                    }
                    // Every ActivityLifecycleCallbacks method returns void, so null answers every
                    // call the proxy receives.
                    return null;
                }));
    }

    @After
    public void tearDown() {
        b.stop();
    }

    // ---- the jobs ----

    @Test
    public void personsByTypeAddEditDeleteWithPhoto() throws Exception {
        // Opens the settings page on its persons tab.
        FragmentActivity host = settings(R.id.rb_member);
        RecyclerView rv = list(host);
        StandIn.waitFor(() -> row(rv, "张三") != null);
        click(host.findViewById(R.id.btn_add));
        Activity add = open(host);
        // The cropped bytes are kept to compare later with the avatar the backend stores.
        byte[] photo = pickPhoto(add);
        ((CommonEditText) add.findViewById(R.id.et_name)).setEditTextValues("李四");
        // rdoBtn2 sets the type that the 客户 filter shows below.
        click(add.findViewById(R.id.rdoBtn2));
        click(add.findViewById(R.id.btn_add));
        StandIn.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        click(add.findViewById(R.id.tv_menuAdd));
        StandIn.waitFor(() -> row(rv, "李四") != null);
        click(typeButton(host, "客户"));
        // Under the 客户 filter the already listed first person disappears and only the new one
        // remains.
        StandIn.waitFor(() -> row(rv, "张三") == null && row(rv, "李四") != null);
        assertEquals("客户", text(row(rv, "李四"), R.id.tv_tag));
        JsonObject li = person("李四");
        // The stored avatar URL is downloaded and must match the cropped file byte for byte.
        assertArrayEquals(photo, get(li.get("avatar").getAsString()));

        click(row(rv, "李四"));
        Activity edit = open(host);
        ((CommonEditText) edit.findViewById(R.id.et_name)).setEditTextValues("李小四");
        click(edit.findViewById(R.id.btn2_add));
        StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        click(edit.findViewById(R.id.tv_menuAdd));
        StandIn.waitFor(() -> row(rv, "李小四") != null);
        // Renaming without a new photo must leave the avatar URL as it was.
        assertEquals(li.get("avatar"), person("李小四").get("avatar"));

        click(row(rv, "李小四"));
        Activity del = open(host);
        click(del.findViewById(R.id.btn2_cancel));
        // tv_right on the confirmation dialog confirms the delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        StandIn.waitFor(() -> row(rv, "李小四") == null);
        // After the delete the detail screen closes itself.
        assertTrue(del.isFinishing());
        assertNull(person("李小四"));
    }

    @Test
    public void detailAuthorisesWithTimeWindowAndRemoves() throws Exception {
        // A second device is created so the authorisation list belongs to one device among
        // several.
        device("东门");
        String west = device("西门");
        addPerson("王五", 3);
        // Granting the already listed person makes the authorised list non-empty before the new
        // person is handled.
        grant(west, "张三");
        Activity auth = authList("西门");
        RecyclerView rv = list(auth);
        StandIn.waitFor(() -> row(rv, "张三") != null);
        // Category 1 lists persons with no authorisation on this device; category 0 lists the
        // authorised ones.
        pickCategory(auth, 1);
        StandIn.waitFor(() -> row(rv, "王五") != null);
        click(row(rv, "王五"));
        Activity info = open(auth);
        // Type 3 is shown under the VIP label.
        assertEquals("VIP", text(info, R.id.tv_type));
        click(info.findViewById(R.id.tv_auth));
        // rdoBtn1 turns on the time window, making the begin and end fields usable.
        click(info.findViewById(R.id.rdoBtn1));
        pickTime(info.findViewById(R.id.begintime), 2025, 3, 1, 8, 0, 0);
        pickTime(info.findViewById(R.id.endtime), 2025, 12, 31, 18, 30, 0);
        click(info.findViewById(R.id.btn_add_auth));
        // The authorise button hides once the grant succeeds.
        StandIn.waitFor(() -> info.findViewById(R.id.tv_auth).getVisibility() == View.GONE);
        JsonObject held = detail(authorised(west, "王五"));
        // The wheel values come back zero-padded, as year-month-day hour:minute:second.
        assertEquals("2025-03-01 08:00:00", held.get("check_begin_time").getAsString());
        assertEquals("2025-12-31 18:30:00", held.get("check_end_time").getAsString());
        // Delivering the detail's result reloads the pending list, from which the newly authorised
        // person must drop out.
        back(auth, info);
        StandIn.waitFor(() -> row(rv, "王五") == null);

        pickCategory(auth, 0);
        StandIn.waitFor(() -> row(rv, "王五") != null);
        // tv_time joins the authorisation state and the issue result with a colon.
        assertEquals("已许可:下发成功", text(row(rv, "王五"), R.id.tv_time));
        click(row(rv, "王五"));
        Activity again = open(auth);
        click(again.findViewById(R.id.tv_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        StandIn.waitFor(again::isFinishing);
        back(auth, again);
        StandIn.waitFor(() -> row(rv, "王五") == null && row(rv, "张三") != null);
        assertNull(authorised(west, "王五"));
        click(row(rv, "张三")); // has no photo: 王五's, shown last, must not stay
        open(auth);
        // An empty user_head_uri shows that the previous person's photo was cleared.
        StandIn.waitFor(() -> "".equals(SPUtils.get("user_head_uri", "")));
    }

    @Test
    public void deviceListsAndBatchGrantAndRemove() throws Exception {
        String east = device("东门"), west = device("西门");
        addPerson("王五", 1);
        addPerson("赵六", 3);
        grant(west, "张三");
        Activity auth = authList("西门");
        RecyclerView rv = list(auth);
        // trim() because the label may carry padding spaces around the device name.
        assertEquals("西门", text(auth, R.id.tv_leftAdd).trim());
        StandIn.waitFor(() -> row(rv, "张三") != null);
        // The person granted through the API has no photo, so the issue shows as failed.
        assertEquals("许可失败:未上传人脸照片", text(row(rv, "张三"), R.id.tv_time));
        pickCategory(auth, 1);
        // Exactly two rows: the two added persons, both without an authorisation here.
        StandIn.waitFor(() -> rv.getChildCount() == 2 && row(rv, "王五") != null && row(rv, "赵六") != null);
        click(auth.findViewById(R.id.btn_add));
        Activity grant = open(auth);
        assertEquals("批量许可", text(grant, R.id.tv_title));
        ViewGroup rows = loaded(grant, 1); // 员工, the first type: 王五
        // btn_all ticks every loaded row before the grant.
        click(grant.findViewById(R.id.btn_all));
        click(grant.findViewById(R.id.btn_add));
        // The screen empties its list after the grant and reports the count in a toast.
        StandIn.waitFor(() -> "已许可 1 人".equals(ShadowToast.getTextOfLatestToast()) && rows.getChildCount() == 0);
        back(auth, grant);
        // Only the person the batch screen did not load, the VIP type, stays pending.
        StandIn.waitFor(() -> rv.getChildCount() == 1 && row(rv, "赵六") != null);
        pickCategory(auth, 0);
        StandIn.waitFor(() -> rv.getChildCount() == 2 && row(rv, "王五") != null);
        assertEquals("已许可:下发成功", text(row(rv, "王五"), R.id.tv_time));
        // The batch grant touched only the chosen device, not the other one.
        assertEquals(0, auths(east, 1).size());

        click(auth.findViewById(R.id.btn_add));
        // Opened from the authorised category, the same batch screen removes instead of granting.
        Activity remove = open(auth);
        assertEquals("批量删除", text(remove, R.id.tv_title));
        // Both authorised persons are loaded here, so one tap on btn_add removes both.
        ViewGroup ticked = loaded(remove, 2);
        click(remove.findViewById(R.id.btn_add));
        StandIn.waitFor(() -> ticked.getChildCount() == 0);
        assertEquals(0, auths(west, 1).size());
    }

    // ---- the rules the jobs rest on ----

    /** The type buttons filter by the settings' type ids, whatever their order. */
    @Test
    public void typeFiltersUseTheSettingsIds() throws Exception {
        addPerson("王五", 3);
        addPerson("孙七", 5);
        // The settings JSON is read from preferences, edited, and written back before the page is
        // built, so the page reads the changed order.
        JsonObject set = JsonParser.parseString((String) SPUtils.get(C.Config.SP_SET_LIST, "")).getAsJsonObject();
        com.google.gson.JsonArray types = set.getAsJsonObject("data").getAsJsonArray("personTypeList");
        types.add(types.remove(0)); // 客户, VIP, 临时人员, 布控人员, 员工
        // Written back before settings() creates the page, so the page reads the new order when it
        // loads.
        SPUtils.put(C.Config.SP_SET_LIST, set.toString());
        FragmentActivity host = settings(R.id.rb_member);
        RecyclerView rv = list(host);
        StandIn.waitFor(() -> row(rv, "张三") != null);
        click(typeButton(host, "VIP"));
        // The VIP button still finds the type 3 person, showing that filtering goes by type id and
        // not by position.
        StandIn.waitFor(() -> rv.getChildCount() == 1 && row(rv, "王五") != null);
        click(typeButton(host, "布控人员"));
        StandIn.waitFor(() -> rv.getChildCount() == 1 && row(rv, "孙七") != null);
        // The add button's label follows the chosen type.
        assertEquals("新增布控人员", text(host, R.id.btn_add));
        click(host.findViewById(R.id.btn_add));
        // For the watch-list type, the add button opens PersonAlarmAddActivity instead of the
        // normal form.
        assertEquals(PersonAlarmAddActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** pageCount is the number of all rows: pages of 100 load until that many are shown. */
    @Test
    public void personListPagesByTotalCount() throws Exception {
        // 130 added plus the already listed person gives 131 rows, so 100 come on the first page
        // and 31 on the second.
        for (int i = 0; i < 130; i++) {
            addPerson("临时" + i, 4);
        }
        FragmentActivity host = settings(R.id.rb_member);
        RecyclerView rv = list(host);
        SmartRefreshLayout refresh = host.findViewById(R.id.refreshLayout);
        StandIn.waitFor(() -> rv.getAdapter().getItemCount() == 100);
        // waitFor keeps calling until autoLoadMore returns true, which it does only when the
        // layout accepts the pull.
        StandIn.waitFor(refresh::autoLoadMore); // pull up for more, once the list is still
        StandIn.waitFor(() -> rv.getAdapter().getItemCount() == 131);
        StandIn.waitFor(refresh::autoLoadMore);
        // The third pull finds all 131 rows shown and only reports that loading is finished.
        StandIn.waitFor(() -> "加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(131, rv.getAdapter().getItemCount());
    }

    /** 不限时间 after picking times sends no window; the batch grant sends the picked one for every person. */
    @Test
    public void timeWindowOnlyWhenLimited() throws Exception {
        String west = device("西门");
        addPerson("王五", 1);
        SPUtils.put(C.Device.SP_DEVICENO, west);
        // Writes the device and person that PersonInfoActivity reads from preferences, so it can
        // be built directly without the list.
        SPUtils.put(C.User.SP_PERSON, "{\"personno\":\"" + person("王五").get("personno").getAsString()
                + "\",\"username\":\"王五\",\"phone\":\"\",\"perType\":\"1\",\"istodev\":\"0\"}");
        Activity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        click(info.findViewById(R.id.tv_auth));
        click(info.findViewById(R.id.rdoBtn1));
        pickTime(info.findViewById(R.id.begintime), 2025, 3, 1, 8, 0, 0);
        // Switching back to unlimited hides the time fields; the begin time was already picked.
        click(info.findViewById(R.id.rdoBtn0));
        assertEquals(View.GONE, info.findViewById(R.id.begintime).getVisibility());
        click(info.findViewById(R.id.btn_add_auth));
        StandIn.waitFor(() -> authorised(west, "王五") != null);
        // The time picked before switching back is not sent.
        assertEquals("", detail(authorised(west, "王五")).get("check_begin_time").getAsString());

        // The batch screen reads its person type from this preference; with this value it loads
        // one person.
        SPUtils.put(C.Cur.SP_TYPE_ID, "2");
        AuthDeviceActivity grant = Robolectric.buildActivity(AuthDeviceActivity.class).setup().get();
        ViewGroup rows = loaded(grant, 1); // 张三
        click(grant.findViewById(R.id.rdoBtn1));
        pickTime(grant.findViewById(R.id.begintime), 2026, 1, 2, 9, 0, 0);
        pickTime(grant.findViewById(R.id.endtime), 2026, 6, 30, 17, 0, 0);
        click(grant.findViewById(R.id.btn_all));
        click(grant.findViewById(R.id.btn_add));
        // The batch screen empties its rows once the grant is done.
        StandIn.waitFor(() -> rows.getChildCount() == 0);
        JsonObject held = detail(authorised(west, "张三"));
        // The batch grant stores the picked window for the person it granted.
        assertEquals("2026-01-02 09:00:00", held.get("check_begin_time").getAsString());
        assertEquals("2026-06-30 17:00:00", held.get("check_end_time").getAsString());
    }

    /** The watch-list form: photo, then name, then a phone unless the type is 布控人员. */
    @Test
    public void watchListFormMessages() throws Exception {
        // An empty person preference puts the form in add mode.
        SPUtils.put(C.User.SP_PERSON, "");
        Activity add = Robolectric.buildActivity(PersonAlarmAddActivity.class).setup().get();
        click(add.findViewById(R.id.btn_add));
        // The checks run in order, so each tap reports only the first missing field.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(add);
        click(add.findViewById(R.id.btn_add));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((CommonEditText) add.findViewById(R.id.et_name)).setEditTextValues("孙七");
        ((CommonEditText) add.findViewById(R.id.et_phone)).setEditTextValues("12345");
        click(add.findViewById(R.id.rdoBtn1));
        click(add.findViewById(R.id.btn_add));
        // "12345" is rejected as a phone number while the type is not the watch-list type.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // rdoBtn5 selects the watch-list type (pertype 5), for which the phone check is skipped.
        click(add.findViewById(R.id.rdoBtn5));
        click(add.findViewById(R.id.btn_add));
        StandIn.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, person("孙七").get("pertype").getAsInt());
        // A null body makes api() a GET; pageCount counts all rows over all types, here the
        // already listed person and the new one.
        assertEquals(2, api("/api/personnel/list?pertype=0&pageNum=1&pageSize=10", null).getAsJsonObject("data").get("pageCount").getAsInt());
    }

    /** A failed issue (no photo) is mended from the detail: a camera photo through the FileProvider, then re-issue. */
    @Test
    public void reissueWithCameraPhoto() throws Exception {
        String west = device("西门");
        grant(west, "张三");
        Activity auth = authList("西门");
        RecyclerView rv = list(auth);
        StandIn.waitFor(() -> row(rv, "张三") != null);
        click(row(rv, "张三"));
        Activity info = open(auth);
        // A failed issue offers 重新下发 on the detail screen.
        assertEquals("重新下发", text(info, R.id.tv_edit));
        click(info.findViewById(R.id.tv_edit));
        Activity edit = open(info);
        assertEquals("重新编辑下发", text(edit, R.id.btn2_add));
        click(edit.findViewById(R.id.user_avatar));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo_camera));
        Intent capture = shadowOf(edit).getNextStartedActivity();
        Uri shot = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera gets a content Uri from the app's FileProvider, not a file Uri.
        assertEquals("com.daldevel.bhzy.fileprovider", shot.getAuthority());
        jpeg(new File(PictureUtil.getMyPetRootDirectory(), shot.getLastPathSegment()), 0xffcc3333); // the camera app's shot
        // The camera writes to the EXTRA_OUTPUT Uri and returns no data, so the result intent is
        // null.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        // The crop request must point at the camera shot's Uri.
        byte[] photo = crop(edit, shot);
        click(edit.findViewById(R.id.btn2_add));
        // After the re-issue succeeds the edit screen starts the next screen, which the wait
        // watches for.
        StandIn.waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Activity after = open(edit);
        StandIn.waitFor(() -> after.findViewById(R.id.tv_del).getVisibility() == View.VISIBLE);
        assertEquals("下发成功", text(after, R.id.tv_mark));
        // The re-issued avatar must be the cropped camera photo, byte for byte.
        assertArrayEquals(photo, get(person("张三").get("avatar").getAsString()));
    }

    // ---- helpers ----

    /** MyFragment100 (the settings page) on a plain host, with one of its tabs chosen. */
    private static FragmentActivity settings(int tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment100 set = new MyFragment100();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, set).commitNow();
        // The tab is a view inside the fragment's own layout, clicked after commitNow so that
        // layout exists.
        click(set.getView().findViewById(tab));
        return host;
    }

    /** Settings → devices → a device's 许可 icon: its authorisation list. */
    private Activity authList(String device) throws Exception {
        FragmentActivity host = settings(R.id.rb_device);
        RecyclerView devices = list(host);
        StandIn.waitFor(() -> row(devices, device) != null);
        // iv_act is the icon on the device's row that opens its authorisation list.
        click(row(devices, device).findViewById(R.id.iv_act));
        return open(host);
    }

    /** The batch screen's rows, once both of its first loads are drawn. */
    private ViewGroup loaded(Activity batch, int rows) {
        // Each of the two first loads adds every row once; with rows at 0 this returns at once.
        StandIn.waitFor(() -> drawn == 2 * rows);
        return batch.findViewById(R.id.lay_devicelist);
    }

    private static void pickCategory(Activity auth, int i) {
        // Idles after the click so the reload the category change starts gets to run.
        shadowOf((ListView) auth.findViewById(R.id.lv_cate)).performItemClick(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View typeButton(Activity host, String name) {
        ViewGroup buttons = host.findViewById(R.id.layout_main);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Every child of layout_main is cast to TextView; returns null when no label matches.
            if (name.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                return buttons.getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView list(Activity a) {
        return ((PullToRefreshRecyclerView) a.findViewById(R.id.ptrrv)).getRecyclerView();
    }

    private static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only rows attached to the RecyclerView are searched, so rows scrolled off screen
            // return null.
            if (name.equals(text(rv.getChildAt(i), R.id.tv_name))) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Object in, int id) {
        // Accepts an Activity or a View; any other object throws ClassCastException.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** A tap, then the main looper runs, as between a user's taps (ButterKnife drops a tap before that). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started, created as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity open(Activity from) throws Exception {
        // The class comes from the intent's component name, so the screen is built as whatever was
        // actually started.
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** The child screen closes and its result reaches the screen that started it. */
    private static void back(Activity from, Activity child) {
        // finish() comes first so the child's result code and intent are already set when they are
        // read.
        child.finish();
        // Passing the child's own start intent lets the shadow find the request code it was
        // started with.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the picker's wheels (year, month, day, hour, minute, second) and taps 完成. */
    private static void pickTime(View field, int... ymdhms) {
        click(field);
        Dialog d = ShadowDialog.getLatestDialog();
        // The wheels are found by the "timepicker" tag and set in child order, one value for each
        // position in ymdhms.
        ViewGroup wheels = d.getWindow().getDecorView().findViewWithTag("timepicker");
        for (int i = 0; i < ymdhms.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(ymdhms[i]);
        }
        // tv_finish confirms the picked time and closes the dialog.
        click(d.findViewById(R.id.tv_finish));
    }

    /** Avatar → 相册 → a picture → the crop screen writes crop.jpg; returns the cropped bytes. */
    private static byte[] pickPhoto(Activity a) throws Exception {
        click(a.findViewById(R.id.user_avatar));
        // The popup's album entry starts the app's ACTION_PICK intent.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo_album));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked picture is a file in the app's picture directory, returned as a file Uri.
        File src = jpeg(new File(PictureUtil.getMyPetRootDirectory(), "gallery.jpg"), 0xff3366cc);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        return crop(a, Uri.fromFile(src));
    }

    /** Answers the crop request for the picture at uri, as the crop screen would. */
    private static byte[] crop(Activity a, Uri uri) throws Exception {
        Intent crop = shadowOf(a).getNextStartedActivity();
        // The crop request must carry the picked picture's Uri as its data.
        assertEquals(uri, crop.getData());
        // crop.jpg is written before the result arrives, so the app finds the cropped file when it
        // reads it.
        File out = jpeg(new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg"), 0xff33cc66);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        return Files.readAllBytes(out.toPath());
    }

    private static File jpeg(File f, int color) throws Exception {
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(jpegBytes(color));
        }
        return f;
    }

    private static byte[] jpegBytes(int color) {
        // An 8 by 8 bitmap in one colour, compressed as JPEG at quality 90; each source uses its
        // own colour, so their files differ.
        Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    // ---- the stand-in, over HTTP with the admin's token, as the app asks it ----

    private String device(String name) throws Exception {
        // The request body is built as a raw JSON string, and the new device's number is read from
        // the first element of data.
        return api("/api/device/add", "{\"devicename\":\"" + name + "\",\"devicetype\":\"1\",\"nvrcln\":\"1\",\"nvrmac\":\"" + name
                + "\",\"devimg\":\"\",\"outin\":\"1\",\"wisdomType\":\"1\",\"remark\":\"\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("deviceno").getAsString();
    }

    /** A person authorised on a device earlier (without a time window). */
    private void grant(String devno, String name) throws Exception {
        // oxnos is a comma-terminated list of person numbers; empty begin and end times leave the
        // grant without a window.
        api("/api/devemployee/personAdds", "{\"oxnos\":\"" + person(name).get("personno").getAsString() + ",\",\"devno\":\"" + devno
                + "\",\"check_begin_time\":\"\",\"check_end_time\":\"\",\"iswrite\":\"1\"}");
    }

    private void addPerson(String name, int type) throws Exception {
        // The photo goes as a data URI holding a grey JPEG in Base64 without line breaks.
        api("/api/personnel/add", "{\"username\":\"" + name + "\",\"phone\":\"\",\"pertype\":\"" + type
                + "\",\"perbase64\":\"data:image/jpg;base64," + Base64.encodeToString(jpegBytes(0xff888888), Base64.NO_WRAP) + "\"}");
    }

    private JsonObject person(String name) throws Exception {
        // pertype=0 lists every type, and one page of up to 1000 rows is searched for the name.
        return find(api("/api/personnel/list?pertype=0&pageNum=1&pageSize=1000", null), name);
    }

    /**
     * type selects the device's list; the tests call it with 1 for the authorised persons.
     */
    private com.google.gson.JsonArray auths(String devno, int type) throws Exception {
        return api("/api/authorized/list?pageNum=1&pageSize=1000&pertype=0&type=" + type + "&devno=" + devno, null)
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    private JsonObject authorised(String devno, String name) {
        // Checked exceptions are wrapped so the method can be called inside waitFor lambdas.
        try {
            return find(api("/api/authorized/list?pageNum=1&pageSize=1000&pertype=0&type=1&devno=" + devno, null), name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject detail(JsonObject auth) throws Exception {
        // Fetches one authorisation by its devempid, which holds the stored time window.
        return api("/api/authorized/Detail?devempid=" + auth.get("devempid").getAsString(), null).getAsJsonObject("data");
    }

    private static JsonObject find(JsonObject page, String name) {
        // Returns the first row with the name, or null when there is none.
        for (JsonElement e : page.getAsJsonObject("data").getAsJsonArray("list")) {
            if (name.equals(e.getAsJsonObject().get("username").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject api(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(b.url() + path).openConnection();
        c.setRequestProperty("ApiAuthorization", (String) SPUtils.get(C.User.SP_TOKEN, ""));
        // Setting doOutput turns HttpURLConnection's default GET into a POST, so a null body keeps
        // the call a GET.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] get(String url) throws Exception {
        // Downloads a URL the backend returned, such as a stored avatar.
        return read(new URL(url).openStream());
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream i = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // The loop ends when read returns -1 at the end of the stream.
            for (int n; (n = i.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return buf.toByteArray();
        }
    }
}

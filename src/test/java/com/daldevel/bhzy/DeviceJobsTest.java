/*
 * Drives the device screens through the UI and checks each result against what the backend returns
 * through the same ApiClient the app uses. Every test starts a Backend, signs in and mounts
 * external storage. Devices are seeded either with addDevice, which posts straight to the API, or
 * by tapping through DeviceAddActivity. The helpers rely on order: a tap makes the app record the
 * activity it starts, and open() builds exactly that recorded activity, so each started screen
 * must be opened before the next tap starts another. The main field holds the MainActivity that
 * page() searches.
 */
package com.daldevel.bhzy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldevel.bhzy.activity.DeviceAddActivity;
import com.daldevel.bhzy.activity.DeviceInfoActivity;
import com.daldevel.bhzy.activity.MainActivity;
import com.daldevel.bhzy.activity.MyFragment1;
import com.daldevel.bhzy.activity.MyFragment100;
import com.daldevel.bhzy.activity.MyFragment14;
import com.daldevel.bhzy.bean.DeviceModel;
import com.daldevel.bhzy.network.ApiClient;
import com.daldevel.bhzy.network.RetrofitHelper;
import com.daldevel.bhzy.network.UrlHelper;
import com.daldevel.bhzy.utils.PictureUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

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

import library.PullToRefreshRecyclerView;
import standin.backend.Backend;
import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.view.widget.CommonEditText;

/** The device overview and detail, and the settings device list (add / edit / delete). */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * Created in setUp and stopped in tearDown, so each test gets its own Backend.
     */
    private Backend b;
    /**
     * Set by settingsList() or by a test before page() is called; page() reads only this instance.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        b = StandIn.start();
        StandIn.signIn();
        // A phone with its storage mounted: the picture screens keep a chosen picture only then.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        b.stop();
    }

    @Test
    public void addDeviceWithPictureThenEditItFromTheSettingsList() throws Exception {
        View list = settingsList();
        click(list.findViewById(R.id.btn_add));
        DeviceAddActivity add = open(DeviceAddActivity.class);
        // The picture is chosen before typing, and the returned file is the crop whose bytes the
        // upload is later compared with.
        File crop = choosePicture(add);
        type(add, R.id.et_devicename, "东门");
        type(add, R.id.et_nvrmac, "AA:BB:CC:00:00:01");
        type(add, R.id.et_nvrcln, "2");
        click(add.findViewById(R.id.btn_add));
        // Saving is asynchronous, so the test waits for the success toast rather than checking
        // right after the tap.
        StandIn.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        DeviceModel.DataBean d = devices().get(0);
        // No type button was tapped, and the saved type reads 1; the four fields joined with
        // spaces must read exactly "东门 1 AA:BB:CC:00:00:01 2".
        assertEquals("东门 1 AA:BB:CC:00:00:01 2", d.getDevicename() + " " + d.getDevicetype() + " " + d.getNvrmac() + " " + d.getNvrcln());
        // The stored devimg is a URL the backend serves, and it must return the cropped file byte
        // for byte.
        try (InputStream in = new URL(d.getDevimg()).openStream()) {
            assertArrayEquals(Files.readAllBytes(crop.toPath()), readAll(in));
        }
        click(add.findViewById(R.id.tv_menuAdd));
        StandIn.waitFor(() -> texts(list, R.id.tv_name).equals(Arrays.asList("东门")));
        assertEquals(Arrays.asList("在线"), texts(list, R.id.tv_tag));

        // Tapping a row's name opens DeviceAddActivity again, this time with llayout_2 (the
        // btn2_add / btn2_cancel pair) shown instead of llayout_1.
        row(list, "东门").performClick();
        DeviceAddActivity edit = open(DeviceAddActivity.class);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.llayout_2).getVisibility());
        type(edit, R.id.et_devicename, "东门2");
        click(edit.findViewById(R.id.btn2_add));
        StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        click(edit.findViewById(R.id.btn_cancel));
        StandIn.waitFor(() -> texts(list, R.id.tv_name).equals(Arrays.asList("东门2")));
        // Only the name was changed and no new picture was chosen, so the image URL must stay the
        // same after the edit.
        assertEquals(d.getDevimg(), devices().get(0).getDevimg());
    }

    @Test
    public void overviewShowsDevicesAndTheTappedOneOpensItsDetail() {
        addDevice("东门", "1", "AA:01", "1");
        addDevice("大厅", "2", "", "2");
        // In the default module order, pager position 9 is MyFragment14; idling the looper lets
        // the pager attach it before page() looks for it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vpager)).setCurrentItem(9);
        shadowOf(Looper.getMainLooper()).idle();
        View grid = page(MyFragment14.class).getView();
        StandIn.waitFor(() -> texts(grid, R.id.tv_name).equals(Arrays.asList("东门", "大厅")));
        assertEquals(Arrays.asList("在线", "在线"), texts(grid, R.id.tv_time));
        ((View) row(grid, "大厅").getParent()).performClick();
        DeviceInfoActivity info = open(DeviceInfoActivity.class);
        assertEquals("大厅", text(info, R.id.tv_name));
        // deviceno is assigned by the backend, and index 1 is 大厅 because the list keeps the order
        // the devices were added in, as the wait above already required.
        assertEquals(devices().get(1).getDeviceno(), text(info, R.id.tv_device));
        assertEquals("在线", text(info, R.id.tv_tag));
    }

    // --- the rules the jobs rest on ---

    /** The code's messages for a missing picture, name or (type 1 only) MAC; types 2/3 save without one. */
    @Test
    public void savingNeedsPictureNameAndForType1TheMac() {
        View list = settingsList();
        click(list.findViewById(R.id.btn_add));
        DeviceAddActivity add = open(DeviceAddActivity.class);
        type(add, R.id.et_devicename, "东门");
        click(add.findViewById(R.id.btn_add));
        // Picture is checked first: with a name but no picture, the picture message appears.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        choosePicture(add);
        // With a picture but an empty name, the name message comes next, and only then, for type
        // 1, the MAC message.
        type(add, R.id.et_devicename, "");
        click(add.findViewById(R.id.btn_add));
        assertEquals("请输入设备名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_devicename, "东门");
        click(add.findViewById(R.id.btn_add));
        assertEquals("请输入设备MAC地址", ShadowToast.getTextOfLatestToast());
        // Switching to type 3 removes the MAC requirement, so the same form now saves.
        click(add.findViewById(R.id.rdoBtn03));
        click(add.findViewById(R.id.btn_add));
        StandIn.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", devices().get(0).getDevicetype());
    }

    /** Type 1 shows the NVR rows, 2 the address and number, 3 neither in/out nor wisdom type. */
    @Test
    public void deviceTypeRowsAndEditSendsTheChosenTypes() {
        addDevice("东门", "1", "AA:01", "1");
        View list = settingsList();
        StandIn.waitFor(() -> !texts(list, R.id.tv_name).isEmpty());
        row(list, "东门").performClick();
        DeviceAddActivity edit = open(DeviceAddActivity.class);
        // The order of these ids fixes the order of letters in shown(); for type 2, "GGVVVV" means
        // the two NVR rows are gone and the other four are shown.
        int[] rows = {R.id.lay_nvrcln, R.id.lay_nvrmac, R.id.lay_outin, R.id.lay_wisdomtype, R.id.lay_address, R.id.lay_deviceno};
        click(edit.findViewById(R.id.rdoBtn02));
        assertEquals("GGVVVV", shown(edit, rows));
        click(edit.findViewById(R.id.rdoBtn03));
        assertEquals("GGGGVV", shown(edit, rows));
        click(edit.findViewById(R.id.rdoBtn01));
        assertEquals("VVVVGG", shown(edit, rows));
        click(edit.findViewById(R.id.rdoBtn02));
        // rdoBtn12 picks wisdom type 2 while type 2 is selected, and after saving, both values
        // read back as "2 2".
        click(edit.findViewById(R.id.rdoBtn12));
        click(edit.findViewById(R.id.btn2_add));
        StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2 2", devices().get(0).getDevicetype() + " " + devices().get(0).getWisdomType());
    }

    /** After a row was edited, "新增设备" still opens an empty add screen. */
    @Test
    public void addAfterEditOpensAnEmptyAddScreen() {
        addDevice("东门", "1", "AA:01", "1");
        View list = settingsList();
        StandIn.waitFor(() -> !texts(list, R.id.tv_name).isEmpty());
        row(list, "东门").performClick();
        // The edit screen's intent is taken off the queue here, so the open() after btn_add sees
        // the add screen's intent and not the edit one.
        open(DeviceAddActivity.class);
        click(list.findViewById(R.id.btn_add));
        DeviceAddActivity add = open(DeviceAddActivity.class);
        // Add mode shows llayout_1 and hides llayout_2, and the name starts empty even though an
        // edit screen was opened just before.
        assertEquals(View.VISIBLE, add.findViewById(R.id.llayout_1).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.llayout_2).getVisibility());
        assertEquals("", ((CommonEditText) add.findViewById(R.id.et_devicename)).getEditTextValues());
    }

    /** Delete asks first, removes the device, and the list that comes back empty shows no row. */
    @Test
    public void deleteAsksThenRemovesTheLastDeviceFromTheList() {
        addDevice("东门", "1", "AA:01", "1");
        View list = settingsList();
        StandIn.waitFor(() -> !texts(list, R.id.tv_name).isEmpty());
        row(list, "东门").performClick();
        DeviceAddActivity edit = open(DeviceAddActivity.class);
        click(edit.findViewById(R.id.btn2_cancel));
        // tv_left turns the confirmation down, so the device must still be there; only tv_right
        // below deletes it and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        assertEquals(1, devices().size());
        click(edit.findViewById(R.id.btn2_cancel));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        StandIn.waitFor(edit::isFinishing);
        assertTrue(devices().isEmpty());
        // devices() turns a null data field into an empty list, so isEmpty() holds once the last
        // device is gone.
        StandIn.waitFor(() -> texts(list, R.id.tv_name).isEmpty());
    }

    /** Module 1 lists the access devices as parents (one per NVR) with their devices as buttons. */
    @Test
    public void moduleOneTreeListsParentsWithTheirChildren() {
        // Three devices share MAC AA:01 and one uses BB:02. 监控 has wisdom type 2 and is expected
        // in neither list, so the tree shows two parents: 东门 with buttons 东门 and 东门2, and 北门 with
        // just 北门.
        addDevice("东门", "1", "AA:01", "1");
        addDevice("北门", "1", "BB:02", "1");
        addDevice("东门2", "1", "AA:01", "1");
        addDevice("监控", "1", "AA:01", "2");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = page(MyFragment1.class).getView();
        ListView parents = home.findViewById(R.id.lv_device);
        StandIn.waitFor(() -> parents.getChildCount() == 2);
        assertEquals(Arrays.asList("东门", "北门"), texts(parents, R.id.tv_title));
        // Id 0 makes texts() read the direct children of layout_main, which are the buttons
        // themselves.
        assertEquals(Arrays.asList("东门", "东门2"), texts(home.findViewById(R.id.layout_main), 0));
        // Selecting the parent at position 1 swaps the buttons for 北门's devices.
        parents.performItemClick(parents.getChildAt(1), 1, 1);
        assertEquals(Arrays.asList("北门"), texts(home.findViewById(R.id.layout_main), 0));
    }

    // --- helpers ---

    /** The settings page (module 100) of the main screen, which opens on its 设备 tab. */
    private View settingsList() {
        // Each call builds a new MainActivity and replaces the main field. Position 10 is
        // MyFragment100 in the default order, and its child frame holds the device tab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vpager)).setCurrentItem(10);
        shadowOf(Looper.getMainLooper()).idle();
        return page(MyFragment100.class).getChildFragmentManager().findFragmentById(R.id.frameLayout).getView();
    }

    /**
     * Only fragments already added to the manager are searched, which is why callers idle the
     * looper after changing pages; if none matches, an AssertionError ends the test.
     */
    private <T extends Fragment> T page(Class<T> c) {
        FragmentManager fm = main.getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError(c.getSimpleName() + " not shown");
    }

    /** Builds the activity the app just started, with the intent it started it with. */
    private static <T extends Activity> T open(Class<T> c) {
        // Takes the next started activity off the application-wide queue and fails at once if it
        // is a different screen. The activity is built with that intent, so extras such as the row
        // being edited reach it.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** 相册 in the picture popup, a real image picked, and the system's crop answered with its file. */
    private static File choosePicture(DeviceAddActivity add) {
        try {
            Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
            ResolveInfo gallery = new ResolveInfo();
            gallery.activityInfo = new android.content.pm.ActivityInfo();
            // The chained assignment gives both packageName and name the same value.
            gallery.activityInfo.packageName = gallery.activityInfo.name = "gallery";
            shadowOf(add.getPackageManager()).addResolveInfoForIntent(pick, gallery);
            click(add.findViewById(R.id.user_avatar));
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.tv_photo_album).performClick();
            File picked = new File(add.getCacheDir(), "picked.jpg");
            // A 40x40 JPEG is written to stand for the picked image; its URI is then returned as
            // the result of the pick request.
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", picked);
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picked)));
            Intent crop = shadowOf(add).getNextStartedActivity();
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            // The crop result carries no data, so the cropped file is placed at
            // PictureUtil.getMyPetRootDirectory()/crop.jpg before the result is delivered.
            File out = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");
            Files.copy(picked.toPath(), out.toPath());
            shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent());
            return out;
        } catch (Exception e) {
            // Checked exceptions are wrapped, so tests can call this helper without declaring
            // them.
            throw new AssertionError(e);
        }
    }

    /**
     * Posts the same form fields the add screen sends, with nvrcln and outin fixed at 1, and
     * blocks on first() until the reply arrives, so the device exists before any screen loads.
     */
    private static void addDevice(String name, String type, String mac, String wisdomType) {
        HashMap<String, String> p = new HashMap<>();
        p.put("devicename", name);
        p.put("devicetype", type);
        p.put("nvrmac", mac);
        p.put("nvrcln", "1");
        p.put("outin", "1");
        p.put("wisdomType", wisdomType);
        p.put("devimg", "data:image/jpg;base64,/9j/");
        api().deviceAdd(ObjectUtils.getRequestBody(p)).toBlocking().first();
    }

    /** What the stand-in holds, asked as the app asks. */
    private static List<DeviceModel.DataBean> devices() {
        List<DeviceModel.DataBean> d = api().deviceList("1", "20000", "0").toBlocking().first().getData();
        return d == null ? new ArrayList<>() : d;
    }

    private static ApiClient api() {
        // A new client is built from UrlHelper.HTTP_URL on every call.
        return RetrofitHelper.create(UrlHelper.HTTP_URL, ApiClient.class);
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife ignores a tap until it has). */
    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs whatever the tap posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((CommonEditText) a.findViewById(id)).setEditTextValues(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** V or G per row id. */
    private static String shown(Activity a, int[] ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(a.findViewById(id).getVisibility() == View.VISIBLE ? "V" : "G");
        }
        return s.toString();
    }

    /** The texts of the views with this id (0: the children themselves) in a list's rows. */
    private static List<String> texts(View root, int id) {
        View p = root.findViewById(R.id.ptrrv);
        // A list wrapped in ptrrv is read through its RecyclerView; any other root is used
        // directly as the group. Only attached child views are read, and any that are not
        // TextViews are skipped.
        ViewGroup g = p != null ? ((PullToRefreshRecyclerView) p).getRecyclerView() : (ViewGroup) root;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = id == 0 ? g.getChildAt(i) : g.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** The tv_name of the list row showing this name. */
    private static View row(View list, String name) {
        // Throws AssertionError when no attached row shows the name, so callers wait for the list
        // to fill first.
        RecyclerView rv = ((PullToRefreshRecyclerView) list.findViewById(R.id.ptrrv)).getRecyclerView();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (t.getText().toString().equals(name)) {
                return t;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reading stops at end of stream, when read() returns -1.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

/*
 * Checks the main screen and its settings page, with a fresh Backend from StandIn.start() for
 * every test. openMain() builds MainActivity from the signed-in intent that StandIn.signIn()
 * returns. page() selects a pager position and then looks up that page's fragment by a tag built
 * from the pager id and the position, so a page can only be found after it has been selected.
 * settings() and tab() build on page() to reach the last page and the fragment in its frame, and
 * shownDialogWith() finds a showing dialog by a view it contains.
 */
package com.daldevel.bhzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.daldevel.bhzy.activity.LoginActivity;
import com.daldevel.bhzy.activity.MainActivity;
import com.daldevel.bhzy.activity.MyFragment100;
import com.daldevel.bhzy.activity.WelcomeActivity;
import com.daldevel.bhzy.permission.PermissionUtils;
import com.daldevel.bhzy.service.MyMqttService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;
import xin.hoo.common.utils.SPUtils;

/** The main screen and the settings page, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Backend backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static ActivityController<MainActivity> openMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, StandIn.signIn()).setup();
        StandIn.settle(300);
        return main;
    }

    private static Fragment page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.vpager);
        pager.setCurrentItem(position);
        StandIn.settle(200);
        // With the pager id and position 3, the tag is "android:switcher:" + id + ":3"; the result
        // is null if no fragment carries that tag.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpager + ":" + position);
    }

    private static List<String> pageClasses(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vpager);
        List<String> names = new ArrayList<>();
        // Selecting every position in turn makes each page exist, so the list has one class name
        // per adapter item.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            names.add(page(main, i).getClass().getSimpleName());
        }
        return names;
    }

    private static MyFragment100 settings(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vpager);
        // Settings is expected at the last position, count - 1; the cast fails if another page
        // sits there.
        return (MyFragment100) page(main, pager.getAdapter().getCount() - 1);
    }

    private static Fragment tab(MyFragment100 set) {
        return set.getChildFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static Dialog shownDialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The first dialog that is still showing and contains the id wins, and null means none
            // was found.
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    // After login the main screen shows the default module pages in order, with the guide,
    // the push alias and the live-data service; swiping reaches the settings page.
    @Test
    public void mainScreenAfterLogin() {
        MainActivity main = openMain().get();
        // The guide is recognised by its tv_sure button; tapping it must close the dialog.
        Dialog guide = shownDialogWith(R.id.tv_sure);
        assertNotNull(guide);
        guide.findViewById(R.id.tv_sure).performClick();
        assertFalse(guide.isShowing());
        // The live-data service is the next service the main screen recorded as started.
        assertEquals(MyMqttService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        // The push alias is read back from the "jpush" preferences and must equal the phone number
        // used to sign in.
        assertEquals(StandIn.PHONE, app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        // With no saved module list, these eleven pages appear in this order, and MyFragment100
        // comes last.
        assertEquals(Arrays.asList("MyFragment1", "MyFragment2", "MyFragment4", "MyFragment8", "MyFragment10",
                "MyFragment111", "MyFragment12", "MyFragment7", "MyFragment9", "MyFragment14", "MyFragment100"),
                pageClasses(main));
        assertEquals("设置", ((TextView) settings(main).getView().findViewById(R.id.tv_title)).getText().toString());
    }

    // On the settings page each tab opens its page, a newer version on the server is
    // downloaded and handed to the installer, and logout returns to login.
    @Test
    public void settingsTabsUpdateAndLogout() {
        MainActivity main = openMain().get();
        MyFragment100 set = settings(main);
        // tabs and pages are parallel arrays: tapping tabs[i] must put an instance of pages[i] in
        // the settings frame.
        int[] tabs = {R.id.rb_attendance, R.id.rb_member, R.id.rb_base_set, R.id.rb_admin, R.id.rb_pwd, R.id.rb_about, R.id.rb_device};
        String[] pages = {"SetFragmentAttendance", "SetFragmentPerson", "SetFragmentModule", "SetFragmentAdmin",
                "SetFragmentPwd", "SetFragmentAbout", "SetFragmentDevice"};
        for (int i = 0; i < tabs.length; i++) {
            set.getView().findViewById(tabs[i]).performClick();
            StandIn.settle(200);
            assertEquals(pages[i], tab(set).getClass().getSimpleName());
        }

        backend.setApkVersion("2", "修复若干问题");
        // Earlier starts are cleared, so the next recorded activity can only be the install
        // intent.
        shadowOf(main).clearNextStartedActivities();
        set.getView().findViewById(R.id.tv_menu).performClick();
        StandIn.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("updateVersionShowDialog") != null);
        Dialog update = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateVersionShowDialog")).getDialog();
        assertEquals("修复若干问题", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        update.findViewById(R.id.tv_update).performClick();
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download must have left a non-empty target.apk in the cache directory.
        assertTrue(new File(main.getCacheDir(), "target.apk").length() > 0);

        set.getView().findViewById(R.id.tv_leftAdd).performClick();
        // tv_leftAdd asks for confirmation, and tapping tv_right in that dialog confirms the
        // logout.
        shownDialogWith(R.id.tv_right).findViewById(R.id.tv_right).performClick();
        StandIn.settle(200);
        assertTrue(main.isFinishing());
        // The default true means a missing IS_LOGIN key would fail the check, so the flag must
        // really have been written as false.
        assertFalse((boolean) SPUtils.get("IS_LOGIN", true));
        Intent welcome = shadowOf(main).getNextStartedActivity();
        // The intent the main screen started is replayed on WelcomeActivity, which must route a
        // logged-out user to LoginActivity.
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // The update check with the server on the app's own version ends in the "already newest" toast.
    @Test
    public void updateCheckWithSameVersionSaysNewest() {
        MainActivity main = openMain().get();
        settings(main).getView().findViewById(R.id.tv_menuAdd).performClick();
        StandIn.waitFor(() -> "已经是最新版本，无需更新".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("updateVersionShowDialog"));
    }

    // The pages follow the saved module list; without module 2 the attendance tab is hidden.
    @Test
    public void pagesFollowSavedListAndAttendanceTabNeedsModule2() {
        // The saved list is read in its own order, trailing comma included, and module_count gives
        // the number of pages, four here.
        SPUtils.put("module_list", "4,1,16,100,");
        SPUtils.put("module_count", "4");
        MainActivity main = openMain().get();
        assertEquals(Arrays.asList("MyFragment4", "MyFragment1", "MyFragment16", "MyFragment100"), pageClasses(main));
        // Module 2 is not in the list, so the attendance tab is hidden.
        assertEquals(View.GONE, settings(main).getView().findViewById(R.id.rb_attendance).getVisibility());
    }

    // Without the phone permission the main screen asks for it.
    @Test
    public void phonePermissionIsAsked() {
        Intent intent = StandIn.signIn();
        // The permission is denied before the activity is built, so its check during setup finds
        // it missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_PHONE_STATE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionUtils.PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionUtils.PermissionActivity perm = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, ask).setup().get();
        assertTrue(Arrays.asList(shadowOf(perm).getLastRequestedPermission().requestedPermissions).contains("android.permission.READ_PHONE_STATE"));
    }

    // A main screen that finds the live-data service already running (the second one on a first
    // launch) still closes.
    @Test
    public void mainScreenFindingServiceRunningCloses() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, MyMqttService.class);
        // Reports MyMqttService as already running before the main screen is built.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        ActivityController<MainActivity> main = openMain();
        // Nothing is asserted; the test passes as long as the screen can be paused, stopped and
        // destroyed without an exception.
        main.pause().stop().destroy();
    }
}

package com.daldevel.bhzy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.daldevel.bhzy.activity.LoginActivity;
import com.daldevel.bhzy.activity.MainActivity;
import com.daldevel.bhzy.activity.WelcomeActivity;
import com.daldevel.bhzy.network.UrlHelper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;
import xin.hoo.common.view.widget.CommonEditText;

/** Test support: the backend stand-in on free ports, the app pointed at it, and a signed-in start. */
public final class StandIn {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc12345";

    private StandIn() {
    }

    public static Backend start() throws IOException {
        Backend backend = Backend.start(0, 0);
        try { // what one test leaves in static state must not reach the next: screens still on the
            // event bus, ButterKnife ignoring taps until the looper runs after a tap, and the file
            // provider's roots in the last test's folders
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        UrlHelper.HTTP_URL = backend.url();
        UrlHelper.HTTP_URL_TEST = backend.url();
        // WelcomeActivity asks for these before it moves on; a user would grant them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.MOUNT_UNMOUNT_FILESYSTEMS",
                "android.permission.REQUEST_INSTALL_PACKAGES", "android.permission.WRITE_CONTACTS",
                "android.permission.CAMERA");
        return backend;
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks a view and lets the main looper run (ButterKnife's clicks ignore a second tap until then). */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run for a while (delayed posts, answers that may come). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the login screen, as a user would. */
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CommonEditText) login.findViewById(R.id.etTelPhone)).setEditTextValues(phone);
        ((CommonEditText) login.findViewById(R.id.etPwd)).setEditTextValues(password);
        click(login.findViewById(R.id.tv_commit));
        waitFor(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** Logs in with the seeded admin and runs the logged-in start: the intent of the main screen it opens. */
    public static Intent signIn() {
        shadowOf(logIn(PHONE, PASSWORD)).clearNextStartedActivities();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent main = shadowOf(welcome).getNextStartedActivity();
        if (!main.getComponent().getClassName().equals(MainActivity.class.getName())) {
            throw new AssertionError("the logged-in start did not open the main screen");
        }
        return main;
    }
}

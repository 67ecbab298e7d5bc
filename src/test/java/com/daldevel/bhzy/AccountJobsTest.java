/*
 * Drives the account screens under Robolectric against a fresh Backend from StandIn.start() for
 * each test: the first-launch agreement dialog, login checks and the stored session, registration
 * with a texted code, the password reset, and the logged-in start. Each test builds an activity,
 * fills CommonEditText fields through type, clicks through StandIn.click, and waits with
 * StandIn.waitFor on toasts or SPUtils values that the app writes off the test thread. Which
 * screen comes next is read from the activity's queue of started intents.
 */
package com.daldevel.bhzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.daldevel.bhzy.activity.LoginActivity;
import com.daldevel.bhzy.activity.MainActivity;
import com.daldevel.bhzy.activity.RegistActivity;
import com.daldevel.bhzy.activity.ResetPwdActivity;
import com.daldevel.bhzy.activity.WebViewActivity;
import com.daldevel.bhzy.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.view.widget.CommonEditText;

/** First launch, log in, register, reset the password, the logged-in start. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Recreated in setUp and stopped in tearDown. Tests also read its url and the codes it has
     * texted to a phone.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void type(Activity a, int id, String text) {
        ((CommonEditText) a.findViewById(id)).setEditTextValues(text);
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so successive calls return
     * successive starts, and null once nothing more was started.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsTheAgreement() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The agreement dialog comes up after the activity is set up, so the test waits for it
        // before reading it.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandIn.click(dialog.findViewById(R.id.tvContent));
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The agreement page's address is built on the backend's base url, so a different backend
        // url changes the expected extra.
        assertEquals(backend.url() + "/agreement.html", page.getStringExtra("url"));
        // The same dialog instance stays in use: the right button leads to login and the left one
        // finishes the welcome activity.
        StandIn.click(dialog.findViewById(R.id.tv_right));
        assertEquals(LoginActivity.class.getName(), next(welcome));
        StandIn.click(dialog.findViewById(R.id.tv_left));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void logInStoresTheSession() {
        LoginActivity login = StandIn.logIn(StandIn.PHONE, StandIn.PASSWORD);
        assertEquals(WelcomeActivity.class.getName(), next(login));
        assertEquals(true, SPUtils.get("IS_LOGIN", false));
        assertEquals("zy100001", SPUtils.get("topicOrgCode", ""));
        assertTrue(((String) SPUtils.get("mqtt_ip", "")).startsWith("127.0.0.1:"));
        assertTrue(((String) SPUtils.get("mqtt_username", "")).length() > 0);
    }

    @Test
    public void logInChecksItsFields() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds the phone, the password and the toast expected. The last row passes the
        // local format checks and is rejected only by the backend.
        String[][] cases = {{"", "abc12345", "请输入手机号码"}, {StandIn.PHONE, "", "请输入登录密码"},
                {StandIn.PHONE, "ab", "请输入6-16位字母或数字密码"}, {StandIn.PHONE, "wrong123", "手机号或密码错误"}};
        for (String[] c : cases) {
            type(login, R.id.etTelPhone, c[0]);
            type(login, R.id.etPwd, c[1]);
            // Clearing the toasts first makes the wait below see this case's toast rather than the
            // previous case's.
            ShadowToast.reset();
            StandIn.click(login.findViewById(R.id.tv_commit));
            StandIn.waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the four attempts may leave a session flag behind.
        assertEquals(false, SPUtils.get("IS_LOGIN", false));
    }

    @Test
    public void registerWithTheTextedOrganisationCode() {
        String phone = "13800000001"; // an employee the seeded organisation has enrolled
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.etTelPhone, phone);
        StandIn.click(regist.findViewById(R.id.tv_code));
        // Waits for the toast that confirms the organisation code was sent, since backend.smsCode
        // can only return it after that.
        StandIn.waitFor(() -> "机构码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(regist, R.id.etTelCode, backend.smsCode(phone));
        type(regist, R.id.etPwd, "pass5678");
        type(regist, R.id.etrePwd, "pass5678");
        StandIn.click(regist.findViewById(R.id.tv_commit));
        // Read without waiting: the unticked agreement box is caught before any request goes out.
        assertEquals("请同意《用户服务协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) regist.findViewById(R.id.cb_remember)).setChecked(true);
        StandIn.click(regist.findViewById(R.id.tv_commit));
        StandIn.waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(WelcomeActivity.class.getName(), next(regist));
        // Clearing the stored session makes the following login prove that the new phone and
        // password work on their own.
        SPUtils.clear();
        assertEquals(WelcomeActivity.class.getName(), next(StandIn.logIn(phone, "pass5678")));
    }

    @Test
    public void resetThePasswordForTheNextLogin() {
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        // The page fetches its image code as soon as it is created and stores it under CODE. The
        // wait ends once that value is no longer empty.
        StandIn.waitFor(() -> !"".equals(SPUtils.get("CODE", "")));
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast()); // the new image code's message, not an empty toast
        type(reset, R.id.etTelPhone, StandIn.PHONE);
        type(reset, R.id.etCode, (String) SPUtils.get("CODE", "")); // what the image shows
        StandIn.click(reset.findViewById(R.id.tv_code));
        StandIn.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.etTelCode, "abcdef"); // the stand-in texts digits only
        type(reset, R.id.etPwd, "newpass99");
        StandIn.click(reset.findViewById(R.id.tv_commit));
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The error toast must also close the progress dialog, or the second submit below would be
        // blocked behind it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(reset, R.id.etTelCode, backend.smsCode(StandIn.PHONE));
        StandIn.click(reset.findViewById(R.id.tv_commit));
        StandIn.waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(LoginActivity.class.getName(), next(reset));
        // The login must succeed with the new password, which only the backend's stored change can
        // explain.
        StandIn.logIn(StandIn.PHONE, "newpass99");
        assertEquals(true, SPUtils.get("IS_LOGIN", false));
    }

    @Test
    public void loggedInStartLoadsDevicesAndSettings() {
        assertEquals(WelcomeActivity.class.getName(), next(StandIn.logIn(StandIn.PHONE, StandIn.PASSWORD)));
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in the queue, so next on the following line
        // still finds it.
        StandIn.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
        // The person-type list is checked for a known entry; the other lists below are checked
        // only for being stored as arrays of objects.
        assertTrue(((String) SPUtils.get("PersonTypeList", "")).contains("VIP"));
        // The other type lists are kept as JSON arrays too.
        assertTrue(((String) SPUtils.get("TodevTypeList", "")).startsWith("[{"));
        assertTrue(((String) SPUtils.get("AffairlevelTypeList", "")).startsWith("[{"));
    }
}

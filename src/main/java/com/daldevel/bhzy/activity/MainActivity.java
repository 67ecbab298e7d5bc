/*
 * Hosts the main pager screen and ties the MQTT background service to the activity's lifecycle.
 * onCreate builds the pager and passes the stored TEL value to TagAliasOperatorHelper. It also
 * shows a guide dialog on first launch and asks for the phone permission group. onResume starts
 * the service and sends a user who is not logged in to LoginActivity. Between onStart and
 * onDestroy, EventBus codes can restart the service or return to WelcomeActivity after the login
 * flag is cleared, and onDestroy stops the service.
 */
package com.daldevel.bhzy.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.bean.BaseEvent;
import com.daldevel.bhzy.dialog.GuideDialog;
import com.daldevel.bhzy.jpush.TagAliasOperatorHelper;
import com.daldevel.bhzy.permission.DialogHelper;
import com.daldevel.bhzy.permission.PermissionUtils;
import com.daldevel.bhzy.service.HisDataService;
import com.daldevel.bhzy.service.MyMqttService;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xin.hoo.common.utils.ActivityStack;
import xin.hoo.common.utils.EventBusUtil;
import xin.hoo.common.utils.SPUtils;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "MainActivity";

    public static final int PAGE_ZERO = 0;
    public static final int PAGE_ONE = 1;
    public static final int PAGE_TWO = 2;
    public static final int PAGE_THREE = 3;
    public static final int PAGE_FOUR = 4;
    public static final int PAGE_FIVE = 5;
    public static final int PAGE_SIX = 6;
    public static final int PAGE_SEVEN = 7;
    public static final int PAGE_EIGHT = 8;
    public static final int PAGE_NINE = 9;
    public static final int PAGE_TEN = 10;
    public static final int PAGE_ELEVEN = 11;
    public static final int PAGE_TWELVE = 12;
    public static final int PAGE_THIRTEEN = 13;
    public static final int PAGE_FOURTEEN = 14;
    public static final int PAGE_FIFTEEN = 15;
    public static final int PAGE_SIXTEEN = 16;
    public static final int PAGE_SEVENTEEN = 17;
    public static final int PAGE_EIGHTEEN = 18;
    public static final int PAGE_NINETEEN = 19;
    public static final int PAGE_TWENTY = 20;
    public static final int PAGE_END = 100;
    private ViewPager vpager;

    private MyFragmentPagerAdapter mAdapter;
    private Intent mIntent;
    /**
     * Assigned only in onServiceConnected, so it stays null until a bind completes.
     */
    MyMqttService.MyBinder myBinder;

    private GuideDialog numberDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, hence before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zyhw);
        // Resets the stored settings tab to rb_device every time this activity is created.
        SPUtils.put(C.Cur.SP_SET_INDEX, "rb_device");

        bindViews();
        init();

        // The flag defaults to true, so the guide appears on the first launch only. The flag is
        // written false before the dialog is shown.
        if ((boolean) SPUtils.get("ISFIRSTOPENAPP", true)) {
            SPUtils.put("ISFIRSTOPENAPP", false);
            numberDialog = new GuideDialog(this);
            numberDialog.show();
            numberDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {

                    }
                    // Whatever view the dialog reports as clicked, the dialog closes.
                    numberDialog.dismiss();
                }
            });
        }

        ActivityStack.getInstance().pushActivity(this);

        // Asks for permissions after the UI is built; a grant tries the service start again.
        requestPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, before the login check, so the start is attempted even when the
        // user is about to be sent to login.
        startService();
        //刚启动的时候判断
        if (!isLogin()) {
            // Clears the stored login flag, opens LoginActivity, then finishes this screen.
            SPUtils.put("IS_LOGIN", false);
            readyGoThenKill(LoginActivity.class);
            finish();
        }
    }

    /**
     * Used by bindService, which connects with BIND_AUTO_CREATE; on connect it keeps the binder
     * cast to MyMqttService.MyBinder.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            System.out.println("--Service Disconnected--");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("--Service Connected--");
            myBinder = (MyMqttService.MyBinder) service;
            myBinder.getService();
        }
    };

    private void bindViews() {
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        vpager = findViewById(R.id.vpager);
        vpager.setAdapter(mAdapter);
        // Keeps up to six pages on each side of the current one alive, so moving among nearby
        // pages does not recreate their fragments.
        vpager.setOffscreenPageLimit(6);
        vpager.setCurrentItem(0);
        // Of the three page callbacks, only onPageScrollStateChanged does any work.
        vpager.addOnPageChangeListener(this);
    }

    private void init() {
        //设置别名
        TagAliasOperatorHelper tagAliasOperatorHelper = TagAliasOperatorHelper.getInstance();
        tagAliasOperatorHelper.handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, SPUtils.get("TEL", "").toString());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 2 is ViewPager.SCROLL_STATE_SETTLING, reached when the pager animates toward a
        // page, so each page change retries the service start.
        if (state == 2) {
            startService();
            switch (vpager.getCurrentItem()) {

            }

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    public void publish(View view) {
        // The View parameter matches the signature Android uses for handlers named in a layout's
        // onClick attribute.
        MyMqttService.publish("tourist enter");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here is paired with the unregister call in onDestroy.
        EventBusUtil.register(this);
    }

    protected void startService() {
        // Whether MyMqttService gets started is decided by HisDataService.isServiceRunning().
        if (HisDataService.isServiceRunning()) {
            Log.i("MQTT===>init", "初始化 " + "已结初始化了 ");
        } else {
            Log.i("MQTT===>init", "初始化 " + "还没有初始化");
            mIntent = new Intent(this, MyMqttService.class);
            startService(mIntent);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the handler can start activities and finish
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BaseEvent event) {
        if (event != null) {
            Log.i("event= MAIN====>", event.getMsg() + "");
            Log.i("getCode=========>", event.getCode() + "");

            // EXIT_DATA and NEED_LOGIN clear the login flag before leaving. UPDATE_FM_DATA goes to
            // the welcome screen with the flag untouched, and OPEN_SERVICE only retries the
            // service.
            if (event.getCode() == C.EVENTBUS_CODE.EXIT_DATA) {
                SPUtils.put("IS_LOGIN", false);
                readyGoThenKill(WelcomeActivity.class);
                finish();

            } else if (event.getCode() == C.EVENTBUS_CODE.UPDATE_FM_DATA) {
                readyGoThenKill(WelcomeActivity.class);
                finish();

            } else if (event.getCode() == C.EVENTBUS_CODE.OPEN_SERVICE) {
                startService();

            } else if (event.getCode() == C.NEED_LOGIN) {
                SPUtils.put("IS_LOGIN", false);
                readyGoThenKill(WelcomeActivity.class);
                finish();
            }

        }
    }

    public void requestPermission() {
        PermissionUtils.permission("android.permission-group.PHONE").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                Log.d(TAG, "onDenied: 权限被拒绝后弹框提示");
                // The dialog receives shouldRequest so the user's answer can continue or cancel
                // the pending request.
                DialogHelper.showRationaleDialog(shouldRequest, MainActivity.this);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                startService();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                Log.d(TAG, "onDenied: 权限被拒绝");
                // Only permanent denials lead to the app-settings dialog, since the system will
                // not prompt again for those; ordinary denials are just logged.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogHelper.showOpenAppSettingDialog(MainActivity.this);
                }
            }
        }).request();
    }

    @Override
    protected void onDestroy() {
        // The service was started with startService, so it keeps running after the activity is
        // gone unless it is stopped here.
        stopService(new Intent(this, MyMqttService.class));
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * Binds with BIND_AUTO_CREATE through conn, which stores the binder once the connection is
     * made.
     */
    private void bindService() {
        Intent intent = new Intent(this, MyMqttService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

}

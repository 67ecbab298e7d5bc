/*
 * Exposes methods that JavaScript in a WebView can call through @JavascriptInterface, linking the
 * page to stored preferences and native screens. Values reach native screens by being written to
 * SPUtils before the activity starts, not as intent extras. Some methods cast the constructor's
 * context: closeCurActivity and goApply need an Activity, and startNextActivity needs a
 * MainActivity.
 */
package com.daldevel.bhzy.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.activity.AdminAddActivity;
import com.daldevel.bhzy.activity.AuthPersonListActivity;
import com.daldevel.bhzy.activity.BaseActivity;
import com.daldevel.bhzy.activity.MainActivity;
import com.daldevel.bhzy.activity.PersonAddActivity;
import com.daldevel.bhzy.activity.WelcomeActivity;

import xin.hoo.common.utils.SPUtils;

public class WebViewUtils extends BaseActivity {
    private Context mContext;
    private static final String TAG = "WebViewUtils";

    public WebViewUtils(Context mContext) {
        this.mContext = mContext;
    }


    @JavascriptInterface
    public String getUserInfo() {
        return (String) SPUtils.get(C.User.SP_USERINFO, "");
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast t = Toast.makeText(mContext, toast, Toast.LENGTH_SHORT);
        t.setText(toast);
        t.show();
    }

    /**
     * Returns the string stored under imgBase64, or the default when nothing is stored.
     */
    @JavascriptInterface
    public String geChoosedtFile() {
        return (String) SPUtils.get("imgBase64", "");

    }

    @JavascriptInterface
    public void closeCurActivity() {
        System.out.println("=======closeCurActivity::==========>>>");
        System.out.println("=======closeCurActivity::==========>>>");
        ((Activity) mContext).finish();
    }

    /**
     * Clears the IS_LOGIN flag before opening WelcomeActivity and finishing the current
     * MainActivity.
     */
    @JavascriptInterface
    public void startNextActivity() {
        SPUtils.put("IS_LOGIN", false);
        mContext.startActivity(new Intent(mContext, WelcomeActivity.class));
        ((MainActivity) mContext).finish();
    }

    @JavascriptInterface
    public void startPersonActivity(String jsonPerson, String deviceno) {
        System.out.println("=======startProfileActivity::==========>>>" + jsonPerson);
        System.out.println("=======deviceno::==========>>>" + deviceno);
        SPUtils.put(C.User.SP_PERSON, jsonPerson);
        SPUtils.put(C.Device.SP_DEVICENO, deviceno);
        mContext.startActivity(new Intent(mContext, PersonAddActivity.class));
    }

    /**
     * After starting AdminAddActivity, finishes the calling screen through closeCurActivity.
     */
    @JavascriptInterface
    public void goApply(String deviceno) {
        SPUtils.put(C.Device.SP_DEVICENO, deviceno);
        mContext.startActivity(new Intent(mContext, AdminAddActivity.class));
        closeCurActivity();
    }

    @JavascriptInterface
    public void startPersonAuthActivity(String deviceno, String devicename) {
        SPUtils.put(C.Device.SP_DEVICENO, deviceno);
        SPUtils.put(C.Device.SP_DEVICENAME, devicename);
        mContext.startActivity(new Intent(mContext, AuthPersonListActivity.class));
    }

    /**
     * Only logs the value and stores nothing, so getUserScore is unaffected.
     */
    @JavascriptInterface
    public void setUserScore(int score) {
        Log.d(TAG, "Score from web:" + score);
    }

    /**
     * Returns a fixed 200 whatever setUserScore received.
     */
    @JavascriptInterface
    public int getUserScore() {
        return 200;
    }

}

/*
 * Base for the app's activities: it registers each instance with a shared activity stack and tints
 * the status bar on creation. It also offers helpers for loading dialogs, toasts, input filtering
 * and starting other activities, and reads the logged-in user's values from shared preferences.
 * getUserKey links the crypto helpers: getSign encrypts sorted request parameters and getGsonData
 * decrypts responses with the same key, taken from the stored token. A response that asks for
 * login clears stored preferences and opens LoginActivity.
 */
package com.daldevel.bhzy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;
import com.daldevel.bhzy.dialog.TipDialog;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import xin.hoo.common.ActivityManager;
import xin.hoo.common.utils.DateUtils;
import xin.hoo.common.utils.Des4;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.SystemUtils;
import xin.hoo.common.utils.ToastUtils;
import xin.hoo.common.utils.ToolbarUtil;

public class BaseActivity extends AppCompatActivity {

    /**
     * Holds only the most recently shown loading dialog; showLoadingDialog overwrites it each
     * time, so dismissLoadingDialog reaches only that one.
     */
    private TipDialog tipDialog;
    /**
     * ASCII letters and digits only; setKeyDigitListener limits its input fields to these
     * characters.
     */
    private String acceptedChars = "qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890";

    public static Dialog getCustomeDialog(Context mActivity, int theme_id, int layout_id, boolean istouch) {
        Dialog lodingCustomeDialog = new Dialog(mActivity, theme_id);
        lodingCustomeDialog.setCancelable(false);
        // Android's setCanceledOnTouchOutside(true) turns cancelable back on, so with istouch true
        // both an outside touch and the back key dismiss the dialog; with false neither does.
        lodingCustomeDialog.setCanceledOnTouchOutside(istouch);
        lodingCustomeDialog.setContentView(layout_id);
        return lodingCustomeDialog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each created activity is added to the shared stack kept by ActivityManager.
        ActivityManager.getAppManager().addActivity(this);
        ToolbarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.colorPrimary));
    }

    public void showLoadingDialog(String text) {
        tipDialog = new TipDialog(this);
        tipDialog.setLoadingText(text);
        tipDialog.show();
    }

    public void dismissLoadingDialog() {
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    public void setKeyDigitListener(EditText... editText) {
        for (int i = 0; i < editText.length; i++) {
            // Each field gets its own listener, and any character outside acceptedChars is
            // rejected when typed.
            editText[i].setKeyListener(new DigitsKeyListener() {

                @Override
                protected char[] getAcceptedChars() {
                    return acceptedChars.toCharArray();
                }

                @Override
                public int getInputType() {
                    // Reporting a text input type keeps the soft keyboard on letters instead of
                    // the numeric pad a digits listener would otherwise request.
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                }

            });
        }
    }

    /**
     * 获取设备MAC地址
     */
    public String getPhoneMac() {
        Log.e("bm", "getPhoneMac==" + SystemUtils.getDeviceMac());
        return SystemUtils.getDeviceMac();
    }

    public String getUserId_2() {
        // Returns an empty string when no user id has been stored; getToken below works the same
        // way.
        return (String) SPUtils.get(C.User.SP_USERID, "");
    }

    /**
     * 获取当前时间
     */
    public String getCurrentTime() {
        return DateUtils.getCurTime();
    }

    /**
     * 获取当前登录用户token
     *
     * @return
     */
    public String getToken() {
        return (String) SPUtils.get(C.User.SP_TOKEN, "");
    }


    /**
     * 判断当前用户是否已经登录
     */
    public boolean isLogin() {
        // Defaults to false when the flag was never saved.
        return (boolean) SPUtils.get("IS_LOGIN", false);
    }

    /**
     * 显示时间短的Toast
     */
    public void showServiceErrorToast() {
        showToast(getResources().getString(R.string.error_service), Toast.LENGTH_SHORT);
    }

    public void showNoNetworkToast() {
        ToastUtils.showCustomMessage(getResources().getString(R.string.error_network));
    }

    /**
     * 显示Toast，during 为 Toast.LENGTH_LONG 时显示长时间
     */
    public void showToast(String content, int during) {
        // Any value other than LENGTH_LONG, such as a raw millisecond count, gives a short toast.
        if (during == Toast.LENGTH_LONG) {
            Toast.makeText(this, content, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
        }
    }

    protected final void readyGo(Class<?> clazz) {
        // Start failures, such as an activity missing from the manifest, are printed and swallowed
        // only in this variant; the other readyGo methods let them propagate.
        try {
            startActivity(new Intent(this, clazz));
            overridePendingTransition(R.anim.activity_open, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void readyGo(final Class<?> clazz, final Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public final void readyGoThenKill(final Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        // Runs right after startActivity, as overridePendingTransition requires; finish then
        // removes this activity so back does not return to it.
        overridePendingTransition(R.anim.activity_close, 0);
        finish();
    }

    public final void readyGoThenKill(final Class<?> clazz, final Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    public final void readyGoForResult(final Class<?> clazz, final int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public final void readyGoForResult(final Class<?> clazz, final int requestCode, final Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * 按key排序拼接参数并用用户key加密
     */

    public String getSign(Map<String, String> params) {

        // Sorting fixes the parameter order so the signature does not depend on the map's
        // iteration order; for {b=2, a=1} the string becomes a=1&b=2.
        Map<String, String> sortParams = sortMapByKey(params);
        StringBuilder stringParams = new StringBuilder();
        for (Map.Entry<String, String> entry : sortParams.entrySet()) {
            stringParams.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        // Drops the trailing & appended after the last pair.
        String stringParams1 = stringParams.toString().substring(0, stringParams.toString().length() - 1);
        Log.e("bm", "请求参数拼接:  " + stringParams1);

        Des4 des4 = new Des4();
        // The key comes from the current token, so the same parameters sign differently before and
        // after login.
        des4.secretKey = getUserKey();

        try {
            Log.e("bm", "加密后的参数:  " + des4.encode(stringParams1));
            return des4.encode(stringParams1);
        } catch (Exception e) {
            e.printStackTrace();
            // An encryption failure yields an empty signature rather than an exception.
            return "";
        }
    }

    /**
     * 解析 gosn
     */
    public <T> T getGsonData(String s, Class clazz) {

        Des4 des4 = new Des4();
        des4.secretKey = getUserKey();
        try {
            // Decrypts with the same user key used for signing, then reads a top-level integer
            // status from the plain text.
            String jsonStr = des4.decode(s);
            Log.e("bm", "后台返回的数据解密后jsonStr:   " + jsonStr);
            JSONObject obj = new JSONObject(jsonStr);
            int status = obj.getInt("status");
            Log.e("bm", "后台返回的数据==" + status);
            // On the login-required status the user sees the server's info text, stored
            // preferences are cleared and LoginActivity is started. Parsing still continues and
            // the object is returned.
            if (status == C.NEED_LOGIN) {
                String info = obj.getString("info");
                showToast(info + "", Toast.LENGTH_LONG);
                // TEL is read before clear and written back afterward, so it alone survives the
                // reset.
                String tel = (String) SPUtils.get("TEL", "");

                SPUtils.clear();
                SPUtils.put("TEL", tel);

                readyGo(LoginActivity.class);
            }
            Gson gson = new Gson();
            T t = (T) gson.fromJson(jsonStr, clazz);
            return t;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure in decrypting, the status lookup or Gson parsing ends here with null.
        return null;
    }


    /**
     * 解析 gosn
     */
    public <T> T getObjData(String s, Class clazz) {

        try {
            String jsonStr = s;
            Log.e("bm", "后台返回的数据解密后jsonStr:   " + jsonStr);
            // 校验是否为合法JSON
            new JSONObject(jsonStr);
            Gson gson = new Gson();

            T t = (T) gson.fromJson(jsonStr, clazz);
            return t;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getUserKey() {
        String user_key = "";
        // Tokens of 8 characters or fewer fall back to C.DEFAULT_USERKEY; longer tokens give their
        // first 8 characters, so abcdefghij gives abcdefgh.
        if (TextUtils.isEmpty(getToken()) || getToken().length() <= 8) {
            user_key = C.DEFAULT_USERKEY;

        } else {
            user_key = getToken().substring(0, 8);
        }
        return user_key;
    }

    /*
     * 通过key值对map进行排序
     */
    public Map<String, String> sortMapByKey(Map<String, String> map) {
        // Null or empty input returns null rather than an empty map.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The TreeMap keeps keys in comparator order and replaces entries whose keys compare
        // equal.
        Map<String, String> sortMap = new TreeMap<String, String>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    /*
     * java 比较器，用于比较"键"
     */
    public class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            // Natural String order compares UTF-16 code units, so uppercase sorts before
            // lowercase: B comes before a.
            return str1.compareTo(str2);
        }
    }

}

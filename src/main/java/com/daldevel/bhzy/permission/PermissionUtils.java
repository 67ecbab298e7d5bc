/*
 * Runs a runtime permission request. permission() builds the request and keeps only
 * manifest-declared permissions, and rationale() and callback() attach listeners before request()
 * is called. request() answers at once when nothing is missing. Otherwise it parks the object in a
 * static field and starts PermissionActivity, which picks it up, may hand off to the rationale
 * listener, asks the system, and passes the outcome back through onResult to FullCallback. Only
 * one request can be in flight, because the static field holds a single object.
 */
package com.daldevel.bhzy.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daldevel.bhzy.application.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请: permission(..).rationale(..).callback(..).request().
 * 已全部授予时直接回调 onGranted; 否则由透明的 PermissionActivity 向系统申请, 结果回调 FullCallback.
 * 权限组名展开为组内权限, 只申请清单里声明过的.
 */
public class PermissionUtils {

    /**
     * Hands the pending request to PermissionActivity. It is set before the page starts and
     * cleared in onResult.
     */
    private static PermissionUtils sInstance;

    private final List<String> mPermissions = new ArrayList<>();
    private final List<String> mPermissionsRequest = new ArrayList<>();
    private final List<String> mPermissionsGranted = new ArrayList<>();
    private OnRationaleListener mOnRationaleListener;
    private FullCallback mFullCallback;
    /**
     * Makes sure the rationale is shown at most once per object, so the page relaunched after
     * again(true) goes straight to the system prompt.
     */
    private boolean mRationaleShown;

    /**
     * Group names are expanded, and anything not declared in the manifest is dropped without
     * notice. If nothing is left, request() reports onGranted with an empty list. Duplicates are
     * added only once.
     */
    private PermissionUtils(String... permissions) {
        List<String> declared = getDeclaredPermissions();
        for (String permission : permissions) {
            for (String p : expandGroup(permission)) {
                if (declared.contains(p) && !mPermissions.contains(p)) {
                    mPermissions.add(p);
                }
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    public void request() {
        Context context = MyApplication.getContext();
        // Both lists are cleared first, so calling request() again on the same object starts
        // fresh.
        mPermissionsGranted.clear();
        mPermissionsRequest.clear();
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                mPermissionsGranted.add(p);
            } else {
                mPermissionsRequest.add(p);
            }
        }
        if (mPermissionsRequest.isEmpty()) {
            if (mFullCallback != null) {
                mFullCallback.onGranted(mPermissionsGranted);
            }
            return;
        }
        // For example, if READ_PHONE_STATE is granted and CALL_PHONE is not, only CALL_PHONE goes
        // on to the page.
        startPermissionActivity();
    }

    private void startPermissionActivity() {
        sInstance = this;
        Context context = MyApplication.getContext();
        // The application context has no task of its own, so the activity needs NEW_TASK to start.
        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 有被拒过的权限且设置了 rationale 时先交给调用方解释, 由 ShouldRequest.again 决定是否再申请.
     */
    private boolean rationale(Activity activity) {
        // Returns true only when the rationale listener took over. The caller then finishes its
        // page and waits for again().
        if (mOnRationaleListener == null || mRationaleShown) {
            return false;
        }
        for (String p : mPermissionsRequest) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                mRationaleShown = true;
                mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                    @Override
                    public void again(boolean again) {
                        if (again) {
                            startPermissionActivity();
                        } else {
                            onResult(null);
                        }
                    }
                });
                return true;
            }
        }
        return false;
    }

    private void onResult(Activity activity) {
        sInstance = null;
        List<String> deniedForever = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Each requested permission is checked again rather than read from grantResults. This also
        // covers the path where no system prompt was shown.
        for (String p : mPermissionsRequest) {
            if (ContextCompat.checkSelfPermission(MyApplication.getContext(), p) == PackageManager.PERMISSION_GRANTED) {
                mPermissionsGranted.add(p);
            } else {
                denied.add(p);
                // A permission counts as denied forever only when a page is there to ask and the
                // system would no longer show a rationale. When the user declines in the rationale
                // dialog, activity is null, so deniedForever stays empty.
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    deniedForever.add(p);
                }
            }
        }
        if (mFullCallback == null) {
            return;
        }
        if (denied.isEmpty()) {
            mFullCallback.onGranted(mPermissionsGranted);
        } else {
            // For example, if the user grants READ_PHONE_STATE and refuses CALL_PHONE with "don't
            // ask again", this gets ([CALL_PHONE], [CALL_PHONE]).
            mFullCallback.onDenied(deniedForever, denied);
        }
    }

    private static List<String> getDeclaredPermissions() {
        Context context = MyApplication.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup fails, the empty list makes the constructor drop every permission.
        return new ArrayList<>();
    }

    /**
     * Only the phone group is expanded. Any other string, including other group names, is passed
     * through as a single permission.
     */
    private static List<String> expandGroup(String permission) {
        if ("android.permission-group.PHONE".equals(permission)) {
            return Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                    Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP);
        }
        return Arrays.asList(permission);
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    /**
     * 透明页面, 只用来向系统申请权限并接收结果.
     */
    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            PermissionUtils utils = sInstance;
            // No pending request, for example after the page was recreated once onResult had
            // cleared the field, so there is nothing to ask.
            if (utils == null) {
                finish();
                return;
            }
            if (utils.rationale(this)) {
                finish();
                return;
            }
            // The requestCode is fixed at 1 and is not checked in the result callback.
            ActivityCompat.requestPermissions(this, utils.mPermissionsRequest.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The request is read before finishing, because onResult clears the static field.
            PermissionUtils utils = sInstance;
            finish();
            if (utils != null) {
                utils.onResult(this);
            }
        }
    }
}

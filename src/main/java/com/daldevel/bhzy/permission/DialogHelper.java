/*
 * Shows the two permission prompts. One asks again after a plain denial and reports the choice
 * back to the caller's ShouldRequest. The other, for a permanent denial, sends the user to the
 * app's system settings page.
 */
package com.daldevel.bhzy.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * 权限申请相关的提示框.
 */
public class DialogHelper {

    /**
     * 权限曾被拒绝: 说明用途后由用户决定是否再次申请.
     */
    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest, Activity activity) {
        // The dialog cannot be cancelled, so the user must press a button and the waiting request
        // always gets an answer through again.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("应用需要读取手机状态的权限才能接收实时消息, 是否允许?")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passing true relaunches the permission page for the same request.
                        // Passing false ends it at once, and every permission not yet granted is
                        // reported as denied.
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 权限被永久拒绝: 引导用户到应用设置页手动开启.
     */
    public static void showOpenAppSettingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("读取手机状态的权限已被拒绝, 请到应用设置中手动开启.")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: Uri opens this app's own details page in system settings,
                        // where a permanently denied permission can be turned on by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

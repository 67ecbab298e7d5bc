/*
 * Reads this app's version code and name, and hands a downloaded APK to the system installer
 * through a content Uri instead of a file path.
 */
package com.daldevel.bhzy.updater.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;

/**
 * 版本号与安装包安装.
 */
public class AppUtils {

    public static long getVersionCode(Context context) {
        try {
            // PackageInfoCompat gives the full long version code on every platform level.
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // -1 stands for an unknown version code. getVersionName uses an empty string for the
            // same case.
            return -1;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 通过 FileProvider 把下载好的安装包交给系统安装器.
     */
    public static void installApk(Activity activity, File file) {
        // The authority must match a FileProvider declared in the manifest, and the file must sit
        // under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, "com.daldevel.bhzy.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content Uri, which it could not reach
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}

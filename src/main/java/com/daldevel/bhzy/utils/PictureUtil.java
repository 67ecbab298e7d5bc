/*
 * Finds the app's external Pictures directory through MyApplication's context and creates it on
 * demand, and returns the Uri that a gallery pick delivered.
 */
package com.daldevel.bhzy.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.daldevel.bhzy.application.MyApplication;

import java.io.File;

/**
 * 头像/设备图片的存放目录(应用的外部图片目录, FileProvider 的 external-files-path 覆盖它)
 * 与相册返回结果的处理.
 */
public class PictureUtil {

    public static File getMyPetRootDirectory() {
        return MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public static void mkdirMyPetRootDirectory() {
        // mkdirs also creates missing parents and does nothing when the directory already exists.
        getMyPetRootDirectory().mkdirs();
    }

    /**
     * 相册(ACTION_PICK)返回的图片 Uri, 交给裁剪页使用.
     */
    public static Uri getImageUri(Context context, Intent data) {
        // context is unused; the Uri is the Intent's data alone.
        return data.getData();
    }
}

/*
 * Turns a Uri into a filesystem path. A file Uri gives its path directly, and a content Uri is
 * looked up through the media data column. Any other scheme gives null.
 */
package com.daldevel.bhzy.network;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    /**
     * file:// 与 content:// 的 Uri 转为文件路径, 取不到时返回 null.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String path = null;
            // A null cursor, an empty result or a missing data column all leave path null, and
            // that null is what gets returned.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
            return path;
        }
        return null;
    }
}

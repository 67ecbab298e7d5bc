/*
 * Reports whether the app's own package holds a named permission, by asking the PackageManager and
 * comparing with PERMISSION_GRANTED.
 */
package xin.hoo.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    public static boolean isGetPermission(Context context, String permission_name){
        PackageManager pm = context.getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(permission_name, context.getPackageName()));
        return permission;
    }
}

package xin.hoo.common.view.widget.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Switches the status bar's icons and text between dark and light, where the system allows it
 * (the platform flag of Android 6 and later).
 */
public class StatusBarFontHelper {

    /** The mode returned when the system cannot switch the status-bar font. */
    private static final int MODE_NONE = 0;
    /** The mode of the Android 6+ light-status-bar flag. */
    private static final int MODE_ANDROID_M = 1;

    /**
     * Dark icons/text when dark is true, light ones otherwise; returns the mode that applied it
     * (0 if none could).
     */
    public static int setStatusBarMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return MODE_NONE;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return MODE_ANDROID_M;
    }

    /**
     * Light mode (dark icons/text for a light bar) through the mode setStatusBarMode returned.
     */
    public static void setLightMode(Activity activity, int mode) {
        if (mode == MODE_ANDROID_M) {
            setStatusBarMode(activity, true);
        }
    }
}

/*
 * Tints an Activity's status bar with a colour darkened by an alpha amount. On API 21 and above it
 * sets the window's status bar colour; on 19 and 20 it makes the bar translucent, lays a coloured
 * view of the bar's height over the decor view, and makes the content root fit system windows so
 * the layout sits below it; below 19 it does nothing. The setColor overloads differ only in alpha:
 * 15 by default, 0 for the exact colour.
 */
package xin.hoo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * @desc ：设置状态栏的背景色
 */

public class ToolbarUtil {

    private static final int DEFAULT_STATUS_BAR_ALPHA = 15;

    public static void setColor(Activity activity,
                                int color,
                                int alpha) {

        if (Build.VERSION.SDK_INT >= 21) {

            // setStatusBarColor takes effect only when the window draws system bar backgrounds and
            // the translucent flag is clear, so both flag changes come first.
            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow()
                    .setStatusBarColor(calculateStatusColor(color,
                                                            alpha));
        } else if (Build.VERSION.SDK_INT >= 19) {

            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View mStatusBarView = createStatusBarView(activity,
                                                      color,
                                                      alpha);
            ViewGroup decorView = (ViewGroup) activity.getWindow()
                    .getDecorView();
            // Each call on these versions adds another bar view to the decor view.
            decorView.addView(mStatusBarView);
            setRootView(activity);
        }
    }

    private static void setRootView(Activity activity) {

        // Requires setContentView to have run with a ViewGroup as the first child of the content
        // frame; otherwise the cast fails or the child is null.
        ViewGroup parent = activity.findViewById(android.R.id.content);
        ViewGroup childView = (ViewGroup) parent.getChildAt(0);
        childView.setFitsSystemWindows(true);
        childView.setClipToPadding(true);
    }

    private static View createStatusBarView(Activity activity,
                                            int color,
                                            int alpha) {

        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                         getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(calculateStatusColor(color,
                                                              alpha));
        return statusBarView;
    }

    public static int getStatusBarHeight(Context context) {

        int result = 0;
        // getIdentifier returns 0 when no such platform dimension exists, and
        // getDimensionPixelSize then throws Resources.NotFoundException.
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height",
                               "dimen",
                               "android");
        result = context.getResources()
                .getDimensionPixelSize(resourceId);
        return result;
    }

    private static int calculateStatusColor(int color,
                                            int alpha) {

        // Each channel is scaled toward black by 1 - alpha / 255 and rounded: with alpha 15, red
        // 200 becomes (int)(200 × 0.941 + 0.5) = 188. The input's own alpha is dropped and the
        // result is opaque; alpha 0 keeps the colour and 255 gives black.
        float scale = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        return Color.argb(0xff,
                          (int) (red * scale + 0.5),
                          (int) (green * scale + 0.5),
                          (int) (blue * scale + 0.5));
    }

    public static void setColor(Activity activity,
                                int color) {

        setColor(activity,
                 color,
                 DEFAULT_STATUS_BAR_ALPHA);
    }

    public static void setColorNoTranslucent(Activity activity,
                                             int color) {

        setColor(activity,
                 color,
                 0);
    }
}

/*
 * Converts between dp and pixels with the display density, and reads dimension resources in
 * pixels.
 */
package xin.hoo.common.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 2.75 is 13.75
        // + 0.5, giving 14 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Pixel size of a dimension resource, read through the application.
     */
    public static int getSize(int dimenId) {
        return AppController.getInstance().getResources().getDimensionPixelSize(dimenId);
    }
}

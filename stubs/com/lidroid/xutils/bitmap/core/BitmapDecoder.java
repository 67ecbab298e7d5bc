// A small stand-in for xUtils 2's BitmapDecoder (com.lidroid.xutils), which no registry serves.
package com.lidroid.xutils.bitmap.core;

import android.graphics.BitmapFactory;

public class BitmapDecoder {

    /**
     * The largest power of two that keeps the decoded image at least maxWidth x maxHeight
     * (options must hold the bounds from an inJustDecodeBounds pass).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}

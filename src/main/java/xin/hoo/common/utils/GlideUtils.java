/*
 * Three loaders build Glide RequestOptions with the caller's placeholder and error images. They
 * add no transform, a circle crop, or a centre crop with rounded corners, and hand the options to
 * load, which starts the request into the ImageView.
 */
package xin.hoo.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL (http or data: URI) into an ImageView, showing placeholderId while it loads
 * and errorId if it fails.
 */
public class GlideUtils {

    public static void imageLoader(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
        load(context, url, imageView, new RequestOptions().placeholder(placeholderId).error(errorId));
    }

    public static void imageCircleLoader(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
        load(context, url, imageView, new RequestOptions().placeholder(placeholderId).error(errorId).circleCrop());
    }

    /**
     * Centre-cropped with 5dp rounded corners.
     */
    public static void imageRoundLoader(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image; at
        // density 3 the 5 dp radius is 15 px.
        RequestOptions options = new RequestOptions().placeholder(placeholderId).error(errorId)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, 5)));
        load(context, url, imageView, options);
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}

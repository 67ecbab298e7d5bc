/*
 * Glide target that shows the loaded bitmap, then sets the ImageView's height so the image keeps
 * its aspect ratio at the view's current width.
 */
package xin.hoo.common.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * @desc ：自定义图片的比例
 */

public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private ImageView target;

    public TransformationUtils(ImageView target) {

        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {

        view.setImageBitmap(resource);
        int mWidth = resource.getWidth();
        int mHeight = resource.getHeight();
        double WIDTH_PERCENTAGE = 0.1;
        double widthPixels = target.getWidth() * WIDTH_PERCENTAGE;
        double screenHeight = mWidth * WIDTH_PERCENTAGE;
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The two 0.1 factors cancel, leaving view width / bitmap width: a 1080-pixel-wide view
        // showing a 540×300 bitmap gets scale 2 and height 600.
        float percentage = (float) widthPixels / (float) screenHeight;
        params.height = (int) (mHeight * percentage);
        target.setLayoutParams(params);
    }
}

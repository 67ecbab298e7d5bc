/*
 * ImageView that builds its PhotoViewAttacherZoom in the constructor and passes tap listeners on
 * to it.
 */
package xin.hoo.common.photoviewzoom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for a full-size picture that reports taps through PhotoViewAttacherZoom.
 */
public class PhotoViewZoom extends AppCompatImageView {

    private final PhotoViewAttacherZoom mAttacher;

    public PhotoViewZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attacher sets itself as this view's touch listener, so a later setOnTouchListener
        // call would replace it and stop tap reports.
        mAttacher = new PhotoViewAttacherZoom(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacherZoom.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }
}

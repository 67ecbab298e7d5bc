/*
 * Feeds every touch on one ImageView into a GestureDetector and turns confirmed single taps into
 * positions given as fractions of the view's size. The constructor installs itself as the view's
 * touch listener.
 */
package xin.hoo.common.photoviewzoom;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Watches an ImageView's touches and reports single taps to an OnPhotoTapListener.
 */
public class PhotoViewAttacherZoom implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        /**
         * x and y are the tap's position as fractions (0..1) of the view's width and height.
         */
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacherZoom(ImageView imageView) {
        mImageView = imageView;
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouch return true, so the view keeps sending
                // this gesture's later events.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A view that is not laid out yet has zero size and would make the fractions
                // divide by zero.
                if (mPhotoTapListener == null || mImageView.getWidth() == 0 || mImageView.getHeight() == 0) {
                    return false;
                }
                // Example: a tap at (150, 50) in a 300 by 200 view reports 0.5 and 0.25.
                mPhotoTapListener.onPhotoTap(mImageView, e.getX() / mImageView.getWidth(), e.getY() / mImageView.getHeight());
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }
}

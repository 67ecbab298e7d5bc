/*
 * Drawable that spins a ring of mDots dots. A repeating linear 0..1 animator stores its value in
 * mPhase and redraws, and each draw lights the dot the phase points at and fades the others by how
 * far they trail it.
 */
package spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A ring of dots in one colour; the lit dot goes round once every 1.2 s and the ones behind it
 * fade out.
 */
public class Sprite extends Drawable implements Animatable {

    private final int mDots;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private int mAlpha = 255;
    private float mPhase;

    public Sprite(int dots) {
        mDots = dots;
        mAnimator.setDuration(1200);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        // Rings of more than six dots use smaller dots; orbit keeps each dot inside the bounds.
        float dotRadius = radius * (mDots > 6 ? 0.15f : 0.25f);
        float orbit = radius - dotRadius;
        // With 8 dots and mPhase 0.4, 0.4 * 8 = 3.2 lights dot 3; the modulo maps a phase of
        // exactly 1.0 back to dot 0.
        int head = (int) (mPhase * mDots) % mDots;
        for (int i = 0; i < mDots; i++) {
            // How many steps dot i is behind the lit one: 0 is full, the farthest is faintest.
            int behind = (head - i + mDots) % mDots;
            // Multiplying before dividing keeps integer precision: when dot 3 is lit in a ring of
            // 8, dot 1 is two steps behind and gets 255 * 6 / 8 = 191.
            mPaint.setAlpha(mAlpha * (mDots - behind) / mDots);
            // Angle 0 points straight up and x grows with sin, so the dots run clockwise.
            double angle = 2 * Math.PI * i / mDots;
            canvas.drawCircle(bounds.exactCenterX() + (float) (orbit * Math.sin(angle)),
                    bounds.exactCenterY() - (float) (orbit * Math.cos(angle)), dotRadius, mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        mAnimator.start();
    }

    @Override
    public void stop() {
        // cancel leaves mPhase as it was, so a stopped sprite keeps drawing its last frame.
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }
}

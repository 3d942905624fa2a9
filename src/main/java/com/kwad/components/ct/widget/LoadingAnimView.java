/*
 * Draws a loading spinner. The view owns a drawable whose animator sweeps an angle from 0 to 360
 * every 800 ms without end, and each update invalidates the drawable. The view then redraws it at
 * its own size, with the arc starting at the current angle.
 */
package com.kwad.components.ct.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kwad.sdk.R;

/** A spinning arc shown while a page loads. */
public class LoadingAnimView extends View {
    public final LoadingDrawable mLoadingDrawable;

    public LoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3dp in pixels; on a screen of density 2.0 the arc is 6px wide.
        mLoadingDrawable = new LoadingDrawable(ContextCompat.getColor(context, R.color.ksad_loading_arc),
                getResources().getDisplayMetrics().density * 3);
        // Setting this view as the callback, with verifyDrawable accepting the drawable, lets
        // invalidateSelf reach the view and trigger onDraw.
        mLoadingDrawable.setCallback(this);
    }

    public void startLoadingAnim() {
        // Skips start while already running, so a repeated showLoading does not restart the spin
        // from 0 degrees.
        if (!mLoadingDrawable.mAnimator.isRunning()) {
            mLoadingDrawable.mAnimator.start();
        }
    }

    public void stopLoadingAnim() {
        mLoadingDrawable.mAnimator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animator on detach, so it stops updating a view that is no longer
        // shown.
        stopLoadingAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == mLoadingDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mLoadingDrawable.setBounds(0, 0, getWidth(), getHeight());
        mLoadingDrawable.draw(canvas);
    }

    /** Draws the arc at the angle its animator has reached. */
    public static final class LoadingDrawable extends Drawable {
        public final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 360f);
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mArcBounds = new RectF();

        LoadingDrawable(int color, float strokeWidth) {
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mAnimator.setDuration(800);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(animation -> invalidateSelf());
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float inset = mPaint.getStrokeWidth();
            mArcBounds.set(getBounds());
            // The stroke is centred on the arc's path, so insetting by its width keeps it inside
            // the bounds: a 100px view with a 6px stroke draws on an 88px box.
            mArcBounds.inset(inset, inset);
            // The arc spans 270 degrees, leaving a 90-degree gap that turns with the start angle.
            canvas.drawArc(mArcBounds, (Float) mAnimator.getAnimatedValue(), 270f, false, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

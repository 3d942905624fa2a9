/*
 * Clips the image to a rounded rectangle the size of the view when a positive radius is set, and
 * otherwise draws as a plain ImageView.
 */
package com.kwad.sdk.core.page.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose corners are clipped round. */
public class RoundAngleImageView extends ImageView {
    private final Path mClipPath = new Path();
    private float mRadius;

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRadius > 0) {
            mClipPath.reset();
            // The path is rebuilt on each draw from the current size, so it follows resizes;
            // mRadius is in pixels, and the clip comes before super draws the image.
            mClipPath.addRoundRect(0, 0, getWidth(), getHeight(), mRadius, mRadius, Path.Direction.CW);
            canvas.clipPath(mClipPath);
        }
        super.onDraw(canvas);
    }
}

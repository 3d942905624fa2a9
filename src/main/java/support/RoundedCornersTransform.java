/*
 * Produces a new ARGB bitmap of the same size, with the source painted into a rounded rectangle
 * and the corners left transparent.
 */
package support;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Rounds a bitmap's corners with the given radius in pixels. */
public class RoundedCornersTransform {
    private final int radius;

    public RoundedCornersTransform(int radiusPx) {
        radius = radiusPx;
    }

    public Bitmap transform(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        // The shader fills the rounded rectangle with source pixels. For a 100x100 source and
        // radius 10, each corner loses a 10-pixel arc; radius 0 gives a plain copy.
        new Canvas(out).drawRoundRect(rect, radius, radius, paint);
        return out;
    }
}

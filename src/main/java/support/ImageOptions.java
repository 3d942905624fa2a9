package support;

import android.graphics.Bitmap;

/** Options of an image load: the transform applied to the decoded bitmap. */
public final class ImageOptions {
    private final RoundedCornersTransform transform;

    private ImageOptions(RoundedCornersTransform transform) {
        this.transform = transform;
    }

    public static ImageOptions bitmapTransform(RoundedCornersTransform transform) {
        return new ImageOptions(transform);
    }

    Bitmap transform(Bitmap bitmap) {
        return transform.transform(bitmap);
    }
}

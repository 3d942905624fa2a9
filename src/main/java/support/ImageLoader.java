/*
 * A fluent loader. load and apply store the URL and the options, then into fetches, decodes and
 * transforms the image on a new thread and posts only setImageBitmap to the main looper.
 */
package support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Loads a URL's image off the main thread, applies the options and sets it on the main thread. */
public final class ImageLoader {
    private String url;
    private ImageOptions options;

    private ImageLoader() {
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader apply(ImageOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = decode(url);
            // On any failure nothing is posted, so the view keeps whatever image it already had.
            if (bitmap != null) {
                Bitmap shown = options != null ? options.transform(bitmap) : bitmap;
                main.post(() -> view.setImageBitmap(shown));
            }
        }, "ImageLoader").start();
    }

    private static Bitmap decode(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // decodeStream returns null for data that is not an image, which takes the same no-op
            // path as an I/O error.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}

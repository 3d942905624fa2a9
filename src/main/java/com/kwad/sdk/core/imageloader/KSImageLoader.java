package com.kwad.sdk.core.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.kwad.sdk.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads images from URLs into views: decoded off the main thread, set on it. */
public final class KSImageLoader {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private KSImageLoader() {
    }

    /** Shows the placeholder, then the image unless the view was given another URL meanwhile. */
    public static void loadImage(ImageView view, String url, DisplayImageOptions options) {
        view.setImageResource(options.placeholderRes);
        view.setTag(R.id.ksad_image_url, url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode(url);
            MAIN.post(() -> {
                if (bitmap != null && url.equals(view.getTag(R.id.ksad_image_url))) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap decode(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}

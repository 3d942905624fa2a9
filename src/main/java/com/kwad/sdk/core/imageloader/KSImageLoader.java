package com.kwad.sdk.core.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Loads images from URLs into ImageViews: decoded off the main thread, set on it.
 */
public final class KSImageLoader {
    private static final float CIRCLE = -1f;
    private static final Executor EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private KSImageLoader() {
    }

    /** A round image; the placeholder shows until it is loaded, or for good when it fails. */
    public static void loadCircleIcon(ImageView view, String url, Drawable placeholder) {
        load(view, url, placeholder, CIRCLE);
    }

    public static void loadImage(ImageView view, String url, AdTemplate adTemplate) {
        load(view, url, null, 0f);
    }

    /** The options' placeholder shows until the image is loaded. */
    public static void loadImage(ImageView view, String url, DisplayImageOptions options) {
        load(view, url, ContextCompat.getDrawable(view.getContext(), options.placeholderRes), 0f);
    }

    /** An app icon with corners of the given radius in dp. */
    public static void loadAppIcon(ImageView view, String url, AdTemplate adTemplate, int radius) {
        load(view, url, null, radius * view.getResources().getDisplayMetrics().density);
    }

    private static void load(ImageView view, String url, Drawable placeholder, float radius) {
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // The placeholder, or what the view showed, stays.
            }
            if (bitmap == null) {
                return;
            }
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
            if (radius == CIRCLE) {
                drawable.setCircular(true);
            } else {
                drawable.setCornerRadius(radius);
            }
            MAIN.post(() -> view.setImageDrawable(drawable));
        });
    }
}

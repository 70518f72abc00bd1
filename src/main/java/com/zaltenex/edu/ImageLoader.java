/*
 * Singleton wrapper over Glide: displayImage turns an ImageLoaderOption into RequestOptions and
 * loads the url into a view, while getCachedFile asks only Glide's cache.
 */
package com.zaltenex.edu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Loads the classroom's images through Glide.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public enum BitmapOptions {
        fitCenter
    }

    public static class ImageLoaderOption {
        public int placeholder;
        public boolean overrideSize;
        public int maxSide;
        public int minSide;
        public BitmapOptions bitmapOptions;
        public float thumbnailScale;
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(Context context, String url, ImageView view, ImageLoaderOption option) {
        // option must not be null; a placeholder of 0 means Glide shows no placeholder drawable.
        RequestOptions options = new RequestOptions().placeholder(option.placeholder);
        if (option.overrideSize) {
            // Glide's override takes width then height, so minSide becomes the target width and
            // maxSide the target height.
            options = options.override(option.minSide, option.maxSide);
        }
        if (option.bitmapOptions == BitmapOptions.fitCenter) {
            options = options.fitCenter();
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url).apply(options);
        // A factor of 0 or less skips the thumbnail; for example 0.1f first shows a copy at a
        // tenth of the full size.
        if (option.thumbnailScale > 0) {
            request = request.thumbnail(option.thumbnailScale);
        }
        request.into(view);
    }

    /**
     * The file Glide cached for the url, or null when it has none; blocks, so not on the main
     * thread.
     */
    public File getCachedFile(Context context, String url, int width, int height) {
        // onlyRetrieveFromCache makes the request fail instead of downloading, get() then throws
        // and the catch returns null.
        try {
            return Glide.with(context).downloadOnly().load(url)
                    .apply(new RequestOptions().onlyRetrieveFromCache(true)).submit(width, height).get();
        } catch (Exception e) {
            return null;
        }
    }
}

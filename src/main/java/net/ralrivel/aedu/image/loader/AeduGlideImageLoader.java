/*
 * Implements IAeduImageLoader on Glide. load returns a fresh request holding the Uri, placeHolder
 * and error only store drawables, and into turns them into RequestOptions and starts a Glide load
 * tied to the given context.
 */
package net.ralrivel.aedu.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 基于 Glide 的图片加载器。
 */
public class AeduGlideImageLoader implements IAeduImageLoader {

    @Override
    public Request load(Uri uri) {
        // Each call makes a new request, so drawables set for one load never carry over to
        // another.
        return new GlideRequest(uri);
    }

    private static class GlideRequest implements Request {
        private final Uri mUri;
        private Drawable mPlaceHolder;
        private Drawable mError;

        GlideRequest(Uri uri) {
            mUri = uri;
        }

        @Override
        public Request placeHolder(Drawable drawable) {
            mPlaceHolder = drawable;
            return this;
        }

        @Override
        public Request error(Drawable drawable) {
            mError = drawable;
            return this;
        }

        @Override
        public void into(Context context, ImageView imageView) {
            // Options receive only the drawables that were set, so unset ones keep Glide's default
            // behaviour. Reassigning keeps the result whether or not each call returns the same
            // object.
            RequestOptions options = new RequestOptions();
            if (mPlaceHolder != null) {
                options = options.placeholder(mPlaceHolder);
            }
            if (mError != null) {
                options = options.error(mError);
            }
            // Glide.with(context) ties the load to that context's lifecycle, and a newer load into
            // the same ImageView replaces an earlier one.
            Glide.with(context).load(mUri).apply(options).into(imageView);
        }
    }
}

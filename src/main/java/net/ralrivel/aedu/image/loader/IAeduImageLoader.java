/*
 * Image loading contract in builder style: load makes a request for one Uri, optional drawables
 * are chained on it, and into starts loading into the view.
 */
package net.ralrivel.aedu.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 图片加载器：load 得到一次加载请求，设好占位图和出错图后 into 到 ImageView。
 */
public interface IAeduImageLoader {

    Request load(Uri uri);

    interface Request {
        Request placeHolder(Drawable drawable);

        Request error(Drawable drawable);

        void into(Context context, ImageView imageView);
    }
}

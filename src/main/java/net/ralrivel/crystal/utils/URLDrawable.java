/*
 * Placeholder Drawable for Html.ImageGetter that draws nothing until a caller sets the public
 * bitmap field, then draws that bitmap at the top-left corner. changeBitmapSize prepares such
 * bitmaps by scaling them by screen density and capping them at the screen width.
 */
package net.ralrivel.crystal.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

/**
 * Html.ImageGetter用的占位图：先返回一个空的Drawable，网络图片加载完成后把bitmap赋给它再刷新文本
 */
public class URLDrawable extends BitmapDrawable {

    /**
     * 加载完成的图片，未加载完成时为null，什么也不画
     */
    public Bitmap bitmap;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    @SuppressWarnings("deprecation")
    public URLDrawable() {
        super();
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            // The bitmap is drawn at its own size at (0, 0), whatever the drawable's bounds are.
            canvas.drawBitmap(bitmap, 0, 0, mPaint);
        }
    }

    /**
     * 按屏幕密度放大图片（图片的像素按dp显示），放大后宽度超过屏幕宽度时按比例缩到屏幕宽度
     *
     * @param bitmap 原图
     * @return 缩放后的图片
     */
    public static Bitmap changeBitmapSize(Bitmap bitmap) {
        // Resources.getSystem gives the device's screen metrics without a Context.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = metrics.density;
        // For example, at density 3 on a 1080-pixel-wide screen, a 300-pixel-wide image becomes
        // 900 wide; a 400-pixel one would reach 1200, so scale becomes 1080/400 = 2.7 and it ends
        // 1080 wide.
        if (width * scale > metrics.widthPixels) {
            scale = metrics.widthPixels / (float) width;
        }
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        // The same object comes back when no resize is needed, for example at density 1 with an
        // image narrower than the screen, so callers cannot assume a new bitmap.
        if (newWidth == width && newHeight == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}

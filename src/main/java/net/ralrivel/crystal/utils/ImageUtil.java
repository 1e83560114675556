/*
 * Loads images into ImageViews with Glide and shrinks photos into JPEG files. The load methods
 * convert dp sizes to pixels with ViewUtils.dp2pxDimen and then share loadPx, which fixes the
 * decoded size with override and sets the placeholder and error drawables. The default variants
 * use one app drawable for both placeholder and error. compressImgFile reads the image bounds
 * first, decodes with a power-of-two sample size, scales the result so its long side is 1280
 * pixels, and writes it under the cache directory from FileUtil. It returns the original file
 * whenever a step fails.
 */
package net.ralrivel.crystal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.ralrivel.crystal.R;

/**
 * 图片加载与压缩工具
 */
public class ImageUtil {

    /**
     * 压缩后图片的最长边，单位像素
     */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /**
     * 压缩的JPEG质量
     */
    private static final int COMPRESS_QUALITY = 80;

    /**
     * 加载图片
     *
     * @param imageView   目标控件
     * @param url         图片地址或本地路径
     * @param width       宽度，单位dp
     * @param height      高度，单位dp
     * @param placeholder 加载中显示的图片
     * @param error       加载失败显示的图片
     */
    public static void load(ImageView imageView, String url, int width, int height, Drawable placeholder, Drawable error) {
        Context context = imageView.getContext();
        // For example, 100 dp at density 3 becomes a 300-pixel override.
        loadPx(imageView, url, ViewUtils.dp2pxDimen(context, width), ViewUtils.dp2pxDimen(context, height), placeholder, error);
    }

    /**
     * 以默认占位图加载图片
     *
     * @param width  宽度，单位dp
     * @param height 高度，单位dp
     */
    public static void loadWithDefaultDrawable(ImageView imageView, String url, int width, int height) {
        Drawable drawable = getDefaultDrawable(imageView.getContext());
        load(imageView, url, width, height, drawable, drawable);
    }

    /**
     * 以默认占位图加载图片，不指定尺寸，由控件大小决定
     */
    public static void loadWithDefaultDrawable(ImageView imageView, Object model) {
        Drawable drawable = getDefaultDrawable(imageView.getContext());
        // No override is set here, so Glide sizes the request from the ImageView's layout.
        Glide.with(imageView.getContext())
                .load(model)
                .apply(new RequestOptions().placeholder(drawable).error(drawable))
                .into(imageView);
    }

    /**
     * 以默认占位图加载图片
     *
     * @param width  宽度，单位像素
     * @param height 高度，单位像素
     */
    public static void loadWithDefaultDrawablePX(ImageView imageView, String url, int width, int height) {
        Drawable drawable = getDefaultDrawable(imageView.getContext());
        loadPx(imageView, url, width, height, drawable, drawable);
    }

    /**
     * 压缩图片：按比例缩小到最长边不超过1280像素，再以JPEG写到缓存目录下的dirName目录中。
     * 图片无法解码或写入失败时返回原文件。
     *
     * @param path    原图路径
     * @param context 上下文
     * @param dirName 存放压缩图片的目录名
     * @return 压缩后的文件
     */
    public static File compressImgFile(String path, Context context, String dirName) {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the dimensions and allocates no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Non-positive sizes mean the file could not be decoded as an image, so the original is
        // returned untouched.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return source;
        }
        // A power-of-two sample size keeps the decode cheap; the exact size is reached by scaling.
        int sampleSize = 1;
        // Doubles while the next halving still leaves the long side at or above 1280. For example,
        // for 4000x3000, 4000/2 = 2000 gives a sample size of 2, and 4000/4 = 1000 stops the loop,
        // so about 2000x1500 is decoded; a 2000-pixel side stays at sample size 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= COMPRESS_MAX_SIDE) {
            sampleSize *= 2;
        }
        // New options are created so that inJustDecodeBounds from the bounds pass does not carry
        // over.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > COMPRESS_MAX_SIDE) {
            // Continuing the example, 1280/2000 = 0.64 gives 1280x960; Math.max(1, ...) keeps a
            // very thin image from rounding to zero.
            float scale = COMPRESS_MAX_SIDE / (float) longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same object, and recycling it then would destroy
            // the bitmap still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        File dir = new File(FileUtil.getCacheDir(context), dirName);
        // The bitmap is never handed out, so it is recycled before the early return.
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return source;
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot whole, so ".img" gives ".img.jpg" while
        // "photo.png" gives "photo.jpg"; a file with the same base name already in dirName is
        // overwritten.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        File target = new File(dir, name + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
            out.flush();
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            // This runs after return target as well, so the bitmap is recycled on success and
            // failure alike and only the file leaves the method.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void loadPx(ImageView imageView, String url, int width, int height, Drawable placeholder, Drawable error) {
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .placeholder(placeholder)
                .error(error);
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    private static Drawable getDefaultDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.zhanweitu);
    }
}

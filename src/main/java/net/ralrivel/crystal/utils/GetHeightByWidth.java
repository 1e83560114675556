/*
 * Computes view sizes that keep a drawable image's aspect ratio, or returns the default display's
 * pixel width or height. The image methods decode the resource into a Bitmap only to read its
 * size. They then scale that ratio by the screen width, by a dp length converted with
 * AeduAndroidUtils.dip2px, or by a pixel length. All arithmetic is integer, so results are
 * truncated.
 */
package net.ralrivel.crystal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import net.ralrivel.aedu.utils.AeduAndroidUtils;

public class GetHeightByWidth {
    public static int getViewHeight(Context context, int imageID) {
        // BitmapFactory.decodeResource scales the image for the screen density, so the ratio is
        // taken from the decoded size.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageID);
        int icon_h = bitmap.getHeight();
        int icon_w = bitmap.getWidth();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Multiplies before dividing to keep precision, e.g. screen 1080 px with a 800x400 image
        // gives 1080*400/800 = 540.
        return screenWidth * icon_h / icon_w;
    }

    public static int getViewWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getViewHeigh(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getViewHightByWidth(Context context, int iconID, int viewWidth) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconID);
        int icon_h = bitmap.getHeight();
        int icon_w = bitmap.getWidth();
        // viewWidth is in dp and is converted to pixels before scaling.
        int view_w = AeduAndroidUtils.dip2px(context, viewWidth);
        return view_w * icon_h / icon_w;
    }

    public static int getViewWidthByHeight(Context context, int iconID, int viewHeight) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconID);
        int icon_h = bitmap.getHeight();
        int icon_w = bitmap.getWidth();
        int view_h = AeduAndroidUtils.dip2px(context, viewHeight);
        // Uses the inverse ratio, e.g. 100 px high with an 800x400 image gives 100*800/400 = 200.
        return view_h * icon_w / icon_h;
    }


    public static int getViewWidthByHeightPx(Context context, int iconID, int heightPx) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconID);
        int icon_h = bitmap.getHeight();
        int icon_w = bitmap.getWidth();
        // Same ratio as getViewWidthByHeight, but heightPx is already in pixels, so no conversion
        // is done.
        return heightPx * icon_w / icon_h;
    }
}

/*
 * Gives static access to string, color and dimension resources through the application context
 * stored by init; init must run before any getter, or that getter throws RuntimeException.
 */
package net.ralrivel.crystal.common;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

public class Res {
    /**
     * Only the application context is kept, so this static field holds no activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    public static void init(@NonNull Application application) {
        sContext = application.getApplicationContext();
    }

    private static void checkInit() {
        if (sContext == null) {
            throw new RuntimeException("Res not inited");
        }
    }

    /**
     * params fill the string's format arguments, as String.format does.
     */
    public static String getString(@StringRes int stringId, Object...params) {
        checkInit();
        return sContext.getResources().getString(stringId, params);
    }

    public static int getColor(@ColorRes int colorId) {
        checkInit();
        return sContext.getResources().getColor(colorId);
    }

    public static float getDimension(@DimenRes int dimenId) {
        checkInit();
        return sContext.getResources().getDimension(dimenId);
    }

    /**
     * Unlike getDimension, this rounds to whole pixels and returns at least 1 for a nonzero size,
     * while getDimensionPixelOffset truncates: 1.5 px gives 2 here and 1 there.
     */
    public static int getDimensionPixelSize(@DimenRes int dimenId) {
        checkInit();
        return sContext.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getDimensionPixelOffset(@DimenRes int dimenId) {
        checkInit();
        return sContext.getResources().getDimensionPixelOffset(dimenId);
    }

}

/*
 * TextView whose drawing, background included, is clipped to a rectangle with 5dp corners. The
 * radius is turned into pixels once at construction, for example 15px at density 3. The outline
 * reads the view's current width and height each time it is requested, so the rounding follows
 * later resizes.
 */
package net.ralrivel.aeduui.widget.roundcorner;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

/**
 * 圆角 TextView：背景和内容都裁剪为圆角矩形。
 */
public class AeduRoundedCornerTextView extends TextView {

    public AeduRoundedCornerTextView(Context context) {
        this(context, null);
    }

    public AeduRoundedCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the elevation shadow; clipping applies it to
        // everything the view draws.
        setClipToOutline(true);
    }
}

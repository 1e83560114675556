/*
 * Passes the three standard view constructors through to CircleImageView, so the view can be used
 * in layouts under this package's name.
 */
package net.ralrivel.aeduui.widget;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 圆形头像控件
 */
public class AeduCircleImageView extends CircleImageView {

    public AeduCircleImageView(Context context) {
        super(context);
    }

    public AeduCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AeduCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

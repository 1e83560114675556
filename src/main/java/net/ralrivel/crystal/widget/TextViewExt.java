/*
 * AppCompatTextView subclass that only forwards the three standard view constructors, so it can be
 * created from layouts or code like any TextView; it adds no behaviour.
 */
package net.ralrivel.crystal.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 项目中通用的TextView
 */
public class TextViewExt extends AppCompatTextView {

    public TextViewExt(Context context) {
        super(context);
    }

    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

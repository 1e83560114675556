/*
 * Builds a horizontal row of four children in code: left icon, left text, right text and right
 * icon. init applies defaults for padding, minimum height, colors and sizes first, then overrides
 * them with any of a few standard android attributes present in the layout. Both icons start
 * hidden and appear only when a drawable is supplied. The public setters later change the left
 * text and the right side.
 */
package net.ralrivel.aeduui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * 设置项一类的条目控件：左图标、左文字、右文字、右图标（一般为箭头）。
 * <p>
 * 布局中 android:text 为左文字，android:drawableLeft/drawableStart 为左图标，
 * android:drawableRight/drawableEnd 为右图标，android:textColor、android:textSize 作用于左文字。
 */
public class AeduSupperTextView extends LinearLayout {

    /**
     * The ids are sorted because obtainStyledAttributes needs ascending ids and indexOf
     * binary-searches this same array. An attribute's TypedArray index is therefore its position
     * here.
     */
    private static final int[] ATTRS = sortedAttrs(android.R.attr.text, android.R.attr.textColor,
            android.R.attr.textSize, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd);

    private ImageView mLeftIv;
    private TextView mLeftTv;
    private TextView mRightTv;
    private ImageView mRightIv;

    public AeduSupperTextView(Context context) {
        this(context, null);
    }

    public AeduSupperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Layout padding is applied by the super constructor before init, so the 15dp default is
        // used only when both sides are zero.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = dp(15);
            setPadding(padding, 0, padding, 0);
        }
        // Height follows the same rule: 50dp unless the layout set a minimum.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(50));
        }

        mLeftIv = new ImageView(context);
        mLeftIv.setVisibility(GONE);
        LayoutParams leftIvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftIvParams.rightMargin = dp(10);
        addView(mLeftIv, leftIvParams);

        mLeftTv = new TextView(context);
        mLeftTv.setTextColor(Color.parseColor("#333333"));
        mLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftTv.setSingleLine(true);
        // Width 0 with weight 1 lets the left text take all the space the other children leave,
        // which pushes the right text and icon to the end.
        addView(mLeftTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightTv = new TextView(context);
        mRightTv.setTextColor(Color.parseColor("#999999"));
        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightTv.setSingleLine(true);
        mRightTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mRightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightIv = new ImageView(context);
        mRightIv.setVisibility(GONE);
        LayoutParams rightIvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIvParams.leftMargin = dp(8);
        addView(mRightIv, rightIvParams);

        // The code-only constructor passes null attrs, so the defaults above are the final state.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            CharSequence text = a.getText(indexOf(android.R.attr.text));
            if (text != null) {
                mLeftTv.setText(text);
            }
            ColorStateList textColor = a.getColorStateList(indexOf(android.R.attr.textColor));
            if (textColor != null) {
                mLeftTv.setTextColor(textColor);
            }
            // -1 marks an absent attribute, and a size of 0 is ignored as well.
            // getDimensionPixelSize already converted to pixels, hence COMPLEX_UNIT_PX.
            int textSize = a.getDimensionPixelSize(indexOf(android.R.attr.textSize), -1);
            if (textSize > 0) {
                mLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            // Start wins over Left when both are given, and End wins over Right below.
            Drawable left = a.getDrawable(indexOf(android.R.attr.drawableStart));
            if (left == null) {
                left = a.getDrawable(indexOf(android.R.attr.drawableLeft));
            }
            if (left != null) {
                mLeftIv.setImageDrawable(left);
                mLeftIv.setVisibility(VISIBLE);
            }
            Drawable right = a.getDrawable(indexOf(android.R.attr.drawableEnd));
            if (right == null) {
                right = a.getDrawable(indexOf(android.R.attr.drawableRight));
            }
            if (right != null) {
                mRightIv.setImageDrawable(right);
                mRightIv.setVisibility(VISIBLE);
            }
        } finally {
            // recycle runs in finally, so the TypedArray is returned even if reading throws.
            a.recycle();
        }
    }

    /**
     * 设置左边文字
     */
    public void setText(CharSequence text) {
        mLeftTv.setText(text);
    }

    /**
     * 设置右边文字
     */
    public void setRightText(CharSequence text) {
        mRightTv.setText(text);
    }

    /**
     * 设置右边图标，传入 null 时清空图标
     */
    public void setRightDrawable(Drawable drawable) {
        // Visibility is only ever raised here: null clears the image, but an icon that was VISIBLE
        // stays VISIBLE, so use setRightDrawableVisibility to hide it.
        mRightIv.setImageDrawable(drawable);
        if (drawable != null) {
            mRightIv.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置右边图标的可见性
     */
    public void setRightDrawableVisibility(int visibility) {
        mRightIv.setVisibility(visibility);
    }

    /**
     * The result is truncated, so 15dp at density 2.75 gives 41.25, which becomes 41 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static int indexOf(int attr) {
        // An attribute that is not in ATTRS gets a negative index.
        return Arrays.binarySearch(ATTRS, attr);
    }

    private static int[] sortedAttrs(int... attrs) {
        int[] sorted = attrs.clone();
        Arrays.sort(sorted);
        return sorted;
    }
}

/*
 * Builds a clickable RelativeLayout holding an ImageButton and a TextView created in code, with
 * the text anchored after the image by a generated id. Clicks and focus belong to the container.
 * Both children mirror its pressed state, so selector drawables and color lists follow the whole
 * button. Each child starts hidden and is shown by the setters when content is given, and the src
 * and text attributes read in init go through those same setters.
 */
package net.ralrivel.aeduui.widget.actionbtn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * ActionBar 上使用的按钮：左边一个图片按钮，右边一段文字，两者都可以单独显示或隐藏。
 * 整个控件作为一个按钮响应点击，子控件不单独消费点击事件。
 * 子控件的布局参数为 RelativeLayout.LayoutParams，调用者可以直接修改。
 * <p>
 * 布局中可使用 android:src、android:text、android:textColor、android:textSize 设置初始内容。
 */
public class ActionBtn extends RelativeLayout {

    /**
     * 读取的系统属性，obtainStyledAttributes 要求升序排列
     */
    private static final int[] ATTRS = sortedAttrs(android.R.attr.src, android.R.attr.text,
            android.R.attr.textColor, android.R.attr.textSize);

    private ImageButton mImageButton;
    private TextView mTextView;

    public ActionBtn(Context context) {
        this(context, null);
    }

    public ActionBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_VERTICAL);
        // The container must be clickable to receive presses and to drive the state its children
        // duplicate.
        setClickable(true);
        // 布局中没有设置内边距时，给一个便于点击的默认内边距
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = dp(10);
            setPadding(padding, 0, padding, 0);
        }

        mImageButton = new ImageButton(context);
        // The END_OF rule on the text needs an id, and generateViewId gives one that will not
        // clash with ids from resources.
        mImageButton.setId(generateViewId());
        mImageButton.setBackgroundColor(Color.TRANSPARENT);
        mImageButton.setPadding(0, 0, 0, 0);
        // 点击由 ActionBtn 自己处理，子控件只跟随父控件的按下状态
        mImageButton.setClickable(false);
        // An ImageButton takes clicks and focus by default. Turning both off lets touches and key
        // focus go to ActionBtn.
        mImageButton.setFocusable(false);
        // The ImageButton takes the pressed and similar states from ActionBtn, so its drawable
        // reacts when the whole button is pressed.
        mImageButton.setDuplicateParentStateEnabled(true);
        mImageButton.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.addRule(CENTER_VERTICAL);
        addView(mImageButton, imageParams);

        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER_VERTICAL);
        mTextView.setSingleLine(true);
        mTextView.setDuplicateParentStateEnabled(true);
        mTextView.setVisibility(GONE);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(CENTER_VERTICAL);
        // The text is anchored to the image's end, which needs the id set above.
        textParams.addRule(END_OF, mImageButton.getId());
        addView(mTextView, textParams);

        // The code-only constructor passes null attrs, so both children stay hidden until a setter
        // is called.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            Drawable src = a.getDrawable(indexOf(android.R.attr.src));
            if (src != null) {
                // The drawable goes through the setter so that the image button becomes visible.
                setImageDrawable(src);
            }
            CharSequence text = a.getText(indexOf(android.R.attr.text));
            if (text != null) {
                // The text goes through the setter too, which shows the view only when the text is
                // non-empty.
                setText(text);
            }
            ColorStateList textColor = a.getColorStateList(indexOf(android.R.attr.textColor));
            if (textColor != null) {
                mTextView.setTextColor(textColor);
            }
            // -1 marks an absent attribute, and the value is already in pixels.
            int textSize = a.getDimensionPixelSize(indexOf(android.R.attr.textSize), -1);
            if (textSize > 0) {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * 获得文字控件
     */
    public TextView getTextView() {
        return mTextView;
    }

    /**
     * 获得图片按钮控件
     */
    public ImageButton getImageButton() {
        return mImageButton;
    }

    /**
     * 设置文字，空文字时隐藏文字控件
     */
    public void setText(CharSequence text) {
        mTextView.setText(text);
        // Empty or null text hides the view, leaving the image alone in the button.
        mTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * 设置图片，设置后图片按钮显示
     */
    public void setImageResource(@DrawableRes int resId) {
        mImageButton.setImageResource(resId);
        // The image button is always shown here, whatever resource id is passed.
        mImageButton.setVisibility(VISIBLE);
    }

    /**
     * 设置图片，传入 null 时隐藏图片按钮
     */
    public void setImageDrawable(Drawable drawable) {
        mImageButton.setImageDrawable(drawable);
        mImageButton.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setTextVisibility(int visibility) {
        // This overrides the visibility setText chose, and a later setText computes it again.
        mTextView.setVisibility(visibility);
    }

    public void setImageVisibility(int visibility) {
        mImageButton.setVisibility(visibility);
    }

    /**
     * The result is truncated, so 10dp at density 2.75 gives 27.5, which becomes 27 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static int indexOf(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    private static int[] sortedAttrs(int... attrs) {
        int[] sorted = attrs.clone();
        Arrays.sort(sorted);
        return sorted;
    }
}

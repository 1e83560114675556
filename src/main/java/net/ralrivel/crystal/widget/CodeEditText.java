/*
 * Turns an edit text into a row of fixed-size code boxes. It draws one stroke drawable per allowed
 * character, centres each typed character in its box, and paints a coloured bar as a cursor in the
 * next free box. init reads the box size, spacing, count and text style from XML attributes and
 * caps input with a length filter, and onMeasure grows the view to fit all the boxes. When the
 * text reaches the box count, the soft keyboard is hidden and the InputListener, if set, receives
 * the full code.
 */
package net.ralrivel.crystal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import net.ralrivel.crystal.R;

public class CodeEditText extends AppCompatEditText {

    private final Rect mRect = new Rect();
    private int mMaxLength;
    private Drawable mStrokeDrawable;
    private int mStrokeHeight;
    private int mStrokeWidth;
    private int mStrokePadding;
    private int mTextSize;
    private int mTextColor;
    private InputListener mInputListener;

    public CodeEditText(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public CodeEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs){
        // Attributes absent from XML fall back to 4 boxes, zero box width, height, padding and
        // text size, and black text; only the stroke drawable has no default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText);
        mMaxLength = typedArray.getInt(R.styleable.CodeEditText_codeStrokeLength, 4);
        mStrokeHeight = typedArray.getDimensionPixelOffset(R.styleable.CodeEditText_codeStrokeHeight, 0);
        mStrokeWidth = typedArray.getDimensionPixelOffset(R.styleable.CodeEditText_codeStrokeWidth, 0);
        mStrokePadding = typedArray.getDimensionPixelOffset(R.styleable.CodeEditText_codeStrokePadding, 0);
        mStrokeDrawable = typedArray.getDrawable(R.styleable.CodeEditText_codeStrokeDrawable);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.CodeEditText_codeStrokeTextSize, 0);
        mTextColor = typedArray.getColor(R.styleable.CodeEditText_codeStrokeFontColor, Color.BLACK);
        typedArray.recycle();

        // validation parameters
        if (mStrokeDrawable == null) {
            // Every box is drawn with this drawable, so it is required.
            throw new NullPointerException("stroke drawable not allowed to be null!");
        }

        // initialization
        setMaxLength(mMaxLength);
        // Disabling long-click and the context-menu override below together block selection and
        // paste; the platform cursor is hidden because drawText paints its own.
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
    }

    /**
     * set the maximum length of the input content
     * @param maxLength the maximum length
     */
    private void setMaxLength(int maxLength) {
        // A negative length removes all filters, leaving input unbounded.
        if (maxLength >= 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[0]);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false without calling super skips every context-menu action such as cut, copy
        // and paste.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (measuredHeight < mStrokeHeight) {
            measuredHeight = mStrokeHeight;
        }

        // Width needed for all boxes and the gaps between them; e.g. 4 boxes of 40 px with 10 px
        // padding need 4*40 + 3*10 = 190 px.
        int minRequiredLength = mStrokeWidth * mMaxLength + mStrokePadding * (mMaxLength - 1);
        if (measuredWidth < minRequiredLength) {
            measuredWidth = minRequiredLength;
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(measuredWidth, widthMode), MeasureSpec.makeMeasureSpec(measuredHeight, heightMode));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStrokeBackground(canvas);
        drawText(canvas);
    }

    private void drawStrokeBackground(Canvas canvas) {
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = mStrokeWidth;
        mRect.bottom = mStrokeHeight;

        // Each pass saves the canvas and shifts it right by one box plus padding, so the same rect
        // at the origin lands in each box in turn; restoring to the count taken before the loop
        // undoes all the shifts at once.
        int restoreCount = canvas.getSaveCount();
        canvas.save();

        for (int i = 0; i < mMaxLength; i++) {
            mStrokeDrawable.setBounds(mRect);
            mStrokeDrawable.setState(new int[]{android.R.attr.state_enabled});
            mStrokeDrawable.draw(canvas);
            float offset = mRect.right + mStrokePadding;
            canvas.save();
            canvas.translate(offset, 0);
        }
        canvas.restoreToCount(restoreCount);
    }

    private void drawText(Canvas canvas){

        int restoreCount = canvas.getSaveCount();
        int length = getEditableText().length();
        for (int i = 0; i < length; i++)
        {
            String text = String.valueOf(getEditableText().charAt(i));
            TextPaint tp = getPaint();
            tp.setColor(mTextColor);
            tp.setTextSize(mTextSize);

            // mRect is reused here for text bounds; drawStrokeBackground resets it at the start of
            // each draw.
            tp.getTextBounds(text, 0, 1, mRect);
            // Box i is centred at width/2 + i*(width+padding), and the glyph's bounds centre is
            // subtracted so the glyph itself sits centred; e.g. width 40, padding 10 and i=2 give
            // 20 + 100 = 120, minus the glyph offset.
            int centerX = mStrokeWidth / 2 + (mStrokeWidth + mStrokePadding) * i - mRect.centerX();
            int centerY = canvas.getHeight() / 2 + mRect.height() / 2;
            canvas.drawText(text, centerX, centerY, tp);
        }
        TextPaint tp = getPaint();
        tp.setColor(Color.parseColor("#FC5F39"));
        tp.setTextSize(mTextSize);

        String cursor = "|";
        tp.getTextBounds(cursor, 0, 1, mRect);
        // The cursor goes in the box at index length, the first empty one, using the same centring
        // formula.
        int centerX = mStrokeWidth / 2 + (mStrokeWidth + mStrokePadding) * length - mRect.centerX();
        int centerY = canvas.getHeight() / 2 + mRect.height() / 3;
        canvas.drawText(cursor, centerX, centerY, tp);
        // Keeps the real selection at the end of the text so typing always appends.
        setSelection(length);
        canvas.restoreToCount(restoreCount);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // The length filter keeps the text from exceeding mMaxLength, so reaching it means the
        // code is complete; deleting a character and typing again fires the listener again.
        if (getEditableText().length() == mMaxLength) {
            hideSoftInput();

            if (mInputListener != null) {
                mInputListener.onInputCompleted(String.valueOf(getEditableText()));
            }
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setInputListener(InputListener listener) {
        this.mInputListener = listener;
    }

    public interface InputListener {
        /**
         * called while user complete the input
         */
        void onInputCompleted(String code);
    }
}

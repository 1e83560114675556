/*
 * A RelativeLayout that can be checked and paints its own background before its children.
 * Unchecked, the background is a rounded rectangle in one fill colour. Checked, it uses a second
 * colour and adds a small downward triangle that reaches into the bottom padding strip. The
 * starting state comes from the first attribute of the WrongTopicsListTabItem styleable.
 * setChecked and toggle store the new state and invalidate, so the next dispatchDraw repaints it.
 * Children are laid out with the bottom padding held back, which keeps that strip free for the
 * triangle.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.crystal.R;

public class WrongTopicsListTabItem extends RelativeLayout implements Checkable {

    /**
     * Both values start in dp units and are turned into pixels in init, so they only hold drawing
     * sizes after a constructor has run.
     */
    private int mArrowWidth = 15;
    private int mRadius = 15;

    /**
     * Defaults to false, and an XML attribute can override it in init.
     */
    private boolean isChecked = false;

    /**
     * The path and paint are reused on every draw instead of being allocated per frame.
     */
    private Path mPath;
    private Paint mPaint;

    private RectF mRectF = null;

    public WrongTopicsListTabItem(Context context) {
        super(context);
        init(context, null);
    }

    public WrongTopicsListTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WrongTopicsListTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mPath = new Path();
        mPaint = new Paint();

        // Both sizes go through AeduAndroidUtils.dip2px with this context, so the drawn corner
        // radius and arrow width follow the screen density.
        mArrowWidth = AeduAndroidUtils.dip2px(context, mArrowWidth);
        mRadius = AeduAndroidUtils.dip2px(context, mRadius);

        // When attrs is null, as with the one-argument constructor, the lookup still succeeds and
        // the getBoolean below falls back to its default.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WrongTopicsListTabItem);

        // Index 0 is the first attribute declared in the styleable, and the current false value is
        // the default when it is unset.
        isChecked = array.getBoolean(0, isChecked);

        // The TypedArray is returned to the system here and must not be read after this line.
        array.recycle();
    }


    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        // invalidate schedules a redraw, so dispatchDraw picks the matching background for the new
        // state.
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mRectF == null) {
            mRectF = new RectF();
        }
        mRectF.set(0, 0, getWidth(), getHeight() - getPaddingBottom());

        if (isChecked) {
            drawCheckedBg(canvas);
        } else {
            drawNormalBg(canvas);
        }
        super.dispatchDraw(canvas);
    }

    private void drawNormalBg(Canvas canvas) {
        mPath.reset();
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setColor(Color.parseColor("#48d89e"));
        // The rectangle covers the full width and stops at the top of the bottom padding, with
        // mRadius used for both corner axes.
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight() -
                getPaddingBottom()), mRadius, mRadius, Path.Direction.CCW);

        canvas.drawPath(mPath, mPaint);
    }

    private void drawCheckedBg(Canvas canvas) {
        mPath.reset();
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setColor(Color.parseColor("#16b878"));
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight() -
                getPaddingBottom()), mRadius, mRadius, Path.Direction.CCW);

        canvas.drawPath(mPath, mPaint);

        // The triangle's base lies on the padding line, centred horizontally, and its tip touches
        // the view's bottom edge. With width 200, height 120, bottom padding 20 and an arrow width
        // of 30 px, the points are (85,100), (100,120) and (115,100). Integer division truncates
        // odd halves.
        mPath.moveTo(getWidth() / 2 - mArrowWidth / 2, getHeight() - getPaddingBottom());
        mPath.lineTo(getWidth() / 2, getHeight());
        mPath.lineTo(getWidth() / 2 + mArrowWidth / 2, getHeight() - getPaddingBottom());
        mPath.close();

        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The bottom edge passed to RelativeLayout is reduced by the bottom padding, so children
        // are placed above the strip used by the arrow.
        super.onLayout(changed, l, t, r, b - getPaddingBottom());
    }
}

/*
 * Custom view that draws a track, either a full ring or an open 300-degree arc, with a progress
 * arc in a second colour over it and up to two text lines centred inside. Colours, text sizes,
 * texts, ring type and stroke width come from the DrawProgressCircle styleable attributes in the
 * constructor. Callers set count and countAll and then call Animation, which animates the sweep
 * from 0 to the matching share of 300 degrees and invalidates on each frame. setFirstText and
 * setSecondText replace the lines. onDraw paints the track and progress arc first, then the text.
 */
package net.ralrivel.crystal.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.crystal.R;

public class DrawProgressCircle extends View {
    private Paint mPaint;
    private TextPaint mTextPain;
    private final Context mContext;
    private RectF mRectF;
    /**
     * Holds two entries, index 0 for the first line and index 1 for the second; a null entry is
     * skipped when drawing.
     */
    private List<String> mTitleText;
    /**
     * 第一种颜色，底部圆环
     */
    private int mFirstColor;
    /**
     * 第二种颜色，进度圆弧
     */
    private int mSecondColor;
    /**
     * 第一种文字颜色
     */
    private int mFirstTextColor;
    /**
     * 第二种文字颜色
     */
    private int mSecondTextColor;
    /**
     * 第一种文字大小
     */
    private int mFirstTextSize;
    /**
     * 第二种文字大小
     */
    private String mFirstText;
    private int mSecondTextSize;
    /**
     * 第二种文字内容
     */
    private String mSecondText;
    /**
     * 是否绘制完整圆环
     */
    private boolean mCirleType;
    /**
     * 圆环的宽度
     */
    private int mCircleLineStrokeWidth;
    /**
     * Sweep in degrees of the progress arc, measured from 120 degrees; written by the animator in
     * Animation.
     */
    private int pro;
    /**
     * Progress numerator; with the denominator countAll (default 10) it sets the final sweep in
     * Animation.
     */
    private int count = 0;
    private int countAll = 10;

    public DrawProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRectF = new RectF();
        mPaint = new Paint();
        mTextPain = new TextPaint();
        mTextPain.setAntiAlias(true);
        mTitleText = new ArrayList<>();
        // Attributes missing from the layout fall back to the defaults given here, and the two
        // text attributes fall back to null.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.DrawProgressCircle);
        mFirstColor = a.getColor(R.styleable.DrawProgressCircle_DrawCircleFirstColor, 0x00000FFF);
        mSecondColor = a.getColor(R.styleable.DrawProgressCircle_DrawCircleSecondColor, 0x00000FFF);
        mFirstTextColor = a.getColor(R.styleable.DrawProgressCircle_FirstTextColor, 0x00000FFF);
        mSecondTextColor = a.getColor(R.styleable.DrawProgressCircle_SecondTextColor, 0x00000FFF);
        // The fallback sizes 16 and 10 are returned as raw pixels and are not scaled by density.
        mFirstTextSize = a.getDimensionPixelSize(R.styleable.DrawProgressCircle_FirstTextSize, 16);
        mSecondTextSize = a.getDimensionPixelSize(R.styleable.DrawProgressCircle_SecondTextSize, 10);
        mFirstText = a.getString(R.styleable.DrawProgressCircle_FirstText);
        mSecondText = a.getString(R.styleable.DrawProgressCircle_SecondText);
        mCirleType = a.getBoolean(R.styleable.DrawProgressCircle_circleType, true);
        mCircleLineStrokeWidth = a.getDimensionPixelSize(R.styleable.DrawProgressCircle_circleStrokeWidth, 6);
        // All values are read before recycle, because the TypedArray must not be used after it.
        a.recycle();
        mTitleText.add(mFirstText);
        mTitleText.add(mSecondText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawData(canvas);
        drawCentreText(canvas);
        invalidate();
    }

    public void Animation() {
        // Maps count/countAll onto the 300-degree arc, e.g. count 4 of 10 gives 0.4*300 = 120
        // degrees; the float casts stop integer division from truncating 4/10 to 0.
        final int AllPro = (int) ((float) count / (float) countAll * 300);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, AllPro);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pro = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Runs at 5 ms per degree, so 120 degrees animates in 600 ms, and a target of 0 gives a
        // zero-length animation.
        valueAnimator.setDuration(AllPro * 5);
        valueAnimator.start();
    }

    private void drawData(Canvas c) {
        int width = getWidth();
        int height = getHeight();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mFirstColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The oval is inset by half the stroke width so that the stroke, which is centred on the
        // path, stays inside the view; integer halving turns width 7 into an inset of 3.
        mRectF.left = mCircleLineStrokeWidth / 2;
        mRectF.top = mCircleLineStrokeWidth / 2;
        mRectF.right = width - mCircleLineStrokeWidth / 2;
        mRectF.bottom = height - mCircleLineStrokeWidth / 2;
        // Angles run clockwise from 3 o'clock, so the open track runs from 120 through 420 degrees
        // and leaves a 60-degree gap centred at the bottom.
        if (mCirleType) {
            c.drawArc(mRectF, 0, 360, false, mPaint);
        } else {
            c.drawArc(mRectF, 120, 300, false, mPaint);
        }
        // 绘制比例圆弧
        mPaint.setColor(mSecondColor);
        // The progress arc starts at 120 degrees even in full-ring mode, and a zero sweep is not
        // drawn.
        if (pro != 0) {
            c.drawArc(mRectF, 120, pro, false, mPaint);
        }
    }

    private void drawCentreText(Canvas canvas) {
        // Baseline that centres text vertically: descent plus ascent is negative, so subtracting
        // half of it moves the baseline below mid-height. It uses the paint's current text size,
        // which is whichever size was set last.
        int hudu = (int) ((canvas.getHeight() / 2) - (mTextPain.descent() + mTextPain.ascent()) / 2);
        for (int i = 0; i < mTitleText.size(); i++) {
            if (i == 0) {
                if (mTitleText.get(0) != null) {
                    mTextPain.setTextSize(mFirstTextSize);
                    // Subtracting half the measured width from the centre gives the left edge that
                    // centres the string horizontally.
                    int x = (int) (canvas.getWidth() / 2 - mTextPain.measureText(mTitleText.get(0)) / 2);
                    // Adding descent plus ascent, which is negative, raises the first line by one
                    // text height above the centred baseline.
                    int y = (int) (hudu + (mTextPain.descent() + mTextPain.ascent()));
                    mTextPain.setColor(mFirstTextColor);
                    canvas.drawText(mTitleText.get(i), x, y, mTextPain);
                }
            } else if (i == 1) {
                if (mTitleText.get(1) != null) {
                    mTextPain.setTextSize(mSecondTextSize);
                    int x = (int) (canvas.getWidth() / 2 - mTextPain.measureText(mTitleText.get(1)) / 2);
                    // Subtracting it at the second size lowers the second line by one text height.
                    int y = (int) (hudu - (mTextPain.descent() + mTextPain.ascent()));
                    mTextPain.setColor(mSecondTextColor);
                    canvas.drawText(mTitleText.get(i), x, y, mTextPain);
                }
            }
        }
    }

    public void setFirstText(String firstText) {
        // Removing and re-inserting at index 0 keeps the list at two entries in order; this relies
        // on the constructor having added both.
        mTitleText.remove(0);
        mTitleText.add(0, firstText);
    }

    public void setSecondText(String secondText) {
        mTitleText.remove(1);
        mTitleText.add(1, secondText);
    }

    /**
     * Only stores the value; the arc changes on the next call to Animation.
     */
    public void setCountAll(int countAll) {
        this.countAll = countAll;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

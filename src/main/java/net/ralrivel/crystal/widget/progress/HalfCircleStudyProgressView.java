/*
 * Draws a half-circle score gauge whose height is forced to half its width. Each onDraw computes a
 * center near the bottom edge and shrinks the radius in steps to leave room for the target label
 * and for a ring of 31 tick marks. It then draws the ticks, a thin full track, and a thick arc up
 * to the current score. The thick arc switches to the overdue color past the target. An anchor
 * bitmap rotated to the target angle, the current percentage with its label in the middle, and the
 * target percentage with its label outside the track complete the gauge. Scores map linearly to 0
 * to 180 degrees, clockwise from the left end. The setters check the 0 to 100 range and request a
 * redraw.
 */
package net.ralrivel.crystal.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import net.ralrivel.crystal.R;

/**
 * 错题本半圆形进度条
 */

public class HalfCircleStudyProgressView extends View {

    /**
     * Decoded lazily in initVars on the first draw, together with both paints.
     */
    private Bitmap mAnchor;

    private Paint mPaint;
    private TextPaint mTextPaint;

    private Rect mTextRect = new Rect();
    private Rect mTargetPercentRect = new Rect();
    private Rect mTargetLabelRect = new Rect();
    private RectF mDrawingRect = new RectF();
    private RectF mLineRect = new RectF();
    private RectF mTrackRect = new RectF();
    private Matrix mMatrix = new Matrix();

    private int anchorWidth = 0;
    private int anchorHeight = 0;

    private int thickWidth = 0;
    private int thinWidth = 0;

    private int longLineLength = 0;
    private int shortLineLength = 0;
    private int lineOffset = 0;

    /**
     * Never changed in the shown code, so each score maps to score * 180 / 100 degrees.
     */
    private int totalScore = 100;           //总分
    private int targetScore = 100;          //目标分数
    private int currentScore = 0;           //当前分数
    /**
     * At field initialization thickWidth is still 0; init resets this to half the thick width.
     */
    private int currentIndicatorRadius = thickWidth;    //当前分数处的指示点大小

    private int longLineColor = 0xffff0000;
    private int shortLineColor = 0xffff0000;
    private int thinBorderColor = Color.GRAY;
    private int currentBorderColor = 0xffff0000;
    private int overdueBorderColor = Color.BLUE;
    private int currentIndicatorCircleColor = Color.GREEN;      //当前分数处指示点的颜色

    private int currentTextColor = Color.BLACK;
    private int currentTextLabelColor = Color.BLACK;
    private int targetTextColor = Color.GREEN;
    private int targetTextLabelColor = Color.GREEN;

    private float currentTextSize = 12;
    private float currentTextLabelSize = 12;
    private float targetTextSize = 12;
    private float targetTextLabelSize = 12;

    public HalfCircleStudyProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public HalfCircleStudyProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HalfCircleStudyProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Resource dimensions give the defaults, and any matching XML attribute overrides them
        // below.
        anchorWidth = getResources().getDimensionPixelSize(R.dimen.dp22);
        anchorHeight = getResources().getDimensionPixelSize(R.dimen.dp16);

        thickWidth = getResources().getDimensionPixelSize(R.dimen.dp10);
        thinWidth = getResources().getDimensionPixelSize(R.dimen.dp2);

        longLineLength = getResources().getDimensionPixelSize(R.dimen.dp10);
        shortLineLength = getResources().getDimensionPixelSize(R.dimen.dp5);
        lineOffset = getResources().getDimensionPixelSize(R.dimen.dp2);
        currentIndicatorRadius = thickWidth / 2;

        if (attrs != null) {
            TypedArray taChart = context.obtainStyledAttributes(attrs, R.styleable.HalfCircleStudyProgressView);
            anchorWidth = taChart.getDimensionPixelSize(R.styleable.HalfCircleStudyProgressView_anchorWidth, anchorWidth);
            anchorHeight = taChart.getDimensionPixelSize(R.styleable.HalfCircleStudyProgressView_anchorHeight, anchorHeight);
            thickWidth = taChart.getDimensionPixelSize(R.styleable.HalfCircleStudyProgressView_thickWidth, thickWidth);
            thinWidth = taChart.getDimensionPixelSize(R.styleable.HalfCircleStudyProgressView_thinWidth, thinWidth);
            longLineLength = taChart.getDimensionPixelSize(R.styleable.HalfCircleStudyProgressView_longLineLength, longLineLength);
            shortLineLength = taChart.getDimensionPixelSize(R.styleable.HalfCircleStudyProgressView_shortLineLength, shortLineLength);
            lineOffset = taChart.getDimensionPixelSize(R.styleable.HalfCircleStudyProgressView_lineOffset, lineOffset);

            this.targetScore = taChart.getInt(R.styleable.HalfCircleStudyProgressView_targetScore, targetScore);
            this.currentScore = taChart.getInt(R.styleable.HalfCircleStudyProgressView_currentScore, currentScore);
            this.currentIndicatorRadius = taChart.getDimensionPixelSize(R.styleable.HalfCircleStudyProgressView_currentIndicatorRadius, currentIndicatorRadius);

            this.longLineColor = taChart.getColor(R.styleable.HalfCircleStudyProgressView_longLineColor, longLineColor);
            this.shortLineColor = taChart.getColor(R.styleable.HalfCircleStudyProgressView_shortLineColor, shortLineColor);
            this.thinBorderColor = taChart.getColor(R.styleable.HalfCircleStudyProgressView_thinBorderColor, thinBorderColor);
            this.currentBorderColor = taChart.getColor(R.styleable.HalfCircleStudyProgressView_currentBorderColor, currentBorderColor);
            this.overdueBorderColor = taChart.getColor(R.styleable.HalfCircleStudyProgressView_overdueBorderColor, overdueBorderColor);
            this.currentIndicatorCircleColor = taChart.getColor(R.styleable.HalfCircleStudyProgressView_currentIndicatorCircleColor, currentIndicatorCircleColor);

            this.currentTextColor = taChart.getColor(R.styleable.HalfCircleStudyProgressView_currentTextColor, currentTextColor);
            this.currentTextLabelColor = taChart.getColor(R.styleable.HalfCircleStudyProgressView_currentTextLabelColor, currentTextLabelColor);
            this.targetTextColor = taChart.getColor(R.styleable.HalfCircleStudyProgressView_targetTextColor, targetTextColor);
            this.targetTextLabelColor = taChart.getColor(R.styleable.HalfCircleStudyProgressView_targetTextLabelColor, targetTextLabelColor);

            this.currentTextSize = taChart.getDimension(R.styleable.HalfCircleStudyProgressView_currentTextSize, currentTextSize);
            this.currentTextLabelSize = taChart.getDimension(R.styleable.HalfCircleStudyProgressView_currentTextLabelSize, currentTextLabelSize);
            this.targetTextSize = taChart.getDimension(R.styleable.HalfCircleStudyProgressView_targetTextSize, targetTextSize);
            this.targetTextLabelSize = taChart.getDimension(R.styleable.HalfCircleStudyProgressView_targetTextLabelSize, targetTextLabelSize);
            taChart.recycle();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps whatever width the parent allows and makes the height half of it, the bounding box
        // of a half circle.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Always 180, since totalScore divides itself; the thin track is a full half circle.
        float thinBorderAngle = this.totalScore * 180.0f / this.totalScore;
        // With targetScore 80, targetAngle is 80 * 180 / 100 = 144 degrees.
        float targetAngle = this.targetScore * 180.0f / this.totalScore;
        float currentIndicatorAngle = this.currentScore * 180.0f / this.totalScore;

        int contentWidth = getWidth() - getPaddingLeft();
        int contentHeight = getHeight() - getPaddingTop();

        // Must run before getTargetTextRadius, which uses mTextPaint created here on the first
        // draw.
        initVars(contentWidth, contentHeight);

        int mTextBoudingRadius = getTargetTextRadius();

        int contentRadius = contentWidth / 2;
        int centX = contentRadius;
        // The center sits above the bottom edge by enough room for half the anchor or for the
        // target text radius, whichever is larger.
        int centY = contentHeight - Math.max(anchorHeight / 2, mTextBoudingRadius);
        int radius = centY;

        mDrawingRect.set(
                centX - radius,
                centY - radius,
                centX + radius,
                centY + radius);

        mLineRect.set(
                centX - radius + 2 * mTextBoudingRadius,
                centY - radius + 2 * mTextBoudingRadius,
                centX + radius - 2 * mTextBoudingRadius,
                centY + radius - 2 * mTextBoudingRadius);

        // Reserves a ring twice the text radius wide for the target label, then room for the
        // longest of tick length and anchor size.
        radius = radius - 2 * mTextBoudingRadius;
        radius = radius - Math.max(longLineLength, Math.max(anchorWidth, anchorHeight));

        mTrackRect.set(
                centX - radius,
                centY - radius,
                centX + radius,
                centY + radius);

        //画刻度线
        for (int i = 0; i <= 30; i++) {
            canvas.save();
            // Rotation is clockwise around the center; the line is drawn to the left of the
            // center, so step i lands at i * 6 degrees from the left end, over the top, to the
            // right end at i = 30.
            canvas.rotate(i * 6, centX, centY);
            // Every fifth step, 7 of the 31 ticks at each 30 degrees, is a long tick with stroke
            // 2.
            mPaint.setColor(i % 5 == 0 ? longLineColor : shortLineColor);
            mPaint.setStrokeWidth(i % 5 == 0 ? 2 : 1);
            // Short ticks are trimmed by half the length difference at both ends, so they sit
            // centered within the long ticks' band.
            float reduceLength = i % 5 == 0 ? 0 : (longLineLength - shortLineLength) / 2;
            canvas.drawLine(
                    centX - radius - thickWidth / 2 - lineOffset - longLineLength + reduceLength,
                    centY,
                    centX - radius - thickWidth / 2 - lineOffset - reduceLength,
                    centY,
                    mPaint);
            canvas.restore();
        }

        drawArc(canvas, thinBorderColor, thinWidth, mTrackRect, 180, thinBorderAngle, mPaint);
        // Arcs start at 180 degrees, the left end, and sweep clockwise over the top.
        if (currentIndicatorAngle <= targetAngle) {
            drawArc(canvas, currentBorderColor, thickWidth, mTrackRect, 180, currentIndicatorAngle, mPaint);
        } else {
            // Past the target, the overdue arc is drawn to the current angle first, and the normal
            // arc to the target covers its start. With target 60 and current 80, 0 to 108 degrees
            // shows the normal color and 108 to 144 the overdue color.
            drawArc(canvas, overdueBorderColor, thickWidth, mTrackRect, 180, currentIndicatorAngle, mPaint);
            drawArc(canvas, currentBorderColor, thickWidth, mTrackRect, 180, targetAngle, mPaint);
        }

        canvas.save();
        canvas.rotate(targetAngle, centX, centY);
        mMatrix.reset();
        // Scale comes before translation, so the bitmap is first sized to anchorWidth by
        // anchorHeight.
        mMatrix.postScale(1.0f * anchorWidth / mAnchor.getWidth(), 1.0f * anchorHeight / mAnchor.getHeight());
        // The scaled bitmap's right edge touches the track's left point, centered on the center
        // line; the canvas rotation then moves it to the target angle.
        mMatrix.postTranslate(
                centX - radius - anchorWidth,
                centY - 1.0f * anchorHeight / 2);
        canvas.drawBitmap(mAnchor, mMatrix, null);
        canvas.restore();

        drawCurrentPercent(canvas);
        drawCurrentPercentLabel(canvas, centY);
        drawTargetPercentWithLabel(canvas, centX, centY, radius, mTextBoudingRadius, targetAngle);
    }

    /**
     * 设置当前分数
     *
     * @param currentScore
     */
    public void setCurrentScore(int currentScore) {
        if (currentScore < 0 || currentScore > 100) {
            throw new IllegalArgumentException("currentScore is invalid. " + "currentScore>=0 && currentScore<=100");
        }
        this.currentScore = currentScore;
        postInvalidate();
    }

    /**
     * 设置目标分数
     *
     * @param targetScore
     */
    public void setTargetScore(int targetScore) {
        if (targetScore < 0 || targetScore > 100) {
            throw new IllegalArgumentException("targetScore is invalid. " + "targetScore>=0 && targetScore<=100");
        }
        this.targetScore = targetScore;
        postInvalidate();
    }

    /**
     * 计算经过目标文字中心的外切矩形的半径
     *
     * @return
     */
    private int getTargetTextRadius() {
        // Measures the target percentage and its label and treats them as one box stacked
        // vertically, width the wider of the two and height their sum. It returns half that box's
        // diagonal, so a 30 by 40 box gives 25.
        String percentText = targetScore + "%";
        mTextPaint.setStrokeWidth(1);
        mTextPaint.setTextSize(targetTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.getTextBounds(percentText, 0, percentText.length(), mTargetPercentRect);

        mTextPaint.setStrokeWidth(1);
        mTextPaint.setTextSize(targetTextLabelSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.getTextBounds("目标", 0, "目标".length(), mTargetLabelRect);

        mTextRect.set(0, 0, Math.max(mTargetPercentRect.width(), mTargetLabelRect.width()), mTargetPercentRect.height() + mTargetLabelRect.height());

        return (int) (Math.sqrt(mTextRect.width() * mTextRect.width() + mTextRect.height() * mTextRect.height()) / 2);
    }

    private void drawCurrentPercent(Canvas canvas) {
        String percentText = currentScore + "%";
        mTextPaint.setStrokeWidth(1);
        mTextPaint.setTextSize(currentTextSize);
        mTextPaint.setColor(currentTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.getTextBounds(percentText, 0, percentText.length(), mTextRect);
        // Centered on the track; the baseline is a quarter of the track height below its top plus
        // half the text height, so top 50, height 200 and text height 20 give 110.
        canvas.drawText(
                percentText,
                mTrackRect.centerX(),
                mTrackRect.top + mTrackRect.height() / 4f + mTextRect.height() / 2,
                mTextPaint);
    }

    private void drawCurrentPercentLabel(Canvas canvas, int centerY) {
        mTextPaint.setStrokeWidth(1);
        mTextPaint.setTextSize(currentTextLabelSize);
        mTextPaint.setColor(currentTextLabelColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.getTextBounds("当前", 0, "当前".length(), mTextRect);
        // The label's baseline sits on the center line, at the flat bottom of the half circle.
        canvas.drawText("当前", mTrackRect.centerX(), centerY, mTextPaint);
    }

    private void drawTargetPercentWithLabel(Canvas canvas, int centX, int centY, int radius, int mTextBoudingRadius, float targetAngle) {
        // Converts the clockwise-from-left gauge angle into a standard math angle, so 0 degrees is
        // the left end and 180 the right end.
        double targetPercentXRadian = (180 - targetAngle) * Math.PI / 180;
        double targetPercentYRadian = (180 - targetAngle) * Math.PI / 180;

        //计算目标文字中心的坐标
        double targetPercentCenterX = Math.cos(targetPercentXRadian) * (radius + mTextBoudingRadius);
        // The point lies one text radius beyond the track; screen y grows downward, so the sine is
        // subtracted below. Target 50 gives 90 degrees: straight above the center.
        double targetPercentCenterY = Math.sin(targetPercentYRadian) * (radius + mTextBoudingRadius);

        //绘制目标label
        mTextPaint.setStrokeWidth(1);
        mTextPaint.setTextSize(targetTextLabelSize);
        mTextPaint.setColor(targetTextLabelColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        float labelX = (int) (centX + targetPercentCenterX);
        float labelY = (int) (centY - targetPercentCenterY);

        // Ascent is negative, so subtracting it pushes the label's baseline down by the ascent
        // height and puts the label's top at the computed point.
        canvas.drawText("目标", labelX, labelY - mTextPaint.getFontMetrics().ascent, mTextPaint);

        //绘制文字
        String percentText = targetScore + "%";
        mTextPaint.setStrokeWidth(1);
        mTextPaint.setTextSize(targetTextSize);
        mTextPaint.setColor(targetTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The percentage's baseline is at the computed point, so it sits above the label.
        canvas.drawText(percentText, labelX, labelY, mTextPaint);
    }

    private void drawText(Canvas canvas, Rect textRect, String text, TextPaint textPaint) {
        // Baseline that centers the text vertically in textRect, from the font's top and bottom
        // metrics; both are measured from the baseline, and top is negative.
        float baseline = (textRect.bottom + textRect.top - textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top) / 2;
        canvas.drawText(text, textRect.centerX(), baseline, textPaint);
    }

    private void drawArc(Canvas canvas, int color, float width, RectF rect, float startAngle, float sweepAngle, Paint paint) {
        paint.setColor(color);
        paint.setStrokeWidth(width);
        // The style stays STROKE on the shared paint after this call.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint);
    }

    private void initVars(int contentWidth, int contentHeight) {
        // mAnchor doubles as a first-draw flag, so the bitmap, paints, track rectangle and matrix
        // are created once.
        if (mAnchor == null) {
            mAnchor = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_wrongtopics_anchor_h);
            mTrackRect = new RectF();
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mTextPaint = new TextPaint();
            mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mMatrix = new Matrix();
        }
    }
}

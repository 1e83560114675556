/*
 * Draws a horizontal score bar that shows a current score against a target score, with a scaled
 * anchor bitmap above each position and a label plus percentage text below each. Scores are read
 * as percentages of the bar width. init loads the two bitmaps and any XML attributes once. onDraw
 * lays out the bar, fills and anchors from the view size on every pass, then calls
 * computeTextPosition, which writes the two text column centres into textPos before the text is
 * drawn. The setters store a new score and trigger a redraw.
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

public class LinearStudyProgressView extends View {

    /**
     * Decoded once in init; onDraw never resizes the bitmap and only scales it through
     * mAnchorMatrix.
     */
    private Bitmap mCurrentAnchor;
    private Bitmap mTargetAnchor;
    private Matrix mAnchorMatrix = new Matrix();
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private RectF allRect = new RectF();
    private RectF lineRect = new RectF();
    private Rect textRect = new Rect();

    private int currentScore = 0;
    private int targetScore = 100;
    private int trackLineColor = 0xFF00FF00;
    private int currentLineColor = 0xFFCCCCCC;
    private int overdueLineColor = 0xFFFF0000;

    private int currentTextColor = 0xFF000000;
    private int currentTextLabelColor = 0xFF000000;

    private int currentTextSize = 20;
    private int currentTextLabelSize = 20;

    private int targetTextColor = 0xFF000000;
    private int targetTextLabelColor = 0xFF000000;

    private int targetTextSize = 20;
    private int targetTextLabelSize = 20;

    /**
     * Shared scratch between computeTextPosition and onDraw: index 0 is the centre x of the
     * current text column, index 1 the centre x of the target column.
     */
    private float[] textPos = new float[2];
    private int lineWidth = 20;

    public LinearStudyProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public LinearStudyProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LinearStudyProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Bitmaps load on every constructor path, while attributes are read only when attrs is
     * non-null, so the field initializers act as defaults; recycle releases the TypedArray after
     * reading.
     */
    private void init(Context context, AttributeSet attrs) {
        mCurrentAnchor = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_wrongtopics_blind_spot_list_indicator);
        mTargetAnchor = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_wrongtopics_anchor_v);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LinearStudyProgressView);
            currentScore = array.getInt(R.styleable.LinearStudyProgressView_current_score, currentScore);
            targetScore = array.getInt(R.styleable.LinearStudyProgressView_target_score, targetScore);
            lineWidth = array.getDimensionPixelSize(R.styleable.LinearStudyProgressView_line_width, lineWidth);
            trackLineColor = array.getColor(R.styleable.LinearStudyProgressView_track_line_color, trackLineColor);
            currentLineColor = array.getColor(R.styleable.LinearStudyProgressView_current_line_color, currentLineColor);
            overdueLineColor = array.getColor(R.styleable.LinearStudyProgressView_overdue_line_color, overdueLineColor);
            currentTextColor = array.getColor(R.styleable.LinearStudyProgressView_current_text_color, currentTextColor);
            currentTextLabelColor = array.getColor(R.styleable.LinearStudyProgressView_current_text_label_color, currentTextLabelColor);
            currentTextSize = array.getDimensionPixelSize(R.styleable.LinearStudyProgressView_current_text_size, currentTextSize);
            currentTextLabelSize = array.getDimensionPixelSize(R.styleable.LinearStudyProgressView_current_text_label_size, currentTextLabelSize);
            targetTextColor = array.getColor(R.styleable.LinearStudyProgressView_target_text_color, targetTextColor);
            targetTextLabelColor = array.getColor(R.styleable.LinearStudyProgressView_target_text_label_color, targetTextLabelColor);
            targetTextSize = array.getDimensionPixelSize(R.styleable.LinearStudyProgressView_target_text_size, targetTextSize);
            targetTextLabelSize = array.getDimensionPixelSize(R.styleable.LinearStudyProgressView_target_text_label_size, targetTextLabelSize);
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight() / 2.0f;

        // The current anchor is scaled to fill the top half exactly, and the target anchor to 10
        // px less: with height 200, h is 100 and a 50 px tall bitmap gets scale 2.
        float currentScale = 1.0f * h / mCurrentAnchor.getHeight();
        float targetScale = 1.0f * (h - 10) / mTargetAnchor.getHeight();
        float currentWidth = currentScale * mCurrentAnchor.getWidth();
        float targetWidth = targetScale * mTargetAnchor.getWidth();
        // Half of this padding is reserved on each side so an anchor centred at 0% or 100% stays
        // inside the view; with width 400 and padding 40 the bar spans x 20 to 380.
        float horizontalPadding = Math.max(Math.max(20, currentWidth), targetWidth);
        allRect.set(horizontalPadding / 2, h - 20, getWidth() - horizontalPadding / 2, h);
        // Style and stroke width are reset on every pass because the overdue branch leaves
        // linePaint in STROKE mode with width 1.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(10);

        /**画轨道线**/
        linePaint.setColor(trackLineColor);
        lineRect.set(allRect);
        canvas.drawRoundRect(lineRect, 10, 10, linePaint);
        float currentAnchorL;

        // At or under target, the current fill covers the track and a small dot marks the target;
        // above target, the whole current length is drawn in the overdue colour first.
        if (currentScore <= targetScore) {
            /**画当前进度**/
            linePaint.setColor(currentLineColor);
            lineRect.set(allRect);
            // Multiplying by the float width first avoids integer division: width 360 and score 50
            // gives right = left + 180. Scores above 100 reach past the bar's end.
            lineRect.right = lineRect.left + allRect.width() * currentScore / 100;
            canvas.drawRoundRect(lineRect, 10, 10, linePaint);
            // Shifts left by half the scaled width so the anchor bitmap is centred on the end of
            // the fill.
            currentAnchorL = lineRect.right - currentWidth / 2;

            /**画目标进度**/
            linePaint.setColor(currentLineColor);
            lineRect.set(allRect);
            lineRect.right = lineRect.left + allRect.width() * targetScore / 100;
            canvas.drawCircle(lineRect.right, lineRect.centerY(), 5, linePaint);
        } else {
            /**画当前进度**/
            linePaint.setColor(overdueLineColor);
            lineRect.set(allRect);
            lineRect.right = lineRect.left + allRect.width() * currentScore / 100;
            canvas.drawRoundRect(lineRect, 10, 10, linePaint);
            currentAnchorL = lineRect.right - currentWidth / 2;

            /**画目标进度**/
            linePaint.setColor(currentLineColor);
            lineRect.set(allRect);
            lineRect.right = lineRect.left + allRect.width() * targetScore / 100;
            // Painting the target segment over the overdue one leaves the overdue colour visible
            // only beyond the target.
            canvas.drawRoundRect(lineRect, 10, 10, linePaint);

            linePaint.setColor(overdueLineColor);
            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(lineRect.right, lineRect.centerY(), 10, linePaint);

            // Redraws the same circle as a 1 px white outline to ring the filled target disk.
            linePaint.setColor(Color.WHITE);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(1);
            canvas.drawCircle(lineRect.right, lineRect.centerY(), 10, linePaint);
        }

        float targetAnchorL = allRect.left + allRect.width() * targetScore / 100 - targetWidth / 2;
        mAnchorMatrix.reset();
        mAnchorMatrix.postScale(targetScale, targetScale);
        // The y offset is zero, so anchors hang from the view's top; the current anchor, scaled to
        // height h, reaches the bar's bottom edge at the centre line.
        mAnchorMatrix.postTranslate(targetAnchorL, h - h);
        // Drawn before the current anchor, so the current anchor lies on top where the two
        // overlap.
        canvas.drawBitmap(mTargetAnchor, mAnchorMatrix, null);

        mAnchorMatrix.reset();
        mAnchorMatrix.postScale(currentScale, currentScale);
        mAnchorMatrix.postTranslate(currentAnchorL, h - h);
        canvas.drawBitmap(mCurrentAnchor, mAnchorMatrix, null);


        // Passes the centre x of each anchor, undoing the half-width shift applied to both left
        // edges.
        computeTextPosition(currentAnchorL + currentWidth / 2, targetAnchorL + targetWidth / 2);
        mTextPaint.setTextSize(targetTextLabelSize);
        mTextPaint.setColor(targetTextLabelColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        String label = "目标";
        mTextPaint.getTextBounds(label, 0, label.length(), textRect);
        // Subtracting the negative fontMetrics top puts the top of the label at the centre line,
        // directly under the bar.
        canvas.drawText(label, textPos[1], h - mTextPaint.getFontMetrics().top, mTextPaint);

        // Measured while the label size is still set, so the percentage line below it is offset by
        // the label's own line height.
        float targetLabelHeight = mTextPaint.getFontMetrics().descent - mTextPaint.getFontMetrics().ascent;
        mTextPaint.setTextSize(targetTextSize);
        mTextPaint.setColor(targetTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(targetScore + "%", textPos[1], h - mTextPaint.getFontMetrics().top + targetLabelHeight, mTextPaint);



        mTextPaint.setTextSize(currentTextLabelSize);
        mTextPaint.setColor(currentTextLabelColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        label = "当前";
        mTextPaint.getTextBounds(label, 0, label.length(), textRect);
        canvas.drawText(label, textPos[0], h - mTextPaint.getFontMetrics().top, mTextPaint);

        float currentLabelHeight = mTextPaint.getFontMetrics().descent - mTextPaint.getFontMetrics().ascent;
        mTextPaint.setTextSize(currentTextSize);
        mTextPaint.setColor(currentTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(currentScore + "%", textPos[0], h - mTextPaint.getFontMetrics().top + currentLabelHeight, mTextPaint);
    }

    /**
     * Each column width is the wider of its percentage and its label at their own sizes. When the
     * anchors are farther apart than the two widths combined, each column is centred on its
     * anchor. Otherwise the columns sit side by side around the anchors' midpoint: anchors 100 and
     * 120 with widths 40 and 40 give a difference of 20, under 80, so the centres become 90 and
     * 130.
     */
    private void computeTextPosition(float currentAnchor, float targetAnchor) {
        String currentText = currentScore + "%";
        float currentTextWidth = 0;
        mTextPaint.setTextSize(currentTextSize);
        currentTextWidth = Math.max(mTextPaint.measureText(currentText), currentTextWidth);
        mTextPaint.setTextSize(currentTextLabelSize);
        currentTextWidth = Math.max(mTextPaint.measureText("当前"), currentTextWidth);

        String targetText = targetScore + "%";
        float targetTextWidth = 0;
        mTextPaint.setTextSize(targetTextSize);
        targetTextWidth = Math.max(mTextPaint.measureText(targetText), targetTextWidth);
        mTextPaint.setTextSize(targetTextLabelSize);
        targetTextWidth = Math.max(mTextPaint.measureText("当前"), targetTextWidth);

        float anchorDiff = Math.abs(currentAnchor - targetAnchor);
        float textWidth = currentTextWidth + targetTextWidth;
        if (Float.compare(anchorDiff, textWidth) <= 0) {
            if (Float.compare(currentAnchor, targetAnchor) <= 0) {
                textPos[0] = (currentAnchor + targetAnchor) / 2 - currentTextWidth / 2;
                textPos[1] = (currentAnchor + targetAnchor) / 2 + targetTextWidth / 2;
                // Right overflow shifts both columns left by the excess, keeping their spacing;
                // left overflow is checked only when the right edge fits.
                if (textPos[1] + targetTextWidth / 2 > getWidth()) {
                    float offset = textPos[1] + targetTextWidth / 2 - getWidth();
                    textPos[0] -= offset;
                    textPos[1] -= offset;
                } else if (textPos[0] - currentTextWidth / 2 < 0) {
                    float offset = currentTextWidth / 2 - textPos[0];
                    textPos[0] += offset;
                    textPos[1] += offset;
                }
            } else {
                // The current anchor lies right of the target here, so the column order is swapped
                // around the midpoint.
                textPos[0] = (currentAnchor + targetAnchor) / 2 + currentTextWidth / 2;
                textPos[1] = (currentAnchor + targetAnchor) / 2 - targetTextWidth / 2;
            }

        } else {
            textPos[0] = currentAnchor;
            textPos[1] = targetAnchor;
        }

    }

    /**
     * Not range-checked; invalidate only requests a redraw, because the bar geometry comes from
     * the existing view size.
     */
    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
        invalidate();
    }

    public void setTargetScore(int targetScore) {
        this.targetScore = targetScore;
        invalidate();
    }
}

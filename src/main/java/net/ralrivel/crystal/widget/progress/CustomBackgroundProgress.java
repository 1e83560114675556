/*
 * Draws a horizontal rounded progress bar: a full-width track in the first color, a fill in the
 * second color whose length is animated, an optional drawable laid over both, and an optional
 * number label near the end of the fill. setRate stores a percentage and starts a 500 ms
 * ValueAnimator, and each tick of it writes currentLen and invalidates the view. onDraw then reads
 * currentLen to size the fill. The first onDraw call only starts the animation and draws nothing.
 * The direction value "left" mirrors both the fill and the label so they grow from the right edge.
 */
package net.ralrivel.crystal.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import net.ralrivel.crystal.R;

public class CustomBackgroundProgress extends View {
    /**
     * Set only until the first onDraw, which uses it to start the animation once the view has a
     * size.
     */
    private boolean first = true;
    private Paint mPaint;
    private Drawable mBackgroundDrable;
    private TextPaint mTextPaint;
    /**
     * Percentage on a 0 to 100 scale; both startAnimation and the label position divide by 100.
     */
    private double progress;
    private int firstColor;
    private int secondColor;
    private int mTextSize;
    private Context context;
    /**
     * len is the animation target in pixels; currentLen is the fill end that the animator steps
     * from 0 to len in whole pixels.
     */
    private float currentLen, len;
    /**
     * Only the exact string "left" changes the layout; null or any other value draws left to
     * right.
     */
    private String mDirctly;
    private String text;
    private float x;
    /**
     * This constructor reads no attributes, so both colors and the text size stay 0, there is no
     * drawable and the direction is null.
     */
    public CustomBackgroundProgress(Context context) {
        super(context);
    }

    public CustomBackgroundProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray attributeSet = context.obtainStyledAttributes(attrs, R.styleable.CustomBackgroundProgress);
        firstColor = attributeSet.getColor(R.styleable.CustomBackgroundProgress_cbpFirstColor,0xFFF);
        secondColor = attributeSet.getColor(R.styleable.CustomBackgroundProgress_cbpSecondColor,0xFFF);
        mTextSize = attributeSet.getDimensionPixelSize(R.styleable.CustomBackgroundProgress_cbpTextSize,16);
        mBackgroundDrable=attributeSet.getDrawable(R.styleable.CustomBackgroundProgress_cbpBackground);
        mDirctly=attributeSet.getString(R.styleable.CustomBackgroundProgress_cbpDirection);
    }

    public CustomBackgroundProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray attributeSet = context.obtainStyledAttributes(attrs, R.styleable.CustomBackgroundProgress);
        firstColor = attributeSet.getColor(R.styleable.CustomBackgroundProgress_cbpFirstColor,0xFFF);
        secondColor = attributeSet.getColor(R.styleable.CustomBackgroundProgress_cbpSecondColor,0xFFF);
        mTextSize = attributeSet.getDimensionPixelSize(R.styleable.CustomBackgroundProgress_cbpTextSize,16);
        mBackgroundDrable=attributeSet.getDrawable(R.styleable.CustomBackgroundProgress_cbpBackground);
        mDirctly=attributeSet.getString(R.styleable.CustomBackgroundProgress_cbpDirection);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width and height are known by the first draw, so len is computed from the laid-out size;
        // this frame stays blank until the first animator update redraws.
        if (first) {
            first = false;
            startAnimation();
        } else {
            float width = getWidth();
            float height = getHeight();
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(firstColor);
            // Stroke width equals the view height and the caps are round, so a line inset by
            // height/2 at each end fills the view edge to edge with semicircular ends.
            mPaint.setStrokeWidth(height);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mTextPaint=new TextPaint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setColor(0xFFFFFFFF);
            mTextPaint.setStrokeWidth(height);
            canvas.drawLine(height / 2, height / 2, width - height / 2, height / 2, mPaint);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(secondColor);
            paint.setStrokeWidth(height);
            paint.setStrokeCap(Paint.Cap.ROUND);
            if (currentLen > 0) {
                if ("left".equals(mDirctly)) {
                    // Mirrored fill runs from the right end toward width - currentLen; with width
                    // 400 and currentLen 190 it ends at x 210.
                    canvas.drawLine(width - height / 2, height / 2, width - currentLen, height / 2, paint);
                } else {
                    canvas.drawLine(height / 2, height / 2, currentLen, height / 2, paint);

                }
            }
            if (mBackgroundDrable!=null){
                // Drawn after both bars, so the drawable covers them across the whole view.
                mBackgroundDrable.setBounds(0,0,getWidth(),getHeight());
                mBackgroundDrable.draw(canvas);
            }
            if (text==null||text.length()==0)
                return;
            mTextPaint.setTextSize(mTextSize);
            Rect rect=new Rect();
            // progress times width, later divided by 100, gives the fill end in pixels; with
            // progress 50 and width 400, textLen is 20000 and textLen/100 is 200.
            float textLen= (float) progress * width;
            mTextPaint.getTextBounds(text,0,text.length(),rect);
            if ("left".equals(mDirctly)) {
                x = width-textLen/100+rect.centerX();
            } else {
                x = textLen/100-height / 2;
            }
            // Text bounds are measured from the baseline, so centerY is negative; with height 40
            // and bounds top -20, bottom 0, centerY is -10 and the baseline lands at 30, centering
            // the glyphs.
            int y=getHeight()/2-rect.centerY();
            canvas.drawText(text,x,y,mTextPaint);
        }
    }

    public void setDrawable(Drawable drawable){
        this.mBackgroundDrable=drawable;
    }
    /**
     * Called before layout, width and height are 0, so len is 0 and the fill stays empty until the
     * first onDraw restarts the animation.
     */
    public void setRate(double rate) {
        this.progress = rate;
        startAnimation();
    }
    public void startAnimation() {
        // Fill target in pixels; with width 400, height 40 and progress 50, len is (400 - 20) * 50
        // / 100 = 190.
        len = (float) ((getWidth() - getHeight() / 2) * progress / 100d);
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) len);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator was built with ofInt, so the value is an Integer.
                currentLen = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    /**
     * No invalidate here; the new color shows on the next draw.
     */
    public void setFirstColor(int firstColor){
        this.firstColor=firstColor;
    }

    public void setSecondColor(int secondColor){
        this.secondColor=secondColor;
    }

    public void initText(int text){
        // The number is shown as plain digits; any non-empty value enables the label in onDraw.
        this.text=String.valueOf(text);
        mPaint=new TextPaint();
        mPaint.setColor(0xFFFFFFFF);
        invalidate();
    }
}

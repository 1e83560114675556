/*
 * Draws a stroked ring gauge: a grey background arc and, on top, a green arc whose sweep grows
 * with count out of countAll. Callers set count, countAll and, if they wish, the stroke width in
 * dp. onDraw reads these on every pass, recomputes the stroke width and the bounds, and then
 * requests another draw, so new values show without the setters invalidating.
 */
package net.ralrivel.crystal.modules.exercise.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.crystal.R;

public class ExerciseProgressCircleItem extends View {

    /**
     * Only a starting value; onDraw overwrites it from mCircleWidth before each draw.
     */
    private int mCircleLineStrokeWidth = AeduAndroidUtils.dip2px(getContext(), getResources().getDimensionPixelSize(R.dimen.dp8));

    private Paint mPaint;
    private RectF mRectF;
    private final Context mContext;

    private int count = 7;
    private int countAll = 50;
    /**
     * -1 means no width was set, and onDraw then uses 8 dp.
     */
    private int mCircleWidth = -1;
    private String text;

    public ExerciseProgressCircleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRectF = new RectF();
        mPaint = new Paint();
        text = mContext.getString(R.string.have_revised);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(-1 == mCircleWidth) {
            mCircleLineStrokeWidth = AeduAndroidUtils.dip2px(getContext(), 8);
        } else {
            mCircleLineStrokeWidth = AeduAndroidUtils.dip2px(getContext(),mCircleWidth);
        }

        int width = getWidth();
        int height = getHeight();

        //画背景
        mPaint.setAntiAlias(true);
        mPaint.setColor(mContext.getResources().getColor(R.color.color_e4e1e2));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The bounds are inset by half the stroke so the stroke, centred on the oval's edge, stays
        // inside the view; a 16 px stroke gives an 8 px inset, and integer division rounds odd
        // widths down.
        mRectF.left = mCircleLineStrokeWidth / 2;
        mRectF.top = mCircleLineStrokeWidth / 2;
        mRectF.right = width - mCircleLineStrokeWidth / 2;
        mRectF.bottom = height - mCircleLineStrokeWidth / 2;
        // The background starts at 145 degrees and sweeps 250 degrees clockwise.
        canvas.drawArc(mRectF, 145, 250, false, mPaint);

        //画百分比
        mPaint.setColor(mContext.getResources().getColor(R.color.color_20c484));
        // Maps count/countAll onto 300 degrees: with the defaults 7 and 50 this is (int)(0.14 ×
        // 300) = 42. A countAll of 0 gives Infinity, which casts to Integer.MAX_VALUE, or NaN when
        // count is also 0, which casts to 0.
        int pro = (int) (((float)count/(float)countAll) * 300);
        // A zero sweep is skipped, so a count of 0 shows only the background.
        if(pro != 0){
            canvas.drawArc(mRectF,145,pro,false,mPaint);
        }

        invalidate();

    }

    public void setPaintColor(){
    }


    public int getCountAll() {
        return countAll;
    }

    public void setCountAll(int mCountAll) {
        this.countAll = mCountAll;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int mCount) {
        this.count = mCount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    public int getmCircleWidth() {
        return mCircleWidth;
    }

    public void setmCircleWidth(int mCircleWidth) {
        this.mCircleWidth = mCircleWidth;
    }
}

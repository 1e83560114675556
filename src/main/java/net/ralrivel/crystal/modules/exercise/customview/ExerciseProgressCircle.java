/*
 * Draws a score gauge entirely in onDraw: a grey 250-degree arc as the track, then a green arc
 * from the same start whose sweep is count / countAll of 250 degrees. Both arcs share one Paint
 * and one RectF, which are reconfigured on every draw.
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

/**
 * 成绩圆形进度条：灰色背景弧上画一段绿色弧，弧长随 count / countAll 变化。
 * setCount 可在子线程中调用（成绩动画），重绘通过 postInvalidate 交给主线程。
 */
public class ExerciseProgressCircle extends View {

    /**
     * 进度线宽（dp）
     */
    private static final int CIRCLE_LINE_WIDTH_DP = 10;

    private Paint mPaint;
    private RectF mRectF;
    private final Context mContext;

    private float count = 0;
    private int countAll = 100;

    public ExerciseProgressCircle(Context context) {
        this(context, null);
    }

    public ExerciseProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRectF = new RectF();
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int circleLineStrokeWidth = AeduAndroidUtils.dip2px(getContext(), CIRCLE_LINE_WIDTH_DP);
        int width = getWidth();
        int height = getHeight();

        //画背景
        mPaint.setAntiAlias(true);
        mPaint.setColor(mContext.getResources().getColor(R.color.color_e4e1e2));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(circleLineStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Insetting the oval by half the stroke keeps the thick stroke inside the view bounds.
        mRectF.left = circleLineStrokeWidth / 2;
        mRectF.top = circleLineStrokeWidth / 2;
        mRectF.right = width - circleLineStrokeWidth / 2;
        mRectF.bottom = height - circleLineStrokeWidth / 2;
        // Starting at 145 degrees and sweeping 250 clockwise ends at 35 degrees, which leaves a
        // 110-degree gap centred at the bottom.
        canvas.drawArc(mRectF, 145, 250, false, mPaint);

        //画百分比，按背景弧的 250 度折算
        mPaint.setColor(mContext.getResources().getColor(R.color.color_20c484));
        // count is a float, so the division is not truncated: count 60 of 100 gives a 150-degree
        // sweep.
        float pro = (count / countAll) * 250;
        if (pro != 0) {
            canvas.drawArc(mRectF, 145, pro, false, mPaint);
        }
    }

    public int getCountAll() {
        return countAll;
    }

    public void setCountAll(int countAll) {
        this.countAll = countAll;
        postInvalidate();
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
        // postInvalidate schedules the redraw on the UI thread, so the setters may be called from
        // any thread.
        postInvalidate();
    }
}

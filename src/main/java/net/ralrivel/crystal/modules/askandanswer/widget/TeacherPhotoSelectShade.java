/*
 * Paints a selection mark over a teacher photo entirely in onDraw: first a translucent filled
 * circle sized to the shorter side, then a round-capped white tick. Every size is a fraction of
 * the radius, so the mark scales with whatever bounds the layout gives it.
 */
package net.ralrivel.crystal.modules.askandanswer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import net.ralrivel.crystal.R;

/**
 * 选中老师时盖在老师头像上的遮罩：半透明的圆形，中间画一个对勾。
 * 由 TeacherAdapter 切换它的可见性。
 */
public class TeacherPhotoSelectShade extends View {

    private Paint mPaint;
    private Path mPath;

    public TeacherPhotoSelectShade(Context context) {
        this(context, null);
    }

    public TeacherPhotoSelectShade(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherPhotoSelectShade(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // For a 100 by 80 view the radius is 40 and the centre is (50, 40), so the circle fits the
        // shorter side.
        float radius = Math.min(width, height) / 2;
        float cx = width / 2;
        float cy = height / 2;

        // 半透明的主题色圆形
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.teacher_select_color));
        // setAlpha after setColor overrides the resource colour's own alpha, so the fill is always
        // drawn at 0x99 opacity.
        mPaint.setAlpha(0x99);
        canvas.drawCircle(cx, cy, radius, mPaint);

        // 白色对勾
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFFFFFFF);
        // With a radius of 40 the tick stroke is about 6.7 px wide.
        mPaint.setStrokeWidth(radius / 6);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // The one Path is reused on every draw, so it is cleared before the three tick points are
        // added.
        mPath.reset();
        mPath.moveTo(cx - radius * 0.45f, cy);
        mPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
        mPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
        canvas.drawPath(mPath, mPaint);
    }
}

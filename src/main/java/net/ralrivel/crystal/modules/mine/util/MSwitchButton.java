/*
 * Draws a pill-shaped track with a round thumb and keeps one checked flag that sets the track
 * color and the side the thumb sits on. setChecked redraws only when the flag actually changes.
 * performClick toggles the flag itself only when no click listener is set. onMeasure asks for 48
 * by 28 density-independent pixels unless the parent sets the size.
 */
package net.ralrivel.crystal.modules.mine.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮。
 * 设置了点击监听时，点击只通知监听者，由监听者调用 setChecked 改变状态；
 * 没有点击监听时，点击直接切换开关状态。
 */
public class MSwitchButton extends View {
    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;

    public MSwitchButton(Context context) {
        this(context, null);
    }

    public MSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Made clickable so taps reach performClick without callers having to enable it.
        setClickable(true);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        // The state toggles before super.performClick, so anything the superclass runs already
        // sees the new value.
        if (!hasOnClickListeners()) {
            setChecked(!mChecked);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Example: at density 2 the wanted size is 96 by 56 px. resolveSize keeps it under AT_MOST
        // if it fits and ignores it under EXACTLY.
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = height / 2f;

        // 轨道
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // 滑块
        float thumbRadius = radius - height / 14f;
        float cx = mChecked ? left + width - radius : left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }
}

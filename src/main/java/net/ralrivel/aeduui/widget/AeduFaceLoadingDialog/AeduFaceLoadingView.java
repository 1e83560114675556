/*
 * Draws an animated loading face: a face bitmap centered in the view, a ring bitmap rotated about
 * the view center, and two eye bitmaps each rotated about its own center. While animation is on,
 * each onDraw advances the shared angle by 10 degrees and schedules the next redraw 70 ms later,
 * so the drawing loop drives itself. init decodes the bitmaps and enlarges them on large
 * low-density screens; attaching to a window starts the loop and rebuilds missing bitmaps, and
 * detaching stops it and recycles them. init casts the context to Activity, so the view must be
 * created with an Activity context.
 */
package net.ralrivel.aeduui.widget.AeduFaceLoadingDialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import net.ralrivel.aeduui.R;

public class AeduFaceLoadingView extends View {
    /**
     * With STANDARDDENSITY this sets the pad test in init: a short side of at least 1080 pixels
     * and a density below 3.
     */
    private final int SCREENWIDTH = 1080;
    private final int STANDARDDENSITY = 3;
    private boolean isPad = false;
    private static String TAG = "=FaceLoadingView=";
    private float mDensity;
    private RectF newFaceRectF;
    private Rect oldFaceRect;
    private Paint mPaint;
    private PaintFlagsDrawFilter mPaintFlagsDrawFilter;
    private int mViewWidth;
    private int mViewHeight;
    private Bitmap faceBitmap;
    private Bitmap eyeBitmap;
    private Bitmap circleBitmap;
    private Matrix matrix;
    /**
     * Current angle in degrees shared by the ring and both eyes; it runs 10, 20, up to 360 and
     * then wraps back to 10.
     */
    private int rotate;
    private boolean isAnimation = false;
    private final int ROTATE_STEP = 10;
    /**
     * Delay in milliseconds between frames; with 10-degree steps a full turn takes 36 frames,
     * about 2.5 seconds.
     */
    private long rotateInterval = 70;
    private Context context;

    public AeduFaceLoadingView(Context context) {
        this(context, null);
    }

    public AeduFaceLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AeduFaceLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An offered size smaller than the ring bitmap is raised to the ring's size so the ring
        // fits; otherwise the full offered size is taken, and the result is forced to EXACTLY.
        if (widthSize < circleBitmap.getWidth()) {
            mViewWidth = circleBitmap.getWidth();
        } else {
            mViewWidth = widthSize;
        }

        if (heightSize < circleBitmap.getHeight()) {
            mViewHeight = circleBitmap.getHeight();
        } else {
            mViewHeight = heightSize;
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(mViewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mViewHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilds the bitmaps if anything recycled them, before any size is read from them.
        if (eyeBitmap.isRecycled() || faceBitmap.isRecycled() || circleBitmap.isRecycled()) {
            init();
        }
        // Source rectangle is the whole face bitmap; the destination is centered in the view using
        // integer halves of both sizes.
        oldFaceRect.left = 0;
        oldFaceRect.top = 0;
        oldFaceRect.right = faceBitmap.getWidth();
        oldFaceRect.bottom = faceBitmap.getHeight();

        newFaceRectF.left = mViewWidth / 2 - faceBitmap.getWidth() / 2;
        newFaceRectF.top = mViewHeight / 2 - faceBitmap.getHeight() / 2;
        newFaceRectF.right = mViewWidth / 2 + faceBitmap.getWidth() / 2;
        newFaceRectF.bottom = mViewHeight / 2 + faceBitmap.getHeight() / 2;

        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        canvas.drawBitmap(faceBitmap, oldFaceRect, newFaceRectF, mPaint);

        // setTranslate replaces whatever the matrix held, including the scale left by init, and
        // the ring is then rotated about the view center.
        matrix.setTranslate(mViewWidth / 2 - circleBitmap.getWidth() / 2, mViewHeight / 2 - circleBitmap.getHeight() / 2);
        matrix.postRotate(rotate, mViewWidth / 2, mViewHeight / 2);
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        canvas.drawBitmap(circleBitmap, matrix, mPaint);

        // Left eye sits one and a half eye widths left of center, 2 density-scaled pixels further
        // left and one below the midline; the pivot is the translate point plus half the eye's
        // size, i.e. its own center, so it spins in place.
        matrix.setTranslate(((float) Math.ceil(mViewWidth / 2) - (float) Math.ceil(eyeBitmap.getWidth() * 3 / 2)) - 2 * mDensity, mViewHeight / 2 + mDensity);
        matrix.postRotate(rotate, (float) (mViewWidth / 2) - (float) Math.ceil(eyeBitmap.getWidth()) - 2 * mDensity, (float) Math.ceil(mViewHeight / 2) + (float) Math.ceil(eyeBitmap.getHeight() / 2) + mDensity);
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        canvas.drawBitmap(eyeBitmap, matrix, mPaint);

        // Right eye starts one eye width right of center, shifted 2 density-scaled pixels left, on
        // the midline; its pivot is again its own center.
        matrix.setTranslate(((float) Math.ceil(mViewWidth / 2) + (float) Math.ceil(eyeBitmap.getWidth())) - 2 * mDensity, (float) Math.ceil(mViewHeight / 2));
        matrix.postRotate(rotate, ((float) Math.ceil(mViewWidth / 2) + (float) Math.ceil(eyeBitmap.getWidth() * 3 / 2)) - 2 * mDensity, (float) Math.ceil(mViewHeight / 2) + (float) Math.ceil(eyeBitmap.getHeight() / 2));
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        canvas.drawBitmap(eyeBitmap, matrix, mPaint);

        if (isAnimation) {
            // Wrap example: at 360 the next sum, 370, exceeds 360, so the angle becomes 10,
            // keeping the same 10-degree step on screen.
            rotate = rotate + ROTATE_STEP > 360 ? ROTATE_STEP : rotate + ROTATE_STEP;
            // Each frame requests the next; clearing isAnimation ends the chain after the current
            // frame.
            this.postInvalidateDelayed(rotateInterval);
        }
    }


    private void init() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        int orientation = this.getResources().getConfiguration().orientation;
        // The short side is compared with 1080: height in landscape, width in portrait. Example: a
        // 1200 x 1920 portrait display at density 2 has width 1200 >= 1080 and 2 < 3, so it counts
        // as a pad. Any other orientation leaves isPad at its previous value.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (heightPixels >= SCREENWIDTH && STANDARDDENSITY > mDensity) {
                isPad = true;
            } else {
                isPad = false;
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (widthPixels >= SCREENWIDTH && STANDARDDENSITY > mDensity) {
                isPad = true;
            } else {
                isPad = false;
            }
        }
        faceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aedu_ui_widget_face_loading_dialog_bg_face);
        eyeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aedu_ui_widget_face_loading_dialog_bg_eye);
        circleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aedu_ui_widget_face_loading_dialog_bg_circle);
        matrix = new Matrix();
        if (isPad) {
            // Scales every bitmap by 3 divided by density, e.g. 1.5 at density 2.
            float sx = STANDARDDENSITY / mDensity;
            matrix.postScale(sx, sx);
            faceBitmap = Bitmap.createBitmap(faceBitmap, 0, 0,
                    faceBitmap.getWidth(), faceBitmap.getHeight(),
                    matrix, true);
            eyeBitmap = Bitmap.createBitmap(eyeBitmap, 0, 0,
                    eyeBitmap.getWidth(), eyeBitmap.getHeight(),
                    matrix, true);
            circleBitmap = Bitmap.createBitmap(circleBitmap, 0, 0,
                    circleBitmap.getWidth(), circleBitmap.getHeight(),
                    matrix, true);
        }
        oldFaceRect = new Rect();
        newFaceRectF = new RectF();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(1);
        // Adds anti-aliasing and bitmap filtering to each draw, smoothing the edges of the rotated
        // bitmaps.
        mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    }

    public void startAnimation() {
        isAnimation = true;
        // Triggers the first onDraw, which keeps scheduling itself while isAnimation stays true.
        invalidate();
    }

    public void stopAnimation() {
        // Only clears the flag; an already pending redraw still runs once but schedules no further
        // frame.
        isAnimation = false;
    }


    @Override
    public void setVisibility(int visibility) {
        // Animation follows visibility, so hidden views stop redrawing; the flag is set before the
        // base class applies the change.
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else if (View.GONE == visibility || View.INVISIBLE == visibility) {
            stopAnimation();
        }
        super.setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        // The bitmaps are null after a detach, so a reattached view rebuilds them here.
        if (faceBitmap == null || eyeBitmap == null || circleBitmap == null) {
            init();
        }
        startAnimation();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        // Recycling frees the bitmap memory at once; the fields are then nulled so
        // onAttachedToWindow knows to rebuild.
        faceBitmap.recycle();
        eyeBitmap.recycle();
        circleBitmap.recycle();
        faceBitmap = null;
        eyeBitmap = null;
        circleBitmap = null;
        System.gc();
        super.onDetachedFromWindow();
    }
}

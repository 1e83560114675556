/*
 * A full-size dimmed overlay holding a RecyclerView list at its top, shown and hidden with paired
 * animations. show fades the overlay in and slides the list in. hide slides the list out, then
 * fades the overlay and sets it GONE when the fade ends. isShowing and isHiding track animations
 * in progress, so a repeated call returns early and an opposite call cancels the running animation
 * first. A touch outside the list or the back key calls hide while the overlay is visible, and
 * callers fill the list through setAdapter or getRecyclerView.
 */
package net.ralrivel.crystal.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import net.ralrivel.aeduui.widget.recyclerview.WrapContentLinearLayoutManager;
import net.ralrivel.crystal.R;

public class SchoolYearSpinner extends RelativeLayout {

    private RecyclerView recyclerView;
    Animation translateShowAnimation;
    Animation translateHideAnimation;
    AlphaAnimation alphaHideAnimation;
    AlphaAnimation alphaShowAnimation;

    /**
     * Both flags are set true when an animation actually starts rather than when show or hide is
     * called, and they are reset in the end callbacks.
     */
    private boolean isShowing = false;
    private boolean isHiding = false;

    public SchoolYearSpinner(Context context) {
        super(context);
        init();
    }

    public SchoolYearSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SchoolYearSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Semi-transparent black behind the list gives the dimmed backdrop.
        setBackgroundColor(Color.parseColor("#70000000"));

        recyclerView = new RecyclerView(getContext());
        recyclerView.setBackgroundColor(Color.WHITE);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        wrapContentLinearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        // The list fills the overlay's width and wraps its items' height, so the area below the
        // list remains touchable backdrop.
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hands the event to the list's own handler for scrolling and item taps, then
                // returns true so the event never reaches the overlay's onTouchEvent and closes
                // it.
                v.onTouchEvent(event);
                return true;
            }
        });
    }

    public <T extends RecyclerView.ViewHolder> void setAdapter(RecyclerView.Adapter<T> adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        System.out.println("onTouchEvent=>"+event.getAction());
        // While the overlay is visible every touch is consumed, so nothing beneath reacts, and
        // only the finger lift (ACTION_UP) starts hiding.
        if (getVisibility() == VISIBLE) {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                hide();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the overlay only while it is visible; otherwise the key is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && getVisibility() == VISIBLE) {
            hide();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void show() {
        if (isShowing) {
            return;
        }
        if (isHiding) {
            // Cancels both hide animations and clears them from this view and the list before the
            // show animations start.
            alphaHideAnimation.cancel();
            clearAnimation();

            translateHideAnimation.cancel();
            recyclerView.clearAnimation();
        }

        // The overlay is made visible before animating, so the fade-in and slide-in can be drawn.
        setVisibility(VISIBLE);

        alphaShowAnimation = new AlphaAnimation(0f, 1f);
        alphaShowAnimation.setDuration(200);
        startAnimation(alphaShowAnimation);

        translateShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_top);
        translateShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShowing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        recyclerView.startAnimation(translateShowAnimation);
    }

    public void hide() {
        if (isHiding) {
            return;
        }

        if (isShowing) {
            alphaShowAnimation.cancel();
            clearAnimation();

            translateShowAnimation.cancel();
            recyclerView.clearAnimation();
        }

        translateHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_from_top);

        alphaHideAnimation = new AlphaAnimation(1f, 0f);
        alphaHideAnimation.setDuration(200);
        alphaHideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isHiding = false;
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });

        // The slide-out runs first, its end callback starts the fade, and the fade's end sets the
        // overlay GONE, so the list leaves before the backdrop disappears.
        translateHideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isHiding = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startAnimation(alphaHideAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        recyclerView.startAnimation(translateHideAnimation);
    }

    /**
     * Reports visibility, not animation state, so it stays true during a running hide until the
     * fade ends.
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}

/*
 * Connects the activity's fields to views found under a root view and attaches click listeners:
 * the two tab containers call leftRlClick and rightRlClick, and the back icon calls onBackClicked.
 * It keeps those three clickable views in fields so that unbind can detach their listeners. The
 * lookups are the required kind, which fail with a message naming the field when a view is
 * missing. unbind nulls every bound field and can be called only once.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;

public class AskAndAnswerMyRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AskAndAnswerMyRecordActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231716;

  private View view2131231718;

  private View view2131231153;

  @UiThread
  public AskAndAnswerMyRecordActivity_ViewBinding(AskAndAnswerMyRecordActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskAndAnswerMyRecordActivity_ViewBinding(final AskAndAnswerMyRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mStoleTv = Utils.findRequiredViewAsType(source, R.id.tv_askAndAnswer_stole, "field 'mStoleTv'", TextView.class);
    // Looks the view up once and uses it both for the field cast and for attaching the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_askAndAnswer_stole, "field 'mStoleRl' and method 'leftRlClick'");
    target.mStoleRl = Utils.castView(view, R.id.rl_askAndAnswer_stole, "field 'mStoleRl'", RelativeLayout.class);
    view2131231716 = view;
    // The debouncing listener collapses rapid repeated clicks into one before calling the tab
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftRlClick();
      }
    });
    target.mTrendsTv = Utils.findRequiredViewAsType(source, R.id.tv_askAndAnswer_trends, "field 'mTrendsTv'", TextView.class);
    target.mRedPointIv = Utils.findRequiredViewAsType(source, R.id.iv_askAndAnswer_red_point, "field 'mRedPointIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_askAndAnswer_trends, "field 'mTrendsRl' and method 'rightRlClick'");
    target.mTrendsRl = Utils.castView(view, R.id.rl_askAndAnswer_trends, "field 'mTrendsRl'", RelativeLayout.class);
    view2131231718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightRlClick();
      }
    });
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'mIvArrow'", ImageView.class);
    target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'mTvRefresh'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", AeduSwipeRecyclerView.class);
    target.mTvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'mTvLoadMore'", TextView.class);
    target.mSwipAskAndAnswer = Utils.findRequiredViewAsType(source, R.id.swip_askAndAnswer, "field 'mSwipAskAndAnswer'", AeduUISwipeToLoadLayout.class);
    target.mDataIv = Utils.findRequiredViewAsType(source, R.id.iv_empty_data, "field 'mDataIv'", ImageView.class);
    target.mDataTv = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'mDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_askAndAnswer_back, "field 'mBackIv' and method 'onBackClicked'");
    target.mBackIv = Utils.castView(view, R.id.iv_askAndAnswer_back, "field 'mBackIv'", ImageView.class);
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskAndAnswerMyRecordActivity target = this.target;
    // A second unbind call fails at this point, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoleTv = null;
    target.mStoleRl = null;
    target.mTrendsTv = null;
    target.mRedPointIv = null;
    target.mTrendsRl = null;
    target.mIvArrow = null;
    target.mTvRefresh = null;
    target.mSwipeTarget = null;
    target.mTvLoadMore = null;
    target.mSwipAskAndAnswer = null;
    target.mDataIv = null;
    target.mDataTv = null;
    target.mBackIv = null;

    // Removes the listeners so the released views no longer call back into the activity.
    view2131231716.setOnClickListener(null);
    view2131231716 = null;
    view2131231718.setOnClickListener(null);
    view2131231718 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
  }
}

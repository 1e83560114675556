/*
 * Connects MineCalendarDetailActivity's nine @BindView fields to the views of its layout and
 * disconnects them again. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set, as onCreate does before ButterKnife.bind. unbind
 * clears every field so the activity no longer holds the views.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;

public class MineCalendarDetailActivity_ViewBinding implements Unbinder {
  private MineCalendarDetailActivity target;

  @UiThread
  public MineCalendarDetailActivity_ViewBinding(MineCalendarDetailActivity target) {
    // The decor view is the root of the whole window, so lookups find any view placed there by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCalendarDetailActivity_ViewBinding(MineCalendarDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: an id absent from the layout, or a view that is not of the listed
    // class, stops binding with an exception that names the field; for example mLlCalendarDetailNo
    // must be a RelativeLayout, not a LinearLayout.
    target.mTvCalendarDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_calendar_detail_title, "field 'mTvCalendarDetailTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", AeduSwipeRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    target.mTvCalendarDetailWork = Utils.findRequiredViewAsType(source, R.id.tv_calendar_detail_work, "field 'mTvCalendarDetailWork'", TextView.class);
    target.mTvCalendarDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_calendar_detail_time, "field 'mTvCalendarDetailTime'", TextView.class);
    target.mTvCalendarDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_calendar_detail_number, "field 'mTvCalendarDetailNumber'", TextView.class);
    target.mLlCalendarDetailHave = Utils.findRequiredViewAsType(source, R.id.ll_calendar_detail_have, "field 'mLlCalendarDetailHave'", LinearLayout.class);
    target.mLlCalendarDetailNo = Utils.findRequiredViewAsType(source, R.id.ll_calendar_detail_no, "field 'mLlCalendarDetailNo'", RelativeLayout.class);
    target.mCountTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'mCountTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCalendarDetailActivity target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCalendarDetailTitle = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mTvCalendarDetailWork = null;
    target.mTvCalendarDetailTime = null;
    target.mTvCalendarDetailNumber = null;
    target.mLlCalendarDetailHave = null;
    target.mLlCalendarDetailNo = null;
    target.mCountTitleTv = null;
  }
}

/*
 * Binds one class row of MineClassActivity: four views by id, plus a click listener on the action
 * button that calls the holder's onViewClicked. The action view is kept in a field so unbind can
 * detach that listener and drop every reference to the holder's views.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class MineClassActivity$TestViewHolder_ViewBinding implements Unbinder {
  private MineClassActivity.TestViewHolder target;

  private View mClassActionsTvView;

  @UiThread
  public MineClassActivity$TestViewHolder_ViewBinding(MineClassActivity.TestViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_course_name, "field 'mCourseNameTv'", TextView.class);
    target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_class_name, "field 'mClassNameTv'", TextView.class);
    // Fetched as a plain View first because it is needed both for the typed field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_mine_class_actions, "field 'mClassActionsTv' and method 'onViewClicked'");
    target.mClassActionsTv = Utils.castView(view, R.id.tv_mine_class_actions, "field 'mClassActionsTv'", AeduRoundedCornerTextView.class);
    mClassActionsTvView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a double tap
    // does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mClassUnderReviewTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_class_under_review, "field 'mClassUnderReviewTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineClassActivity.TestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseNameTv = null;
    target.mClassNameTv = null;
    target.mClassActionsTv = null;
    target.mClassUnderReviewTv = null;

    // Removing the listener releases the anonymous class, which still refers to the holder.
    mClassActionsTvView.setOnClickListener(null);
    mClassActionsTvView = null;
  }
}

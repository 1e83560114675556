/*
 * Connects MineAdjustClassActivity to its layout. It finds the course-name text, the class grid
 * and the commit button in a root view, stores them in the activity's fields, and routes commit
 * clicks through a debounced listener to onViewClicked. unbind clears those fields, detaches the
 * listener, and may be called only once.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class MineAdjustClassActivity_ViewBinding implements Unbinder {
  private MineAdjustClassActivity target;

  /**
   * Held so that unbind can detach the listener from this exact view.
   */
  private View mClassAdjustCommitView;

  @UiThread
  public MineAdjustClassActivity_ViewBinding(MineAdjustClassActivity target) {
    // The decor view spans the whole window, so this constructor needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAdjustClassActivity_ViewBinding(final MineAdjustClassActivity target, View source) {
    this.target = target;

    View view;
    target.mClassAdjustCourseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_class_adjust_course_name, "field 'mClassAdjustCourseNameTv'", TextView.class);
    target.mClassAdjustClassListCgv = Utils.findRequiredViewAsType(source, R.id.cgv_mine_class_adjust_class_list, "field 'mClassAdjustClassListCgv'", AeduConstraintGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_class_adjust_commit, "field 'mClassAdjustCommitTv' and method 'onViewClicked'");
    target.mClassAdjustCommitTv = Utils.castView(view, R.id.tv_mine_class_adjust_commit, "field 'mClassAdjustCommitTv'", AeduRoundedCornerTextView.class);
    mClassAdjustCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view passed in here is not
        // forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAdjustClassActivity target = this.target;
    // Rejects a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassAdjustCourseNameTv = null;
    target.mClassAdjustClassListCgv = null;
    target.mClassAdjustCommitTv = null;

    mClassAdjustCommitView.setOnClickListener(null);
    mClassAdjustCommitView = null;
  }
}

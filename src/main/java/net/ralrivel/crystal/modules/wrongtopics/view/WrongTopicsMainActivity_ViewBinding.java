/*
 * Binds six views of WrongTopicsMainActivity to its fields by resource id. The upload, review and
 * back views each get a debouncing click listener that forwards to onViewClicked. Those three
 * views are also kept in their own fields so unbind can remove the listeners. unbind clears every
 * field and works only once.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.crystal.R;

public class WrongTopicsMainActivity_ViewBinding implements Unbinder {
  private WrongTopicsMainActivity target;

  private View view2131231835;

  private View view2131231836;

  private View view2131231423;

  @UiThread
  public WrongTopicsMainActivity_ViewBinding(WrongTopicsMainActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTopicsMainActivity_ViewBinding(final WrongTopicsMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks that the view is a
    // RelativeLayout. The field description appears in those error messages.
    view = Utils.findRequiredView(source, R.id.rl_wrongtopics_upload, "field 'mUploadRl' and method 'onViewClicked'");
    target.mUploadRl = Utils.castView(view, R.id.rl_wrongtopics_upload, "field 'mUploadRl'", RelativeLayout.class);
    view2131231835 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wrongtopics_wait_to_review, "field 'mWaitToReviewRl' and method 'onViewClicked'");
    target.mWaitToReviewRl = Utils.castView(view, R.id.rl_wrongtopics_wait_to_review, "field 'mWaitToReviewRl'", RelativeLayout.class);
    view2131231836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wrongtopics_main_back, "field 'mMainBackRv' and method 'onViewClicked'");
    target.mMainBackRv = Utils.castView(view, R.id.iv_wrongtopics_main_back, "field 'mMainBackRv'", ImageView.class);
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCourseListRv = Utils.findRequiredViewAsType(source, R.id.cgv_wrongtopics_course_list, "field 'mCourseListRv'", AeduConstraintGridView.class);
    target.mEmptyNoticeTv = Utils.findRequiredViewAsType(source, R.id.tv_common_empty_notice, "field 'mEmptyNoticeTv'", TextView.class);
    target.mEmptyViewFl = Utils.findRequiredViewAsType(source, R.id.fl_wrongtopicslist_empty_view, "field 'mEmptyViewFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsMainActivity target = this.target;
    // A null target means the bindings were already cleared, and calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUploadRl = null;
    target.mWaitToReviewRl = null;
    target.mMainBackRv = null;
    target.mCourseListRv = null;
    target.mEmptyNoticeTv = null;
    target.mEmptyViewFl = null;

    // Removing the listeners drops the anonymous classes' references to the activity before the
    // view fields are nulled.
    view2131231835.setOnClickListener(null);
    view2131231835 = null;
    view2131231836.setOnClickListener(null);
    view2131231836 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
  }
}

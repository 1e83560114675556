/*
 * Binds the add-topic screen's layout views into the fields of WrongTopicsAddTopicActivity and
 * routes clicks on two of them to its onViewClicked. The binding constructor looks up each view by
 * id, stores it on the activity and attaches click listeners. unbind then nulls those fields and
 * removes the listeners, and it may run only once per binding.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.InterceptTouchEventRelativeLayout;

public class WrongTopicsAddTopicActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private WrongTopicsAddTopicActivity target;

  /**
   * Course-list spinner layout, kept here so unbind can detach its click listener.
   */
  private View view2131231831;

  /**
   * Bottom button, kept for the same reason as the spinner layout.
   */
  private View view2131232077;

  @UiThread
  public WrongTopicsAddTopicActivity_ViewBinding(WrongTopicsAddTopicActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTopicsAddTopicActivity_ViewBinding(final WrongTopicsAddTopicActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type; the quoted text names the field in that message.
    target.mAddTopicImageContainerCgv = Utils.findRequiredViewAsType(source, R.id.cgv_wrongtopics_add_topic_image_container, "field 'mAddTopicImageContainerCgv'", AeduConstraintGridView.class);
    target.mAddTopicCourseListCgv = Utils.findRequiredViewAsType(source, R.id.cgv_wrongtopics_add_topic_course_list, "field 'mAddTopicCourseListCgv'", AeduConstraintGridView.class);
    target.mAddTopicCausesContainerCgv = Utils.findRequiredViewAsType(source, R.id.cgv_wrongtopics_add_topic_causes_container, "field 'mAddTopicCausesContainerCgv'", AeduConstraintGridView.class);
    target.mAddTopicCourseListSpinnerArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_wrongtopics_add_topic_course_list_spinner_arrow, "field 'mAddTopicCourseListSpinnerArrowIv'", ImageView.class);
    // Looked up and cast in two steps because the same view is also given a click listener below.
    view = Utils.findRequiredView(source, R.id.rl_wrongtopics_add_topic_course_list_spinner, "field 'mAddTopicCourseListSpinnerRl' and method 'onViewClicked'");
    target.mAddTopicCourseListSpinnerRl = Utils.castView(view, R.id.rl_wrongtopics_add_topic_course_list_spinner, "field 'mAddTopicCourseListSpinnerRl'", InterceptTouchEventRelativeLayout.class);
    view2131231831 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with the spinner, so the handler must tell the two apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button, "field 'mBottomButtonTv' and method 'onViewClicked'");
    target.mBottomButtonTv = Utils.castView(view, R.id.tv_common_bottom_button, "field 'mBottomButtonTv'", AeduRoundedCornerTextView.class);
    view2131232077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsAddTopicActivity target = this.target;
    // Guards against a double unbind, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddTopicImageContainerCgv = null;
    target.mAddTopicCourseListCgv = null;
    target.mAddTopicCausesContainerCgv = null;
    target.mAddTopicCourseListSpinnerArrowIv = null;
    target.mAddTopicCourseListSpinnerRl = null;
    target.mBottomButtonTv = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // already cleared.
    view2131231831.setOnClickListener(null);
    view2131231831 = null;
    view2131232077.setOnClickListener(null);
    view2131232077 = null;
  }
}

/*
 * Binds a TaskDiscussActivity's swipe-to-load layout, recycler wrapper and bottom button to views
 * found in its layout, and sends button clicks to the activity's onViewClick. The binding keeps
 * the target and the button view so that unbind can clear the activity's fields and detach the
 * listener. unbind may run only once.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;

public class TaskDiscussActivity_ViewBinding implements Unbinder {
  private TaskDiscussActivity target;

  private View btnBottomView;

  @UiThread
  public TaskDiscussActivity_ViewBinding(TaskDiscussActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDiscussActivity_ViewBinding(final TaskDiscussActivity target, View source) {
    this.target = target;

    View view;
    target.aeduUISwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'aeduUISwipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    target.aeduRecyclerViewHeaderWrapper = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'aeduRecyclerViewHeaderWrapper'", AeduRecyclerViewHeaderWrapper.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn' and method 'onViewClick'");
    target.btn = Utils.castView(view, R.id.btn_bottom, "field 'btn'", Button.class);
    btnBottomView = view;
    // DebouncingOnClickListener passes a click on to doClick and suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDiscussActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aeduUISwipeToLoadLayout = null;
    target.aeduRecyclerViewHeaderWrapper = null;
    target.btn = null;

    // Detaching the listener releases the anonymous listener's hold on the activity, which would
    // otherwise keep it reachable through the button.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}

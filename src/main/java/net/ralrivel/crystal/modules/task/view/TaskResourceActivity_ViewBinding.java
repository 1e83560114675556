/*
 * Connects a TaskResourceActivity to the views in its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. It also gives
 * the two clickable image views handlers that call back() and onViewClicked(). unbind() reverses
 * this by clearing the activity fields and detaching both listeners, and it may run only once per
 * binding.
 */
package net.ralrivel.crystal.modules.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;

public class TaskResourceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and null afterwards, which is how unbind() detects a second call.
   */
  private TaskResourceActivity target;

  /**
   * Kept, together with actionBarBackView, only so unbind() can remove the click listeners
   * attached in the constructor.
   */
  private View backIvView;

  private View actionBarBackView;

  @UiThread
  public TaskResourceActivity_ViewBinding(TaskResourceActivity target) {
    // With only the activity given, the whole window's decor view is the search root, so
    // setContentView must already have run or the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskResourceActivity_ViewBinding(final TaskResourceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type;
    // the quoted string names the field in that error message.
    target.mResourceRv = Utils.findRequiredViewAsType(source, R.id.rv_task_resource, "field 'mResourceRv'", AeduSwipeRecyclerView.class);
    target.mResourceWv = Utils.findRequiredViewAsType(source, R.id.wv_task_resource, "field 'mResourceWv'", WebView.class);
    target.mResourceIv = Utils.findRequiredViewAsType(source, R.id.iv_task_resource, "field 'mResourceIv'", ImageView.class);
    target.mResourceNameTv = Utils.findRequiredViewAsType(source, R.id.tv_task_resource_name, "field 'mResourceNameTv'", TextView.class);
    target.mResourceCanNotRl = Utils.findRequiredViewAsType(source, R.id.rl_task_resource_can_not, "field 'mResourceCanNotRl'", RelativeLayout.class);
    target.mTopViewRl = Utils.findRequiredViewAsType(source, R.id.rl_task_top_view, "field 'mTopViewRl'", RelativeLayout.class);
    target.mFullscreenBtn = Utils.findRequiredViewAsType(source, R.id.btn_resource_fullscreen, "field 'mFullscreenBtn'", Button.class);
    // For clickable views the raw View is fetched first so the same instance can be cast into the
    // field, saved for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_taskresource_back, "field 'backIv' and method 'back'");
    target.backIv = Utils.castView(view, R.id.iv_taskresource_back, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps do not each reach back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mRlTaskResourcePlayer = Utils.findRequiredViewAsType(source, R.id.rl_task_resource_player, "field 'mRlTaskResourcePlayer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_action_bar_back, "field 'mIvActionBarBack' and method 'onViewClicked'");
    target.mIvActionBarBack = Utils.castView(view, R.id.iv_action_bar_back, "field 'mIvActionBarBack'", ImageView.class);
    actionBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRlActionBarContainerResource = Utils.findRequiredViewAsType(source, R.id.rl_action_bar_container_resource, "field 'mRlActionBarContainerResource'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskResourceActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind() call fail fast instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResourceRv = null;
    target.mResourceWv = null;
    target.mResourceIv = null;
    target.mResourceNameTv = null;
    target.mResourceCanNotRl = null;
    target.mTopViewRl = null;
    target.mFullscreenBtn = null;
    target.backIv = null;
    target.mRlTaskResourcePlayer = null;
    target.mIvActionBarBack = null;
    target.mRlActionBarContainerResource = null;

    // Listeners are detached so the views no longer hold anonymous classes that reference the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;
  }
}

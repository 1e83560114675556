/*
 * Binds and releases the views of one task-detail list row holder. The constructor looks up
 * thirteen required views under the row's view and stores each in a field of the holder. unbind
 * clears the same fields and can run only once per binding, because it nulls target and then
 * rejects a second call.
 */
package net.ralrivel.crystal.modules.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.crystal.R;

public class TaskDetailFirstActivity$TaskDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private TaskDetailFirstActivity.TaskDetailViewHolder target;

  @UiThread
  public TaskDetailFirstActivity$TaskDetailViewHolder_ViewBinding(TaskDetailFirstActivity.TaskDetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id makes the lookup fail with an error naming the
    // quoted field. The row layout must therefore contain every one of these ids.
    target.mSpaceMineView = Utils.findRequiredView(source, R.id.view_taskdetail_space_mine, "field 'mSpaceMineView'");
    target.mSpaceView = Utils.findRequiredView(source, R.id.view_taskdetail_space, "field 'mSpaceView'");
    target.mMineView = Utils.findRequiredView(source, R.id.view_taskdetail_mine, "field 'mMineView'");
    // The AsType variants also cast the found view to the given class, so a view of a different
    // type under that id fails here.
    target.mDetailMaxLl = Utils.findRequiredViewAsType(source, R.id.ll_task_detail_max, "field 'mDetailMaxLl'", LinearLayout.class);
    target.mPracticeDoneTv = Utils.findRequiredViewAsType(source, R.id.tv_task_practice_done, "field 'mPracticeDoneTv'", TextView.class);
    target.mPracticeTopTv = Utils.findRequiredViewAsType(source, R.id.tv_task_practice_top, "field 'mPracticeTopTv'", TextView.class);
    target.mPracticeTopLl = Utils.findRequiredViewAsType(source, R.id.ll_task_practice_top, "field 'mPracticeTopLl'", LinearLayout.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_taskdetail_icon, "field 'mIconIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_taskdetail_name, "field 'mNameTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.tv_taskdetail_score, "field 'mScoreTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_taskdetail_time, "field 'mTimeTv'", TextView.class);
    target.mRootRl = Utils.findRequiredViewAsType(source, R.id.rl_taskdetail_root, "field 'mRootRl'", RelativeLayout.class);
    target.mWinIv = Utils.findRequiredViewAsType(source, R.id.iv_taskdetail_win, "field 'mWinIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailFirstActivity.TaskDetailViewHolder target = this.target;
    // A second call reaches this throw because the first call nulled the reference just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the holder let go of the row's views once the binding is
    // cleared.
    target.mSpaceMineView = null;
    target.mSpaceView = null;
    target.mMineView = null;
    target.mDetailMaxLl = null;
    target.mPracticeDoneTv = null;
    target.mPracticeTopTv = null;
    target.mPracticeTopLl = null;
    target.mIconIv = null;
    target.mNameTv = null;
    target.mScoreTv = null;
    target.mTimeTv = null;
    target.mRootRl = null;
    target.mWinIv = null;
  }
}

/*
 * Fills each view field of TaskTrainDetailAdapter.ViewHolder with the view carrying the matching
 * id inside a given root view, and clears those fields again on unbind. The constructor does all
 * lookups at once, and unbind reverses them, field for field. The two must happen in that order,
 * and only once each. Utils.findRequiredViewAsType throws if an id is absent from the layout or
 * its view has a different type, so a mismatch fails when the holder is built rather than later.
 */
package net.ralrivel.crystal.modules.task.adapter;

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

public class TaskTrainDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  private TaskTrainDetailAdapter.ViewHolder target;

  /**
   * Each lookup passes a description of the field, which Butter Knife puts in the exception
   * message when that view is missing or has the wrong type.
   */
  @UiThread
  public TaskTrainDetailAdapter$ViewHolder_ViewBinding(
      TaskTrainDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mPracticeDoneTv = Utils.findRequiredViewAsType(source, R.id.tv_task_practice_done, "field 'mPracticeDoneTv'", TextView.class);
    target.mPracticeTopTv = Utils.findRequiredViewAsType(source, R.id.tv_task_practice_top, "field 'mPracticeTopTv'", TextView.class);
    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.ll_task_practice_top, "field 'mTopLl'", LinearLayout.class);
    target.mineHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'mineHeadIv'", CircleImageView.class);
    target.mineTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_time, "field 'mineTimeTv'", TextView.class);
    target.mineAgvTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_agv, "field 'mineAgvTv'", TextView.class);
    target.mineTab = Utils.findRequiredViewAsType(source, R.id.rl_mine_tab, "field 'mineTab'", RelativeLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", CircleImageView.class);
    target.mWinIv = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'mWinIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mAgvTv = Utils.findRequiredViewAsType(source, R.id.tv_agv, "field 'mAgvTv'", TextView.class);
    target.mItemTab = Utils.findRequiredViewAsType(source, R.id.ll_item_tab, "field 'mItemTab'", LinearLayout.class);
    target.mTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'mTimeTitleTv'", TextView.class);
    target.mAgvTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_agv_title, "field 'mAgvTitleTv'", TextView.class);
    target.mineSyncTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_sync_title, "field 'mineSyncTitleTv'", TextView.class);
    target.mineSyncTab = Utils.findRequiredViewAsType(source, R.id.ll_mine_sync_tab, "field 'mineSyncTab'", LinearLayout.class);
  }

  /**
   * Nulls the target before clearing the fields, so a second unbind call fails fast instead of
   * running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskTrainDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference, so the holder no longer keeps the inflated layout reachable
    // through these fields.
    target.mPracticeDoneTv = null;
    target.mPracticeTopTv = null;
    target.mTopLl = null;
    target.mineHeadIv = null;
    target.mineTimeTv = null;
    target.mineAgvTv = null;
    target.mineTab = null;
    target.mHeadIv = null;
    target.mWinIv = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mAgvTv = null;
    target.mItemTab = null;
    target.mTimeTitleTv = null;
    target.mAgvTitleTv = null;
    target.mineSyncTitleTv = null;
    target.mineSyncTab = null;
  }
}

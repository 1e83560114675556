/*
 * Binds the five views of one flower-record list row into the fields of a FlowerViewHolder, and
 * nulls them on unbind. It has only the constructor that takes a source view, so the row's own
 * item view is searched rather than a window. The five fields are the time, description, change
 * icon, change amount and first-row decoration views that the holder's update method fills. unbind
 * works once, and a repeat throws because the target reference is already gone.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class MineFlowerRecordsActivity$FlowerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were set. It becomes null after unbind to mark the bindings as
   * cleared.
   */
  private MineFlowerRecordsActivity.FlowerViewHolder target;

  @UiThread
  public MineFlowerRecordsActivity$FlowerViewHolder_ViewBinding(MineFlowerRecordsActivity.FlowerViewHolder target,
      View source) {
    // Each lookup below requires its id to exist in the row layout and to match the field's view
    // type.
    this.target = target;

    target.mFlowerRecordsItemTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_flower_records_item_time, "field 'mFlowerRecordsItemTimeTv'", TextView.class);
    target.mFlowerRecordsItemDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_flower_records_item_description, "field 'mFlowerRecordsItemDescriptionTv'", TextView.class);
    target.mFlowerRecordsItemDiscountTypeIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_flower_records_item_discount_type, "field 'mFlowerRecordsItemDiscountTypeIv'", ImageView.class);
    target.mFlowerRecordsItemDiscountNumTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_flower_records_item_discount_num, "field 'mFlowerRecordsItemDiscountNumTv'", TextView.class);
    target.mFlowerRecordsItemDecorationIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_flower_records_item_decoration, "field 'mFlowerRecordsItemDecorationIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFlowerRecordsActivity.FlowerViewHolder target = this.target;
    // A second unbind throws instead of touching a holder that is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowerRecordsItemTimeTv = null;
    target.mFlowerRecordsItemDescriptionTv = null;
    target.mFlowerRecordsItemDiscountTypeIv = null;
    target.mFlowerRecordsItemDiscountNumTv = null;
    target.mFlowerRecordsItemDecorationIv = null;
  }
}

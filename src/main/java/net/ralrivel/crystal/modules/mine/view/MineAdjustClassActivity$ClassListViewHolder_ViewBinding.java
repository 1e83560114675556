/*
 * Binds the class-name text view of one class-list row into a ClassListViewHolder, and unbind
 * clears that field. unbind throws if it is called a second time.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class MineAdjustClassActivity$ClassListViewHolder_ViewBinding implements Unbinder {
  private MineAdjustClassActivity.ClassListViewHolder target;

  @UiThread
  public MineAdjustClassActivity$ClassListViewHolder_ViewBinding(
      MineAdjustClassActivity.ClassListViewHolder target, View source) {
    this.target = target;

    // The lookup starts from the row's own view, so each holder gets the text view of its own row
    // and not that of another row.
    target.mItemClassAdjustClassNameTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_item_class_adjust_class_name, "field 'mItemClassAdjustClassNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAdjustClassActivity.ClassListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemClassAdjustClassNameTv = null;
  }
}

/*
 * Connects the change-password activity's fields to their layout views and sends confirm-button
 * taps to onViewClicked; unbind undoes both. The one-argument constructor searches the activity's
 * decor view, and the two-argument one accepts any root view.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class MineModifyPassActivity_ViewBinding implements Unbinder {
  private MineModifyPassActivity target;

  private View confirmClickView;

  @UiThread
  public MineModifyPassActivity_ViewBinding(MineModifyPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineModifyPassActivity_ViewBinding(final MineModifyPassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type, and the quoted
    // text names the field in that message.
    target.mInputOriginPassEt = Utils.findRequiredViewAsType(source, R.id.et_mine_input_origin_pass, "field 'mInputOriginPassEt'", EditText.class);
    target.mInputNewPassEt = Utils.findRequiredViewAsType(source, R.id.et_mine_input_new_pass, "field 'mInputNewPassEt'", EditText.class);
    target.mInputNewPassAgainEt = Utils.findRequiredViewAsType(source, R.id.et_mine_input_new_pass_again, "field 'mInputNewPassAgainEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "field 'mModifyPassConfirmBtn' and method 'onViewClicked'");
    target.mModifyPassConfirmBtn = Utils.castView(view, R.id.tv_common_bottom_button_confirm, "field 'mModifyPassConfirmBtn'", AeduRoundedCornerTextView.class);
    // Kept so that unbind can detach the listener later.
    confirmClickView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a quick
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineModifyPassActivity target = this.target;
    // A second call to unbind throws, because target is set to null here before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputOriginPassEt = null;
    target.mInputNewPassEt = null;
    target.mInputNewPassAgainEt = null;
    target.mModifyPassConfirmBtn = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}

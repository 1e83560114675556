/*
 * Links MineAccountOff101Activity's back icon and two account rows to views in its layout. Taps on
 * all three go to the activity's single onViewClicked, which gets the tapped view, so one handler
 * serves all of them. Construction throws on a missing or wrongly typed view. unbind clears the
 * three fields, removes every listener and drops the stored views, and it can be called only once.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.AeduSupperTextView;
import net.ralrivel.crystal.R;

public class MineAccountOff101Activity_ViewBinding implements Unbinder {
  private MineAccountOff101Activity target;

  /**
   * The three stored views exist only so unbind can remove the listeners set on them.
   */
  private View viewTvMinePersonInfo101Back;
  private View viewTvMinePersonInfo101Account;
  private View viewTvMinePersonInfo101IntelligenceAccount;

  @UiThread
  public MineAccountOff101Activity_ViewBinding(MineAccountOff101Activity target) {
    // Looks the views up from the decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountOff101Activity_ViewBinding(final MineAccountOff101Activity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a View, cast to its field type, stored for unbind, and
    // given a debouncing listener that drops rapid repeat taps. The two rows below follow the same
    // steps.
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_101_back, "field 'mPersonInfo101BackTv' and method 'onViewClicked'");
    target.mPersonInfo101BackTv = Utils.castView(view, R.id.tv_mine_person_info_101_back, "field 'mPersonInfo101BackTv'", ImageView.class);
    viewTvMinePersonInfo101Back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_101_account, "field 'mPersonInfo101AccountTv' and method 'onViewClicked'");
    target.mPersonInfo101AccountTv = Utils.castView(view, R.id.tv_mine_person_info_101_account, "field 'mPersonInfo101AccountTv'", AeduSupperTextView.class);
    viewTvMinePersonInfo101Account = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_101_intelligence_account, "field 'mPersonInfo101IntelligenceAccountTv' and method 'onViewClicked'");
    target.mPersonInfo101IntelligenceAccountTv = Utils.castView(view, R.id.tv_mine_person_info_101_intelligence_account, "field 'mPersonInfo101IntelligenceAccountTv'", AeduSupperTextView.class);
    viewTvMinePersonInfo101IntelligenceAccount = view;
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
    MineAccountOff101Activity target = this.target;
    // Guards against a second unbind: the first one set target to null, so this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonInfo101BackTv = null;
    target.mPersonInfo101AccountTv = null;
    target.mPersonInfo101IntelligenceAccountTv = null;

    viewTvMinePersonInfo101Back.setOnClickListener(null);
    viewTvMinePersonInfo101Back = null;
    viewTvMinePersonInfo101Account.setOnClickListener(null);
    viewTvMinePersonInfo101Account = null;
    viewTvMinePersonInfo101IntelligenceAccount.setOnClickListener(null);
    viewTvMinePersonInfo101IntelligenceAccount = null;
  }
}

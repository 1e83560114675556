/*
 * Binds the activity's single WebView field to the layout and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root, which is how
 * ButterKnife.bind(this) reaches it from the activity.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import net.ralrivel.crystal.R;

public class MineIntroductionsActivity_ViewBinding implements Unbinder {
  private MineIntroductionsActivity target;

  @UiThread
  public MineIntroductionsActivity_ViewBinding(MineIntroductionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIntroductionsActivity_ViewBinding(MineIntroductionsActivity target, View source) {
    this.target = target;

    target.mAboutInstructionsWv = Utils.findRequiredViewAsType(source, R.id.wv_mine_about_instructions, "field 'mAboutInstructionsWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIntroductionsActivity target = this.target;
    // A second unbind throws. The target is cleared before the field is nulled, so the binding is
    // marked spent first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutInstructionsWv = null;
  }
}

/*
 * Assigns the three @BindView fields of TrainingListenActivity by looking up their ids in a root
 * view, and sets them back to null on unbind.
 */
package net.ralrivel.crystal.modules.training.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class TrainingListenActivity_ViewBinding implements Unbinder {
  private TrainingListenActivity target;

  @UiThread
  public TrainingListenActivity_ViewBinding(TrainingListenActivity target) {
    // With no root given, the window's decor view is used, so the lookup covers the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingListenActivity_ViewBinding(TrainingListenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type; the field text is
    // used in that message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.md_training_study_tab, "field 'mTab'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_training_study, "field 'mViewPager'", ViewPager.class);
    target.mTaskNameTv = Utils.findRequiredViewAsType(source, R.id.tv_training_study_name, "field 'mTaskNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingListenActivity target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.mTaskNameTv = null;
  }
}

/*
 * Assigns the option label, option content and clickable container views of one answer row to
 * TrainingQuestionOptionAdapter.ViewHolder, and nulls them on unbind. ButterKnife.bind in the
 * holder constructs it, and each lookup throws if its id is missing from the row or its view has
 * another type.
 */
package net.ralrivel.crystal.modules.training.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TrainingQuestionOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainingQuestionOptionAdapter.ViewHolder target;

  @UiThread
  public TrainingQuestionOptionAdapter$ViewHolder_ViewBinding(
      TrainingQuestionOptionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mOptionTv = Utils.findRequiredViewAsType(source, R.id.tv_training_question_choice_option, "field 'mOptionTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_training_question_choice_content, "field 'mContentTv'", TextView.class);
    target.mItemTab = Utils.findRequiredViewAsType(source, R.id.rl_item_tab, "field 'mItemTab'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingQuestionOptionAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionTv = null;
    target.mContentTv = null;
    target.mItemTab = null;
  }
}

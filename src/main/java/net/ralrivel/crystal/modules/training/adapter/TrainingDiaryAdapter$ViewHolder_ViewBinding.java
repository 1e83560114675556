/*
 * Connects the views of one training diary row to the fields of TrainingDiaryAdapter.ViewHolder
 * and later releases them. The constructor, reached through ButterKnife.bind in the holder, looks
 * up each id in the row view and assigns it. unbind clears the fields again and may run only once
 * per binding.
 */
package net.ralrivel.crystal.modules.training.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TrainingDiaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainingDiaryAdapter.ViewHolder target;

  @UiThread
  public TrainingDiaryAdapter$ViewHolder_ViewBinding(TrainingDiaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.mTrainingDiaryLl = Utils.findRequiredViewAsType(source, R.id.ll_item_training_diary, "field 'mTrainingDiaryLl'", LinearLayout.class);
    target.mTrainingDiaryFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_item_training_diary_first, "field 'mTrainingDiaryFirstTv'", TextView.class);
    target.mTrainingDiaryFirstLl = Utils.findRequiredViewAsType(source, R.id.ll_item_training_diary_first, "field 'mTrainingDiaryFirstLl'", LinearLayout.class);
    // Looked up without a cast because the holder field is a plain View.
    target.mTrainingDiaryView = Utils.findRequiredView(source, R.id.view_item_training_diary, "field 'mTrainingDiaryView'");
    target.mTrainingDiaryDateTv = Utils.findRequiredViewAsType(source, R.id.tv_item_training_diary_date, "field 'mTrainingDiaryDateTv'", TextView.class);
    target.mTrainingDiaryTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_item_training_diary_time, "field 'mTrainingDiaryTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingDiaryAdapter.ViewHolder target = this.target;
    // A second unbind lands here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrainingDiaryLl = null;
    target.mTrainingDiaryFirstTv = null;
    target.mTrainingDiaryFirstLl = null;
    target.mTrainingDiaryView = null;
    target.mTrainingDiaryDateTv = null;
    target.mTrainingDiaryTimeTv = null;
  }
}

/*
 * Binds the single tree view field of StudyCountTopicDetailsActivity by id and nulls it in unbind.
 * The lookup throws if the view is missing or of another class, and a second unbind throws because
 * the target is cleared first.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.studycount.treeview.AeduStudyCountSubjectRateTreeView;

public class StudyCountTopicDetailsActivity_ViewBinding implements Unbinder {
  private StudyCountTopicDetailsActivity target;

  @UiThread
  public StudyCountTopicDetailsActivity_ViewBinding(StudyCountTopicDetailsActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCountTopicDetailsActivity_ViewBinding(StudyCountTopicDetailsActivity target,
      View source) {
    this.target = target;

    target.topictreeViewTreeview = Utils.findRequiredViewAsType(source, R.id.treeview_studycount_topictreeView, "field 'topictreeViewTreeview'", AeduStudyCountSubjectRateTreeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCountTopicDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topictreeViewTreeview = null;
  }
}

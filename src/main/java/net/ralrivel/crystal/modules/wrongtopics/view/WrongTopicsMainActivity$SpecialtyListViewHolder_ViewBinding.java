/*
 * Connects the icon and label views of one specialty grid cell to the holder's fields by resource
 * id, and clears them again on unbind. Utils.findRequiredViewAsType throws if a view is missing or
 * has the wrong type. unbind works once, and any later call throws.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class WrongTopicsMainActivity$SpecialtyListViewHolder_ViewBinding implements Unbinder {
  private WrongTopicsMainActivity.SpecialtyListViewHolder target;

  @UiThread
  public WrongTopicsMainActivity$SpecialtyListViewHolder_ViewBinding(
      WrongTopicsMainActivity.SpecialtyListViewHolder target, View source) {
    this.target = target;

    target.mCourseItemBgIv = Utils.findRequiredViewAsType(source, R.id.iv_wrongtopics_main_course_item_symbol, "field 'mCourseItemBgIv'", ImageView.class);
    target.mSubjectNameTv = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'mSubjectNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsMainActivity.SpecialtyListViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseItemBgIv = null;
    target.mSubjectNameTv = null;
  }
}

/*
 * Connects the fragment's swipe layout and recycler wrapper fields to views found by id in its
 * content view, and nulls them on unbind. After unbind these fields read null, and the fragment's
 * list callbacks test for that before touching views.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;

public class WrongTopicsListMyUploadFragment_ViewBinding implements Unbinder {
  private WrongTopicsListMyUploadFragment target;

  @UiThread
  public WrongTopicsListMyUploadFragment_ViewBinding(WrongTopicsListMyUploadFragment target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.stl_wrongtopicslist_myupload_swipe_to_load_layout, "field 'mSwipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    target.mViewHeaderWrapper = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mViewHeaderWrapper'", AeduRecyclerViewHeaderWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsListMyUploadFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mViewHeaderWrapper = null;
  }
}

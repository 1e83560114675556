/*
 * Binds the fragment's swipe-to-load layout and header wrapper from its root view into the
 * matching fields, and unbind sets them back to null once. The fragment's result callbacks treat a
 * null mSwipeToLoadLayout as a destroyed view, so this unbind is what makes late responses
 * harmless.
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

public class WrongTopicsListOtsFragment_ViewBinding implements Unbinder {
  private WrongTopicsListOtsFragment target;

  @UiThread
  public WrongTopicsListOtsFragment_ViewBinding(WrongTopicsListOtsFragment target, View source) {
    this.target = target;

    target.mViewHeaderWrapper = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mViewHeaderWrapper'", AeduRecyclerViewHeaderWrapper.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.stl_wrongtopicslist_swipe_to_load_layout, "field 'mSwipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsListOtsFragment target = this.target;
    // A repeated unbind finds target already null and throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHeaderWrapper = null;
    target.mSwipeToLoadLayout = null;
  }
}

/*
 * ButterKnife binding for ViewResourceActivity. The constructor looks up the WebView by id and
 * stores it in mContentWv, and unbind clears that field and drops the held activity.
 */
package net.ralrivel.crystal.modules.viewresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import net.ralrivel.crystal.R;

public class ViewResourceActivity_ViewBinding implements Unbinder {
  private ViewResourceActivity target;

  @UiThread
  public ViewResourceActivity_ViewBinding(ViewResourceActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set; a
    // missing view or one of another type makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewResourceActivity_ViewBinding(ViewResourceActivity target, View source) {
    this.target = target;

    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.wv_viewresource_content, "field 'mContentWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewResourceActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentWv = null;
  }
}

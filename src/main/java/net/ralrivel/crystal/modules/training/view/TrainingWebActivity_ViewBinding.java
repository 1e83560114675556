/*
 * Binds TrainingWebActivity's title text, close icon and WebView fields to views looked up by id,
 * and clears them again in unbind. Each lookup is required, so a layout without one of these ids
 * fails at bind time instead of leaving a null field.
 */
package net.ralrivel.crystal.modules.training.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TrainingWebActivity_ViewBinding implements Unbinder {
  private TrainingWebActivity target;

  @UiThread
  public TrainingWebActivity_ViewBinding(TrainingWebActivity target) {
    // Uses the window's decor view as the root under which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingWebActivity_ViewBinding(TrainingWebActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_training_web_title, "field 'mTitleTv'", TextView.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_training_title_close, "field 'mCloseIv'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_training_web, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingWebActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views, including the WebView, after
    // unbinding.
    target.mTitleTv = null;
    target.mCloseIv = null;
    target.mWebView = null;
  }
}

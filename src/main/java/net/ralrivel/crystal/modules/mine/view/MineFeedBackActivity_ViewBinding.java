/*
 * Copies the feedback screen's text box and counter views from a view tree into
 * MineFeedBackActivity's fields, and nulls them on unbind. The one-argument constructor searches
 * the window's decor view. unbind may run only once.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class MineFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as cleared.
   */
  private MineFeedBackActivity target;

  @UiThread
  public MineFeedBackActivity_ViewBinding(MineFeedBackActivity target) {
    // The lookups work only once the activity's layout is in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFeedBackActivity_ViewBinding(MineFeedBackActivity target, View source) {
    this.target = target;

    target.mFeedBackContentEt = Utils.findRequiredViewAsType(source, R.id.et_mine_feed_back_content, "field 'mFeedBackContentEt'", EditText.class);
    target.mTextNumTv = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'mTextNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFeedBackActivity target = this.target;
    // Repeated unbind calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedBackContentEt = null;
    target.mTextNumTv = null;
  }
}

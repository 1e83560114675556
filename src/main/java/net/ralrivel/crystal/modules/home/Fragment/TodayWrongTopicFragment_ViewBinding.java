/*
 * ButterKnife binding for TodayWrongTopicFragment: it fills five view fields from the layout and
 * attaches a debounced click listener to the start button that calls onStartWrongTopic. unbind
 * clears the fields and detaches that listener.
 */
package net.ralrivel.crystal.modules.home.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TodayWrongTopicFragment_ViewBinding implements Unbinder {
  private TodayWrongTopicFragment target;

  /**
   * Holds the start button after binding so that unbind can remove its listener.
   */
  private View view2131230884;

  @UiThread
  public TodayWrongTopicFragment_ViewBinding(final TodayWrongTopicFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_today_wrong_topic_title, "field 'mTitleTv'", TextView.class);
    target.mSubjectTv = Utils.findRequiredViewAsType(source, R.id.tv_today_wrong_topic_subject, "field 'mSubjectTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.tv_today_wrong_topic_count, "field 'mCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wrong_topic_start, "field 'mStartBtn' and method 'onStartWrongTopic'");
    target.mStartBtn = Utils.castView(view, R.id.btn_wrong_topic_start, "field 'mStartBtn'", Button.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartWrongTopic(p0);
      }
    });
    // The card layout is bound as a plain field with no click listener.
    target.mWrongTopicRl = Utils.findRequiredViewAsType(source, R.id.rl_today_wrong_topic, "field 'mWrongTopicRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayWrongTopicFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSubjectTv = null;
    target.mCountTv = null;
    target.mStartBtn = null;
    target.mWrongTopicRl = null;

    // Clearing the listener releases the anonymous listener's reference to the fragment.
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}

/*
 * ButterKnife binding for TodayWorkFragment: it fills the fragment's five view fields from the
 * layout and sends clicks on both the start button and the card layout to onViewClick. The two
 * clickable views are also kept in fields of their own, so that unbind can detach their listeners
 * after clearing the fragment's references.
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

public class TodayWorkFragment_ViewBinding implements Unbinder {
  private TodayWorkFragment target;

  private View view2131230873;

  private View view2131231815;

  @UiThread
  public TodayWorkFragment_ViewBinding(final TodayWorkFragment target, View source) {
    this.target = target;

    View view;
    target.workSubjectTv = Utils.findRequiredViewAsType(source, R.id.tv_today_work_subject, "field 'workSubjectTv'", TextView.class);
    target.workContentTv = Utils.findRequiredViewAsType(source, R.id.tv_today_work_content, "field 'workContentTv'", TextView.class);
    target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_today_work_time, "field 'workTimeTv'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_today_work_start, "field 'workStartBtn' and method 'onViewClick'");
    target.workStartBtn = Utils.castView(view, R.id.btn_today_work_start, "field 'workStartBtn'", Button.class);
    view2131230873 = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one has been
    // processed, which keeps a double tap from running onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_today_work, "field 'todayWorkRL' and method 'onViewClick'");
    target.todayWorkRL = Utils.castView(view, R.id.rl_today_work, "field 'todayWorkRL'", RelativeLayout.class);
    view2131231815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayWorkFragment target = this.target;
    // Unbinding works only once: the target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workSubjectTv = null;
    target.workContentTv = null;
    target.workTimeTv = null;
    target.workStartBtn = null;
    target.todayWorkRL = null;

    // The listeners are removed from the retained views so that they no longer hold the fragment
    // after unbinding.
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131231815.setOnClickListener(null);
    view2131231815 = null;
  }
}

/*
 * Connects WrittenOffTipActivity's annotated fields and click handler to its views. The
 * constructor looks up each required view by id and casts it into the activity field. For the
 * three clickable views it installs a DebouncingOnClickListener that forwards to onViewClicked. It
 * also keeps those three views so that unbind can clear the activity's fields and detach their
 * listeners, and unbind may run only once.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class WrittenOffTipActivity_ViewBinding implements Unbinder {
  private WrittenOffTipActivity target;

  private View view2131231405;

  private View view2131232493;

  private View view2131230889;

  @UiThread
  public WrittenOffTipActivity_ViewBinding(WrittenOffTipActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenOffTipActivity_ViewBinding(final WrittenOffTipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_writtenOff_selete, "field 'mSeleteIv' and method 'onViewClicked'");
    target.mSeleteIv = Utils.castView(view, R.id.iv_writtenOff_selete, "field 'mSeleteIv'", ImageView.class);
    view2131231405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrritentOff_agreement, "field 'mAgreementTv' and method 'onViewClicked'");
    target.mAgreementTv = Utils.castView(view, R.id.tv_wrritentOff_agreement, "field 'mAgreementTv'", TextView.class);
    view2131232493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wrritentOff_sure, "field 'mSureBtn' and method 'onViewClicked'");
    target.mSureBtn = Utils.castView(view, R.id.btn_wrritentOff_sure, "field 'mSureBtn'", Button.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTipsTv has no click handler, so the typed lookup is enough and no view reference is kept
    // for unbinding.
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_writtenOff_tips, "field 'mTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenOffTipActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeleteIv = null;
    target.mAgreementTv = null;
    target.mSureBtn = null;
    target.mTipsTv = null;

    view2131231405.setOnClickListener(null);
    view2131231405 = null;
    view2131232493.setOnClickListener(null);
    view2131232493 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
  }
}

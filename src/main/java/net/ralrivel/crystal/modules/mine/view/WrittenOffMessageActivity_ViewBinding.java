/*
 * Binds the eleven views of the cancellation screen to WrittenOffMessageActivity's fields.
 * Debounced clicks on the two get-code labels and the cancel button all go to the single
 * onViewClicked(View), which tells them apart by id. The three view fields keep those clickable
 * views so unbind can remove their listeners after clearing the activity's fields. unbind may run
 * only once.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class WrittenOffMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on null to detect a second call.
   */
  private WrittenOffMessageActivity target;

  private View view2131232245;

  private View view2131232244;

  private View view2131230849;

  @UiThread
  public WrittenOffMessageActivity_ViewBinding(WrittenOffMessageActivity target) {
    // The decor view is the search root, so ids from the activity's whole content view are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenOffMessageActivity_ViewBinding(final WrittenOffMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or wrong widget type throws immediately, with
    // the field name in the message.
    target.mBindMobileShowTv = Utils.findRequiredViewAsType(source, R.id.tv_message_bindMobileShow, "field 'mBindMobileShowTv'", TextView.class);
    target.mHadMobileLl = Utils.findRequiredViewAsType(source, R.id.ll_message_hadMobile, "field 'mHadMobileLl'", LinearLayout.class);
    target.mMobileEdt = Utils.findRequiredViewAsType(source, R.id.edt_message_mobile, "field 'mMobileEdt'", EditText.class);
    // Clickable views are fetched as View and then cast for the field, so the same reference gets
    // the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_message_noMobileCode, "field 'mNoMobileCodeTv' and method 'onViewClicked'");
    target.mNoMobileCodeTv = Utils.castView(view, R.id.tv_message_noMobileCode, "field 'mNoMobileCodeTv'", TextView.class);
    view2131232245 = view;
    // The clicked view is passed on so onViewClicked can switch on its id. The debouncing base
    // ignores a click that arrives before the previous one's re-enable has run on the main thread,
    // which keeps a double tap from sending two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoMobileCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_message_noMobileCode, "field 'mNoMobileCodeEdt'", EditText.class);
    target.mNoMobileLl = Utils.findRequiredViewAsType(source, R.id.ll_message_noMobile, "field 'mNoMobileLl'", LinearLayout.class);
    target.mHadMobileCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_message_hadMobileCode, "field 'mHadMobileCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_message_hadMobileCode, "field 'mHadMobileCodeTv' and method 'onViewClicked'");
    target.mHadMobileCodeTv = Utils.castView(view, R.id.tv_message_hadMobileCode, "field 'mHadMobileCodeTv'", TextView.class);
    view2131232244 = view;
    // Same routing as the unbound-number label; onViewClicked sends the bound number without
    // checking its format.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message_writtenOff, "field 'mWrittenOffBtn' and method 'onViewClicked'");
    target.mWrittenOffBtn = Utils.castView(view, R.id.btn_message_writtenOff, "field 'mWrittenOffBtn'", Button.class);
    view2131230849 = view;
    // The cancel button shares onViewClicked; its branch checks mobile and the code before asking
    // for the code check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHadMobileCodeLl = Utils.findRequiredViewAsType(source, R.id.ll_message_hadMobileCode, "field 'mHadMobileCodeLl'", LinearLayout.class);
    target.mHadMobileTipLl = Utils.findRequiredViewAsType(source, R.id.ll_message_hadMobileTip, "field 'mHadMobileTipLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenOffMessageActivity target = this.target;
    // A second call throws instead of touching fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindMobileShowTv = null;
    target.mHadMobileLl = null;
    target.mMobileEdt = null;
    target.mNoMobileCodeTv = null;
    target.mNoMobileCodeEdt = null;
    target.mNoMobileLl = null;
    target.mHadMobileCodeEdt = null;
    target.mHadMobileCodeTv = null;
    target.mWrittenOffBtn = null;
    target.mHadMobileCodeLl = null;
    target.mHadMobileTipLl = null;

    // Each stored view has its listener removed, so none of them keeps a reference to the
    // activity.
    view2131232245.setOnClickListener(null);
    view2131232245 = null;
    view2131232244.setOnClickListener(null);
    view2131232244 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}

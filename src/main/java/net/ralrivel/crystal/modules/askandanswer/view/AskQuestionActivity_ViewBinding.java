/*
 * Binds three views of an AskQuestionActivity to its fields and wires two of them to its click
 * handlers, and later undoes all of it. The constructor looks up each view under a root view,
 * casts it into the matching activity field, and attaches debouncing click listeners to the voice
 * and photo image views. It keeps references to those two views so that unbind can detach their
 * listeners. unbind clears the activity fields and the listeners, and it may run only once per
 * instance because a second call throws.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks bindings that are already
   * cleared.
   */
  private AskQuestionActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the voice image view.
   */
  private View view2131231157;

  /**
   * Kept only so that unbind can remove the click listener set on the photo image view.
   */
  private View view2131231156;

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_askAndAnswer_makeVoice, "field 'mMakeVoiceIv' and method 'onAddVoiceViewClicked'");
    target.mMakeVoiceIv = Utils.castView(view, R.id.iv_askAndAnswer_makeVoice, "field 'mMakeVoiceIv'", ImageView.class);
    view2131231157 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVoiceViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_askAndAnswer_makePhoto, "field 'mMakePhotoIv' and method 'onAddImgClicked'");
    target.mMakePhotoIv = Utils.castView(view, R.id.iv_askAndAnswer_makePhoto, "field 'mMakePhotoIv'", ImageView.class);
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImgClicked();
      }
    });
    // Only bound to a field and not given a listener, so unbind has no listener to remove for this
    // view.
    target.mTeacherListHeaderTv = Utils.findRequiredViewAsType(source, R.id.tv_askQuestion_teacherListHeader, "field 'mTeacherListHeaderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskQuestionActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener-clearing lines with
    // views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails at the guard above.
    this.target = null;

    target.mMakeVoiceIv = null;
    target.mMakePhotoIv = null;
    target.mTeacherListHeaderTv = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity.
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
  }
}

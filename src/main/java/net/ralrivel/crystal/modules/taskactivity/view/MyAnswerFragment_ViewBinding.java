/*
 * Assigns MyAnswerFragment's four bound views from the inflated root, finding each by id as a
 * required view of its field's type, and nulls them on unbind. MyAnswerFragment keeps this
 * Unbinder and calls unbind in onDestroyView. A second unbind throws because target is already
 * cleared.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.PicWebView;

public class MyAnswerFragment_ViewBinding implements Unbinder {
  private MyAnswerFragment target;

  @UiThread
  public MyAnswerFragment_ViewBinding(MyAnswerFragment target, View source) {
    this.target = target;

    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_myanswer_createTime, "field 'mCreateTimeTv'", TextView.class);
    // The view with this id must be a PicWebView, or the type check fails while binding.
    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.wv_myanswer_content, "field 'mContentWv'", PicWebView.class);
    target.mImgVideosCgv = Utils.findRequiredViewAsType(source, R.id.cgv_myanswer_imgVideos, "field 'mImgVideosCgv'", AeduConstraintGridView.class);
    target.mAttachmentsRcv = Utils.findRequiredViewAsType(source, R.id.rcv_myanswer_attachments, "field 'mAttachmentsRcv'", AeduSwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerFragment target = this.target;
    // The null check makes a repeated unbind fail right away instead of clearing an
    // already-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateTimeTv = null;
    target.mContentWv = null;
    target.mImgVideosCgv = null;
    target.mAttachmentsRcv = null;
  }
}

/*
 * Connects the four view fields of a MyUploadTopicsViewHolder to the views inside one list-item
 * layout, and clears them again on unbind. The constructor must run on the UI thread, and unbind
 * may run only once per binding.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class WrongTopicsListMyUploadFragment$MyUploadTopicsViewHolder_ViewBinding implements Unbinder {
  private WrongTopicsListMyUploadFragment.MyUploadTopicsViewHolder target;

  @UiThread
  public WrongTopicsListMyUploadFragment$MyUploadTopicsViewHolder_ViewBinding(WrongTopicsListMyUploadFragment.MyUploadTopicsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. The
    // item layout must therefore contain all four views, including the footer text.
    target.mMyUploadItemImageIv = Utils.findRequiredViewAsType(source, R.id.iv_wrongtopicslist_myupload_item_image, "field 'mMyUploadItemImageIv'", ImageView.class);
    target.mMyUploadItemTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopicslist_myupload_item_time, "field 'mMyUploadItemTimeTv'", TextView.class);
    target.mMyUploadItemCausesTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopicslist_myupload_item_causes, "field 'mMyUploadItemCausesTv'", TextView.class);
    target.mFooterItemTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopicslist_myupload_footer_item, "field 'mFooterItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsListMyUploadFragment.MyUploadTopicsViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what lets the check above catch a repeated
    // call.
    this.target = null;

    target.mMyUploadItemImageIv = null;
    target.mMyUploadItemTimeTv = null;
    target.mMyUploadItemCausesTv = null;
    target.mFooterItemTv = null;
  }
}

/*
 * Binds the six views of one list row onto a NewestTopicsViewHolder and later releases them. The
 * constructor looks up each id under the row's root view and stores the result in the matching
 * holder field, and unbind sets every one of those fields back to null. A binding can be cleared
 * only once.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class WrongTopicsListOtsFragment$NewestTopicsViewHolder_ViewBinding implements Unbinder {
  private WrongTopicsListOtsFragment.NewestTopicsViewHolder target;

  @UiThread
  public WrongTopicsListOtsFragment$NewestTopicsViewHolder_ViewBinding(WrongTopicsListOtsFragment.NewestTopicsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name is used in that error message.
    target.mNewestSpotsItemTopicTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopicslist_newest_spots_item_topic_type, "field 'mNewestSpotsItemTopicTypeTv'", TextView.class);
    target.mNewestSpotsContentTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopicslist_newest_spots_item_content, "field 'mNewestSpotsContentTv'", TextView.class);
    target.mNewestSpotsItemTopicTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopicslist_newest_spots_item_topic_time, "field 'mNewestSpotsItemTopicTimeTv'", TextView.class);
    target.mNewestSpotsItemTopicCausesTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopicslist_newest_spots_item_topic_causes, "field 'mNewestSpotsItemTopicCausesTv'", TextView.class);
    // mNormalItemLl is looked up as a plain View, so any view type is accepted for this id.
    target.mNormalItemLl = Utils.findRequiredView(source, R.id.ll_wrongtopicslist_normal_item, "field 'mNormalItemLl'");
    target.mFooterItemTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopicslist_footer_item, "field 'mFooterItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsListOtsFragment.NewestTopicsViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewestSpotsItemTopicTypeTv = null;
    target.mNewestSpotsContentTv = null;
    target.mNewestSpotsItemTopicTimeTv = null;
    target.mNewestSpotsItemTopicCausesTv = null;
    target.mNormalItemLl = null;
    target.mFooterItemTv = null;
  }
}

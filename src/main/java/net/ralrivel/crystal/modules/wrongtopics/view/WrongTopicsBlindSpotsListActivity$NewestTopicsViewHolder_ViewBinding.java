/*
 * Binds the four views of one blind-spot list row to the holder's fields. The constructor finds
 * each id under the row view, and unbind sets the fields back to null, throwing if it is called a
 * second time.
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
import net.ralrivel.crystal.widget.progress.LinearStudyProgressView;

public class WrongTopicsBlindSpotsListActivity$NewestTopicsViewHolder_ViewBinding implements Unbinder {
    private WrongTopicsBlindSpotsListActivity.NewestTopicsViewHolder target;

    @UiThread
    public WrongTopicsBlindSpotsListActivity$NewestTopicsViewHolder_ViewBinding(WrongTopicsBlindSpotsListActivity.NewestTopicsViewHolder target, View source) {
        this.target = target;

        target.blindPointListHeaderPicIv = Utils.findRequiredViewAsType(source, R.id.iv_wrongtopics_blind_point_list_header_pic, "field 'blindPointListHeaderPicIv'", ImageView.class);
        target.startClearBlindPointTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopics_start_clear_blind_point, "field 'startClearBlindPointTv'", TextView.class);
        target.blindSpotItemName = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopics_blind_spot_item_name, "field 'blindSpotItemName'", TextView.class);
        target.blindSpotItemProgress = Utils.findRequiredViewAsType(source, R.id.lspv_wrongtopics_blind_spot_item_progress, "field 'blindSpotItemProgress'", LinearStudyProgressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongTopicsBlindSpotsListActivity.NewestTopicsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind hits the guard above.
        this.target = null;

        target.blindPointListHeaderPicIv = null;
        target.startClearBlindPointTv = null;
        target.blindSpotItemName = null;
        target.blindSpotItemProgress = null;
    }
}

/*
 * Wires an ImageViewHolder to its cell layout. The constructor looks up the picture, delete icon
 * and upload placeholder views in the source view and stores them in the holder. Taps on the
 * delete icon go to onViewClicked through a debouncing listener. unbind reverses all of this and
 * may run only once.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TaskDiscussResponseActivity$ImageViewHolder_ViewBinding implements Unbinder {
    private TaskDiscussResponseActivity.ImageViewHolder target;

    /**
     * Kept so unbind can still remove the click listener after the holder's fields have been
     * cleared.
     */
    private View mAddImageDeleteView;

    @UiThread
    public TaskDiscussResponseActivity$ImageViewHolder_ViewBinding(final TaskDiscussResponseActivity
                                                                           .ImageViewHolder target, View source) {
        this.target = target;

        View view;
        target.mAddImageTargetIv = Utils.findRequiredViewAsType(source, R.id.iv_wrongtopics_add_image_target,
                "field 'mAddImageTargetIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_wrongtopics_add_image_delete, "field 'mAddImageDeleteIv' " +
                "and method 'onViewClicked'");
        target.mAddImageDeleteIv = Utils.castView(view, R.id.iv_wrongtopics_add_image_delete,
                "field 'mAddImageDeleteIv'", ImageView.class);
        mAddImageDeleteView = view;
        // The debouncing listener ignores rapid repeat taps, so one quick double tap removes a
        // single image.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mUploadImageLl = Utils.findRequiredView(source, R.id.ll_wrongtopics_add_upload_image, "field 'mUploadImageLl'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDiscussResponseActivity.ImageViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddImageTargetIv = null;
        target.mAddImageDeleteIv = null;
        target.mUploadImageLl = null;

        mAddImageDeleteView.setOnClickListener(null);
        mAddImageDeleteView = null;
    }
}

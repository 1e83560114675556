/*
 * Connects each of the sixteen annotated view fields of StudyCountDataPkActivity to its view by
 * id, and later clears those fields. The one-argument constructor searches the window's decor
 * view, so the content layout must already be set when binding runs. Each lookup throws if the id
 * is not found or the view has the wrong type. unbind drops every reference exactly once and
 * throws on a second call.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.progress.CustomBackgroundProgress;

public class StudyCountDataPkActivity_ViewBinding implements Unbinder {
    /**
     * This field holds the bound activity until unbind. Once it is null, it marks the bindings as
     * cleared.
     */
    private StudyCountDataPkActivity target;

    @UiThread
    public StudyCountDataPkActivity_ViewBinding(StudyCountDataPkActivity target) {
        // The decor view holds the whole window content, so the lookup finds views inflated by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyCountDataPkActivity_ViewBinding(StudyCountDataPkActivity target, View source) {
        this.target = target;

        // The quoted field description is used in the error message when the id is missing or the
        // cast fails.
        target.completeLeftPb = Utils.findRequiredViewAsType(source, R.id.pb_dataPk_completeLeft, "field 'completeLeftPb'", CustomBackgroundProgress.class);
        target.completeRightPb = Utils.findRequiredViewAsType(source, R.id.pb_dataPK_completeRight, "field 'completeRightPb'", CustomBackgroundProgress.class);
        target.completeCentreIv = Utils.findRequiredViewAsType(source, R.id.iv_dataPk_completeCentre, "field 'completeCentreIv'", ImageView.class);
        target.completeLeftFireIv = Utils.findRequiredViewAsType(source, R.id.iv_dataPk_completeLeftFire, "field 'completeLeftFireIv'", ImageView.class);
        target.completeRightFireIv = Utils.findRequiredViewAsType(source, R.id.iv_dataPk_completeRightFire, "field 'completeRightFireIv'", ImageView.class);
        target.videoLeftPb = Utils.findRequiredViewAsType(source, R.id.pb_dataPk_videoLeft, "field 'videoLeftPb'", CustomBackgroundProgress.class);
        target.videoRightPb = Utils.findRequiredViewAsType(source, R.id.pb_dataPK_videoRight, "field 'videoRightPb'", CustomBackgroundProgress.class);
        target.videoCentreIv = Utils.findRequiredViewAsType(source, R.id.iv_dataPk_videoCentre, "field 'videoCentreIv'", ImageView.class);
        target.videoLeftFireIv = Utils.findRequiredViewAsType(source, R.id.iv_dataPk_videoLeftFire, "field 'videoLeftFireIv'", ImageView.class);
        target.videoRightFireIv = Utils.findRequiredViewAsType(source, R.id.iv_dataPk_videoRightFire, "field 'videoRightFireIv'", ImageView.class);
        target.questionLeftPb = Utils.findRequiredViewAsType(source, R.id.pb_dataPk_questionLeft, "field 'questionLeftPb'", CustomBackgroundProgress.class);
        target.questionRightPb = Utils.findRequiredViewAsType(source, R.id.pb_dataPK_questionRight, "field 'questionRightPb'", CustomBackgroundProgress.class);
        target.questionCentreIv = Utils.findRequiredViewAsType(source, R.id.iv_dataPk_questionCentre, "field 'questionCentreIv'", ImageView.class);
        target.questionLeftFireIv = Utils.findRequiredViewAsType(source, R.id.iv_dataPk_questionLeftFire, "field 'questionLeftFireIv'", ImageView.class);
        target.questionRightFireIv = Utils.findRequiredViewAsType(source, R.id.iv_dataPk_questionRightFire, "field 'questionRightFireIv'", ImageView.class);
        target.mFinishCountTv = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'mFinishCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyCountDataPkActivity target = this.target;
        // A second unbind call fails here, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the activity no longer refers to its views once unbinding is
        // done.
        target.completeLeftPb = null;
        target.completeRightPb = null;
        target.completeCentreIv = null;
        target.completeLeftFireIv = null;
        target.completeRightFireIv = null;
        target.videoLeftPb = null;
        target.videoRightPb = null;
        target.videoCentreIv = null;
        target.videoLeftFireIv = null;
        target.videoRightFireIv = null;
        target.questionLeftPb = null;
        target.questionRightPb = null;
        target.questionCentreIv = null;
        target.questionLeftFireIv = null;
        target.questionRightFireIv = null;
        target.mFinishCountTv = null;
    }
}

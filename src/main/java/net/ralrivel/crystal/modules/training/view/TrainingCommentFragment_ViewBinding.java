/*
 * Binds the comment fragment's two view fields and clears them again. ButterKnife.bind in the
 * fragment runs the constructor. unbind nulls the fields and drops the target, so a second unbind
 * throws.
 */
package net.ralrivel.crystal.modules.training.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TrainingCommentFragment_ViewBinding implements Unbinder {
    private TrainingCommentFragment target;

    @UiThread
    public TrainingCommentFragment_ViewBinding(TrainingCommentFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, instead of
        // leaving the field null.
        target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.et_training_comment, "field 'mCommentEt'", EditText.class);
        target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.btn_training_comment_commit, "field 'mCommitBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainingCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentEt = null;
        target.mCommitBtn = null;
    }
}

/*
 * Connects the activity's annotated fields to views in a layout and routes the two button clicks
 * to its handler methods. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor looks up each required view by id, checks it against the field's
 * type, and keeps both button views so their listeners can be removed later. unbind clears the
 * target's fields and listeners, and calling it again throws IllegalStateException.
 */
package net.ralrivel.crystal.modules.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;

public class TaskTrainDetailFirstActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the binding as cleared.
     */
    private TaskTrainDetailFirstActivity target;

    /**
     * The button views are kept here because unbind nulls the target's own button fields before it
     * removes the listeners.
     */
    private View listenBtnView;
    private View testBtnView;

    @UiThread
    public TaskTrainDetailFirstActivity_ViewBinding(TaskTrainDetailFirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskTrainDetailFirstActivity_ViewBinding(final TaskTrainDetailFirstActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description when the id is missing
        // from the layout or has the wrong view type.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
        target.mTaskNameTv = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTaskNameTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
        target.mVideoTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mVideoTimeTv'", TextView.class);
        target.mGroupLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_group_label, "field 'mGroupLabelTv'", TextView.class);
        target.mRcView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRcView'", AeduSwipeRecyclerView.class);
        // The two buttons are found once and then used both for the field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_training_listen, "field 'mListenBtn' and method 'onListenClicked'");
        target.mListenBtn = Utils.castView(view, R.id.btn_training_listen, "field 'mListenBtn'", Button.class);
        listenBtnView = view;
        // The debouncing listener filters out rapid repeated clicks before it calls the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onListenClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_training_test, "field 'mTestBtn' and method 'onTestClicked'");
        target.mTestBtn = Utils.castView(view, R.id.btn_training_test, "field 'mTestBtn'", Button.class);
        testBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTestClicked(p0);
            }
        });
        target.mTestTips = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_no_finish_test_tips, "field 'mTestTips'", TextView.class);
        target.tipContentTv = Utils.findRequiredViewAsType(source, R.id.tv_tipContent, "field 'tipContentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and nulled first, so a second unbind reaches the
        // exception.
        TaskTrainDetailFirstActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeToLoadLayout = null;
        target.mTaskNameTv = null;
        target.mTimeTv = null;
        target.mVideoTimeTv = null;
        target.mGroupLabelTv = null;
        target.mRcView = null;
        target.mListenBtn = null;
        target.mTestBtn = null;
        target.mTestTips = null;
        target.tipContentTv = null;

        // The listeners are detached so the views no longer hold references to the activity.
        listenBtnView.setOnClickListener(null);
        listenBtnView = null;
        testBtnView.setOnClickListener(null);
        testBtnView = null;
    }
}

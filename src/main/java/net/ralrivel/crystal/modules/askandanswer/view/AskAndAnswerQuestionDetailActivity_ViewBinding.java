/*
 * Fills the question-detail activity's view fields from a layout and wires three click handlers
 * back into the activity, then undoes all of it on request. The constructor looks up each view by
 * resource id under a source view, checks it against the field's widget type, and assigns it to
 * the activity. The back, delete and bottom-button views also get click listeners that call the
 * activity's handlers. The binding keeps the activity and those three views so that unbind can
 * clear the fields and detach the listeners, and unbind works only once.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.widget.RefreshScrollView;

public class AskAndAnswerQuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AskAndAnswerQuestionDetailActivity target;

  /**
   * Kept only so unbind can detach its click listener; the activity's own field for this view is
   * cleared separately.
   */
  private View mBackView;

  private View mDeleteView;

  private View mInputView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content must
   * already be in place or the required lookups throw.
   */
  @UiThread
  public AskAndAnswerQuestionDetailActivity_ViewBinding(AskAndAnswerQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; the target is captured as final because the
   * click listeners below call it later.
   */
  @UiThread
  public AskAndAnswerQuestionDetailActivity_ViewBinding(final AskAndAnswerQuestionDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the three views that need both a field and a listener; every other view is found
    // and cast in one call.
    View view;
    // The description string goes into the exception message if this id is absent from the layout
    // under source.
    view = Utils.findRequiredView(source, R.id.iv_askAndAnswer_back, "field 'mBackIv' and method 'onBackClicked'");
    // Throws, naming the field, if the view found at this id is not an ImageView.
    target.mBackIv = Utils.castView(view, R.id.iv_askAndAnswer_back, "field 'mBackIv'", ImageView.class);
    mBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled on the main thread, so a quick double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Same pattern as the back view: field, kept reference for unbind, then a debounced listener
    // calling onDeleteClicked.
    view = Utils.findRequiredView(source, R.id.iv_askAndAnswer_delete, "field 'mDeleteIv' and method 'onDeleteClicked'");
    target.mDeleteIv = Utils.castView(view, R.id.iv_askAndAnswer_delete, "field 'mDeleteIv'", ImageView.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    // These views need no listener, so lookup and type check happen together. Each is required, so
    // a layout missing any of these ids fails the binding at the first missing one and later
    // fields stay unset.
    target.mLineTv = Utils.findRequiredViewAsType(source, R.id.tv_item_line, "field 'mLineTv'", TextView.class);
    target.mPersonPhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_item_person_photo, "field 'mPersonPhotoIv'", CircleImageView.class);
    target.mPointIv = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'mPointIv'", ImageView.class);
    target.mIvIsbest = Utils.findRequiredViewAsType(source, R.id.iv_isbest, "field 'mIvIsbest'", ImageView.class);
    target.mPersonNameShowTv = Utils.findRequiredViewAsType(source, R.id.tv_item_person_name_show, "field 'mPersonNameShowTv'", TextView.class);
    target.mTimeShowTv = Utils.findRequiredViewAsType(source, R.id.tv_item_time_show, "field 'mTimeShowTv'", TextView.class);
    target.mIvFlower = Utils.findRequiredViewAsType(source, R.id.iv_flower, "field 'mIvFlower'", ImageView.class);
    target.mChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_flower_change, "field 'mChangeTv'", TextView.class);
    target.mNameLl = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'mNameLl'", LinearLayout.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mContentShowTv = Utils.findRequiredViewAsType(source, R.id.tv_question_content_show, "field 'mContentShowTv'", TextView.class);
    target.mPlayingFirstIv = Utils.findRequiredViewAsType(source, R.id.iv_voice_playing_first, "field 'mPlayingFirstIv'", ImageView.class);
    target.mFirstVoiceLengthShowTv = Utils.findRequiredViewAsType(source, R.id.tv_first_voice_length_show, "field 'mFirstVoiceLengthShowTv'", TextView.class);
    target.mFirstRl = Utils.findRequiredViewAsType(source, R.id.rl_voice_first, "field 'mFirstRl'", RelativeLayout.class);
    target.mPlayingSecoundIv = Utils.findRequiredViewAsType(source, R.id.iv_voice_playing_secound, "field 'mPlayingSecoundIv'", ImageView.class);
    target.mSecoundVoiceLengthShowTv = Utils.findRequiredViewAsType(source, R.id.tv_secound_voice_length_show, "field 'mSecoundVoiceLengthShowTv'", TextView.class);
    target.mSecoundRl = Utils.findRequiredViewAsType(source, R.id.rl_voice_secound, "field 'mSecoundRl'", RelativeLayout.class);
    target.mPlayingThirdIv = Utils.findRequiredViewAsType(source, R.id.iv_voice_playing_third, "field 'mPlayingThirdIv'", ImageView.class);
    target.mThirdVoiceLengthShowTv = Utils.findRequiredViewAsType(source, R.id.tv_third_voice_length_show, "field 'mThirdVoiceLengthShowTv'", TextView.class);
    target.mThirdRl = Utils.findRequiredViewAsType(source, R.id.rl_voice_third, "field 'mThirdRl'", RelativeLayout.class);
    target.mLlVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'mLlVoice'", LinearLayout.class);
    target.mFirstImgIv = Utils.findRequiredViewAsType(source, R.id.iv_first_img, "field 'mFirstImgIv'", ImageView.class);
    target.mSecoundImgIv = Utils.findRequiredViewAsType(source, R.id.iv_secound_img, "field 'mSecoundImgIv'", ImageView.class);
    target.mThirdImgIv = Utils.findRequiredViewAsType(source, R.id.iv_third_img, "field 'mThirdImgIv'", ImageView.class);
    target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", LinearLayout.class);
    target.mNameAndObjectShowTv = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name_and_object_show, "field 'mNameAndObjectShowTv'", TextView.class);
    target.mDuringNowTv = Utils.findRequiredViewAsType(source, R.id.tv_time_during_now, "field 'mDuringNowTv'", TextView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tv_reply_tag, "field 'mTagTv'", TextView.class);
    target.mCountShowTv = Utils.findRequiredViewAsType(source, R.id.tv_person_count_show, "field 'mCountShowTv'", TextView.class);
    // The cast must match the declared field type exactly, so the layout must use
    // AeduSwipeRecyclerView at this id, not a plain RecyclerView.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", AeduSwipeRecyclerView.class);
    target.mQuestionListIv = Utils.findRequiredViewAsType(source, R.id.iv_no_question_list, "field 'mQuestionListIv'", ImageView.class);
    target.mDataShowTv = Utils.findRequiredViewAsType(source, R.id.tv_no_data_show, "field 'mDataShowTv'", TextView.class);
    // Must be a RefreshScrollView, the widget from this module's own widget package.
    target.mRootSclv = Utils.findRequiredViewAsType(source, R.id.sclv_askAndAnswer_root, "field 'mRootSclv'", RefreshScrollView.class);
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'mRlInput'", RelativeLayout.class);
    // The description names both the field and the handler, so a missing id reports which of the
    // two could not be bound.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mTvInput' and method 'onInputClicked'");
    // The view is checked as a Button and assigned to the mTvInput field.
    target.mTvInput = Utils.castView(view, R.id.btn_bottom, "field 'mTvInput'", Button.class);
    mInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClicked();
      }
    });
    target.mIvGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'mIvGood'", ImageView.class);
    target.mTvTitleShow = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitleShow'", TextView.class);
    target.mRlListviewParent = Utils.findRequiredViewAsType(source, R.id.rl_listview_parent, "field 'mRlListviewParent'", RelativeLayout.class);
  }

  /**
   * CallSuper means any subclass overriding unbind must still call this version, or the fields and
   * listeners below stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be cleared before the activity's fields are
    // nulled.
    AskAndAnswerQuestionDetailActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to these views once
    // unbound.
    target.mBackIv = null;
    target.mDeleteIv = null;
    target.mLineTv = null;
    target.mPersonPhotoIv = null;
    target.mPointIv = null;
    target.mIvIsbest = null;
    target.mPersonNameShowTv = null;
    target.mTimeShowTv = null;
    target.mIvFlower = null;
    target.mChangeTv = null;
    target.mNameLl = null;
    target.mIvDelete = null;
    target.mContentShowTv = null;
    target.mPlayingFirstIv = null;
    target.mFirstVoiceLengthShowTv = null;
    target.mFirstRl = null;
    target.mPlayingSecoundIv = null;
    target.mSecoundVoiceLengthShowTv = null;
    target.mSecoundRl = null;
    target.mPlayingThirdIv = null;
    target.mThirdVoiceLengthShowTv = null;
    target.mThirdRl = null;
    target.mLlVoice = null;
    target.mFirstImgIv = null;
    target.mSecoundImgIv = null;
    target.mThirdImgIv = null;
    target.mRlImg = null;
    target.mNameAndObjectShowTv = null;
    target.mDuringNowTv = null;
    target.mTagTv = null;
    target.mCountShowTv = null;
    target.mSwipeTarget = null;
    target.mQuestionListIv = null;
    target.mDataShowTv = null;
    target.mRootSclv = null;
    target.mRlInput = null;
    target.mTvInput = null;
    target.mIvGood = null;
    target.mTvTitleShow = null;
    target.mRlListviewParent = null;

    // The anonymous listeners capture the activity, so each one is removed from its kept view;
    // otherwise the views would keep the activity reachable. The kept references are then dropped
    // too.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mInputView.setOnClickListener(null);
    mInputView = null;
  }
}

/*
 * Binds HomeFragment's views from a given source view. Four plain lookups set display fields, and
 * eight clickable views are set into fields and given debounced listeners that all call the same
 * onViewClicked(View). unbind clears every target field and every listener, and it works only
 * once; a second call throws IllegalStateException.
 */
package net.ralrivel.crystal.modules.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.CustomViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each clickable view is also kept here, only so unbind can detach its listener after the target
   * fields are cleared.
   */
  private View viewIvHomeArrowLeft;
  private View viewIvHomeArrowRight;
  private View viewIvHomeIcon;
  private View viewIvHomefragmentStudyBtn;
  private View viewIvHomefragmentExerciseBtn;
  private View viewIvHomefragmentAnswerBtn;
  private View viewIvHomefragmentHomeworkBtn;
  private View viewIvHomefragmentWrongtopicBtn;

  /**
   * Must run on the UI thread with the inflated fragment view as source. Every required id must be
   * present, or binding fails at the first missing one.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; it is used where no listener is
    // attached.
    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.cvp_home_viewpager_today_work_notice, "field 'mCustomViewPager'", CustomViewPager.class);
    // For clickable views the lookup and the cast are split, so the same view object can be stored
    // both in the target field and in the listener field.
    view = Utils.findRequiredView(source, R.id.iv_home_arrow_left, "field 'arrowLeftIv' and method 'onViewClicked'");
    target.arrowLeftIv = Utils.castView(view, R.id.iv_home_arrow_left, "field 'arrowLeftIv'", ImageView.class);
    viewIvHomeArrowLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. All eight listeners share onViewClicked, which receives p0 to
        // tell the buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_arrow_right, "field 'arrowRightIv' and method 'onViewClicked'");
    target.arrowRightIv = Utils.castView(view, R.id.iv_home_arrow_right, "field 'arrowRightIv'", ImageView.class);
    viewIvHomeArrowRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound between the clickable ones. The order does not matter because
    // each lookup is independent.
    target.flowerCountTv = Utils.findRequiredViewAsType(source, R.id.tv_home_flower_count, "field 'flowerCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_icon, "field 'iconCiv' and method 'onViewClicked'");
    // The icon is cast to CircleImageView, so the layout must declare that class for this id.
    target.iconCiv = Utils.castView(view, R.id.iv_home_icon, "field 'iconCiv'", CircleImageView.class);
    viewIvHomeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeNickName = Utils.findRequiredViewAsType(source, R.id.tv_home_nick_name, "field 'tvHomeNickName'", TextView.class);
    target.mHomeTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'mHomeTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_homefragment_study_btn, "field 'mStudyIv' and method 'onViewClicked'");
    target.mStudyIv = Utils.castView(view, R.id.iv_homefragment_study_btn, "field 'mStudyIv'", ImageView.class);
    viewIvHomefragmentStudyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_homefragment_exercise_btn, "field 'mExerciseIv' and method 'onViewClicked'");
    target.mExerciseIv = Utils.castView(view, R.id.iv_homefragment_exercise_btn, "field 'mExerciseIv'", ImageView.class);
    viewIvHomefragmentExerciseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_homefragment_answer_btn, "field 'mAnswerIv' and method 'onViewClicked'");
    target.mAnswerIv = Utils.castView(view, R.id.iv_homefragment_answer_btn, "field 'mAnswerIv'", ImageView.class);
    viewIvHomefragmentAnswerBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_homefragment_homework_btn, "field 'mHomeWorkIv' and method 'onViewClicked'");
    target.mHomeWorkIv = Utils.castView(view, R.id.iv_homefragment_homework_btn, "field 'mHomeWorkIv'", ImageView.class);
    viewIvHomefragmentHomeworkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_homefragment_wrongtopic_btn, "field 'mWrongTopicIv' and method 'onViewClicked'");
    // This is the last binding. A new clickable view needs a lookup, a listener field and a
    // matching clear in unbind.
    target.mWrongTopicIv = Utils.castView(view, R.id.iv_homefragment_wrongtopic_btn, "field 'mWrongTopicIv'", ImageView.class);
    viewIvHomefragmentWrongtopicBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any repeat call fails at the check above
    // instead of acting on a released fragment.
    this.target = null;

    // Clearing the fragment's view fields lets the released views be collected while the fragment
    // object lives on.
    target.mCustomViewPager = null;
    target.arrowLeftIv = null;
    target.arrowRightIv = null;
    target.flowerCountTv = null;
    target.iconCiv = null;
    target.tvHomeNickName = null;
    target.mHomeTitleTv = null;
    target.mStudyIv = null;
    target.mExerciseIv = null;
    target.mAnswerIv = null;
    target.mHomeWorkIv = null;
    target.mWrongTopicIv = null;

    // Listeners are removed through the kept views, since the target fields were already nulled
    // above.
    viewIvHomeArrowLeft.setOnClickListener(null);
    viewIvHomeArrowLeft = null;
    viewIvHomeArrowRight.setOnClickListener(null);
    viewIvHomeArrowRight = null;
    viewIvHomeIcon.setOnClickListener(null);
    viewIvHomeIcon = null;
    viewIvHomefragmentStudyBtn.setOnClickListener(null);
    viewIvHomefragmentStudyBtn = null;
    viewIvHomefragmentExerciseBtn.setOnClickListener(null);
    viewIvHomefragmentExerciseBtn = null;
    viewIvHomefragmentAnswerBtn.setOnClickListener(null);
    viewIvHomefragmentAnswerBtn = null;
    viewIvHomefragmentHomeworkBtn.setOnClickListener(null);
    viewIvHomefragmentHomeworkBtn = null;
    viewIvHomefragmentWrongtopicBtn.setOnClickListener(null);
    viewIvHomefragmentWrongtopicBtn = null;
  }
}

/*
 * Connects MineCalendarActivity's @BindView fields and its @OnClick handler to views in the
 * layout, then disconnects them on unbind. The constructor looks up the text view, pager and back
 * image, and routes clicks on the back image to onViewClicked. unbind clears those fields and the
 * listener, and it may run only once.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class MineCalendarActivity_ViewBinding implements Unbinder {
  private MineCalendarActivity target;

  private View ivExerciseGradeBackView;

  @UiThread
  public MineCalendarActivity_ViewBinding(MineCalendarActivity target) {
    // Searching from the window's decor view covers the whole content layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCalendarActivity_ViewBinding(final MineCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMineCalendar = Utils.findRequiredViewAsType(source, R.id.tv_mine_calendar, "field 'mTvMineCalendar'", TextView.class);
    target.mVpMineCalendar = Utils.findRequiredViewAsType(source, R.id.vp_mine_calendar, "field 'mVpMineCalendar'", ViewPager.class);
    // A required view that is missing fails here, and the description names both the field and the
    // method in the error.
    view = Utils.findRequiredView(source, R.id.iv_exercise_grade_back, "field 'mIvExerciseGradeBack' and method 'onViewClicked'");
    target.mIvExerciseGradeBack = Utils.castView(view, R.id.iv_exercise_grade_back, "field 'mIvExerciseGradeBack'", ImageView.class);
    ivExerciseGradeBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCalendarActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMineCalendar = null;
    target.mVpMineCalendar = null;
    target.mIvExerciseGradeBack = null;

    // The view reference is kept from construction so its listener can be removed here.
    ivExerciseGradeBackView.setOnClickListener(null);
    ivExerciseGradeBackView = null;
  }
}

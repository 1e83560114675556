/*
 * Wires a ClassFragment's views and click handlers from a root view, and later undoes that wiring.
 * The constructor looks up four required views, stores two RelativeLayouts and an ImageView into
 * the fragment's fields, and attaches debounced click listeners to four views that all call back
 * into onViewClicked. unbind may run only once per binder; it clears the fragment's fields and the
 * listeners so the views no longer reference the fragment.
 */
package net.ralrivel.crystal.modules.klass.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  private View viewRlClassStudentname;
  private View viewRlClassTeachername;
  private View viewRlClassRedFloerlist;
  private View viewLlKlassTitleBar;

  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the root lacks this id; the quoted text only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_class_studentname, "field 'studentnameRl' and method 'onViewClicked'");
    target.studentnameRl = Utils.castView(view, R.id.rl_class_studentname, "field 'studentnameRl'", RelativeLayout.class);
    viewRlClassStudentname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_teachername, "field 'teachernameRl' and method 'onViewClicked'");
    target.teachernameRl = Utils.castView(view, R.id.rl_class_teachername, "field 'teachernameRl'", RelativeLayout.class);
    viewRlClassTeachername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClassLookranking = Utils.findRequiredViewAsType(source, R.id.iv_class_lookranking, "field 'ivClassLookranking'", ImageView.class);
    // This view has no fragment field, so it is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_class_red_floerlist, "method 'onViewClicked'");
    viewRlClassRedFloerlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The red flower list calls the no-argument onViewClicked, unlike the other three views,
        // which pass the clicked view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_klass_title_bar, "method 'onViewClicked'");
    viewLlKlassTitleBar = view;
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
    ClassFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentnameRl = null;
    target.teachernameRl = null;
    target.ivClassLookranking = null;

    viewRlClassStudentname.setOnClickListener(null);
    viewRlClassStudentname = null;
    viewRlClassTeachername.setOnClickListener(null);
    viewRlClassTeachername = null;
    viewRlClassRedFloerlist.setOnClickListener(null);
    viewRlClassRedFloerlist = null;
    viewLlKlassTitleBar.setOnClickListener(null);
    viewLlKlassTitleBar = null;
  }
}

package net.ralrivel.crystal.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewLlMainTabHome;
  private View viewLlMainTabStudyCount;
  private View viewRlMainTabNotice;
  private View viewLlMainTabMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mTabHomeIv = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_home, "field 'mTabHomeIv'", ImageView.class);
    target.mTabHomeTv = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_home, "field 'mTabHomeTv'", TextView.class);
    target.mTabStudyCountIv = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_study_count, "field 'mTabStudyCountIv'", ImageView.class);
    target.mTabStudyCountTv = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_study_count, "field 'mTabStudyCountTv'", TextView.class);
    target.mTabNoticeIv = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_notice, "field 'mTabNoticeIv'", ImageView.class);
    target.mTabNoticeTv = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_notice, "field 'mTabNoticeTv'", TextView.class);
    target.mTabNoticeUnreadTv = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_notice_unread, "field 'mTabNoticeUnreadTv'", TextView.class);
    target.mTabMineIv = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_mine, "field 'mTabMineIv'", ImageView.class);
    target.mTabMineTv = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_mine, "field 'mTabMineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_tab_home, "method 'onViewClicked'");
    viewLlMainTabHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_study_count, "method 'onViewClicked'");
    viewLlMainTabStudyCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_tab_notice, "method 'onViewClicked'");
    viewRlMainTabNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_mine, "method 'onViewClicked'");
    viewLlMainTabMine = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHomeIv = null;
    target.mTabHomeTv = null;
    target.mTabStudyCountIv = null;
    target.mTabStudyCountTv = null;
    target.mTabNoticeIv = null;
    target.mTabNoticeTv = null;
    target.mTabNoticeUnreadTv = null;
    target.mTabMineIv = null;
    target.mTabMineTv = null;

    viewLlMainTabHome.setOnClickListener(null);
    viewLlMainTabHome = null;
    viewLlMainTabStudyCount.setOnClickListener(null);
    viewLlMainTabStudyCount = null;
    viewRlMainTabNotice.setOnClickListener(null);
    viewRlMainTabNotice = null;
    viewLlMainTabMine.setOnClickListener(null);
    viewLlMainTabMine = null;
  }
}

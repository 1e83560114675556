package net.ralrivel.crystal.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.activity.IAeduActivityHandleMessage;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.UserAgreementPop;
import net.ralrivel.crystal.main.entity.UnReadEntity;
import net.ralrivel.crystal.main.presenter.IMainPresenter;
import net.ralrivel.crystal.main.presenter.MainPresenter;
import net.ralrivel.crystal.modules.home.view.HomeFragment;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.mine.view.MineFragment;
import net.ralrivel.crystal.modules.notice.view.NoticeFragment;
import net.ralrivel.crystal.modules.studycount.view.MineStudyCountFragment;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 首页：底部四个页签（首页、学情统计、通知、我的）
 */
public class MainActivity extends BaseActivity<IMainView, IMainPresenter> implements IMainView, IAeduActivityHandleMessage {

    /**
     * 首页是否存活。BaseActivity 只在首页存活时检测家长管控，家长密码验证通过后置为 false。
     */
    public static boolean isAlive = false;

    private static final int TAB_HOME = 0;
    private static final int TAB_STUDY_COUNT = 1;
    private static final int TAB_NOTICE = 2;
    private static final int TAB_MINE = 3;

    @BindView(R.id.iv_main_tab_home)
    ImageView mTabHomeIv;
    @BindView(R.id.tv_main_tab_home)
    TextView mTabHomeTv;
    @BindView(R.id.iv_main_tab_study_count)
    ImageView mTabStudyCountIv;
    @BindView(R.id.tv_main_tab_study_count)
    TextView mTabStudyCountTv;
    @BindView(R.id.iv_main_tab_notice)
    ImageView mTabNoticeIv;
    @BindView(R.id.tv_main_tab_notice)
    TextView mTabNoticeTv;
    @BindView(R.id.tv_main_tab_notice_unread)
    TextView mTabNoticeUnreadTv;
    @BindView(R.id.iv_main_tab_mine)
    ImageView mTabMineIv;
    @BindView(R.id.tv_main_tab_mine)
    TextView mTabMineTv;

    private final int[] mTabIconsNormal = {R.mipmap.ic_main_tab_home_normal, R.mipmap.ic_main_tab_study_count_normal,
            R.mipmap.ic_main_tab_notice_normal, R.mipmap.ic_main_tab_mine_normal};
    private final int[] mTabIconsChecked = {R.mipmap.ic_main_tab_home_checked, R.mipmap.ic_main_tab_study_count_checked,
            R.mipmap.ic_main_tab_notice_checked, R.mipmap.ic_main_tab_mine_checked};

    private List<Fragment> mFragments;
    private ImageView[] mTabIvs;
    private TextView[] mTabTvs;
    private int mCurrentTab = -1;

    private Handler mHandler;
    private int mBackPressedCount = 0;

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBar, TextView title, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBar, title, rightBtn);
        // 各页签自带标题栏，首页不显示公共标题栏
        actionBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // 学校启用个性化名称时，学情统计页签使用学校设置的名称
        LoginVO.Student student = CrystalContext.getInstance().getLoginInfo().getStudent();
        if (1 == student.getSchoolPersonaliseNameEnable() && !TextUtils.isEmpty(student.getSchoolStatisticPersonaliseName())) {
            mTabStudyCountTv.setText(student.getSchoolStatisticPersonaliseName());
        }

        mTabIvs = new ImageView[]{mTabHomeIv, mTabStudyCountIv, mTabNoticeIv, mTabMineIv};
        mTabTvs = new TextView[]{mTabHomeTv, mTabStudyCountTv, mTabNoticeTv, mTabMineTv};
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new MineStudyCountFragment());
        mFragments.add(new NoticeFragment());
        mFragments.add(new MineFragment());
        setCurrentTab(TAB_HOME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryUnRead();
        // 协议版本有更新时弹出用户协议（由 UserAgreementPop 比较并记录版本）
        UserAgreementPop.show(this);
    }

    @Override
    protected void onDestroy() {
        isAlive = false;
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
        super.onDestroy();
    }

    @Override
    protected IMainPresenter createPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    protected IMainView createView() {
        return this;
    }

    @OnClick({R.id.ll_main_tab_home, R.id.ll_main_tab_study_count, R.id.rl_main_tab_notice, R.id.ll_main_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_tab_home:
                setCurrentTab(TAB_HOME);
                break;
            case R.id.ll_main_tab_study_count:
                setCurrentTab(TAB_STUDY_COUNT);
                break;
            case R.id.rl_main_tab_notice:
                setCurrentTab(TAB_NOTICE);
                break;
            case R.id.ll_main_tab_mine:
                setCurrentTab(TAB_MINE);
                break;
            default:
                break;
        }
    }

    /**
     * 切换页签，已添加过的页面只做显示隐藏，保留其状态
     */
    private void setCurrentTab(int index) {
        if (mCurrentTab == index) {
            return;
        }
        mCurrentTab = index;
        for (int i = 0; i < mTabIvs.length; i++) {
            boolean checked = i == index;
            mTabIvs[i].setImageResource(checked ? mTabIconsChecked[i] : mTabIconsNormal[i]);
            mTabTvs[i].setTextColor(getResources().getColor(checked ? R.color.common_main_color_green : R.color.color_999));
        }
        // 只隐藏、显示各页签的页面。首页的今日推送页面也在 Activity 的 FragmentManager 中，不能一并隐藏
        Fragment target = mFragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment != target && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (!target.isAdded()) {
            transaction.add(R.id.fl_main_fragment_container, target);
        }
        transaction.show(target);
        transaction.commit();
    }

    /**
     * 查询未读消息数，结果显示在通知页签的角标上
     */
    public void queryUnRead() {
        getPresenter().queryUnRead();
    }

    @Override
    public void onQueryUnReadSuccess(UnReadEntity unRead) {
        int count = unRead.getNoReadCount();
        if (count > 0) {
            mTabNoticeUnreadTv.setText(count > 99 ? "99+" : String.valueOf(count));
            mTabNoticeUnreadTv.setVisibility(View.VISIBLE);
        } else {
            mTabNoticeUnreadTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (mHandler == null) {
            mHandler = getActivityHandler(this);
        }
        ++mBackPressedCount;
        // 2秒内再按一次返回键退出
        if (1 == mBackPressedCount) {
            ToastUtil.show(R.string.common_click_again_to_exit);
            mHandler.sendEmptyMessageDelayed(0, 2000L);
        } else if (mBackPressedCount >= 2) {
            super.onBackPressed();
        }
    }

    @Override
    public void handleMessage(Message msg, Activity activity) {
        mBackPressedCount = 0;
        mHandler.removeMessages(0);
    }
}

/*
 * Drives the home screen: five animated entry buttons that open other activities, a header with
 * the student's name, flower count and avatar, and a pager of today's pushed items. onResume asks
 * the presenter for the completed-task count, the school configuration, the work list and the user
 * info, and the IHomeView methods below draw what comes back. initWorkRabulationData rebuilds
 * tempTodayPushFragments and a new adapter that reads that list. Two handler loops run on top:
 * VIEWPAGERANIM advances the pager every five seconds, and REGETWORKRABULATION reloads the work
 * list every fifteen minutes. oldPosition, kept by the page listener, is shared by the
 * auto-advance, the arrow clicks and the arrow images.
 */
package net.ralrivel.crystal.modules.home.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.askandanswer.view.AskAndAnswerHomeActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseFirstPageActivity;
import net.ralrivel.crystal.modules.home.Fragment.TodayPushNoDataOrCompletedFragment;
import net.ralrivel.crystal.modules.home.Fragment.TodayWorkFragment;
import net.ralrivel.crystal.modules.home.Fragment.TodayWrongTopicFragment;
import net.ralrivel.crystal.modules.home.entity.TodayWorkListVO;
import net.ralrivel.crystal.modules.home.entity.TodayWorkTaskVO;
import net.ralrivel.crystal.modules.home.entity.TodayWrongTopic;
import net.ralrivel.crystal.modules.home.entity.UserInfoVO;
import net.ralrivel.crystal.modules.home.presenter.HomePresenter;
import net.ralrivel.crystal.modules.home.presenter.IHomePresenter;
import net.ralrivel.crystal.modules.learn.view.LearnLessonListActivity;
import net.ralrivel.crystal.modules.mine.view.MinePersonalInfoActivity;
import net.ralrivel.crystal.modules.task.view.TaskListActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsMainActivity;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.CustomViewPager;

/**
 * 首页5个入口tab
 */

public class HomeFragment extends BaseFragment<IHomeView, IHomePresenter> implements IHomeView {
    private static String TAG = HomeFragment.class.getSimpleName();
    /**
     * The views below are filled by ButterKnife in createView and cleared again by
     * unbinder.unbind() in onDestroyView.
     */
    @BindView(R.id.cvp_home_viewpager_today_work_notice)
    CustomViewPager mCustomViewPager;
    @BindView(R.id.iv_home_arrow_left)
    ImageView arrowLeftIv;
    @BindView(R.id.iv_home_arrow_right)
    ImageView arrowRightIv;
    @BindView(R.id.tv_home_flower_count)
    TextView flowerCountTv;
    @BindView(R.id.iv_home_icon)
    CircleImageView iconCiv;
    @BindView(R.id.tv_home_nick_name)
    TextView tvHomeNickName;
    @BindView(R.id.tv_home_title)
    TextView mHomeTitleTv;
    @BindView(R.id.iv_homefragment_study_btn)
    ImageView mStudyIv;
    @BindView(R.id.iv_homefragment_exercise_btn)
    ImageView mExerciseIv;
    @BindView(R.id.iv_homefragment_answer_btn)
    ImageView mAnswerIv;
    @BindView(R.id.iv_homefragment_homework_btn)
    ImageView mHomeWorkIv;
    @BindView(R.id.iv_homefragment_wrongtopic_btn)
    ImageView mWrongTopicIv;
    /**
     * These are the pages the pager shows, in display order. CustomPagerAdapter reads this list
     * directly, and it is cleared and refilled only in initWorkRabulationData, just before a new
     * adapter is set.
     */
    private List<Fragment> tempTodayPushFragments = new ArrayList<>();
    /**
     * Gates the study and exercise buttons. It stays false until updateClickEnable reports
     * otherwise, and onResume resets it to false before fetching the school configuration again.
     */
    private boolean schoolEnable = false;
    /**
     * Index of the selected page. OnTodayWorkPageChangeListener writes it, and onResume and each
     * page rebuild reset it to 0. The auto-advance and the arrow clicks step from it.
     */
    private int oldPosition = 0;
    /**
     * Message code for the pager auto-advance, which re-posts itself every DELAYMILLIS (5000 ms).
     */
    private static final int VIEWPAGERANIM = 0x1022;
    private static final int REGETWORKRABULATION = 0x1021;
    private static final int DELAYMILLIS = 5000;
    /**
     * 60 * 1000 * 15 = 900,000 ms, the fifteen-minute interval between work-list reloads.
     */
    private static final int REQUESTDELAYMILLIS = 60 * 1000 * 15;
    /**
     * Taken from the host activity in initWorkRabulationData and handed to each new adapter.
     */
    FragmentManager fragmentManager;
    Unbinder unbinder;

    @Override
    public IHomePresenter createPresenter() {
        // The presenter gets the activity and this fragment, which serves as its IHomeView.
        return new HomePresenter(getActivity(), this);
    }

    @Override
    public IHomeView createView() {
        return this;
    }

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View homeFragmentView = inflater.inflate(R.layout.fragment_home, null, false);
        // Binds the @BindView fields to this inflated layout. The Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, homeFragmentView);
        return homeFragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        oldPosition = 0;
        // Drops pending auto-advance and reload messages, so the loops that initWorkRabulationData
        // posts again do not run twice after a resume.
        if (null != getHandler()) {
            getHandler().removeMessages(VIEWPAGERANIM);
            getHandler().removeMessages(REGETWORKRABULATION);
        }
        //请求“班级平均完成作业数”
        if (null != getPresenter()) {
            Map<String, String> params = new HashMap<>();
            // The academic year is sent as a string form field. This assumes CrystalContext
            // already holds login info with a student.
            params.put("academicYear", "" + CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
            getPresenter().requestLastTaskCompletedCount(params);
            //再次调取是否开启按钮标识
            schoolEnable = false;
            getPresenter().getSchoolConfig();
        }
        // The work list and user info are fetched on every resume, so coming back to this screen
        // refreshes the pager and the header.
        requestWorkTabulation();
        requestMyInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops both loops while the fragment is not visible. onResume posts neither message
        // itself, so they start again only when new work data reaches initWorkRabulationData.
        getHandler().removeMessages(VIEWPAGERANIM);
        getHandler().removeMessages(REGETWORKRABULATION);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and removes any pending auto-advance, so it cannot reach
        // handleMessage once the pager view is released.
        unbinder.unbind();
        getHandler().removeMessages(VIEWPAGERANIM);
    }

    @Override
    protected void initView(View view) {
        //添加动画效果1
        Animation ta1 = AnimationUtils.loadAnimation(getAttachedActivity(), R.anim.translate_homefragment_homework_btn);
        View iv_homefragment_homework_btn = view.findViewById(R.id.iv_homefragment_homework_btn);
        iv_homefragment_homework_btn.startAnimation(ta1);
        //添加动画效果2
        Animation ta2 = AnimationUtils.loadAnimation(getAttachedActivity(), R.anim.translate_homefragment_exercise_btn);
        View iv_homefragment_exercise_btn = view.findViewById(R.id.iv_homefragment_exercise_btn);
        iv_homefragment_exercise_btn.startAnimation(ta2);
        //添加动画效果3
        Animation ta3 = AnimationUtils.loadAnimation(getAttachedActivity(), R.anim.translate_homefragment_study_btn);
        View iv_homefragment_study_btn = view.findViewById(R.id.iv_homefragment_study_btn);
        iv_homefragment_study_btn.startAnimation(ta3);
        //添加动画效果4
        Animation ta4 = AnimationUtils.loadAnimation(getAttachedActivity(), R.anim.translate_homefragment_answer_btn);
        View iv_homefragment_answer_btn = view.findViewById(R.id.iv_homefragment_answer_btn);
        iv_homefragment_answer_btn.startAnimation(ta4);
        //添加动画效果5
        Animation ta5 = AnimationUtils.loadAnimation(getAttachedActivity(), R.anim.translate_homefragment_wrongtopic_btn);
        View iv_homefragment_wrongtopic_btn = view.findViewById(R.id.iv_homefragment_wrongtopic_btn);
        iv_homefragment_wrongtopic_btn.startAnimation(ta5);

        // A flag value of 1 switches on the school's own name for tasks, and the title becomes
        // "今日" followed by that name. Any other value leaves the layout's title.
        if (CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable() == 1) {
            //启用个性化功能
            mHomeTitleTv.setText("今日" + CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName());
        }
    }


    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With pages present, VIEWPAGERANIM moves one page forward and re-posts itself. On the
        // last page it only re-posts, so the pager stops there instead of wrapping. Example with
        // three pages: at oldPosition 0 it shows page 1, at 1 it shows page 2, and at 2 it waits.
        // oldPosition itself is updated by onPageSelected, not here.
        if (null != tempTodayPushFragments && 0 != tempTodayPushFragments.size()) {

            if (msg.what == VIEWPAGERANIM && oldPosition < tempTodayPushFragments.size() - 1) {
                mCustomViewPager.setCurrentItem(oldPosition + 1);
                getHandler().sendMessageDelayed(getHandler().obtainMessage(VIEWPAGERANIM), DELAYMILLIS);
            } else if (msg.what == VIEWPAGERANIM && oldPosition == tempTodayPushFragments.size() - 1) {
                getHandler().sendMessageDelayed(getHandler().obtainMessage(VIEWPAGERANIM), DELAYMILLIS);
            }

        } else if (null == tempTodayPushFragments || 0 == tempTodayPushFragments.size()) {
            getHandler().sendMessageDelayed(getHandler().obtainMessage(VIEWPAGERANIM), DELAYMILLIS);
        }

        //15分钟向服务器请求一次首页数据
        if (msg.what == REGETWORKRABULATION) {
            requestWorkTabulation();
            getHandler().sendMessageDelayed(getHandler().obtainMessage(REGETWORKRABULATION), REQUESTDELAYMILLIS);
        }

    }

    @Override
    public void updateClickEnable(boolean isEnable) {
        // Stored so onViewClicked can gate study and exercise. When disabled, the two buttons are
        // also removed from the layout with GONE.
        schoolEnable = isEnable;
        if (schoolEnable) {
            mStudyIv.setVisibility(View.VISIBLE);
            mExerciseIv.setVisibility(View.VISIBLE);
        } else {
            mStudyIv.setVisibility(View.GONE);
            mExerciseIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestMyInfo() {
        // Hands the request to the presenter; the header itself is drawn by initUserData.
        getPresenter().requestMyInfo();

    }

    @Override
    public void initUserDataComplete() {

    }

    @Override
    public void initUserDataFailture(String errorMessage) {

    }

    @Override
    public void requestWorkTabulation() {
        // Called from onResume and also from the fifteen-minute reload in handleMessage.
        getPresenter().requestWorkRabulation();
    }

    @Override
    public void initUnSubmitTaskCount(int count) {
        // Only zero picks the plain cloud image, and any other count, negatives included, picks
        // the red-point image. Each choice has a second image used when the school's own task name
        // is enabled (flag 1), four images in all.
        if (count == 0) {
            if (CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable() == 1) {
                //启用个性化功能
                ImageView imageView = (ImageView) mRootView.findViewById(R.id.iv_homefragment_homework_btn);
                imageView.setImageResource(R.mipmap.bg_home_fragment_homework_cloud_pingjia);
            } else {
                ImageView imageView = (ImageView) mRootView.findViewById(R.id.iv_homefragment_homework_btn);
                imageView.setImageResource(R.mipmap.bg_home_fragment_homework_cloud);
            }
        } else {
            if (CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable() == 1) {
                //启用个性化功能
                ImageView imageView = (ImageView) mRootView.findViewById(R.id.iv_homefragment_homework_btn);
                imageView.setImageResource(R.mipmap.bg_home_fragment_homework_cloud_red_point_pingjia);
            } else {
                ImageView imageView = (ImageView) mRootView.findViewById(R.id.iv_homefragment_homework_btn);
                imageView.setImageResource(R.mipmap.bg_home_fragment_homework_cloud_red_point);
            }
        }
    }

    @Override
    public void initUserData(UserInfoVO userInfoVO) {
        /**设置当前头像 */
        //如果用户名字太长，我们进行省略显示
        if (!TextUtils.isEmpty(userInfoVO.getRealName())) {
            String realName = userInfoVO.getRealName();
            if (realName.length() <= 6) {
                tvHomeNickName.setText(realName);
            } else {
                String dotStr = realName.substring(0, 7);
                StringBuffer nameStr = new StringBuffer(9)
                        .append(dotStr)
                        .append("...");
                tvHomeNickName.setText(nameStr.toString());
            }
        }
        int score = userInfoVO.getScore();
        String imgUrl = userInfoVO.getAbsImagePath();
        // The flower text is the label from resources with the score appended directly, with no
        // separator.
        StringBuffer flowerCountStr = new StringBuffer(10)
                .append(getAttachedActivity().getResources().getString(R.string.fragment_today_work_flower_flag))
                .append(score);
        flowerCountTv.setText(flowerCountStr.toString());

        // Gender 1 picks the male default avatar and any other value the female one. That drawable
        // goes to ImageUtil.load in both drawable arguments, with imgUrl loaded at 48 by 48.
        int userDefaultHeadResId = 1 == userInfoVO.getGender() ? R.mipmap.ic_mine_default_avtar_male : R.mipmap.ic_mine_default_avtar_female;
        Drawable userDefaultHead = getResources().getDrawable(userDefaultHeadResId);
        ImageUtil.load(iconCiv, imgUrl, 48, 48, userDefaultHead, userDefaultHead);
    }


    @Override
    public void initWorkRabulationData(List<TodayWorkListVO> todayWorkListVOS, TodayWrongTopic todayWrongTopic) {
        // Rebuilds the page list from scratch: work pages first, then at most one wrong-topic
        // page. The adapter set further down reads this same list, so the pager shows only the
        // newest data.
        tempTodayPushFragments.clear();
        // No work lists at all gives a single "no work" page with status false. With the school's
        // own task name enabled (flag 1), each "作业" in that text is replaced by that name.
        if (null == todayWorkListVOS || 0 == todayWorkListVOS.size()) {
            //今日作业为空
            TodayPushNoDataOrCompletedFragment tempfragment = new TodayPushNoDataOrCompletedFragment();
            Bundle bundle = new Bundle();
            if (CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable() == 1) {
                String replaceAllText = getActivity().getResources().getString(R.string.home_today_work_no_str).replaceAll("作业", CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName());
                //启用个性化功能
                bundle.putString("today_push_content", replaceAllText);
            } else {
                bundle.putString("today_push_content", getActivity().getResources().getString(R.string.home_today_work_no_str));
            }
            bundle.putBoolean("today_push_status", false);
            tempfragment.setArguments(bundle);
            tempTodayPushFragments.add(tempfragment);
        } else {
            //获取“今日作业”的作业列表，只保留状态码为2或4的作业，如果这些作业的数量为0，那么我们就添加一个完成所有作业的通知
            List<TodayWorkTaskVO> workTaskList = todayWorkListVOS.get(0).getUserTasks();
            List<TodayWorkTaskVO> filterList = new ArrayList<>();
            for (TodayWorkTaskVO todayWorkTaskVO : workTaskList) {
                if (todayWorkTaskVO.getHaveDoneStateCode() == 2 || todayWorkTaskVO.getHaveDoneStateCode() == 4) {
                    filterList.add(todayWorkTaskVO);
                }
            }

            // When no task passes the filter, one "all completed" page with status true is shown
            // instead, and this text is not personalised.
            if (0 == filterList.size()) {
                TodayPushNoDataOrCompletedFragment tempfragment = new TodayPushNoDataOrCompletedFragment();
                Bundle bundle = new Bundle();
                bundle.putString("today_push_content", getActivity().getResources().getString(R.string.home_today_work_complete_str));
                bundle.putBoolean("today_push_status", true);
                tempfragment.setArguments(bundle);
                tempTodayPushFragments.add(tempfragment);
            } else {
                // Otherwise there is one TodayWorkFragment per kept task, in list order, with the
                // task's fields copied into its arguments.
                for (TodayWorkTaskVO todayWorkTaskVO : filterList) {
                    TodayWorkFragment fragment1 = new TodayWorkFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("specialtyLabel", todayWorkTaskVO.getSpecialtyLabel());
                    bundle.putString("taskName", todayWorkTaskVO.getTaskName());
                    bundle.putString("isLimitLabel", todayWorkTaskVO.getIsLimitLabel());
                    bundle.putString("userTaskId", todayWorkTaskVO.getUserTaskId());
                    bundle.putInt("haveDoneStateCode", todayWorkTaskVO.getHaveDoneStateCode());
                    bundle.putInt("activityTypeCode", todayWorkTaskVO.getActivityTypeCode());
                    bundle.putString("activityTypeLabel", todayWorkTaskVO.getActivityTypeLabel());
                    fragment1.setArguments(bundle);
                    tempTodayPushFragments.add(fragment1);
                }
            }
        }
        //处理“今日错题”,未完成时展示错题小盲点，已完成时展示完成通知
        if (null != todayWrongTopic && !todayWrongTopic.isFinished()) {
            TodayWrongTopicFragment todayWrongTopicFragment = new TodayWrongTopicFragment();
            Bundle bundle = new Bundle();
            bundle.putString("specialtyCode", todayWrongTopic.getSpecialtyCode());
            bundle.putString("specialtyName", todayWrongTopic.getSpecialtyName());
            bundle.putString("topicCode", todayWrongTopic.getTopicCode());
            bundle.putString("topicName", todayWrongTopic.getTopicName());
            todayWrongTopicFragment.setArguments(bundle);
            tempTodayPushFragments.add(todayWrongTopicFragment);
        } else if (null != todayWrongTopic && todayWrongTopic.isFinished()) {
            TodayPushNoDataOrCompletedFragment tempfragment = new TodayPushNoDataOrCompletedFragment();
            Bundle bundle = new Bundle();
            bundle.putString("today_push_content", getActivity().getResources().getString(R.string.home_today_wrong_topic_completed_str));
            bundle.putBoolean("today_push_status", true);
            tempfragment.setArguments(bundle);
            tempTodayPushFragments.add(tempfragment);
        }
        // Every branch above adds at least one page, so the size here is at least 1. A single page
        // disables both arrows and this branch posts no auto-advance. With more pages the pager
        // starts on page 0, so only the right arrow is enabled.
        if (tempTodayPushFragments.size() == 1) {
            arrowLeftIv.setImageResource(R.mipmap.bg_home_arrow_left_enable_false);
            arrowRightIv.setImageResource(R.mipmap.bg_home_arrow_right_enable_false);
        } else {
            arrowLeftIv.setImageResource(R.mipmap.bg_home_arrow_left_enable_false);
            if (tempTodayPushFragments.size() > 1) {
                arrowRightIv.setImageResource(R.mipmap.bg_home_arrow_right_enable_true);
            } else {
                arrowRightIv.setImageResource(R.mipmap.bg_home_arrow_right_enable_false);
            }

            // Removing first keeps a single auto-advance chain when data reloads while one is
            // still pending.
            getHandler().removeMessages(VIEWPAGERANIM);
            getHandler().sendMessageDelayed(getHandler().obtainMessage(VIEWPAGERANIM), DELAYMILLIS);
        }

        // A new adapter is attached on every call, so the pager rebuilds from the refreshed list
        // and returns to page 0.
        mCustomViewPager.setOffscreenPageLimit(3);
        mCustomViewPager.setScanScroll(true);
        fragmentManager = getActivity().getSupportFragmentManager();
        mCustomViewPager.setAdapter(new CustomPagerAdapter(fragmentManager));
        mCustomViewPager.setOnPageChangeListener(new OnTodayWorkPageChangeListener());
        mCustomViewPager.setCurrentItem(0);//每次进来热启动首页的时候，我们显示第一个页面
        oldPosition = 0;

        getHandler().removeMessages(REGETWORKRABULATION);
        getHandler().sendMessageDelayed(getHandler().obtainMessage(REGETWORKRABULATION), REQUESTDELAYMILLIS);
    }

    /**
     * Arrow clicks step one page from oldPosition and stay within 0 to size - 1. The page listener
     * then updates oldPosition and the arrow images. Study and exercise open only while
     * schoolEnable is true; otherwise a toast says the feature is offline.
     */
    @OnClick({R.id.iv_home_icon, R.id.iv_homefragment_answer_btn, R.id.iv_home_arrow_left, R.id.iv_home_arrow_right
            , R.id.iv_homefragment_homework_btn, R.id.iv_homefragment_exercise_btn, R.id.iv_homefragment_study_btn,
            R.id.iv_homefragment_wrongtopic_btn
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_icon://用户个人信息
                startActivity(new Intent(getAttachedActivity(), MinePersonalInfoActivity.class));
                break;
            case R.id.iv_homefragment_answer_btn://问答
                startActivity(new Intent(getAttachedActivity(), AskAndAnswerHomeActivity.class));
                break;
            case R.id.iv_home_arrow_left:
                if (mCustomViewPager == null) return;
                if (oldPosition > 0) {
                    mCustomViewPager.setCurrentItem(oldPosition - 1);
                }
                break;
            case R.id.iv_home_arrow_right:
                if (mCustomViewPager == null) return;
                if (oldPosition < tempTodayPushFragments.size() - 1) {
                    mCustomViewPager.setCurrentItem(oldPosition + 1);
                }
                break;
            case R.id.iv_homefragment_homework_btn://作业
                startActivity(new Intent(getAttachedActivity(), TaskListActivity.class));
                break;
            case R.id.iv_homefragment_exercise_btn://练习
                if (schoolEnable) {
                    startActivity(new Intent(getAttachedActivity(), ExerciseFirstPageActivity.class));
                } else {
                    ToastUtil.show("该功能已下线，带来的不便敬请谅解");
                }
                break;
            case R.id.iv_homefragment_study_btn://学习
                if (schoolEnable) {
                    startActivity(new Intent(getAttachedActivity(), LearnLessonListActivity.class));
                } else {
                    ToastUtil.show("该功能已下线，带来的不便敬请谅解");
                }
                break;
            case R.id.iv_homefragment_wrongtopic_btn://错题
                startActivity(new Intent(getAttachedActivity(), WrongTopicsMainActivity.class));
                break;
        }
    }

    /**
     * Keeps oldPosition and the arrow images in step with the selected page, whether the move came
     * from a swipe, an arrow click or the auto-advance.
     */
    class OnTodayWorkPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Example with three pages: position 0 turns the left arrow off and the right on, 1
            // turns both on, and 2 turns the left on and the right off. A single page keeps both
            // off.
            oldPosition = position;
            if (tempTodayPushFragments.size() == 1) {
                arrowLeftIv.setImageResource(R.mipmap.bg_home_arrow_left_enable_false);
                arrowRightIv.setImageResource(R.mipmap.bg_home_arrow_right_enable_false);
            } else {
                if (position == 0) {
                    arrowLeftIv.setImageResource(R.mipmap.bg_home_arrow_left_enable_false);
                    arrowRightIv.setImageResource(R.mipmap.bg_home_arrow_right_enable_true);
                } else if (position == tempTodayPushFragments.size() - 1) {
                    arrowRightIv.setImageResource(R.mipmap.bg_home_arrow_right_enable_false);
                    arrowLeftIv.setImageResource(R.mipmap.bg_home_arrow_left_enable_true);
                } else {
                    arrowLeftIv.setImageResource(R.mipmap.bg_home_arrow_left_enable_true);
                    arrowRightIv.setImageResource(R.mipmap.bg_home_arrow_right_enable_true);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Serves the pre-built fragments in tempTodayPushFragments by index, so its count and pages
     * follow that list. When the list changes the adapter is replaced, not notified.
     */
    class CustomPagerAdapter extends FragmentStatePagerAdapter {

        public CustomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tempTodayPushFragments.get(position);
        }

        @Override
        public int getCount() {
            return tempTodayPushFragments.size();
        }

    }

}

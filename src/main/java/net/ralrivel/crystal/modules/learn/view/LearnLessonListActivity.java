/*
 * Shows a pull-to-refresh, paged list of lessons filtered by a grade and specialty pair, and
 * remembers the last pair per user in preferences. On start the presenter is asked for the grade
 * list; once it arrives, the saved pair is checked against it (falling back to the first grade and
 * its first specialty), and the first page of lessons is requested. The presenter then calls back
 * through the view methods to fill the list, update paging and title, and toggle the empty view.
 * Picking another pair happens in a chooser screen whose result is saved and triggers a fresh
 * query.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduOnLoadMoreListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.learn.entity.Grade;
import net.ralrivel.crystal.modules.learn.entity.Lesson;
import net.ralrivel.crystal.modules.learn.entity.Specialty;
import net.ralrivel.crystal.modules.learn.presenter.ILearnPresenter;
import net.ralrivel.crystal.modules.learn.presenter.LearnPresenter;
import net.ralrivel.crystal.utils.GetHeightByWidth;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.SpaceItemDecoration;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * Acts as both the view and the owner of the presenter; each presenter callback here runs after a
 * request started by this class, so most of them dismiss the loading dialog shown before that
 * request.
 */
public class LearnLessonListActivity extends BaseActivity<ILearnView, ILearnPresenter> implements ILearnView {

    private AeduSwipeRecyclerView rcvLearnLessonList;
    private LearnLessonListActivity activity;
    /**
     * Request code passed to the chooser screen and checked again in onActivityResult to recognise
     * its reply.
     */
    private static final int REQUESTCODEGRADEANDSPECIALTY = 0x0000;
    private AeduPreferenceUtils preferenceUtils;
    private AeduUISwipeToLoadLayout swipLearnLessonList;
    private LinearLayout choseGradeLl;
    /**
     * The four preference keys are prefixed with the user name so each user's saved grade and
     * specialty stay separate in the shared preferences file; being static, the prefix is fixed
     * when the class is first initialized.
     */
    private static final String LEARNGRADECODEKEY_SP = CrystalContext.getInstance().getCurrentUser().getUserName() + "learnGradeCode";
    private static final String LEARNGRADENAMEKEY_SP = CrystalContext.getInstance().getCurrentUser().getUserName() + "learnGradeName";
    private static final String LEARNSPECIALTYCODEKEY_SP = CrystalContext.getInstance().getCurrentUser().getUserName() + "learnSpecialtyCode";
    private static final String LEARNSPECIALTYNAMEKEY_SP = CrystalContext.getInstance().getCurrentUser().getUserName() + "learnSpecialtyName";
    private ImageView titleArrowIv;
    private TextView titleTv;
    private LearnLessonListAdapter mAdapter;

    /**
     * Current filter codes, sent with every lesson query; they are set from preferences, from the
     * chooser result, or by the presenter.
     */
    private String mGradeCode;
    private String mSpecialtyCode;
    private RelativeLayout emptyRl;
    private List<Grade> mGradeList;
    /**
     * Paging state reported by the presenter; load-more compares them to decide whether another
     * page exists.
     */
    private int mPageNo;
    private int mTotalPages;

    /**
     * 功能描述:创建presenter<br>
     */
    @Override
    protected ILearnPresenter createPresenter() {
        return new LearnPresenter(activity, createView());
    }

    @Override
    protected ILearnView createView() {
        return this;
    }

    @Override
    protected void initViewsInActionBar(ActionBtn back, RelativeLayout custom, TextView title, LinearLayout root) {
        super.initViewsInActionBar(back, custom, title, root);
        // The action bar's custom area is hidden; this screen has its own title, arrow and back
        // button in the layout.
        custom.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        preferenceUtils = new AeduPreferenceUtils(activity, "net.ralrivel.crystal.learn");
        setContentView(R.layout.activity_learn_lesson_list);
    }

    @Override
    protected void initView() {
        swipLearnLessonList = (AeduUISwipeToLoadLayout) findViewById(R.id.swip_learn_lesson_list);
        rcvLearnLessonList = (AeduSwipeRecyclerView) findViewById(R.id.swipe_target);
        choseGradeLl = (LinearLayout) findViewById(R.id.activity_learn_lesson_chose_grade_linear);
        titleArrowIv = (ImageView) findViewById(R.id.activity_learn_lesson_title_img);
        titleTv = (TextView) findViewById(R.id.activity_learn_lesson_title_text);
        emptyRl = (RelativeLayout) findViewById(R.id.rl_show_when_enpty_list);
        ImageView iv = (ImageView) findViewById(R.id.iv_empty_data);
        iv.setImageResource(R.mipmap.a1_no_data);
        TextView tv = (TextView) findViewById(R.id.tv_empty_data);
        tv.setText("阿幺正在努力录制课程中，敬请期待！");
        swipLearnLessonList.setRefreshEnabled(true);
        swipLearnLessonList.setLoadMoreEnabled(true);

        // Refresh sends only the two filter codes and no page number, so it is the presenter's
        // refresh call that reloads from the start.
        swipLearnLessonList.setOnRefreshListener(new AeduUIOnRefreshListener() {
            @Override
            public void onRefresh() {
                AeduFaceLoadingDialog.show(activity);
                Map parameter = new HashMap(2);
                parameter.put("gradeCode", mGradeCode);
                parameter.put("specialtyCode", mSpecialtyCode);
                getPresenter().refreshListenCourse(parameter);
            }
        });


        swipLearnLessonList.setOnLoadMoreListener(new AeduOnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with mPageNo 1 and mTotalPages 3 the pre-increment makes mPageNo 2 and
                // requests "2"; at 3 of 3 it shows a toast and must stop the loading indicator
                // itself, since no request will call back.
                if (mPageNo < mTotalPages) {
                    AeduFaceLoadingDialog.show(activity);
                    Map parameter = new HashMap(3);
                    parameter.put("pageNo", (++mPageNo) + "");
                    parameter.put("gradeCode", mGradeCode);
                    parameter.put("specialtyCode", mSpecialtyCode);
                    getPresenter().loadMoreListenCourse(parameter);

                } else {
                    ToastUtil.show(getResources().getString(R.string.no_more_info));
                    swipLearnLessonList.setLoadingMore(false);
                }


            }
        });

        choseGradeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnLessonListActivity.this, LearnChooseSubjectActivity.class);
                // The grade list, including the checked flags set by makeNomalList, is serialized
                // to JSON so the chooser can show the current choices.
                String gradeListStr = String.valueOf(JSON.toJSON(mGradeList));
                intent.putExtra("gradeListString", gradeListStr);
                startActivityForResult(intent, REQUESTCODEGRADEANDSPECIALTY);
            }
        });

        rcvLearnLessonList.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View view, ViewGroup parent, int position) {
                Intent intent = new Intent(activity, LearnColumnLessonListActivity.class);
                // The position indexes straight into the adapter's data, so it matches the clicked
                // row as long as the list has not changed since binding.
                intent.putExtra(LearnColumnLessonListActivity.SIMPLE_COURSE_ID, mAdapter.getSimpleCourseId(position));
                intent.putExtra("specialtyCode", mSpecialtyCode);
                activity.startActivity(intent);
            }
        });

        findViewById(R.id.activity_learn_lesson_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        AeduFaceLoadingDialog.show(activity);
        // Only the grade list is fetched here; the lesson query waits for initGradeAndSpecial,
        // because it needs a valid grade and specialty.
        getPresenter().queryGradeList();

    }

    /**
     * Success and failure do the same cleanup: close the dialog and stop both the refresh and
     * load-more indicators, whichever one was active.
     */
    @Override
    public void rquestLessonsSucc() {
        AeduFaceLoadingDialog.dismiss();
        swipLearnLessonList.setRefreshing(false);
        swipLearnLessonList.setLoadingMore(false);
    }

    @Override
    public void rquestLessonsFail() {
        AeduFaceLoadingDialog.dismiss();
        swipLearnLessonList.setRefreshing(false);
        swipLearnLessonList.setLoadingMore(false);
    }

    /**
     * 初始化课程列表
     *
     * @param lessonList 课程列表
     */
    @Override
    public void initLessonList(List<Lesson> lessonList) {
        // The adapter and its spacing decoration are created once; later calls only swap the data,
        // because adding the decoration again would stack extra spacing.
        if (null == mAdapter) {
            mAdapter = new LearnLessonListAdapter(activity, lessonList);
            rcvLearnLessonList.setAdapter(mAdapter);
            rcvLearnLessonList.addItemDecoration(new SpaceItemDecoration(this, getResources().getDimensionPixelSize(R.dimen.dp10), mAdapter));
        } else {
            mAdapter.update(lessonList);
        }
    }


    /**
     * 初始化完成年级和专业
     */
    @Override
    public void initGradeAndSpecial(List<Grade> gradeList) {
        AeduFaceLoadingDialog.dismiss();
        swipLearnLessonList.setVisibility(View.VISIBLE);
        // A null or empty list leaves the title, codes and list unchanged; only the dialog is
        // dismissed and the list made visible.
        if (gradeList != null && gradeList.size() > 0) {
            mGradeList = gradeList;
            String gradeCodeFromSp = preferenceUtils.getString(LEARNGRADECODEKEY_SP, "");
            String gradeNameFromSp = preferenceUtils.getString(LEARNGRADENAMEKEY_SP, "");
            String specialtyCodeFromSp = preferenceUtils.getString(LEARNSPECIALTYCODEKEY_SP, "");
            String specialtyNameFromSp = preferenceUtils.getString(LEARNSPECIALTYNAMEKEY_SP, "");
            // Any missing saved value, or a saved pair that no longer exists in the fresh grade
            // list, resets the choice to the first grade and its first specialty, which must
            // therefore have at least one specialty.
            if (TextUtils.isEmpty(gradeCodeFromSp) || TextUtils.isEmpty(gradeNameFromSp) || TextUtils.isEmpty(specialtyCodeFromSp)
                    || TextUtils.isEmpty(specialtyNameFromSp) || !queryCodeFromList(gradeCodeFromSp, specialtyCodeFromSp)) {
                preferenceUtils.save(LEARNGRADECODEKEY_SP, mGradeList.get(0).getGradeCode());
                preferenceUtils.save(LEARNGRADENAMEKEY_SP, mGradeList.get(0).getGradeName());
                preferenceUtils.save(LEARNSPECIALTYCODEKEY_SP, mGradeList.get(0).getSpecialtyList().get(0).getSpecialtyCode());
                preferenceUtils.save(LEARNSPECIALTYNAMEKEY_SP, mGradeList.get(0).getSpecialtyList().get(0).getSpecialtyName());
                titleTv.setText(mGradeList.get(0).getGradeName() + mGradeList.get(0).getSpecialtyList().get(0).getSpecialtyName());
                // The local variables are overwritten so the code below uses the fallback pair
                // just as it would use the saved one.
                gradeCodeFromSp = mGradeList.get(0).getGradeCode();
                specialtyCodeFromSp = mGradeList.get(0).getSpecialtyList().get(0).getSpecialtyCode();
            } else {
                titleTv.setText(gradeNameFromSp + specialtyNameFromSp);
            }
            mGradeCode = gradeCodeFromSp;
            mSpecialtyCode = specialtyCodeFromSp;
            // Flags must be refreshed before the query so the list later passed to the chooser
            // marks the pair being shown.
            makeNomalList();
            Map parameter = new HashMap(2);
            parameter.put("gradeCode", mGradeCode);
            parameter.put("specialtyCode", mSpecialtyCode);
            getPresenter().queryListenCourse(parameter);
        }
    }

    @Override
    public void updateLessonList(List<Lesson> lessonList) {
        // Unlike initLessonList this assumes the adapter already exists, i.e. that initLessonList
        // ran first.
        mAdapter.update(lessonList);
    }

    @Override
    public void updateGradeCodeAndSpecialtyCode(String gradeCode, String specialtyCode) {
        // Lets the presenter replace the active filter, which the next refresh, load-more and row
        // click then use.
        activity.mGradeCode = gradeCode;
        activity.mSpecialtyCode = specialtyCode;
    }

    @Override
    public void updatePageNoAndTotalPages(int pageNo, int totalPages) {
        activity.mPageNo = pageNo;
        activity.mTotalPages = totalPages;
    }

    @Override
    public void loadMoreLessonList(List<Lesson> lessonList) {
        // Appends a further page to the rows already shown instead of replacing them.
        mAdapter.addList(lessonList);
    }

    @Override
    public void updateTitleShow(String title) {
        titleTv.setText(title);
    }

    @Override
    public void changeViewVisibility(boolean hasData) {
        AeduFaceLoadingDialog.dismiss();
        if (hasData) {
            swipLearnLessonList.setVisibility(View.VISIBLE);
            emptyRl.setVisibility(View.GONE);
        } else {
            swipLearnLessonList.setVisibility(View.GONE);
            emptyRl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void noGrade() {
        AeduFaceLoadingDialog.dismiss();
        swipLearnLessonList.setVisibility(View.GONE);
        // The grade chooser is hidden as well, since there are no grades to choose from.
        choseGradeLl.setVisibility(View.GONE);
        emptyRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestComplete() {
        AeduFaceLoadingDialog.dismiss();
    }

    /**
     * 年级和专业选择页回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pair is accepted only for this request code, result code 0, and a non-empty
        // gradeCode; anything else, including a back press with no data, keeps the current
        // selection.
        if (requestCode == REQUESTCODEGRADEANDSPECIALTY && resultCode == 0x0000 && data != null && !TextUtils.isEmpty(data.getStringExtra("gradeCode"))) {
            activity.mGradeCode = data.getStringExtra("gradeCode");
            activity.mSpecialtyCode = data.getStringExtra("specialtyCode");
            // Both codes and names are saved so the title can be rebuilt from preferences on the
            // next launch without a lookup.
            preferenceUtils.save(LEARNGRADECODEKEY_SP, mGradeCode);
            preferenceUtils.save(LEARNGRADENAMEKEY_SP, data.getStringExtra("gradeName"));
            preferenceUtils.save(LEARNSPECIALTYCODEKEY_SP, mSpecialtyCode);
            preferenceUtils.save(LEARNSPECIALTYNAMEKEY_SP, data.getStringExtra("specialtyName"));
            makeNomalList();
            updateTitleShow(data.getStringExtra("gradeName") + data.getStringExtra("specialtyName"));
            Map parameter = new HashMap(2);
            parameter.put("gradeCode", activity.mGradeCode);
            parameter.put("specialtyCode", activity.mSpecialtyCode);
            getPresenter().queryListenCourse(parameter);
        }
    }

    /**
     * 功能描述：校验年级和专业code是否在列表中<br>
     *
     * @param gradeCode     该年级code
     * @param specialtyCode 该专业code
     * @return 年级和专业code是否在列表中
     */
    private boolean queryCodeFromList(String gradeCode, String specialtyCode) {
        // Returns true when some grade with the given code holds a specialty with the given code,
        // e.g. grade "G1" with specialties "S1","S2" and input ("G1","S2") gives true, ("G2","S2")
        // false; the break leaves only the inner loop, but the result is already set.
        boolean isexist = false;
        for (int i = 0; i < mGradeList.size(); i++) {
            for (int ii = 0; ii < mGradeList.get(i).getSpecialtyList().size(); ii++) {
                if (specialtyCode.equals(mGradeList.get(i).getSpecialtyList().get(ii).getSpecialtyCode()) && mGradeList.get(i).getGradeCode().equals(gradeCode)) {
                    isexist = true;
                    break;
                }
            }
        }
        return isexist;
    }

    /**
     * 功能描述：标记当前选中的年级和专业<br>
     */
    private void makeNomalList() {
        // Exactly the grade and specialty pair matching mGradeCode and mSpecialtyCode is checked
        // and every other specialty is cleared; both codes must be non-null here, as equals is
        // called on them.
        for (Grade grade : mGradeList) {
            for (Specialty spe : grade.getSpecialtyList()) {
                if (mGradeCode.equals(grade.getGradeCode()) && mSpecialtyCode.equals(spe.getSpecialtyCode())) {
                    spe.setChecked(true);
                } else {
                    spe.setChecked(false);
                }
            }
        }
    }

    /**
     * Adapter over the lesson list; the data list returned by getData is edited in place and then
     * redrawn.
     */
    private static class LearnLessonListAdapter extends AeduSwipeAdapter<Lesson, LessonListViewHolder> {

        private Context mContext;

        private String getSimpleCourseId(int position) {
            return getData().get(position).getId();
        }

        private void addList(List<Lesson> newData) {
            getData().addAll(newData);
            notifyDataSetChanged();
        }

        LearnLessonListAdapter(@NonNull Context context, @NonNull List<Lesson> data) {
            super(context, data);
            mContext = context;
        }

        @Override
        protected @NonNull
        LessonListViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each row view is inflated from the lesson item layout and wrapped in a holder that
            // sizes its image once.
            return new LessonListViewHolder(mContext, inflate(R.layout.item_learn_lesson_list));
        }
    }

    private static class LessonListViewHolder extends AeduRecyclerViewBaseViewHolder<Lesson> {

        private TextView lessonTitleTv, lessonCountTv;
        private Context mContext;
        private ImageView lessonBgImg;
        private RelativeLayout.LayoutParams bgLayoutParams;
        private LinearLayout darkLl;

        LessonListViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            darkLl = (LinearLayout) itemView.findViewById(R.id.dark_linner_ll);
            lessonTitleTv = (TextView) itemView.findViewById(R.id.item_learn_lesson_list_lesson_title_tv);
            lessonCountTv = (TextView) itemView.findViewById(R.id.item_learn_lesson_list_lesson_count_tv);
            lessonBgImg = (ImageView) itemView.findViewById(R.id.bg_item_learn_lesson_list_img);
            bgLayoutParams = (RelativeLayout.LayoutParams) lessonBgImg.getLayoutParams();
            // 背景图按16:9比例铺满列表宽度
            bgLayoutParams.width = GetHeightByWidth.getViewWidth(mContext) - context.getResources().getDimensionPixelSize(R.dimen.dp16);
            bgLayoutParams.height = bgLayoutParams.width / 16 * 9;
            lessonBgImg.setLayoutParams(bgLayoutParams);
            RelativeLayout.LayoutParams darkParams = (RelativeLayout.LayoutParams) darkLl.getLayoutParams();
            // The dark overlay is given the same width as the image so it covers it exactly.
            darkParams.width = bgLayoutParams.width;
            darkLl.setLayoutParams(darkParams);
        }

        @Override
        public void update(int position, Lesson item) {

            lessonTitleTv.setText(item.getName());
            // Shows the released lesson count in a "共N节" label.
            lessonCountTv.setText("共" + item.getReleaseActivityCount() + "节");
            // The image is requested at the holder's computed pixel size, so every row loads at
            // the same 16:9 size.
            ImageUtil.loadWithDefaultDrawablePX(lessonBgImg, item.getAbsImagePath(), bgLayoutParams.width, bgLayoutParams.height);
        }
    }

    @Override
    protected void refresh() {
        // A base-class refresh restarts the whole flow from the grade list, so a changed or
        // removed grade is revalidated before lessons are queried again.
        super.refresh();
        initData();
    }
}

/*
 * Shows the progress screen for one exercise section. The screen has a five-icon rating, three
 * practice stages with work counts and correct rates, and buttons that open the practice,
 * preparation and record screens. The two factory methods pack the section code and name, the
 * mark-topic code and key, a practice map entity and optional precomputed rates into the arguments
 * bundle. onActivityCreated unpacks them, paints a first state and asks the presenter for data
 * keyed by parentCode. setRealTimeHappyPoint repaints the stages and stores hardLevel and
 * isSelectLevel, which onClick and goToMakePractice read later. All view fields are bound in
 * createView, so every drawing method needs it to have run first.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseDoPrecticeMapEntity;
import net.ralrivel.crystal.modules.exercise.presenter.ExerciseSectionFragmentPresenter;
import net.ralrivel.crystal.modules.exercise.presenter.IExerciseSectionFragmentPresenter;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseChaptersVO;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;

/**
 * Fragment that acts both as the view for its presenter and as the click listener for the start,
 * continue and key views; BaseFragment's generic arguments tie it to IExerciseSectionFragmentView
 * and IExerciseSectionFragmentPresenter, and createPresenter and createView() supply the two
 * instances.
 */
public class ExerciseSectionFragment extends
        BaseFragment<IExerciseSectionFragmentView, IExerciseSectionFragmentPresenter> implements IExerciseSectionFragmentView, View.OnClickListener {
    private Button btnSectionPracticeagain;
    private Button btnSectionPracticebegain;
    /**
     * Labels of the base stage; setRealTimeHappyPoint colours them as the current or a passed
     * stage, and the work-time label shows the base work count as "（n次）".
     */
    private TextView tvSectionAbcPractice, tvSectionAbcWorkTime, tvSectionAbcWorkNum;
    private TextView tvAbcEveRate;
    private TextView tvAbcEveRateText;

    /**
     * Stage marker circles; setRealTimeHappyPoint resizes them to dp36 for the current stage or
     * dp24 otherwise, which needs each to sit inside a RelativeLayout because their layout params
     * are cast to RelativeLayout.LayoutParams.
     */
    private TextView tvFgSectionAbcSign;
    private TextView tvFgSectionConsolidataSign;

    private TextView tvSectionConsolidataPractice;
    private TextView tvSectionConsolidataWorkNum;

    private ProgressBar pbExerciseSectionUp;
    private TextView tvSectionUpPractice;
    private TextView tvSectionUpWorkNum;

    /**
     * Five rating icons that setHappyPoint fills from the first one onward, so a higher rate fills
     * more icons starting at ivHappySection1.
     */
    protected ImageView ivHappySection1, ivHappySection2, ivHappySection3, ivHappySection4, ivHappySection5;

    private TextView tvTitle;
    private ProgressBar progressBar;
    /**
     * Code of the shown section; it stays null when the arguments carry none, and then the data
     * request sends studyMarktopicCode as parentCode instead.
     */
    private String sectionCode;
    /**
     * Read from the arguments only when sectionCode is present; passed on to the record screen and
     * the practice screen.
     */
    private String sectionName;
    private String studyMarktopicCode;
    /**
     * Joined to the current user id to form the preference key under which goToMakePractice saves
     * studyMarktopicCode.
     */
    private String studyMarktopicCodeKey;
    private LinearLayout llSectionHappyBlack;
    private TextView tvSectionTorecord;

    /**
     * Preferences and editor are opened once in onActivityCreated and reused by goToMakePractice,
     * so that method must not run before the activity is created.
     */
    private SharedPreferences studyMarktopicCodeSettings;
    private SharedPreferences.Editor studyMarktopicCodeEditor;
    private String currentUserId;


    private TextView tvExerciseConsolidateRateText;
    private TextView tvExerciseConsolidateRate;
    private ProgressBar pbExerciseSectionConsolodata;
    private TextView tvSectionUpWorkTime;

    private TextView tvExercisePromateRateText;
    private TextView tvExercisePromateRate;
    /**
     * Connector buttons between stages; setRealTimeHappyPoint paints them green once the stage
     * before them is finished.
     */
    private Button btnExerciseLineBase;
    private Button btnExerciseLineConsolidata;
    private TextView tvSectionConsolidataWorkTime;
    private View viewExerciseKingKey;
    private TextView tvFgSectionUpSign;


    /**
     * Created on the first click that needs it and reused afterwards, so its three option
     * listeners are attached only once.
     */
    private ExerciseSelectTypeDialog mSelectTypeDialog;
    /**
     * Difficulty sent to the practice screen as the string "1", "2" or "3"; createView starts it
     * at "1", setRealTimeHappyPoint moves it with the current stage, and the level dialog
     * overwrites it with the chosen option.
     */
    private String hardLevel;
    /**
     * Set to true only in the all-finished branch of setRealTimeHappyPoint; while true, the start
     * and continue buttons open the level dialog instead of going straight to practice.
     */
    private boolean isSelectLevel;
    private ExerciseDoPrecticeMapEntity exerciseDoPrecticeMapEntity;

    /**
     * Builds the fragment from a topic object, which must not be null because its code and name
     * are read here; no rate keys are stored, so onActivityCreated later reads their defaults of
     * -1 and 0 and draws the rating from the topic itself.
     */
    public static ExerciseSectionFragment newInstance(ExerciseChaptersVO.TopicBeen topicBeen, String studyMarktopicCode, String studyMarktopicCodeKey, ExerciseDoPrecticeMapEntity exerciseDoPrecticeMapEntity) {
        Bundle args = new Bundle();
        args.putSerializable("topicBeen", topicBeen);
        String sectionCode1 = topicBeen.getTopicCode();
        String sectionName1 = topicBeen.getTopicName();
        args.putString("sectionCode", sectionCode1);
        args.putString("sectionName", sectionName1);

        args.putString("studyMarktopicCode", studyMarktopicCode);
        args.putString("studyMarktopicCodeKey", studyMarktopicCodeKey);
        // The entity is stored as a Serializable and passed unchanged to the practice screen by
        // goToMakePractice.
        args.putSerializable("exerciseDoPrecticeMapEntity",exerciseDoPrecticeMapEntity);

        ExerciseSectionFragment fragment = new ExerciseSectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment for page curPage of two parallel lists, so both lists must have an
     * element at that index; the precomputed rates are added only when summaryKnows has an entry
     * for that section code.
     */
    public static ExerciseSectionFragment newInstance(int curPage, List<String> adapterDataSourceCodes, List<String> adapterDataSourceNames, Map<String, ExerciseHappypointVO.HappyPoinBeen> summaryKnows, String studyMarktopicCode, String studyMarktopicCodeKey, ExerciseDoPrecticeMapEntity exerciseDoPrecticeMapEntity) {
        Bundle args = new Bundle();
        args.putString("sectionCode", adapterDataSourceCodes.get(curPage));
        args.putString("sectionName", adapterDataSourceNames.get(curPage));
        args.putString("studyMarktopicCode", studyMarktopicCode);
        args.putString("studyMarktopicCodeKey", studyMarktopicCodeKey);
        args.putSerializable("exerciseDoPrecticeMapEntity",exerciseDoPrecticeMapEntity);
        ExerciseHappypointVO.HappyPoinBeen happyPoinBeen = summaryKnows.get(adapterDataSourceCodes.get(curPage));
        if(happyPoinBeen != null){
            int testCount = happyPoinBeen.getTestCount();
            // Averages the score-rate value over the test count, cutting off any fraction; for
            // example 455 over 5 gives 91. With a count of 0 the double division yields NaN or
            // infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
            int rate = (int)(((double)happyPoinBeen.getTestScoreRate() / (double) testCount));
            args.putInt("rate", rate);
            int test1Count = happyPoinBeen.getTest1Count();
            // Same average for the base tests: 170 over 2 gives 85. The base test count is stored
            // as well, for the "（n次）" label.
            int basisRate = (int)(((double)happyPoinBeen.getTest1ScoreRate() / (double) test1Count));
            args.putInt("basisRate", basisRate);
            args.putInt("basisTestCount", test1Count);
        }

        ExerciseSectionFragment fragment = new ExerciseSectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Private preferences file shared by every instance of this fragment; the editor is kept
        // so goToMakePractice can write without opening it again.
        studyMarktopicCodeSettings = getActivity().getSharedPreferences("studyMarktopicCodeShared", Activity.MODE_PRIVATE);
        studyMarktopicCodeEditor = studyMarktopicCodeSettings.edit();
        // Requires a logged-in user; the id becomes the prefix of the preference key written in
        // goToMakePractice.
        currentUserId = CrystalContext.getInstance().getCurrentUser().getId();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only the first factory stores a topic object, so this is null for fragments built
            // from the page lists.
            ExerciseChaptersVO.TopicBeen topicBeen = (ExerciseChaptersVO.TopicBeen) arguments.getSerializable("topicBeen");
            sectionCode = arguments.getString("sectionCode");
            studyMarktopicCode = arguments.getString("studyMarktopicCode");
            studyMarktopicCodeKey = arguments.getString("studyMarktopicCodeKey");
            exerciseDoPrecticeMapEntity =(ExerciseDoPrecticeMapEntity) arguments.getSerializable("exerciseDoPrecticeMapEntity");
            if (topicBeen != null) {
                // Draws the rating and the base average right away from the topic, before any
                // presenter data arrives; the averages use the same truncating division as the
                // factories.
                tvTitle.setText(topicBeen.getTopicName());

                if (topicBeen.getHappyPoinBeen() != null) {

                    int testCount = topicBeen.getHappyPoinBeen().getTestCount();
                    int rate = (int)(((double)topicBeen.getHappyPoinBeen().getTestScoreRate() / (double) testCount));
                    setHappyPoint(rate);

                    int test1Count = topicBeen.getHappyPoinBeen().getTest1Count();
                    int abcRate = (int)(((double)topicBeen.getHappyPoinBeen().getTest1ScoreRate() / (double) test1Count));
                    tvAbcEveRateText.setVisibility(View.VISIBLE);
                    tvAbcEveRate.setVisibility(View.VISIBLE);
                    tvAbcEveRate.setText(abcRate + "%");
                }
            }
            // Runs for both factories, because the first one also stores sectionCode. Missing keys
            // fall back to -1 for the rates and 0 for the count. setHappyPoint ignores -1, so a
            // rating already drawn from the topic stays, while the title is replaced by
            // sectionName.
            if (sectionCode != null) {
                sectionName = arguments.getString("sectionName");
                int rate = arguments.getInt("rate", -1);
                int basisRate = arguments.getInt("basisRate", -1);
                int basisTestCount = arguments.getInt("basisTestCount");
                setHappyPoint(rate);
                tvTitle.setText(sectionName);
                progressBar.setProgress(basisRate);
                tvSectionAbcWorkTime.setText("（" + basisTestCount + "次）");

            }

        }

        // Asks the presenter for current data, using the section code as parentCode when there is
        // one and the mark-topic code otherwise; the cached values drawn above act only as a first
        // state until the view is repainted.
        if (sectionCode != null) {
            Map<String, String> param = new HashMap<>(2);
            param.put("parentCode", sectionCode);
            getPresenter().getHappyPoint(param);
            LogUtils.d("studyMarktopicCodeFragment-=->", sectionCode);
        } else {
            Map<String, String> param = new HashMap<>(2);
            param.put("parentCode", studyMarktopicCode);
            getPresenter().getHappyPoint(param);
            LogUtils.d("studyMarktopicCodeFragment-=->", studyMarktopicCode);
        }



    }

    /**
     * Repeats the data request from onActivityCreated each time the fragment resumes while its
     * user-visible hint is set, so returning from a practice or record screen shows updated
     * counts.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (sectionCode != null) {
                Map<String, String> param = new HashMap<>(2);
                param.put("parentCode", sectionCode);
                getPresenter().getHappyPoint(param);
                LogUtils.d("studyMarktopicCodeFragment-=->", sectionCode);
            } else {
                Map<String, String> param = new HashMap<>(2);
                param.put("parentCode", studyMarktopicCode);
                getPresenter().getHappyPoint(param);
                LogUtils.d("studyMarktopicCodeFragment-=->", studyMarktopicCode);
            }
        }
    }

    /**
     * Maps a rate to five icons in 10-point bands: each band fills half an icon more or less, so
     * 65 gives three full, one half and one empty icon, and 90 or more fills all five. The bands
     * are not uniform: 50 to 59 gives three full and two empty icons.
     */
    public void setHappyPoint(int happyRate) {
        if (happyRate >= 90) {
            ivHappySection1.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection2.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection3.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection4.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection5.setImageResource(R.mipmap.iv_happy_all);
        } else if (happyRate >= 80 && happyRate < 90) {
            ivHappySection1.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection2.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection3.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection4.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection5.setImageResource(R.mipmap.iv_happy_half);
        } else if (happyRate >= 70 && happyRate < 80) {
            ivHappySection1.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection2.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection3.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection4.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection5.setImageResource(R.mipmap.happy_black);
        } else if (happyRate >= 60 && happyRate < 70) {
            ivHappySection1.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection2.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection3.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection4.setImageResource(R.mipmap.iv_happy_half);
            ivHappySection5.setImageResource(R.mipmap.happy_black);
        } else if (happyRate >= 50 && happyRate < 60) {
            ivHappySection1.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection2.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection3.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection4.setImageResource(R.mipmap.happy_black);
            ivHappySection5.setImageResource(R.mipmap.happy_black);

        } else if (happyRate >= 40 && happyRate < 50) {
            ivHappySection1.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection2.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection3.setImageResource(R.mipmap.iv_happy_half);
            ivHappySection4.setImageResource(R.mipmap.happy_black);
            ivHappySection5.setImageResource(R.mipmap.happy_black);
        } else if (happyRate >= 30 && happyRate < 40) {
            ivHappySection1.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection2.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection3.setImageResource(R.mipmap.happy_black);
            ivHappySection4.setImageResource(R.mipmap.happy_black);
            ivHappySection5.setImageResource(R.mipmap.happy_black);
        } else if (happyRate >= 20 && happyRate < 30) {
            ivHappySection1.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection2.setImageResource(R.mipmap.iv_happy_half);
            ivHappySection3.setImageResource(R.mipmap.happy_black);
            ivHappySection4.setImageResource(R.mipmap.happy_black);
            ivHappySection5.setImageResource(R.mipmap.happy_black);
        } else if (happyRate >= 10 && happyRate < 20) {
            ivHappySection1.setImageResource(R.mipmap.iv_happy_all);
            ivHappySection2.setImageResource(R.mipmap.happy_black);
            ivHappySection3.setImageResource(R.mipmap.happy_black);
            ivHappySection4.setImageResource(R.mipmap.happy_black);
            ivHappySection5.setImageResource(R.mipmap.happy_black);
        } else if (happyRate >= 0 && happyRate < 10) {
            ivHappySection1.setImageResource(R.mipmap.iv_happy_half);
            ivHappySection2.setImageResource(R.mipmap.happy_black);
            ivHappySection3.setImageResource(R.mipmap.happy_black);
            ivHappySection4.setImageResource(R.mipmap.happy_black);
            ivHappySection5.setImageResource(R.mipmap.happy_black);
        }


    }

    /**
     * Handles the key view and both practice buttons; the record link has its own listener in
     * createView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_exercise_king_key:
                // Opens the preparation screen for the current section code, which may be null
                // when the fragment was built without one.
                Intent intent = new Intent(getActivity(), ExercisePrepareWebActivity.class);
                intent.putExtra("makeWorkSectionCode", sectionCode);
                startActivity(intent);
                break;
            // Both buttons share this path; setRealTimeHappyPoint shows only one of them at a
            // time, depending on whether any base work exists.
            case R.id.btn_section_practicebegain://开始练习
            case R.id.btn_section_practiceagain://继续练习
                // After every stage is finished, the user picks a level in the dialog. Each option
                // sets hardLevel to "1", "2" or "3" before goToMakePractice reads it, and then
                // closes the dialog.
                if (isSelectLevel){
                    if (mSelectTypeDialog == null){
                        mSelectTypeDialog = new ExerciseSelectTypeDialog(getContext());
                        mSelectTypeDialog.setGotoAbcPracticeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hardLevel = "1";
                                goToMakePractice();
                                mSelectTypeDialog.dismiss();
                            }
                        });
                        mSelectTypeDialog.setGotoBetterPracticeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hardLevel = "2";
                                goToMakePractice();
                                mSelectTypeDialog.dismiss();
                            }
                        });
                        mSelectTypeDialog.setGotoPromatePracticeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hardLevel = "3";
                                goToMakePractice();
                                mSelectTypeDialog.dismiss();
                            }
                        });

                    }
                    // Shown on every click, including after the first one has built it.
                    mSelectTypeDialog.show();

                }else{
                    // Uses the hardLevel chosen by setRealTimeHappyPoint for the current stage, or
                    // "1" if no data has arrived yet.
                    goToMakePractice();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Inflates the layout and binds every view field. The inflate call has no parent, so the
     * root's layout attributes are not resolved against a container. The later drawing code uses
     * these fields directly, so a view removed from the layout fails on first use.
     */
    @Override
    public View createView(LayoutInflater inflater
            , Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_exercise_section, null);
        llSectionHappyBlack = (LinearLayout) contentView.findViewById(R.id.ll_section_happy_black);

        tvSectionTorecord = (TextView) contentView.findViewById(R.id.tv_section_torecord);
        btnSectionPracticebegain = (Button) contentView.findViewById(R.id.btn_section_practicebegain);
        // Routed through onClick together with the continue button and the key view.
        btnSectionPracticebegain.setOnClickListener(this);

        //等级的背景图
        ivHappySection1 = (ImageView) contentView.findViewById(R.id.iv_happy_section1);
        ivHappySection2 = (ImageView) contentView.findViewById(R.id.iv_happy_section2);
        ivHappySection3 = (ImageView) contentView.findViewById(R.id.iv_happy_section3);
        ivHappySection4 = (ImageView) contentView.findViewById(R.id.iv_happy_section4);
        ivHappySection5 = (ImageView) contentView.findViewById(R.id.iv_happy_section5);

        btnSectionPracticeagain = (Button) contentView.findViewById(R.id.btn_section_practiceagain);
        btnSectionPracticeagain.setOnClickListener(this);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_exercise_section_fr);

        progressBar = (ProgressBar) contentView.findViewById(R.id.pb_exercise_section_abc);
        tvSectionAbcWorkTime = (TextView) contentView.findViewById(R.id.tv_section_abc_work_time);

        viewExerciseKingKey = contentView.findViewById(R.id.view_exercise_king_key);
        viewExerciseKingKey.setOnClickListener(this);

        // Opens the practice record for the current section code and name; both are null if the
        // arguments held no section code.
        tvSectionTorecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ExercisePracticerecordActivity.class);
                intent.putExtra("sectionCode", sectionCode);
                intent.putExtra("sectionName", sectionName);
                LogUtils.d("sectionCodeName", sectionCode + sectionName);
                startActivity(intent);
            }
        });


        /**总练习的岛 ***/
        tvFgSectionAbcSign = (TextView) contentView.findViewById(R.id.tv_fg_section_abc_sign);
        tvSectionAbcPractice = (TextView) contentView.findViewById(R.id.tv_section_abc_practice);
        tvSectionAbcWorkNum = (TextView) contentView.findViewById(R.id.tv_section_abc_work_num);

        tvAbcEveRate = (TextView) contentView.findViewById(R.id.tv_abc_eve_rate);
        tvAbcEveRateText = (TextView) contentView.findViewById(R.id.tv_abc_eve_rate_text);
        tvExercisePromateRateText = (TextView) contentView.findViewById(R.id.tv_exercise_promateRateText);
        tvExercisePromateRate = (TextView) contentView.findViewById(R.id.tv_exercise_promateRate);

        tvExerciseConsolidateRateText = (TextView) contentView.findViewById(R.id.tv_exercise_consolidateRateText);
        tvExerciseConsolidateRate = (TextView) contentView.findViewById(R.id.tv_exercise_consolidateRate);

        tvSectionConsolidataWorkTime = (TextView) contentView.findViewById(R.id.tv_section_consolidata_work_time);
        tvSectionUpWorkTime = (TextView) contentView.findViewById(R.id.tv_section_up_work_time);

        pbExerciseSectionConsolodata = (ProgressBar) contentView.findViewById(R.id.pb_exercise_section_consolodata);
        pbExerciseSectionUp = (ProgressBar) contentView.findViewById(R.id.pb_exercise_section_up);

        /**巩固workNum的岛 ***/
        tvFgSectionConsolidataSign = (TextView) contentView.findViewById(R.id.tv_fg_section_consolidata_sign);
        tvFgSectionUpSign = (TextView) contentView.findViewById(R.id.tv_fg_section_up_sign);

        tvSectionConsolidataPractice = (TextView) contentView.findViewById(R.id.tv_section_consolidata_practice);
        tvSectionConsolidataWorkNum = (TextView) contentView.findViewById(R.id.tv_section_consolidata_work_num);

        /***提升workNum的岛*****/
        tvSectionUpPractice = (TextView) contentView.findViewById(R.id.tv_section_up_practice);
        tvSectionUpWorkNum = (TextView) contentView.findViewById(R.id.tv_section_up_work_num);

        btnExerciseLineBase = (Button) contentView.findViewById(R.id.btn_exercise_lineBase);
        btnExerciseLineConsolidata = (Button) contentView.findViewById(R.id.btn_exercise_lineConsolidata);


        // Default difficulty for the base stage, used until setRealTimeHappyPoint or the level
        // dialog changes it.
        hardLevel = "1";

        return contentView;
    }

    /**
     * Gives the presenter the hosting activity and this fragment as its view.
     */
    @Override
    public IExerciseSectionFragmentPresenter createPresenter() {
        return new ExerciseSectionFragmentPresenter(getActivity(),this);
    }


    /**
     * Repaints the screen from fresh data. The three flags pick exactly one stage branch for every
     * combination: base, consolidation, promotion, or all finished. The counts then decide which
     * rate labels and buttons are visible. The Boolean arguments are unboxed, so none may be null.
     */
    @Override
    public void setRealTimeHappyPoint(int happyRate, int abcWorkCount, int abcRate, Boolean finishConsolidata, Boolean finishAllBasis, int consolidataWorkCount, int upWorkCount, int consolidataRate, int upRate, Boolean upAllFinished) {
        setHappyPoint(happyRate);
        tvSectionAbcWorkTime.setText("（" + abcWorkCount + "次）");
        tvSectionConsolidataWorkTime.setText("（" + consolidataWorkCount + "次）");
        tvSectionUpWorkTime.setText("（" + upWorkCount + "次）");
        // Base stage still open: hardLevel "1". The base marker becomes the large dp36 circle with
        // the current-stage colours, while the consolidation and promotion markers become small
        // grey dots with the grey text colour.
        if (!finishAllBasis && !finishConsolidata) {
            hardLevel = "1";
            isSelectLevel = false;
            btnSectionPracticeagain.setText(getActivity().getString(R.string.exercise_continue_practice));
            // The cast needs the marker's parent to be a RelativeLayout, and setLayoutParams is
            // called again so the new size is applied.
            RelativeLayout.LayoutParams layoutParams_tv_fg_section1_abc_sign = (RelativeLayout.LayoutParams) tvFgSectionAbcSign.getLayoutParams();
            layoutParams_tv_fg_section1_abc_sign.width = getResources().getDimensionPixelSize(R.dimen.dp36);
            layoutParams_tv_fg_section1_abc_sign.height = getResources().getDimensionPixelSize(R.dimen.dp36);
            tvFgSectionAbcSign.setBackgroundResource(R.mipmap.circle_consolidata);
            tvFgSectionAbcSign.setLayoutParams(layoutParams_tv_fg_section1_abc_sign);

            tvSectionAbcPractice.setTextColor(getContext().getResources().getColor(R.color.exercise_section_abc_tv));
            tvSectionAbcWorkNum.setTextColor(getContext().getResources().getColor(R.color.exercise_section_abc_tv));

            tvSectionAbcWorkTime.setTextColor(getContext().getResources().getColor(R.color.exercise_section_abc_tv));
            RelativeLayout.LayoutParams layoutParams_tv_fg_section_consolidata_sign = (RelativeLayout.LayoutParams) tvFgSectionConsolidataSign.getLayoutParams();
            layoutParams_tv_fg_section_consolidata_sign.width = getResources().getDimensionPixelSize(R.dimen.dp24);
            layoutParams_tv_fg_section_consolidata_sign.height = getResources().getDimensionPixelSize(R.dimen.dp24);
            tvFgSectionConsolidataSign.setBackgroundResource(R.drawable.sign_circlepoint_grayblack);
            tvFgSectionConsolidataSign.setLayoutParams(layoutParams_tv_fg_section_consolidata_sign);

            tvSectionConsolidataPractice.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionConsolidataWorkNum.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionConsolidataWorkTime.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            RelativeLayout.LayoutParams layoutParams_tv_fg_section_up_sign = (RelativeLayout.LayoutParams) tvFgSectionUpSign.getLayoutParams();
            layoutParams_tv_fg_section_up_sign.width = getResources().getDimensionPixelSize(R.dimen.dp24);
            layoutParams_tv_fg_section_up_sign.height = getResources().getDimensionPixelSize(R.dimen.dp24);
            tvFgSectionUpSign.setBackgroundResource(R.drawable.sign_circlepoint_grayblack);
            tvFgSectionUpSign.setLayoutParams(layoutParams_tv_fg_section_up_sign);

            tvSectionUpPractice.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionUpWorkNum.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionUpWorkTime.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));

        } else if (finishAllBasis && !finishConsolidata) {
            // Base finished but consolidation open: hardLevel "2". The first connector turns
            // green, the consolidation marker becomes the large current circle, the base marker a
            // small green dot, and the promotion marker stays a small grey dot.
            hardLevel = "2";
            isSelectLevel = false;
            btnSectionPracticeagain.setText(getActivity().getString(R.string.exercise_continue_practice));
            btnExerciseLineBase.setBackgroundColor(Color.parseColor("#4ACF9A"));
            RelativeLayout.LayoutParams layoutParams_tv_fg_section_consolidata_sign = (RelativeLayout.LayoutParams) tvFgSectionConsolidataSign.getLayoutParams();
            layoutParams_tv_fg_section_consolidata_sign.width = getResources().getDimensionPixelSize(R.dimen.dp36);
            layoutParams_tv_fg_section_consolidata_sign.height = getResources().getDimensionPixelSize(R.dimen.dp36);
            tvFgSectionConsolidataSign.setBackgroundResource(R.mipmap.circle_consolidata);
            tvFgSectionConsolidataSign.setLayoutParams(layoutParams_tv_fg_section_consolidata_sign);

            tvSectionConsolidataPractice.setTextColor(getContext().getResources().getColor(R.color.exercise_section_abc_tv));
            tvSectionConsolidataWorkNum.setTextColor(getContext().getResources().getColor(R.color.exercise_section_abc_tv));
            tvSectionConsolidataWorkTime.setTextColor(getContext().getResources().getColor(R.color.exercise_section_abc_tv));

            RelativeLayout.LayoutParams layoutParams_tv_fg_section_abc_sign = (RelativeLayout.LayoutParams) tvFgSectionAbcSign.getLayoutParams();
            layoutParams_tv_fg_section_abc_sign.width = getResources().getDimensionPixelSize(R.dimen.dp24);
            layoutParams_tv_fg_section_abc_sign.height = getResources().getDimensionPixelSize(R.dimen.dp24);
            tvFgSectionAbcSign.setBackgroundResource(R.drawable.sign_circlepoint_green);
            tvFgSectionAbcSign.setLayoutParams(layoutParams_tv_fg_section_abc_sign);

            tvSectionAbcPractice.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionAbcWorkNum.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionAbcWorkTime.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));

            RelativeLayout.LayoutParams layoutParams_tv_fg_section_up_sign = (RelativeLayout.LayoutParams) tvFgSectionUpSign.getLayoutParams();
            layoutParams_tv_fg_section_up_sign.width = getResources().getDimensionPixelSize(R.dimen.dp24);
            layoutParams_tv_fg_section_up_sign.height = getResources().getDimensionPixelSize(R.dimen.dp24);
            tvFgSectionUpSign.setBackgroundResource(R.drawable.sign_circlepoint_grayblack);
            tvFgSectionUpSign.setLayoutParams(layoutParams_tv_fg_section_up_sign);

            tvSectionUpPractice.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionUpWorkNum.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionUpWorkTime.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));

        } else  if (finishConsolidata && !upAllFinished){
            // Consolidation finished but promotion open: hardLevel "3". Both connectors turn
            // green, the promotion marker becomes the large current circle, and the consolidation
            // and base markers become small green dots. Go by the views each variable reads, not
            // by the variable names.
            hardLevel = "3";
            isSelectLevel = false;
            btnSectionPracticeagain.setText(getActivity().getString(R.string.exercise_continue_practice));
            btnExerciseLineBase.setBackgroundColor(Color.parseColor("#4ACF9A"));
            btnExerciseLineConsolidata.setBackgroundColor(Color.parseColor("#4ACF9A"));
            RelativeLayout.LayoutParams layoutParams_tv_fg_section_consolidata_sign = (RelativeLayout.LayoutParams) tvFgSectionUpSign.getLayoutParams();
            layoutParams_tv_fg_section_consolidata_sign.width = getResources().getDimensionPixelSize(R.dimen.dp36);
            layoutParams_tv_fg_section_consolidata_sign.height = getResources().getDimensionPixelSize(R.dimen.dp36);
            tvFgSectionUpSign.setBackgroundResource(R.mipmap.circle_consolidata);
            tvFgSectionUpSign.setLayoutParams(layoutParams_tv_fg_section_consolidata_sign);

            tvSectionUpPractice.setTextColor(getContext().getResources().getColor(R.color.exercise_section_abc_tv));
            tvSectionUpWorkNum.setTextColor(getContext().getResources().getColor(R.color.exercise_section_abc_tv));
            tvSectionUpWorkTime.setTextColor(getContext().getResources().getColor(R.color.exercise_section_abc_tv));

            RelativeLayout.LayoutParams layoutParams_tv_fg_section_abc_sign = (RelativeLayout.LayoutParams) tvFgSectionConsolidataSign.getLayoutParams();
            layoutParams_tv_fg_section_abc_sign.width = getResources().getDimensionPixelSize(R.dimen.dp24);
            layoutParams_tv_fg_section_abc_sign.height = getResources().getDimensionPixelSize(R.dimen.dp24);
            tvFgSectionConsolidataSign.setBackgroundResource(R.drawable.sign_circlepoint_green);
            tvFgSectionConsolidataSign.setLayoutParams(layoutParams_tv_fg_section_abc_sign);

            tvSectionConsolidataPractice.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionConsolidataWorkNum.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionConsolidataWorkTime.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));

            RelativeLayout.LayoutParams layoutParams_tv_fg_section_up_sign = (RelativeLayout.LayoutParams) tvFgSectionAbcSign.getLayoutParams();
            layoutParams_tv_fg_section_up_sign.width = getResources().getDimensionPixelSize(R.dimen.dp24);
            layoutParams_tv_fg_section_up_sign.height = getResources().getDimensionPixelSize(R.dimen.dp24);
            tvFgSectionAbcSign.setBackgroundResource(R.drawable.sign_circlepoint_green);
            tvFgSectionAbcSign.setLayoutParams(layoutParams_tv_fg_section_up_sign);

            tvSectionAbcPractice.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionAbcWorkNum.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionAbcWorkTime.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));

        } else if(upAllFinished){
            // Every stage finished: the level dialog is switched on and hardLevel keeps its last
            // value. All three markers become small green dots with grey text, and the continue
            // button gets its own label.
            isSelectLevel = true;
            btnSectionPracticeagain.setText(getActivity().getString(R.string.fragment_exercise_section_13));
            btnExerciseLineBase.setBackgroundColor(Color.parseColor("#4ACF9A"));
            btnExerciseLineConsolidata.setBackgroundColor(Color.parseColor("#4ACF9A"));
            RelativeLayout.LayoutParams layoutParams_tv_fg_section_consolidata_sign = (RelativeLayout.LayoutParams) tvFgSectionConsolidataSign.getLayoutParams();
            layoutParams_tv_fg_section_consolidata_sign.width = getResources().getDimensionPixelSize(R.dimen.dp24);
            layoutParams_tv_fg_section_consolidata_sign.height = getResources().getDimensionPixelSize(R.dimen.dp24);
            tvFgSectionConsolidataSign.setBackgroundResource(R.drawable.sign_circlepoint_green);
            tvFgSectionConsolidataSign.setLayoutParams(layoutParams_tv_fg_section_consolidata_sign);

            tvSectionConsolidataPractice.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionConsolidataWorkNum.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionConsolidataWorkTime.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));

            RelativeLayout.LayoutParams layoutParams_tv_fg_section_abc_sign = (RelativeLayout.LayoutParams) tvFgSectionAbcSign.getLayoutParams();
            layoutParams_tv_fg_section_abc_sign.width = getResources().getDimensionPixelSize(R.dimen.dp24);
            layoutParams_tv_fg_section_abc_sign.height = getResources().getDimensionPixelSize(R.dimen.dp24);
            tvFgSectionAbcSign.setBackgroundResource(R.drawable.sign_circlepoint_green);
            tvFgSectionAbcSign.setLayoutParams(layoutParams_tv_fg_section_abc_sign);

            tvSectionAbcPractice.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionAbcWorkNum.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionAbcWorkTime.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));

            RelativeLayout.LayoutParams layoutParams_tv_fg_section_up_sign = (RelativeLayout.LayoutParams) tvFgSectionUpSign.getLayoutParams();
            layoutParams_tv_fg_section_up_sign.width = getResources().getDimensionPixelSize(R.dimen.dp24);
            layoutParams_tv_fg_section_up_sign.height = getResources().getDimensionPixelSize(R.dimen.dp24);
            tvFgSectionUpSign.setBackgroundResource(R.drawable.sign_circlepoint_green);
            tvFgSectionUpSign.setLayoutParams(layoutParams_tv_fg_section_up_sign);

            tvSectionUpPractice.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionUpWorkNum.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));
            tvSectionUpWorkTime.setTextColor(getContext().getResources().getColor(R.color.task_detail_score_remark));


        }

        /**控制界面显示状态**/
        if (abcWorkCount != 0) {
            // With base work present, the continue button and record link replace the start
            // button, and the base average is shown both as text and as progress. With none, the
            // reverse holds, and the hidden continue button gets a different label ready.
            tvSectionTorecord.setVisibility(View.VISIBLE);
            btnSectionPracticeagain.setVisibility(View.VISIBLE);
            btnSectionPracticebegain.setVisibility(View.GONE);
            tvAbcEveRateText.setVisibility(View.VISIBLE);
            tvAbcEveRate.setVisibility(View.VISIBLE);
            tvAbcEveRate.setText(abcRate + "%");
            progressBar.setProgress(abcRate);
        } else {
            tvSectionTorecord.setVisibility(View.GONE);
            btnSectionPracticeagain.setVisibility(View.GONE);
            btnSectionPracticebegain.setVisibility(View.VISIBLE);
            tvAbcEveRateText.setVisibility(View.GONE);
            tvAbcEveRate.setVisibility(View.GONE);
            btnSectionPracticeagain.setText(getActivity().getString(R.string.fragment_exercise_section_14));

        }
        /**控制巩固岛的正确率 进度的显示状态**/
        if (consolidataWorkCount != 0) {
            // The consolidation rate and progress appear only once consolidation work exists; when
            // the count is 0 the progress bar keeps whatever value it last had.
            tvExerciseConsolidateRateText.setVisibility(View.VISIBLE);
            tvExerciseConsolidateRate.setVisibility(View.VISIBLE);
            tvExerciseConsolidateRate.setText(consolidataRate + "%");
            pbExerciseSectionConsolodata.setProgress(consolidataRate);
        } else {
            tvExerciseConsolidateRateText.setVisibility(View.GONE);
            tvExerciseConsolidateRate.setVisibility(View.GONE);
        }
        /**控制提升岛的正确率 进度的显示状态**/
        if (upWorkCount != 0) {
            // Same rule for the promotion stage, keyed on its own work count.
            tvExercisePromateRateText.setVisibility(View.VISIBLE);
            tvExercisePromateRate.setVisibility(View.VISIBLE);
            tvExercisePromateRate.setText(upRate + "%");
            pbExerciseSectionUp.setProgress(upRate);
        } else {
            tvExercisePromateRateText.setVisibility(View.GONE);
            tvExercisePromateRate.setVisibility(View.GONE);
        }

    }

    /**
     * Records the mark-topic code for this user, then opens the practice screen with the section,
     * the practice map entity, the difficulty and the dialog flag. hardLevel and isSelectLevel
     * must already reflect the current stage or the dialog choice.
     */
    private void goToMakePractice() {
        // The key is the user id followed by studyMarktopicCodeKey, for example "42" and "math"
        // give "42math", so each user keeps a separate value per key.
        studyMarktopicCodeEditor.putString(currentUserId + studyMarktopicCodeKey, studyMarktopicCode);
        // commit writes synchronously, so the value is stored before the practice activity starts.
        studyMarktopicCodeEditor.commit();
        Intent intent = new Intent(getActivity(), ExerciseMakePracticeWebActivity.class);
        intent.putExtra("makeWorkSectionCode", sectionCode);
        intent.putExtra("exerciseDoPrecticeMapEntity",exerciseDoPrecticeMapEntity);
        intent.putExtra("sectionName",sectionName);
        intent.putExtra("hardLevel",hardLevel);
        intent.putExtra("isSelectLevel",isSelectLevel);
        startActivity(intent);
    }

    /**
     * Hands this fragment to BaseFragment as the view instance that the presenter talks to.
     */
    @Override
    public IExerciseSectionFragmentView createView() {
        return this;
    }

    /**
     * Left empty because createView already binds every view.
     */
    @Override
    protected void initView(View view) {

    }
}

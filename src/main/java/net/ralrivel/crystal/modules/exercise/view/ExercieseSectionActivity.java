/*
 * Shows a horizontally paged set of exercise section cards whose content comes entirely from the
 * launching intent. onCreate sizes the pager in initViews, reads the extras, and sets a shortened
 * title. It then configures the shared ExerciseSectionAdapter for one of two modes before
 * attaching it. A GestureDetector fed from onTouchEvent turns horizontal flings that reach the
 * activity into page changes.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;
import net.ralrivel.crystal.modules.exercise.adapter.ExerciseSectionAdapter;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseDoPrecticeMapEntity;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseLeafMapEntity;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseChaptersVO;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;

public class ExercieseSectionActivity extends SimpleBaseActivity {
    private RelativeLayout rlExerciseSectionBack;
    private ViewPager viewPager;
    private ExerciseSectionAdapter adapter;
    private int screenWidth = 0;
    private ExerciseDoPrecticeMapEntity exerciseDoPrecticeMapEntity;
    /**
     * A fling must cover more than 50 pixels horizontally, and because the velocity floor is 0,
     * any nonzero horizontal speed passes.
     */
    private static final int FLING_MIN_DISTANCE = 50;//移动最小距离
    private static final int FLING_MIN_VELOCITY = 0;//移动最小速度
    private TextView tvTitle;
    GestureDetector mGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_section);
        initViews();
        Intent intent = getIntent();
        // A missing isLeaf extra yields 0, which matches neither mode below, so the pager is left
        // without an adapter.
        int isLeaf = intent.getIntExtra("isLeaf", 0);
        String studyMarktopicCode = intent.getStringExtra("studyMarktopicCode");
        String studyMarktopicCodeKey = intent.getStringExtra("studyMarktopicCodeKey");
        ExerciseChaptersVO.TopicBeen topicBeen = (ExerciseChaptersVO.TopicBeen) intent.getSerializableExtra("topicBeen");
        exerciseDoPrecticeMapEntity = (ExerciseDoPrecticeMapEntity) intent.getSerializableExtra("exerciseDoPrecticeMapEntity");
        rlExerciseSectionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A name longer than 8 characters keeps its first 8 plus "...", so a 10-character name
        // shows 8 letters and an ellipsis. An empty name leaves the layout's own title text in
        // place.
        if (topicBeen.getTopicName().length() > 8) {
            tvTitle.setText(topicBeen.getTopicName().substring(0, 8) + "...");
        } else if (topicBeen.getTopicName().length() <= 8 && topicBeen.getTopicName().length() != 0){
            tvTitle.setText(topicBeen.getTopicName());
        }
        adapter.setStudyMarktopicCode(studyMarktopicCode, studyMarktopicCodeKey);
        // Mode 1 shows a single page for the passed topic. Every setter runs before setAdapter so
        // the pager reads the final page count when the adapter is attached.
        if (isLeaf == 1) {
            adapter.setPageNum(1);
            adapter.setTopicBeen(topicBeen);
            adapter.setExerciseDoPrecticeMapEntity(exerciseDoPrecticeMapEntity);
            viewPager.setAdapter(adapter);
        } else if (isLeaf == 2) {
            List<String> sectionCodes = intent.getStringArrayListExtra("sectionCodes");
            ArrayList<String> sectionNames = intent.getStringArrayListExtra("sectionNames");
            ExerciseLeafMapEntity exerciseLeafMapEntity = (ExerciseLeafMapEntity) intent.getSerializableExtra("exerciseLeafMapEntity");
            Map<String, ExerciseHappypointVO.HappyPoinBeen> leafHappypointVoMap = exerciseLeafMapEntity.getLeafHappypointVoMap();
            int size = sectionCodes.size();
            adapter.setPageNum(size);
            adapter.setSectionCodes(sectionCodes, sectionNames);
            adapter.setLeafHappypointVoMap(leafHappypointVoMap);
            adapter.setExerciseDoPrecticeMapEntity(exerciseDoPrecticeMapEntity);
            viewPager.setAdapter(adapter);
        }
        mGestureDetector = new GestureDetector(this, new MyGestureListener());

    }

    /**
     * Must run before the intent is read, because onCreate configures the adapter created here.
     */
    private void initViews(){
        tvTitle = findViewById(R.id.exercise_section_title);
        rlExerciseSectionBack = findViewById(R.id.rl_exercise_section_back);
        viewPager = findViewById(R.id.vp_exercise_section);
        // Keeps up to 3 pages alive on each side of the current one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(AeduAndroidUtils.dip2px(this, 28));
        adapter = new ExerciseSectionAdapter(getSupportFragmentManager());
        viewPager.setCurrentItem(0);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The pager takes the screen width divided by 1.4, so a 1080 px screen gives 771 px after
        // the int cast. It gets 48 dp of margin above and 68 dp below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (screenWidth / 1.4), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,AeduAndroidUtils.dip2px(this, 48),0,AeduAndroidUtils.dip2px(this, 68));
        viewPager.setLayoutParams(params);
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        actionBarRl.setVisibility(View.GONE);
    }

    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A finger moving left by more than 50 px, say from x 300 to 200, advances one page,
            // and moving right goes back one.
            if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {// Fling left
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {// Fling right
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
            // Returning false reports the fling as not consumed, but the page change has already
            // been requested.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored, so every event still reaches the default activity
        // handling.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

}

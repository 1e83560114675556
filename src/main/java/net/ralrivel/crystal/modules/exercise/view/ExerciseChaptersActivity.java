/*
 * Shows the chapter list of a textbook for the grade and subject passed in by the previous screen,
 * and lets the user switch the textbook version or open a chapter. onCreate reads the intent
 * extras and the version last saved in the "versionShared" preferences, and onResume sends
 * getVersionMap to the presenter. The presenter's callbacks (setVersions, onGetListSuccess,
 * onGetListHappyPointSuccess, showNoChapters) then fill the version label and the list. Tapping a
 * chapter opens ExercieseSectionActivity, directly or after the section callbacks. A version
 * picked in ExerciseSelectVersionActivity comes back through onActivityResult, which saves it and
 * queries the presenter again; courseVersionCode, version and studyMarktopicCodeKey carry state
 * between these steps.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.recyclerview.WrapContentLinearLayoutManager;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.exercise.adapter.ExerciseChaptersAeduRvOuterAdapter;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseDoPrecticeMapEntity;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseLeafMapEntity;
import net.ralrivel.crystal.modules.exercise.presenter.ExerciseChaptersPresenter;
import net.ralrivel.crystal.modules.exercise.presenter.IExerciseChaptersPresenter;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseChaptersVO;

/***
 * 选择课本页面
 */
public class ExerciseChaptersActivity extends BaseActivity<IExerciseChaptersView, IExerciseChaptersPresenter> implements IExerciseChaptersView, View.OnClickListener {

    /**
     * 获取版本请求参数
     */
    private Map getVersionMap;
    /**
     * Pull-to-refresh container around the list; refresh is on and load-more is off, and
     * showNoChapters hides it in favour of the empty-state image.
     */
    protected AeduUISwipeToLoadLayout swtllChapters;
    /**
     * Header wrapper whose inner RecyclerView, taken in initViews, displays the chapters.
     */
    private AeduRecyclerViewHeaderWrapper swipeTarget;
    private AeduSwipeRecyclerView recyclerView;
    //课程版本
    private String courseVersionCode;
    /**
     * Rebuilt on every onGetListSuccess; onGetListHappyPointSuccess only notifies it, so it must
     * already exist by then.
     */
    private ExerciseChaptersAeduRvOuterAdapter adapter;
    //展示版本信息
    private TextView tvChaptersVersion;
    //显示教材名称
    private TextView tvChaptersGdAndSub;
    //年级、科目码和版本信息
    private String gradeCode, specialtyCode, version;
    //所有目录
    private List<ExerciseChaptersVO.TopicBeen> totalTopicList;
    //储存用户选择的版本
    private SharedPreferences versionSettings;
    /**
     * Editor shared by onGetListHappyPointSuccess and onActivityResult; both write the version
     * pair under the same per-user keys and then commit synchronously.
     */
    private SharedPreferences.Editor versionEditor;
    //年级、科目、用户ID
    private String gradeName, subName, currentUserId, topicCode;
    //当前选择的目录类型：2 有小节，1 直接进入练习
    private int isLeaf;
    //当前选择的topicBeen
    private ExerciseChaptersVO.TopicBeen topicBeen;
    /**
     * Section-screen intent built in setSections and completed and started in setLeafHappyPoint,
     * so setSections has to run first or the intent is missing or stale.
     */
    private Intent intent;
    //点亮幸福点后的map
    private ExerciseLeafMapEntity exerciseLeafMapEntity;
    /**
     * Grade, specialty and version of the tapped chapter, rebuilt on each item click and passed on
     * to the next screen.
     */
    private ExerciseDoPrecticeMapEntity exerciseDoPrecticeMapEntity;
    //保存当前学习的studyMarktopicCode和id,科目
    private SharedPreferences studyMarktopicCodeSettings;
    /**
     * Code of the chapter the user is studying, and the grade+specialty+version key it is stored
     * under in "studyMarktopicCodeShared" (read with the user id prefixed).
     */
    private String studyMarktopicCode, studyMarktopicCodeKey;
    private ImageView ivChaptersback, ivExerciseNoChapters;

    @Override
    protected IExerciseChaptersPresenter createPresenter() {
        return new ExerciseChaptersPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initViews so that its findViewById calls can find the views;
        // versionSettings is also created there, and the preference reads below depend on it.
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_exercise_chapters);
        initViews();

        currentUserId = CrystalContext.getInstance().getCurrentUser().getId();
        /**获取上一个页面的年级码、专业码、年级、科目*/
        Intent intent = getIntent();
        gradeCode = intent.getStringExtra("gradeCode");
        specialtyCode = intent.getStringExtra("specialtyCode");
        gradeName = intent.getStringExtra("gradeName");
        subName = intent.getStringExtra("subName");
        tvChaptersGdAndSub.setText(gradeName + subName);

        // Request parameters for the version query; the same map object is reused by onResume and
        // updated in onActivityResult.
        getVersionMap = new HashMap(3);
        getVersionMap.put("gradeCode", gradeCode);
        getVersionMap.put("specialtyCode", specialtyCode);


        /**获取 上次进入设置的版本号*/
        courseVersionCode = versionSettings.getString(currentUserId + gradeCode + specialtyCode + "courseVersionCode", "");

        //版本信息的显示 如果超过三个字用 ... 显示
        version = versionSettings.getString(currentUserId + gradeCode + specialtyCode + "version", "");
        // Labels longer than three characters are cut, e.g. "ABCDE" becomes "ABC..."; an empty
        // saved version leaves the label unchanged.
        if (version.length() > 3) {
            tvChaptersVersion.setText(version.substring(0, 3) + "...");
        } else if (version.length() <= 3 && (version.length() != 0)) {
            tvChaptersVersion.setText(version);
        }

        // Keeps the request map free of null so later equals("") checks on courseVersionCode are
        // safe.
        if (courseVersionCode == null) {
            courseVersionCode = "";
        }
        getVersionMap.put("courseVersionCode", courseVersionCode);
        LogUtils.d("getVersionMap-->",gradeCode+"=="+specialtyCode+"=="+courseVersionCode);
        /**
         * 返回按钮
         ***/
        ivChaptersback.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The study-mark key is only built once a version is known; on a first visit
        // courseVersionCode is empty and onGetListHappyPointSuccess builds the key after it adopts
        // the default version.
        if (!"".equals(gradeCode) && !"".equals(specialtyCode) && !"".equals(courseVersionCode)) {
            studyMarktopicCodeKey = gradeCode + specialtyCode + courseVersionCode;
            studyMarktopicCode = studyMarktopicCodeSettings.getString(currentUserId + studyMarktopicCodeKey, "");
        }
        /**
         * 请求各个版本的知识点
         */
        AeduFaceLoadingDialog.show(this);
        // Runs on every return to the screen, so coming back from a chapter reloads the list and
        // the current-study mark; the loading dialog is dismissed by showNoChapters or
        // onGetListHappyPointSuccess.
        getPresenter().getVersion(getVersionMap);
    }

    private void initViews() {
        ivChaptersback = (ImageView) findViewById(R.id.iv_exercise_chapters_back);
        tvChaptersGdAndSub = (TextView) findViewById(R.id.exercise_chapters_gradeandsub);
        tvChaptersVersion = (TextView) findViewById(R.id.tv_exercise_chapters_version);
        // Preferences are opened here rather than in onCreate because onCreate reads them right
        // after initViews.
        versionSettings = getSharedPreferences("versionShared", MODE_PRIVATE);
        versionEditor = versionSettings.edit();
        studyMarktopicCodeSettings = getSharedPreferences("studyMarktopicCodeShared", MODE_PRIVATE);
        swipeTarget = (AeduRecyclerViewHeaderWrapper) findViewById(R.id.swipe_target);
        swtllChapters = (AeduUISwipeToLoadLayout) findViewById(R.id.swtll_chapters);
        ivExerciseNoChapters = (ImageView) findViewById(R.id.iv_exercise_no_chapters);
        swtllChapters.setRefreshEnabled(true);
        swtllChapters.setLoadMoreEnabled(false);
        recyclerView = swipeTarget.getRecyclerView();
        // A pull refresh sends a fresh map with the current grade, specialty and version to
        // getVersionRefresh, leaving getVersionMap untouched.
        swtllChapters.setOnRefreshListener(new AeduUIOnRefreshListener() {
            @Override
            public void onRefresh() {
                //用来刷新版本信息
                Map<String,String> map=new HashMap<>(3);
                map.put("gradeCode",gradeCode);
                map.put("specialtyCode",specialtyCode);
                if(courseVersionCode==null){
                    courseVersionCode="";
                }
                map.put("courseVersionCode",courseVersionCode);
                getPresenter().getVersionRefresh(map);
            }
        });
        recyclerView.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View itemView, ViewGroup parent, final int position) {
                // Drops taps outside the list, e.g. a position of -1 or one at or beyond the size.
                if (position < 0 || position > totalTopicList.size() - 1) {
                    return;
                }
                // The practice parameters are captured at tap time, so a version changed later
                // does not alter an already opened chapter.
                exerciseDoPrecticeMapEntity = new ExerciseDoPrecticeMapEntity();
                exerciseDoPrecticeMapEntity.setCourseVersionCode(courseVersionCode);
                exerciseDoPrecticeMapEntity.setGradeCode(gradeCode);
                exerciseDoPrecticeMapEntity.setSpecialtyCode(specialtyCode);
                Intent intent = new Intent(ExerciseChaptersActivity.this, ExercieseSectionActivity.class);
                if (totalTopicList != null && !totalTopicList.isEmpty() && totalTopicList.get(position) != null) {
                    topicCode = totalTopicList.get(position).getTopicCode();
                    isLeaf = totalTopicList.get(position).getIsLeaf();
                    topicBeen = totalTopicList.get(position);
                    Map map = new HashMap(2);
                    map.put("parentCode", topicCode);
                    map.put("isLeaf", "" + isLeaf);
                    // isLeaf 2 means the chapter has sections: only the presenter is asked, and
                    // setSections and setLeafHappyPoint build and start the screen from topicBeen,
                    // topicCode and isLeaf stored here. isLeaf 1 starts the screen at once; any
                    // other value does nothing.
                    if (isLeaf == 2) {
                        getPresenter().getSection(map);
                    } else if (isLeaf == 1) {
                        /**
                         * 跳转到做练习
                         */
                        intent.putExtra("isLeaf", isLeaf);
                        intent.putExtra("topicBeen", topicBeen);
                        intent.putExtra("studyMarktopicCode", topicCode);
                        intent.putExtra("studyMarktopicCodeKey", studyMarktopicCodeKey);
                        intent.putExtra("exerciseDoPrecticeMapEntity", exerciseDoPrecticeMapEntity);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void setSections(List<String> sectionsCode, List<String> sectionNames) {
        intent = new Intent(ExerciseChaptersActivity.this, ExercieseSectionActivity.class);
        // The casts require the presenter to hand over ArrayList instances, since
        // putStringArrayListExtra only accepts ArrayList.
        intent.putStringArrayListExtra("sectionCodes", (ArrayList<String>) sectionsCode);
        intent.putStringArrayListExtra("sectionNames", (ArrayList<String>) sectionNames);
        intent.putExtra("isLeaf", this.isLeaf);
        intent.putExtra("topicBeen", topicBeen);
    }

    @Override
    public void setLeafHappyPoint(Map leafHappyPointInfoMap) {
        exerciseLeafMapEntity = new ExerciseLeafMapEntity();
        exerciseLeafMapEntity.setLeafHappypointVoMap(leafHappyPointInfoMap);
        // Adds the tapped chapter's key, the practice parameters and the result map to the intent
        // prepared by setSections, then launches it.
        intent.putExtra("exerciseLeafMapEntity", exerciseLeafMapEntity);
        intent.putExtra("studyMarktopicCode", topicCode);
        intent.putExtra("studyMarktopicCodeKey", studyMarktopicCodeKey);
        intent.putExtra("exerciseDoPrecticeMapEntity", exerciseDoPrecticeMapEntity);
        startActivity(intent);
    }


    @Override
    public void showNoChapters() {
        // Swaps the list for the empty-state image and closes the loading dialog opened in
        // onResume, since no list callback will do so.
        ivExerciseNoChapters.setVisibility(View.VISIBLE);
        swtllChapters.setVisibility(View.GONE);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void hideNoChapters() {
        ivExerciseNoChapters.setVisibility(View.GONE);
        swtllChapters.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVersions(final List<String> versions, final List<String> courseVersionCodes) {
        //获取默认配置信息中的version
        version=getPresenter().getSelectVersionName();

        if (version.length() > 3) {
            tvChaptersVersion.setText(version.substring(0, 3) + "...");
        } else if (version.length() <= 3 && (version.length() != 0)) {
            tvChaptersVersion.setText(version);
        }
        // The click handler is replaced on each call, so it always opens the picker with the
        // latest version lists.
        findViewById(R.id.rl_exercise_chapters_choose_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker only opens once a version name is known; the result comes back under
                // request code 102.
                if (versions != null && courseVersionCodes != null&&!version.equals("")) {
                    Intent intent = new Intent(ExerciseChaptersActivity.this, ExerciseSelectVersionActivity.class);
                    intent.putStringArrayListExtra("versions", (ArrayList<String>) versions);
                    intent.putStringArrayListExtra("courseVersionCode", (ArrayList<String>) courseVersionCodes);
                    intent.putExtra("defaultVersion", version);
                    startActivityForResult(intent, 102);
                }
            }
        });
    }

    @Override
    public void onGetListSuccess(List<ExerciseChaptersVO.TopicBeen> totalTopicList) {
        this.totalTopicList = totalTopicList;
        // A new adapter is created for each full list, and the refresh spinner is stopped.
        adapter = new ExerciseChaptersAeduRvOuterAdapter(this, this.totalTopicList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setRefreshing();
    }

    @Override
    public void onGetListHappyPointSuccess(List<ExerciseChaptersVO.TopicBeen> totalTopicList) {
        this.totalTopicList = totalTopicList;
        adapter.notifyDataSetChanged();
        setRefreshing();
        // First visit for this user, grade and subject: the presenter's default version is
        // adopted, saved under keys such as "u1g3s2courseVersionCode" and "u1g3s2version" for user
        // u1, grade g3 and specialty s2, and the study-mark key is rebuilt with it.
        if (courseVersionCode.equals("") || version.equals("")) {
            // 第一次进入 默认配置上的version
            courseVersionCode=getPresenter().getSelectVersionCode();
            studyMarktopicCodeKey = gradeCode + specialtyCode + courseVersionCode;
            studyMarktopicCode = studyMarktopicCodeSettings.getString(currentUserId + studyMarktopicCodeKey, "");
            version=getPresenter().getSelectVersionName();
            versionEditor.putString(currentUserId + gradeCode + specialtyCode + "courseVersionCode", courseVersionCode);
            versionEditor.putString(currentUserId + gradeCode + specialtyCode + "version", version);
            LogUtils.d("onGetListHappyPointSuccess-->",gradeCode+"=="+specialtyCode+"=="+courseVersionCode);
            versionEditor.commit();
            //版本信息字符超过三个字用 ...显示
            if (version.length() > 3) {
                tvChaptersVersion.setText(version.substring(0, 3) + "...");
            } else if (version.length() <= 3 && (version.length() != 0)) {
                tvChaptersVersion.setText(version);
            }
        }
        // Falls back to the presenter's study code when none is saved locally for this version.
        if (studyMarktopicCode.equals("")) {
            //若为空 则赋予配置信息中的值
            studyMarktopicCode=getPresenter().getStudyMarktopicCode();
        }
        // Only the first chapter whose code matches is marked and scrolled to the top; the loop
        // then returns early, so later matches stay unmarked.
        for (int i = 0; i < totalTopicList.size(); i++) {
            /**标记当前学习的目录并滚动到该位置*/
            if (totalTopicList.get(i).getTopicCode() != null && totalTopicList.get(i).getTopicCode().equals(studyMarktopicCode)) {
                LogUtils.d("studyMarktopicCode=-===>",studyMarktopicCode+"\\n");
                totalTopicList.get(i).setHere(true);
                ((WrapContentLinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                adapter.notifyDataSetChanged();
                AeduFaceLoadingDialog.dismiss();
                return;
            }
        }
        /**以防没有匹配，再次刷新列表*/
        adapter.notifyDataSetChanged();
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public String getSelectSpecialCode() {
        return specialtyCode;
    }

    @Override
    public void setRefreshing() {
        // Only stops the pull-to-refresh spinner; it never starts one.
        swtllChapters.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 选择版本成功之后 -》 更换版本 -》  返回到本页面
         */
        if (requestCode == 102 && resultCode == 98) {
            courseVersionCode = data.getStringExtra("courseVersionCode");
            // The local version shadows the field, so the field keeps its old value while the
            // label and preferences get the new name.
            String version = data.getStringExtra("version");

            if (version != null) {
                if (version.length() > 3) {
                    tvChaptersVersion.setText(version.substring(0, 3) + "...");
                } else if (version.length() <= 3 && (version.length() != 0)) {
                    tvChaptersVersion.setText(version);
                }
            }
            getVersionMap.put("gradeCode", gradeCode);
            getVersionMap.put("specialtyCode", specialtyCode);

            if (courseVersionCode == null) {
                courseVersionCode = "";
            }
            getVersionMap.put("courseVersionCode", courseVersionCode);
            /**
             * 保存选择版本的配置
             */
            versionEditor.putString(currentUserId + gradeCode + specialtyCode + "courseVersionCode", courseVersionCode);
            versionEditor.putString(currentUserId + gradeCode + specialtyCode + "version", version);
            versionEditor.commit();
            /**
             * 请求学科和版本对应的知识点
             */
            getPresenter().getSendVersionRecord(getVersionMap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**
             * 返回按钮
             */
            case R.id.iv_exercise_chapters_back:
                finish();
                break;
        }
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftButton, RelativeLayout rootLayout, TextView title, LinearLayout rightButton) {
        super.initViewsInActionBar(leftButton, rootLayout, title, rightButton);
        // The base action bar is hidden; navigation goes through the page's own back image.
        rootLayout.setVisibility(View.GONE);
    }

    @Override
    protected IExerciseChaptersView createView() {
        return this;
    }
}

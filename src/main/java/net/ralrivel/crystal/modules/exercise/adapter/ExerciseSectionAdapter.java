/*
 * Pager adapter that builds one ExerciseSectionFragment per page from whatever the setters stored.
 * If a TopicBeen was set, every page is built from it; otherwise pages come from the section code
 * and name lists. The page count is set on its own through setPageNum, and the setters only store
 * values. Because FragmentPagerAdapter keeps fragments it has created, values must be set before a
 * page is first requested to reach that page.
 */
package net.ralrivel.crystal.modules.exercise.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseDoPrecticeMapEntity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseSectionFragment;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseChaptersVO;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;

public class ExerciseSectionAdapter extends FragmentPagerAdapter {
    /**
     * Returned by getCount unchanged, independent of the size of the section lists; 0 until
     * setPageNum is called.
     */
    private int pageNum;

    /**
     * Parallel lists indexed by page position, set together through setSectionCodes.
     */
    private List<String> sectionCodes;
    private List<String> sectionNames;
    /**
     * Happy-point data by key, passed through to each section fragment.
     */
    private Map<String, ExerciseHappypointVO.HappyPoinBeen> leafHappypointVoMap;

    /**
     * Code and key passed to every fragment, whichever way it is built.
     */
    private String studyMarktopicCode;
    private String studyMarktopicCodeKey;

    private ExerciseDoPrecticeMapEntity exerciseDoPrecticeMapEntity;
    private ExerciseChaptersVO.TopicBeen topicBeen;

    public void setExerciseDoPrecticeMapEntity(ExerciseDoPrecticeMapEntity exerciseDoPrecticeMapEntity) {
        this.exerciseDoPrecticeMapEntity = exerciseDoPrecticeMapEntity;
    }

    public void setStudyMarktopicCode(String studyMarktopicCode, String studyMarktopicCodeKey) {
        this.studyMarktopicCode = studyMarktopicCode;
        this.studyMarktopicCodeKey = studyMarktopicCodeKey;
    }

    public void setLeafHappypointVoMap(Map<String, ExerciseHappypointVO.HappyPoinBeen> leafHappypointVoMap) {

        this.leafHappypointVoMap = leafHappypointVoMap;
    }

    public void setSectionCodes(List<String> sectionCodes, List<String> sectionNames) {
        this.sectionCodes = sectionCodes;
        this.sectionNames = sectionNames;
    }

    public void setTopicBeen(ExerciseChaptersVO.TopicBeen topicBeen) {
        this.topicBeen = topicBeen;
    }

    public ExerciseSectionAdapter(FragmentManager fm) {
        super(fm);
    }


    /**
     * Stores the count without notifying the pager, so it should be set before the adapter is
     * attached.
     */
    public void setPageNum(int pageNum) {

        this.pageNum = pageNum;
    }

    /**
     * topicBeen takes precedence over the section lists and ignores position; with neither set,
     * null is returned.
     */
    @Override
    public Fragment getItem(int position) {
        LogUtils.d("--====>", "FragmentNum====" + position);

        if (topicBeen != null) {
            return ExerciseSectionFragment.newInstance(topicBeen, studyMarktopicCode, studyMarktopicCodeKey, exerciseDoPrecticeMapEntity);
        } else if (sectionCodes != null && sectionNames != null) {
            return ExerciseSectionFragment.newInstance(position, sectionCodes, sectionNames, leafHappypointVoMap, studyMarktopicCode, studyMarktopicCodeKey, exerciseDoPrecticeMapEntity);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return pageNum;
    }


}

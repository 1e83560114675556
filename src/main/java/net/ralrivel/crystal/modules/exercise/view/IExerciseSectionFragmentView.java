package net.ralrivel.crystal.modules.exercise.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 练习模块-每个板块
 *          view
 */
public interface IExerciseSectionFragmentView extends IAeduMvpView {

    /**
     * The Boolean flags are boxed and may be null, unlike the int counts and positions.
     */
    void setRealTimeHappyPoint(int exerciseTotleHappyPoint, int selectChapterHappyPoint, int selectSectionHappyPoint,
                               Boolean isSelectVersion,Boolean isSelectSection,int versionPosition,int classPosition,
                               int leafPointPosition,int parentPosition,Boolean isPointTop);
}

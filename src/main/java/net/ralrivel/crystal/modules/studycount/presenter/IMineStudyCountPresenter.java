/*
 * Presenter contract for the study overview screen: one call loads the overview data from a
 * parameter map, and the other loads the student's grades without any parameters.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.studycount.model.IMineStudyCountModel;
import net.ralrivel.crystal.modules.studycount.view.IMineStudyCountView;

public interface IMineStudyCountPresenter extends IAeduMvpPresenter<IMineStudyCountView, IMineStudyCountModel> {

    /**
     * 初始化
     */
    void  getStudyCountInfo(Map<String, String> map);

    /**
     * 获取年级 年级分版
     */
    void getUserGrades();
}

package net.ralrivel.crystal.modules.studycount.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountDataPkVo;

/**
 * 数据PK界面
 */
public interface IStudyCountDataPkView extends IAeduMvpView {
    /**
     * 填充数据
     * @param data
     */
    void fillData(StudyCountDataPkVo data);
}

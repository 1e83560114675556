package net.ralrivel.crystal.modules.studycount.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountRankingVo;

/**
 * 排名界面
 */
public interface IStudyCountRankingView  extends IAeduMvpView{

    /**
     * 填充数据
     * @param data
     */
    void fill(StudyCountRankingVo data);
}

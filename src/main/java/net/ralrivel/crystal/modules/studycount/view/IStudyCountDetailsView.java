package net.ralrivel.crystal.modules.studycount.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountOtsDetailsVo;

/**
 * 知识维度掌握率详情界面
 */
public interface IStudyCountDetailsView extends IAeduMvpView {
    /**
     * 填充数据
     * @param data
     */
    void fillData(StudyCountOtsDetailsVo data);
}

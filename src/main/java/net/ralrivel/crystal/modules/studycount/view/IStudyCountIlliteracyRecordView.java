package net.ralrivel.crystal.modules.studycount.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.studycount.vo.StudycountRecordVo;

/**
 * 扫盲记录界面
 */
public interface IStudyCountIlliteracyRecordView  extends IAeduMvpView{

    /**
     * 填充数据
     * @param data
     */
    void fillData(StudycountRecordVo data);
}

package net.ralrivel.crystal.modules.learn.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.learn.vo.LearnPracticeRecordVO;

/*
* @className：ILearnPracticeRecordView
 * @description：课后自由评分条目
 *
 */
public interface ILearnPracticeRecordView extends IAeduMvpView {
    /**
     * 设置练习记录
     * 
     * @param list
     */
    void setPracticeRecordlist(List<LearnPracticeRecordVO.ListBean> list);
}

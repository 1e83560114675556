package net.ralrivel.crystal.modules.learn.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/*
* @className：ILearnChooseSubjectView
 *
 */
public interface ILearnChooseSubjectView extends IAeduMvpView {


    /**
     * 设置专业选项
     */
    void initGradeSpecialtyList();
}

package net.ralrivel.crystal.modules.learn.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/*
* @className：ILearnMakePracticeResultView
 * @description：打卡view
 *
 */
public interface ILearnMakePracticeResultView extends IAeduMvpView {
    /**
     * 打卡成功
     */
    void setSignCardSuccess(String msg);
}

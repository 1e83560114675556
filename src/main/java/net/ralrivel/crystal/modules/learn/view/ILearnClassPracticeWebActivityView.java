package net.ralrivel.crystal.modules.learn.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/*
* @className：ILearnClassPracticeWebActivityView
 * @description：课堂练习WEBView接口
 *
 */
public interface ILearnClassPracticeWebActivityView extends IAeduMvpView {
}

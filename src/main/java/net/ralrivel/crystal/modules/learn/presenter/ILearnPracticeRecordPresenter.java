/*
 * Declares a presenter with a single call that fetches the learner's practice record from a raw
 * parameter map.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.learn.model.ILearnPracticeRecordModel;
import net.ralrivel.crystal.modules.learn.view.ILearnPracticeRecordView;

public interface ILearnPracticeRecordPresenter extends IAeduMvpPresenter<ILearnPracticeRecordView, ILearnPracticeRecordModel> {
    void getLearnPracticeRecord(Map param);
}

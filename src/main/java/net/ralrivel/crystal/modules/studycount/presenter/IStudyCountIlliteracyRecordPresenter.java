/*
 * Presenter contract for the record screen that ties IStudyCountIlliteracyRecordView to its model;
 * getRecord starts the request with the given parameter map.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountIlliteracyRecordModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountIlliteracyRecordView;

public interface IStudyCountIlliteracyRecordPresenter extends IAeduMvpPresenter<IStudyCountIlliteracyRecordView, IStudyCountIlliteracyRecordModel>{
    void getRecord(Map<String,String> map);
}

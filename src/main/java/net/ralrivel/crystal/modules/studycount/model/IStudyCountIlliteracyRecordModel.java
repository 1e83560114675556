/*
 * Declares the single request StudyCountIlliteracyRecordPresenter makes: a parameter map plus a
 * callback that receives the record reply.
 */
package net.ralrivel.crystal.modules.studycount.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IStudyCountIlliteracyRecordModel extends IAeduMvpModel {
    void getIlliteracyRecord(Map<String,String> map, CommonCallback commonCallback);
}

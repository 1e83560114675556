/*
 * Declares the single request StudyCountDataPkPresenter makes: a parameter map plus a callback
 * that receives the reply.
 */
package net.ralrivel.crystal.modules.studycount.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IStudyCountDataPkModel extends IAeduMvpModel {
    void getDataPk(Map<String, String> map, CommonCallback commonCallback);
}

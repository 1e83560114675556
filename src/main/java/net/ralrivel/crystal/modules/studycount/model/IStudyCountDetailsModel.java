/*
 * Declares the single request StudyCountDetailsPresenter makes through getOtsDetails: a parameter
 * map plus a callback for the reply.
 */
package net.ralrivel.crystal.modules.studycount.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IStudyCountDetailsModel extends IAeduMvpModel {
    void getOtsDetails(Map<String, String> map, CommonCallback commonCallback);
}

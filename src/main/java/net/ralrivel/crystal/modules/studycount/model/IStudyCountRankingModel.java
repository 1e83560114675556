/*
 * Declares the single request StudyCountRankingPresenter makes: a parameter map plus a callback
 * for the ranking reply.
 */
package net.ralrivel.crystal.modules.studycount.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IStudyCountRankingModel extends IAeduMvpModel {
    void getRanking(Map<String,String> map, CommonCallback commonCallback);
}

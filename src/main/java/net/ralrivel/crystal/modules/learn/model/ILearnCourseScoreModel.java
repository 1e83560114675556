/*
 * Contract with a single request that submits a finished course score comment, answered through a
 * raw CommonCallback.
 */
package net.ralrivel.crystal.modules.learn.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface ILearnCourseScoreModel extends IAeduMvpModel {

    void commentScoreFinish(Map<String, String> requestParams, CommonCallback modelCallBack);
}

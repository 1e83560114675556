/*
 * Contract with one grade lookup keyed by a string parameter map, answered through a raw
 * CommonCallback.
 */
package net.ralrivel.crystal.modules.learn.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface ILearnGradeModel extends IAeduMvpModel {

    void getGrade(Map<String, String> getGradeMap, CommonCallback modelCallBack);

}

/*
 * Declares the student team list load and its refresh counterpart, both taking request parameters
 * and answering through a CommonCallback.
 */
package net.ralrivel.crystal.modules.klass.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IClassStudentNameTeamModel extends IAeduMvpModel {
    void getStudentTeamList(Map<String, String> stringMap, CommonCallback commonCallback);

    void getStudentTeamListRefresh(Map<String, String> stringMap, CommonCallback commonCallback);
}

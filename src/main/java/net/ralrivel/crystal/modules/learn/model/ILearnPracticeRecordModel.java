/*
 * Contract with one practice-record lookup from a string parameter map, answered through a raw
 * CommonCallback.
 */
package net.ralrivel.crystal.modules.learn.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface ILearnPracticeRecordModel extends IAeduMvpModel {

    void getLearnPracticeRecord(Map<String, String> practiceRecordMap, CommonCallback modelCallBack);

}

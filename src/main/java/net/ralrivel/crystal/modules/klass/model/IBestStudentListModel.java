/*
 * Declares the model calls for the best-student ranking screen: a ranking load, a like update and
 * a ranking reload, each reporting through a CommonCallback.
 */
package net.ralrivel.crystal.modules.klass.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IBestStudentListModel extends IAeduMvpModel {
    void getRanking(Map<String, String> stringMap, CommonCallback commonCallback);

    // 设置点赞
    void setGoodInfo(Map<String, String> stringMap, CommonCallback commonCallback);

    void getRankingRefresh(Map<String, String> stringMap, CommonCallback commonCallback);
}

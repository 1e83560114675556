/*
 * Model contract for the score analysis query, whose result goes to a CommonCallback rather than a
 * return value.
 */
package net.ralrivel.crystal.modules.task.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IAnalyzeModel extends IAeduMvpModel {
    public void queryAnalyze(Map map, CommonCallback modelCallBack );
}
